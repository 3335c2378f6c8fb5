/*
 * Builds a fixed, client-only table model from six parts: a crossbar, four stands and a tilted
 * top. Everything is set up once in the constructor, and func_78088_a draws the six parts in
 * order. func_78087_a adds nothing to ModelBase's behaviour, so the shape never changes.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelEngineerTable extends ModelBase {
	
	ModelRenderer Stand1;
	ModelRenderer Stand2;
	ModelRenderer Stand3;
	ModelRenderer Stand4;
	ModelRenderer Stand5;
	ModelRenderer Table;
		
	public ModelEngineerTable()
	{
		field_78090_t = 64;
		field_78089_u = 32;

		// Stand1 is the crossbar, running from x -7 to 7 at y -1 to 0.
		Stand1 = new ModelRenderer(this, 0, 11);
		Stand1.func_78789_a(-7F, -1F, 0F, 14, 1, 1);
		Stand1.func_78793_a(0F, 0F, 0F);
		Stand1.func_78787_b(64, 32);
		Stand1.field_78809_i = true;
		setRotation(Stand1, 0F, 0F, 0F);
		// Stand2 and Stand3 are 12 tall, from y -4 to 8. They sit at x -7.5 to -6.5 and 6.5 to
		// 7.5, just outside the crossbar's ends.
		Stand2 = new ModelRenderer(this, 0, 13);
		Stand2.func_78789_a(-7.5F, -4F, 0F, 1, 12, 1);
		Stand2.func_78793_a(0F, 0F, 0F);
		Stand2.func_78787_b(64, 32);
		Stand2.field_78809_i = true;
		setRotation(Stand2, 0F, 0F, 0F);
		Stand3 = new ModelRenderer(this, 0, 13);
		Stand3.func_78789_a(6.5F, -4F, 0F, 1, 12, 1);
		Stand3.func_78793_a(0F, 0F, 0F);
		Stand3.func_78787_b(64, 32);
		Stand3.field_78809_i = true;
		setRotation(Stand3, 0F, 0F, 0F);
		// Stand4 and Stand5 share Stand2's texture offset 0,13 even though they are 10 long
		// instead of 12. Each pivots at y 8 and z -6 at its leg's x. The 1.570796 x angle (90
		// degrees) turns their length from the y axis onto the z axis.
		Stand4 = new ModelRenderer(this, 0, 13);
		Stand4.func_78789_a(0F, 0F, 0F, 1, 10, 1);
		Stand4.func_78793_a(-7.5F, 8F, -6F);
		Stand4.func_78787_b(64, 32);
		Stand4.field_78809_i = true;
		setRotation(Stand4, 1.570796F, 0F, 0F);
		Stand5 = new ModelRenderer(this, 0, 13);
		Stand5.func_78789_a(0F, 0F, 0F, 1, 10, 1);
		Stand5.func_78793_a(6.5F, 8F, -6F);
		Stand5.func_78787_b(64, 32);
		Stand5.field_78809_i = true;
		setRotation(Stand5, 1.570796F, 0F, 0F);
		// Table is 16 by 1 by 10, spanning x -8 to 8 and z -6 to 4, with its pivot at y -4.8. Its
		// 0.2094395 x angle (12 degrees) tilts it about the line z 0, so the front and back edges
		// move in opposite directions.
		Table = new ModelRenderer(this, 0, 0);
		Table.func_78789_a(-8F, 0F, -6F, 16, 1, 10);
		Table.func_78793_a(0F, -4.8F, 0F);
		Table.func_78787_b(64, 32);
		Table.field_78809_i = true;
		setRotation(Table, 0.2094395F, 0F, 0F);
	}

	/**
	 * Calls super and func_78087_a, then draws the six parts at the given scale.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Stand1.func_78785_a(scale);
		Stand2.func_78785_a(scale);
		Stand3.func_78785_a(scale);
		Stand4.func_78785_a(scale);
		Stand5.func_78785_a(scale);
		Table.func_78785_a(scale);

	}

	/**
	 * Copies x, y and z into the part's three angle fields.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z)
	{
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	/**
	 * Only forwards to ModelBase. No part moves per frame.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
	{
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

	}
	
}
