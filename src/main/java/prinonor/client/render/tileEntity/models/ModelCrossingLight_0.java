/*
 * Builds a static lamp housing. It has a flat back panel with a wider zero-depth frame, two tilted
 * hoods each above a 4 by 4 lamp face, and a metal bracket behind the panel. The constructor
 * places every part once, and func_78088_a draws all seventeen in field order after a func_78087_a
 * call that moves nothing here. Only the two lamp faces are public, so they are the parts outside
 * code can change between draws. Any change stays on this instance until it is changed again.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCrossingLight_0 extends ModelBase {
	ModelRenderer  LightBase;
	ModelRenderer  LightFrame;
	ModelRenderer  Head1T;
	ModelRenderer  Head1L;
	ModelRenderer  Head1R;
	ModelRenderer  Head2T;
	ModelRenderer  Head2L;
	ModelRenderer  Head2R;
	/**
	 * Public so that outside code can reach this face. A value left on it carries into every later
	 * render of this instance, and LightBot behaves the same way.
	 */
	public ModelRenderer LightTop;
	public ModelRenderer LightBot;
	ModelRenderer  MetalArmTop1;
	ModelRenderer  MetalArmTop2;
	ModelRenderer  MetalArmTop3;
	ModelRenderer  MetalArmBot1;
	ModelRenderer  MetalArmBot2;
	ModelRenderer  MetalArmBot3;
	ModelRenderer  MetalArm;

	public ModelCrossingLight_0() {
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		this.LightBase = new ModelRenderer(this, 0, 0);
		// Panel spans x -4..4, y -9..7, z 0..2. Its front face is at z 0, with the hoods in front
		// of it at negative z and the bracket behind it.
		this.LightBase.func_78789_a(-4.0F, -9.0F, 0.0F, 8, 16, 2);
		this.LightBase.func_78793_a(0.0F, 0.0F, 0.0F);
		this.LightBase.func_78787_b(64, 32);
		this.LightBase.field_78809_i = true;
		this.setRotation(LightBase, 0.0F, 0.0F, 0.0F);

		this.LightFrame = new ModelRenderer(this, 20, 0);
		// This zero-depth plane at z 0.4 lies inside the panel. Only its 1-unit rim beyond the
		// panel's edges shows, from x -5..5 and y -10..8 against the panel's -4..4 and -9..7.
		this.LightFrame.func_78789_a(-5.0F, -10.0F, 0.4F, 10, 18, 0);
		this.LightFrame.func_78793_a(0.0F, 0.0F, 0.0F);
		this.LightFrame.func_78787_b(64, 32);
		this.LightFrame.field_78809_i = true;
		this.setRotation(LightFrame, 0.0F, 0.0F, 0.0F);

		this.Head1T = new ModelRenderer(this, 0, 18);
		this.Head1T.func_78789_a(0.0F, 0.0F, 0.0F, 6, 1, 2);
		this.Head1T.func_78793_a(-3.0F, -6.9F, -1.425F);
		this.Head1T.func_78787_b(64, 32);
		this.Head1T.field_78809_i = true;
		// Each hood piece is tilted by 0.2443461 rad, about 14 degrees, about x. Each one turns
		// about its own pivot, so moving a pivot also moves where the piece lands after the tilt.
		this.setRotation(Head1T, 0.2443461F, 0.0F, 0.0F);

		this.Head1L = new ModelRenderer(this, 0, 21);
		this.Head1L.func_78789_a(0.0F, 0.0F, 0.0F, 1, 4, 2);
		// Head1L covers x -3..-2 and Head1R covers 2..3, flanking the lamp face at x -2..2. Their
		// y -6..-2 before the tilt equals LightTop's -2..2 around its pivot at y -4.
		this.Head1L.func_78793_a(-3.0F, -6.0F, -1.2F);
		this.Head1L.func_78787_b(64, 32);
		this.Head1L.field_78809_i = true;
		this.setRotation(Head1L, 0.2443461F, 0.0F, 0.0F);

		this.Head1R = new ModelRenderer(this, 0, 21);
		this.Head1R.func_78789_a(0.0F, 0.0F, 0.0F, 1, 4, 2);
		this.Head1R.func_78793_a(2.0F, -6.0F, -1.2F);
		this.Head1R.func_78787_b(64, 32);
		this.Head1R.field_78809_i = true;
		this.setRotation(Head1R, 0.2443461F, 0.0F, 0.0F);

		this.Head2T = new ModelRenderer(this, 0, 18);
		this.Head2T.func_78789_a(0.0F, 0.0F, 0.0F, 6, 1, 2);
		// The lower hood repeats the upper one 7 units down: -6.9 becomes 0.1 and -6 becomes 1.
		// This matches the 7-unit step from LightTop's pivot at y -4 to LightBot's at 3.
		this.Head2T.func_78793_a(-3.0F, 0.1F, -1.425F);
		this.Head2T.func_78787_b(64, 32);
		this.Head2T.field_78809_i = true;
		this.setRotation(Head2T, 0.2443461F, 0.0F, 0.0F);

		this.Head2L = new ModelRenderer(this, 0, 21);
		this.Head2L.func_78789_a(0.0F, 0.0F, 0.0F, 1, 4, 2);
		this.Head2L.func_78793_a(-3.0F, 1.0F, -1.2F);
		this.Head2L.func_78787_b(64, 32);
		this.Head2L.field_78809_i = true;
		this.setRotation(Head2L, 0.2443461F, 0.0F, 0.0F);

		this.Head2R = new ModelRenderer(this, 0, 21);
		this.Head2R.func_78789_a(0.0F, 0.0F, 0.0F, 1, 4, 2);
		this.Head2R.func_78793_a(2.0F, 1.0F, -1.2F);
		this.Head2R.func_78787_b(64, 32);
		this.Head2R.field_78809_i = true;
		this.setRotation(Head2R, 0.2443461F, 0.0F, 0.0F);

		this.LightTop = new ModelRenderer(this, 14, 21);
		// Lamp faces are zero-depth 4 by 4 planes at z 0.05, just behind the base face at 0, so an
		// unlit lamp is hidden; TESRCrossingLights moves a lit one forward, in front of the face.
		this.LightTop.func_78789_a(-2.0F, -2.0F, 0.05F, 4, 4, 0);
		this.LightTop.func_78793_a(0.0F, -4.0F, 0.0F);
		this.LightTop.func_78787_b(64, 32);
		this.LightTop.field_78809_i = true;
		this.setRotation(LightTop, 0.0F, 0.0F, 0.0F);

		// Texture offset 6,21 differs from LightTop's 14,21, so the two lamp faces read separate
		// regions of the sheet.
		this.LightBot = new ModelRenderer(this, 6, 21);
		this.LightBot.func_78789_a(-2.0F, -2.0F, 0.05F, 4, 4, 0);
		this.LightBot.func_78793_a(0.0F, 3.0F, 0.0F);
		this.LightBot.func_78787_b(64, 32);
		this.LightBot.field_78809_i = true;
		this.setRotation(LightBot, 0.0F, 0.0F, 0.0F);

		this.MetalArmTop1 = new ModelRenderer(this, 16, 18);
		// This crossbar spans x -3..3, y -7..-6, z 3..4, behind the panel. It passes through the
		// vertical MetalArm at z 2.5..4.5, and MetalArmBot1 repeats it at y 4..5.
		this.MetalArmTop1.func_78789_a(-3.0F, -7.0F, 3.0F, 6, 1, 1);
		this.MetalArmTop1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.MetalArmTop1.func_78787_b(64, 32);
		this.MetalArmTop1.field_78809_i = true;
		this.setRotation(MetalArmTop1, 0.0F, 0.0F, 0.0F);

		this.MetalArmTop2 = new ModelRenderer(this, 30, 18);
		this.MetalArmTop2.func_78789_a(-4.0F, -7.0F, 0.5F, 1, 1, 2);
		this.MetalArmTop2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.MetalArmTop2.func_78787_b(64, 32);
		this.MetalArmTop2.field_78809_i = true;
		// The pivot is the model origin, so this yaw of 0.3490659 rad, about 20 degrees, swings
		// the box around x 0, z 0 rather than around its own centre. MetalArmTop3 is the mirror
		// image, at x 3..4 with the opposite sign.
		this.setRotation(MetalArmTop2, 0.0F, 0.3490659F, 0.0F);

		this.MetalArmTop3 = new ModelRenderer(this, 30, 18);
		this.MetalArmTop3.func_78789_a(3.0F, -7.0F, 0.5F, 1, 1, 2);
		this.MetalArmTop3.func_78793_a(0.0F, 0.0F, 0.0F);
		this.MetalArmTop3.func_78787_b(64, 32);
		this.MetalArmTop3.field_78809_i = true;
		this.setRotation(MetalArmTop3, 0.0F, -0.3490659F, 0.0F);

		this.MetalArmBot1 = new ModelRenderer(this, 16, 18);
		this.MetalArmBot1.func_78789_a(-3.0F, 4.0F, 3.0F, 6, 1, 1);
		this.MetalArmBot1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.MetalArmBot1.func_78787_b(64, 32);
		this.MetalArmBot1.field_78809_i = true;
		this.setRotation(MetalArmBot1, 0.0F, 0.0F, 0.0F);

		this.MetalArmBot2 = new ModelRenderer(this, 30, 18);
		this.MetalArmBot2.func_78789_a(-4.0F, 4.0F, 0.5F, 1, 1, 2);
		this.MetalArmBot2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.MetalArmBot2.func_78787_b(64, 32);
		this.MetalArmBot2.field_78809_i = true;
		this.setRotation(MetalArmBot2, 0.0F, 0.3490659F, 0.0F);

		this.MetalArmBot3 = new ModelRenderer(this, 30, 18);
		this.MetalArmBot3.func_78789_a(3.0F, 4.0F, 0.5F, 1, 1, 2);
		this.MetalArmBot3.func_78793_a(0.0F, 0.0F, 0.0F);
		this.MetalArmBot3.func_78787_b(64, 32);
		this.MetalArmBot3.field_78809_i = true;
		this.setRotation(MetalArmBot3, 0.0F, -0.3490659F, 0.0F);

		this.MetalArm = new ModelRenderer(this, 40, 0);
		// Vertical bar from y -8 to 6 behind the panel, spanning the heights of both crossbars at
		// -7 and 4. Its texture starts at 40,0.
		this.MetalArm.func_78789_a(-1.0F, -8.0F, 2.5F, 2, 14, 2);
		this.MetalArm.func_78793_a(0.0F, 0.0F, 0.0F);
		this.MetalArm.func_78787_b(64, 32);
		this.MetalArm.field_78809_i = true;
		this.setRotation(MetalArm, 0.0F, 0.0F, 0.0F);

	}

	@Override
	public void func_78088_a(final Entity entity, final float limbSwing, final float limbSwingAmount,
			final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		// Runs before any part is drawn, so angles set there would apply to this frame.
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		LightBase.func_78785_a(scale);
		LightFrame.func_78785_a(scale);
		Head1T.func_78785_a(scale);
		Head1L.func_78785_a(scale);
		Head1R.func_78785_a(scale);
		Head2T.func_78785_a(scale);
		Head2L.func_78785_a(scale);
		Head2R.func_78785_a(scale);
		LightTop.func_78785_a(scale);
		LightBot.func_78785_a(scale);
		MetalArmTop1.func_78785_a(scale);
		MetalArmTop2.func_78785_a(scale);
		MetalArmTop3.func_78785_a(scale);
		MetalArmBot1.func_78785_a(scale);
		MetalArmBot2.func_78785_a(scale);
		MetalArmBot3.func_78785_a(scale);
		MetalArm.func_78785_a(scale);
	}

	/** Helper function to set the rotation of model parts */
	private void setRotation(final ModelRenderer model, final float x, final float y, final float z) {
		// Angles are radians about each part's pivot. In this class only x is set for the hoods
		// and only y for the angled bracket pieces.
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	/**
	 * Used for easily adding entity-dependent animations.
	 */
	@Override
	public void func_78087_a(final float limbSwing, final float limbSwingAmount, final float ageInTicks,
			final float netHeadYaw, final float headPitch, final float scale, final Entity entity) {
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
