/*
 * Has the same geometry as ModelCrossingColumn_5: two rails at heights 1 and 6 spanning z -9..7, a
 * post between them at z -2..0, and two crossed sign planes on the post's -x side. The only change
 * is that both signs read their texture from offset 52,0 instead of 48,0. Parts are set once in
 * the constructor, and func_78088_a renders all five without moving them.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCrossingColumn_6 extends ModelBase
{
	ModelRenderer Column4;
	ModelRenderer Column5;
	ModelRenderer Column8;
	ModelRenderer Sign1;
	ModelRenderer Sign2;

	public ModelCrossingColumn_6()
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

		// A box 0 wide and 2 deep unwraps to 2*(0+2)=4 texels across and 2+14=16 down. The sign at
		// 48,0 in ModelCrossingColumn_5 and this one at 52,0 therefore sit side by side on the
		// sheet without overlapping.
		this.Sign1 = new ModelRenderer(this, 52, 0);
		this.Sign1.func_78789_a(-0.1F, -7.0F, -1.05F, 0, 14, 2);
		this.Sign1.func_78793_a(-1.0F, 4.0F, -1.0F);
		this.Sign1.func_78787_b(64, 32);
		this.Sign1.field_78809_i = true;
		this.setRotation(Sign1, 1.178097F, 0.0F, 0.0F);

		this.Sign2 = new ModelRenderer(this, 52, 0);
		// Sign1 is at x -0.1, z -1.05 and this sign at -0.05, -1.1. These are parallel planes 0.05
		// apart in x, so their overlapping area is never drawn at one depth.
		this.Sign2.func_78789_a(-0.05F, -7.0F, -1.1F, 0, 14, 2);
		this.Sign2.func_78793_a(-1.0F, 4.0F, -1.0F);
		this.Sign2.func_78787_b(64, 32);
		this.Sign2.field_78809_i = true;
		// Negative of Sign1's 1.178097 rad, so the pair forms a symmetric X about the pivot at y
		// 4.
		this.setRotation(Sign2, -1.178097F, 0.0F, 0.0F);
	}

	@Override
	public void func_78088_a(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		// Runs before drawing, so any angle change made there would reach this frame.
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
