/*
 * Builds a fixed, client-only model from five box parts on a 64 by 64 texture and draws them at a
 * given scale. The constructor creates each part once and keeps it in a field. func_78088_a calls
 * the superclass, runs func_78087_a, which adds nothing beyond its own superclass call, and then
 * calls func_78785_a on each part in declaration order.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
/** Converted Platform Corner Outer model. */
public class ModelPlatformCornerOuter extends ModelBase
{
	ModelRenderer Base;
	ModelRenderer FrontPanel1A;
	ModelRenderer FrontPanel1B;
	ModelRenderer FrontPanel2A;
	ModelRenderer FrontPanel2B;
	
	public ModelPlatformCornerOuter()
	{
		// These two values match the 64, 64 that every part below passes to func_78787_b, so
		// change them together.
		this.field_78090_t = 64;
		this.field_78089_u = 64;
		
		this.Base = new ModelRenderer(this, 0, 0);
		this.Base.func_78789_a(0F, -4F, 0F, 8, 12, 8);
		this.Base.func_78793_a(0F, 0F, 0F);
		this.Base.func_78787_b(64, 64);
		this.Base.field_78809_i = true;
		this.setRotation(Base, 0F, 0F, 0F);
		
		this.FrontPanel1A = new ModelRenderer(this, 0, 33);
		// FrontPanel1A's first argument -2 plus its fourth, 9, reaches 7. Its third argument -2
		// plus its sixth, 2, ends at 0, which is where FrontPanel1B's third argument starts. With
		// both first arguments at -2, the two pieces meet at one corner in an L.
		this.FrontPanel1A.func_78789_a(-2F, 3F, -2F, 9, 5, 2);
		this.FrontPanel1A.func_78793_a(0F, 0F, 0F);
		this.FrontPanel1A.func_78787_b(64, 64);
		this.FrontPanel1A.field_78809_i = true;
		this.setRotation(FrontPanel1A, 0F, 0F, 0F);
		
		this.FrontPanel1B = new ModelRenderer(this, 0, 20);
		this.FrontPanel1B.func_78789_a(-2F, 3F, 0F, 2, 5, 7);
		this.FrontPanel1B.func_78793_a(0F, 0F, 0F);
		this.FrontPanel1B.func_78787_b(64, 64);
		this.FrontPanel1B.field_78809_i = true;
		this.setRotation(FrontPanel1B, 0F, 0F, 0F);
		
		this.FrontPanel2A = new ModelRenderer(this, 0, 40);
		// FrontPanel2A and FrontPanel2B repeat that L at second argument -4 with a fifth argument
		// of 2, and each arm reaches 8 instead of 7: -2 + 10 for 2A and 0 + 8 for 2B.
		this.FrontPanel2A.func_78789_a(-2F, -4F, -2F, 10, 2, 2);
		this.FrontPanel2A.func_78793_a(0F, 0F, 0F);
		this.FrontPanel2A.func_78787_b(64, 64);
		this.FrontPanel2A.field_78809_i = true;
		this.setRotation(FrontPanel2A, 0F, 0F, 0F);
		
		this.FrontPanel2B = new ModelRenderer(this, 0, 44);
		this.FrontPanel2B.func_78789_a(-2F, -4F, 0F, 2, 2, 8);
		this.FrontPanel2B.func_78793_a(0F, 0F, 0F);
		this.FrontPanel2B.func_78787_b(64, 64);
		this.FrontPanel2B.field_78809_i = true;
		this.setRotation(FrontPanel2B, 0F, 0F, 0F);
	}
	
	/**
	 * A part built in the constructor is drawn only if it also gets a func_78785_a call here.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Base.func_78785_a(scale);
		FrontPanel1A.func_78785_a(scale);
		FrontPanel1B.func_78785_a(scale);
		FrontPanel2A.func_78785_a(scale);
		FrontPanel2B.func_78785_a(scale);
	}
	
	/**
	 * Copies x, y and z into the part's field_78795_f, field_78796_g and field_78808_h. Every call
	 * in this class passes 0F for all three.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z)
	{
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}
	
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
	{
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
	
}
