/*
 * Builds a static model from seven boxes and draws them in the order they were made. The
 * constructor fixes every box's size, place and angle once. func_78088_a then only renders them,
 * because its func_78087_a call adds no motion of its own. Boxes 1 to 3 overlap into a
 * 16-unit-tall post with a plus-shaped outline. Boxes 4 to 7 are two pairs of 1-unit-high rails at
 * heights 1 and 6, one pair running out along negative x and the other along positive z.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCrossingColumn_3 extends ModelBase
{
	ModelRenderer Column1;
	ModelRenderer Column2;
	ModelRenderer Column3;
	ModelRenderer Column4;
	ModelRenderer Column5;
	ModelRenderer Column6;
	ModelRenderer Column7;

	public ModelCrossingColumn_3()
	{
		// The texture sheet is 64 by 32, and each part repeats that size in func_78787_b, so the
		// two must be changed together.
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		this.Column1 = new ModelRenderer(this, 0, 0);
		// Spans x -2.5..2.5, y 0..16, z -1..1. Column2 is the same shape turned onto z, and
		// Column3 is a 4 by 4 core; together they make the post, all from texture offset 0,0.
		this.Column1.func_78789_a(-2.5F, 0.0F, -1.0F, 5, 16, 2);
		this.Column1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Column1.func_78787_b(64, 32);
		this.Column1.field_78809_i = true;
		this.setRotation(Column1, 0.0F, 0.0F, 0.0F);

		this.Column2 = new ModelRenderer(this, 0, 0);
		this.Column2.func_78789_a(-1.0F, 0.0F, -2.5F, 2, 16, 5);
		this.Column2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Column2.func_78787_b(64, 32);
		this.Column2.field_78809_i = true;
		this.setRotation(Column2, 0.0F, 0.0F, 0.0F);

		this.Column3 = new ModelRenderer(this, 0, 0);
		this.Column3.func_78789_a(-2.0F, 0.0F, -2.0F, 4, 16, 4);
		this.Column3.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Column3.func_78787_b(64, 32);
		this.Column3.field_78809_i = true;
		this.setRotation(Column3, 0.0F, 0.0F, 0.0F);

		this.Column4 = new ModelRenderer(this, 0, 0);
		// This rail runs from x -8 to -2 and ends at Column3's -x face. Its 2 by 1 section and its
		// heights 1 and 6 match the rails of ModelCrossingColumn_4.
		this.Column4.func_78789_a(-8.0F, 1.0F, -1.0F, 6, 1, 2);
		this.Column4.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Column4.func_78787_b(64, 32);
		this.Column4.field_78809_i = true;
		this.setRotation(Column4, 0.0F, 0.0F, 0.0F);

		this.Column5 = new ModelRenderer(this, 0, 0);
		this.Column5.func_78789_a(-8.0F, 6.0F, -1.0F, 6, 1, 2);
		this.Column5.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Column5.func_78787_b(64, 32);
		this.Column5.field_78809_i = true;
		this.setRotation(Column5, 0.0F, 0.0F, 0.0F);

		this.Column6 = new ModelRenderer(this, 0, 0);
		// Same rail turned onto the z axis, from Column3's +z face at 2 out to 8, so the two rail
		// pairs meet at a right angle at the post.
		this.Column6.func_78789_a(-1.0F, 1.0F, 2.0F, 2, 1, 6);
		this.Column6.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Column6.func_78787_b(64, 32);
		this.Column6.field_78809_i = true;
		this.setRotation(Column6, 0.0F, 0.0F, 0.0F);

		this.Column7 = new ModelRenderer(this, 0, 0);
		this.Column7.func_78789_a(-1.0F, 6.0F, 2.0F, 2, 1, 6);
		this.Column7.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Column7.func_78787_b(64, 32);
		this.Column7.field_78809_i = true;
		this.setRotation(Column7, 0.0F, 0.0F, 0.0F);

	}

	@Override
	public void func_78088_a(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		// Runs before any part is drawn, so any angle set there would apply to this frame.
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Column1.func_78785_a(scale);
		Column2.func_78785_a(scale);
		Column3.func_78785_a(scale);
		Column4.func_78785_a(scale);
		Column5.func_78785_a(scale);
		Column6.func_78785_a(scale);
		Column7.func_78785_a(scale);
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
