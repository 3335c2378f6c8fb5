/*
 * Builds a fixed, client-only crossing-light model from thirteen ModelRenderer parts. Each part
 * gets its texture offset, values and angles once in the constructor, and func_78088_a then draws
 * every part in a set order. Nothing changes after construction, because func_78087_a only passes
 * through to ModelBase. Only the two red parts and the yellow part are public, so code outside the
 * package can reach those three.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCrossingLight_1 extends ModelBase {
	
	ModelRenderer LightBase;
	ModelRenderer SideL;
	ModelRenderer SideR;
	/**
	 * Public, unlike the other parts, so outside code can get at these three.
	 */
	public ModelRenderer LightRedL;
	public ModelRenderer LightRedR;
	public ModelRenderer LightYellow;
	
	ModelRenderer MetalArmTop;
	ModelRenderer MetalArmTopR;
	ModelRenderer MetalArmTopL;
		
	ModelRenderer MetalArmBot;
	ModelRenderer MetalArmBotR;
	ModelRenderer MetalArmBotL;
	
	ModelRenderer MetalArm;

	public ModelCrossingLight_1()
	{
		// The 64 by 32 pair set here is repeated in every part's func_78787_b call. If the texture
		// size changes, update all of them together.
		field_78090_t = 64;
		field_78089_u = 32;

		// LightBase is centred on the origin and spans x -14 to 14, y -6 to 6 and z -1 to 1. The
		// other front parts are placed against it.
		LightBase = new ModelRenderer(this, 0, 0);
		LightBase.func_78789_a(-14F, -6F, -1F, 28, 12, 2);
		LightBase.func_78793_a(0F, 0F, 0F);
		LightBase.func_78787_b(64, 32);
		LightBase.field_78809_i = true;
		setRotation(LightBase, 0F, 0F, 0F);
		// SideL and SideR share texture offset 0,14. SideL covers x -14 to -12 and SideR covers 12
		// to 14, which are LightBase's outer edges. Their z of -1.2 sets them 0.2 in front of
		// LightBase's face at -1, so the two faces do not coincide.
		SideL = new ModelRenderer(this, 0, 14);
		SideL.func_78789_a(-14F, -6F, -1.2F, 2, 12, 1);
		SideL.func_78793_a(0F, 0F, 0F);
		SideL.func_78787_b(64, 32);
		SideL.field_78809_i = true;
		setRotation(SideL, 0F, 0F, 0F);
		SideR = new ModelRenderer(this, 0, 14);
		SideR.func_78789_a(12F, -6F, -1.2F, 2, 12, 1);
		SideR.func_78793_a(0F, 0F, 0F);
		SideR.func_78787_b(64, 32);
		SideR.field_78809_i = true;
		setRotation(SideR, 0F, 0F, 0F);
		
		// The lights have zero depth, so each is a flat panel at z 0.05. LightRedL spans x -10 to
		// -4 and LightRedR spans 4 to 10, mirrored about x 0, and both use texture offset 6,14.
		// LightYellow spans x -3 to 3 and y -2 to 2, with offset 18,14.
		LightRedL = new ModelRenderer(this, 6, 14);
		LightRedL.func_78789_a(-10F, -5F, 0.05F, 6, 10, 0);
		LightRedL.func_78793_a(0F, 0F, 0F);
		LightRedL.func_78787_b(64, 32);
		LightRedL.field_78809_i = true;
		setRotation(LightRedL, 0F, 0F, 0F);
		LightRedR = new ModelRenderer(this, 6, 14);
		LightRedR.func_78789_a(4F, -5F, 0.05F, 6, 10, 0);
		LightRedR.func_78793_a(0F, 0F, 0F);
		LightRedR.func_78787_b(64, 32);
		LightRedR.field_78809_i = true;
		setRotation(LightRedR, 0F, 0F, 0F);
		LightYellow = new ModelRenderer(this, 18, 14);
		LightYellow.func_78789_a(-3F, -2F, 0.05F, 6, 4, 0);
		LightYellow.func_78793_a(0F, 0F, 0F);
		LightYellow.func_78787_b(64, 32);
		LightYellow.field_78809_i = true;
		setRotation(LightYellow, 0F, 0F, 0F);
		
		// MetalArmTop and MetalArmBot are both 17 wide, from x -8.5 to 8.5, and share texture
		// offset 0,27. They differ in y (-4 and 3) and slightly in z (1.67 and 1.7).
		MetalArmTop= new ModelRenderer(this, 0, 27);
		MetalArmTop.func_78789_a(-8.5F, -4F, 1.67F, 17, 1, 1);
		MetalArmTop.func_78793_a(0F, 0F, 0F);
		MetalArmTop.func_78787_b(64, 32);
		MetalArmTop.field_78809_i = true;
		setRotation(MetalArmTop, 0F, 0F, 0F);
		// 0.3490659 is 20 degrees in radians. The right pieces take +20 about y and the left
		// pieces take -20, so they mirror. Their pivot is the origin and not the piece's own end,
		// so changing the angle also moves the piece.
		MetalArmTopR = new ModelRenderer(this, 0, 29);
		MetalArmTopR.func_78789_a(7F, -4F, 4.4F, 5, 1, 1);
		MetalArmTopR.func_78793_a(0F, 0F, 0F);
		MetalArmTopR.func_78787_b(64, 32);
		MetalArmTopR.field_78809_i = true;
		setRotation(MetalArmTopR, 0F, 0.3490659F, 0F);
		MetalArmTopL = new ModelRenderer(this, 0, 29);
		MetalArmTopL.func_78789_a(-12F, -4F, 4.4F, 5, 1, 1);
		MetalArmTopL.func_78793_a(0F, 0F, 0F);
		MetalArmTopL.func_78787_b(64, 32);
		MetalArmTopL.field_78809_i = true;
		setRotation(MetalArmTopL, 0F, -0.3490659F, 0F);
				
		
		MetalArmBot= new ModelRenderer(this, 0, 27);
		MetalArmBot.func_78789_a(-8.5F, 3F, 1.7F, 17, 1, 1);
		MetalArmBot.func_78793_a(0F, 0F, 0F);
		MetalArmBot.func_78787_b(64, 32);
		MetalArmBot.field_78809_i = true;
		setRotation(MetalArmBot, 0F, 0F, 0F);
		MetalArmBotR = new ModelRenderer(this, 0, 29);
		MetalArmBotR.func_78789_a(7F, 3F, 4.4F, 5, 1, 1);
		MetalArmBotR.func_78793_a(0F, 0F, 0F);
		MetalArmBotR.func_78787_b(64, 32);
		MetalArmBotR.field_78809_i = true;
		setRotation(MetalArmBotR, 0F, 0.3490659F, 0F);
		MetalArmBotL = new ModelRenderer(this, 0, 29);
		MetalArmBotL.func_78789_a(-12F, 3F, 4.4F, 5, 1, 1);
		MetalArmBotL.func_78793_a(0F, 0F, 0F);
		MetalArmBotL.func_78787_b(64, 32);
		MetalArmBotL.field_78809_i = true;
		setRotation(MetalArmBotL, 0F, -0.3490659F, 0F);
		
		// MetalArm is the upright member. It is centred on x, runs from y -5 to 5 and from z 1.4
		// to 3.4, and spans the two horizontal bars at y -4 and 3.
		MetalArm = new ModelRenderer(this, 30, 14);
		MetalArm.func_78789_a(-1F, -5F, 1.4F, 2, 10, 2);
		MetalArm.func_78793_a(0F, 0F, 0F);
		MetalArm.func_78787_b(64, 32);
		MetalArm.field_78809_i = true;
		setRotation(MetalArm, 0F, 0F, 0F);
			
	}

	/**
	 * Calls super and func_78087_a first, then draws each part at the given scale. A part built in
	 * the constructor but left off this list is never drawn.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

		LightBase.func_78785_a(scale);
		SideL.func_78785_a(scale);
		SideR.func_78785_a(scale);
		LightRedL.func_78785_a(scale);
		LightRedR.func_78785_a(scale);
		LightYellow.func_78785_a(scale);
		
		MetalArmTop.func_78785_a(scale);
		MetalArmTopR.func_78785_a(scale);
		MetalArmTopL.func_78785_a(scale);
		MetalArmBot.func_78785_a(scale);
		MetalArmBotR.func_78785_a(scale);
		MetalArmBotL.func_78785_a(scale);
		MetalArm.func_78785_a(scale);

	}

	/**
	 * Writes x, y and z into the part's three angle fields, in that order. Every part passes
	 * through here exactly once, during construction.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z)
	{
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	/**
	 * Only forwards to ModelBase and changes no part, so the constructor's angles hold on every
	 * frame.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
	{
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

	}
	
}
