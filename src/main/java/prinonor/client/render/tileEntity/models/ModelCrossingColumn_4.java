/*
 * Models a straight run of two parallel rails joined by a short post, all static. Column4 and
 * Column5 run 16 units along z at heights 1 and 6, and Column8 fills the gap between them at the
 * centre. func_78088_a renders these three after func_78087_a, which changes no angle here.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCrossingColumn_4 extends ModelBase
{
	ModelRenderer Column4;
	ModelRenderer Column5;
	ModelRenderer Column8;

	public ModelCrossingColumn_4()
	{
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		this.Column4 = new ModelRenderer(this, 0, 0);
		// Spans z -8..8, centred on the origin, with the same 2 by 1 section as the rails of
		// ModelCrossingColumn_3, so the pieces line up where they meet.
		this.Column4.func_78789_a(-1.0F, 1.0F, -8.0F, 2, 1, 16);
		this.Column4.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Column4.func_78787_b(64, 32);
		this.Column4.field_78809_i = true;
		this.setRotation(Column4, 0.0F, 0.0F, 0.0F);

		this.Column5 = new ModelRenderer(this, 0, 0);
		this.Column5.func_78789_a(-1.0F, 6.0F, -8.0F, 2, 1, 16);
		this.Column5.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Column5.func_78787_b(64, 32);
		this.Column5.field_78809_i = true;
		this.setRotation(Column5, 0.0F, 0.0F, 0.0F);

		this.Column8 = new ModelRenderer(this, 0, 0);
		// The post's y 2..6 touches Column4's top at 2 and Column5's bottom at 6, leaving neither
		// gap nor overlap.
		this.Column8.func_78789_a(-1.0F, 2.0F, -1.0F, 2, 4, 2);
		this.Column8.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Column8.func_78787_b(64, 32);
		this.Column8.field_78809_i = true;
		this.setRotation(Column8, 0.0F, 0.0F, 0.0F);

	}

	@Override
	public void func_78088_a(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Column4.func_78785_a(scale);
		Column5.func_78785_a(scale);
		Column8.func_78785_a(scale);
	}

	/**
	 * Helper function to set the rotation of model parts
	 */
	private void setRotation(final ModelRenderer model, final float x, final float y, final float z)
	{
		// Sets radians about the part's own pivot; every call in this class passes zeros.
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
