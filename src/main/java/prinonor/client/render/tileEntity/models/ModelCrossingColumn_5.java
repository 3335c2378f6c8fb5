/*
 * Models a rail run like ModelCrossingColumn_4, with a crossed pair of flat signs added, all
 * static. The rails and post are shifted one unit toward negative z: the rails span z -9..7 and
 * the post z -2..0. Both signs hang off the post's -x side. func_78088_a renders the rails, then
 * the post, then the signs, with no movement per frame.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCrossingColumn_5 extends ModelBase
{
	ModelRenderer Column4;
	ModelRenderer Column5;
	ModelRenderer Column8;
	ModelRenderer Sign1;
	ModelRenderer Sign2;

	public ModelCrossingColumn_5()
	{
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		this.Column4 = new ModelRenderer(this, 0, 0);
		this.Column4.func_78789_a(-1.0F, 1.0F, -9.0F, 2, 1, 16);
		this.Column4.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Column4.func_78787_b(64, 32);
		this.Column4.field_78809_i = true;
		this.setRotation(Column4, 0.0F, 0.0F, 0.0F);

		this.Column5 = new ModelRenderer(this, 0, 0);
		this.Column5.func_78789_a(-1.0F, 6.0F, -9.0F, 2, 1, 16);
		this.Column5.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Column5.func_78787_b(64, 32);
		this.Column5.field_78809_i = true;
		this.setRotation(Column5, 0.0F, 0.0F, 0.0F);

		this.Column8 = new ModelRenderer(this, 0, 0);
		this.Column8.func_78789_a(-1.0F, 2.0F, -2.0F, 2, 4, 2);
		this.Column8.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Column8.func_78787_b(64, 32);
		this.Column8.field_78809_i = true;
		this.setRotation(Column8, 0.0F, 0.0F, 0.0F);

		// Sign texture starts at 48,0. ModelCrossingColumn_6 is identical except that it reads
		// from 52,0.
		this.Sign1 = new ModelRenderer(this, 48, 0);
		// Zero-width plane, 14 tall and 2 deep. Pivot x -1 plus -0.1 puts it at x -1.1, just
		// outside the post's -x face. Sign2 sits at -1.05, so the two planes never share a depth.
		this.Sign1.func_78789_a(-0.1F, -7.0F, -1.05F, 0, 14, 2);
		this.Sign1.func_78793_a(-1.0F, 4.0F, -1.0F);
		this.Sign1.func_78787_b(64, 32);
		this.Sign1.field_78809_i = true;
		// 1.178097 rad is about 67.5 degrees, and Sign2 uses the negative. The planes therefore
		// cross in an X, 135 degrees apart, around the pivot at y 4, z -1, which is the centre of
		// the post's y 2..6 and z -2..0.
		this.setRotation(Sign1, 1.178097F, 0.0F, 0.0F);

		this.Sign2 = new ModelRenderer(this, 48, 0);
		this.Sign2.func_78789_a(-0.05F, -7.0F, -1.1F, 0, 14, 2);
		this.Sign2.func_78793_a(-1.0F, 4.0F, -1.0F);
		this.Sign2.func_78787_b(64, 32);
		this.Sign2.field_78809_i = true;
		this.setRotation(Sign2, -1.178097F, 0.0F, 0.0F);
	}

	@Override
	public void func_78088_a(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		// Runs before the parts are drawn, so any angle set there would affect this frame's
		// render.
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Column4.func_78785_a(scale);
		Column5.func_78785_a(scale);
		Column8.func_78785_a(scale);
		Sign1.func_78785_a(scale);
		Sign2.func_78785_a(scale);
	}

	/**
	 * Helper function to set the rotation of model parts
	 */
	private void setRotation(final ModelRenderer model, final float x, final float y, final float z)
	{
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	/**
	 * Used for easily adding entity-dependent animations.
	 */
	@Override
	public void func_78087_a(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final Entity entity)
	{
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
