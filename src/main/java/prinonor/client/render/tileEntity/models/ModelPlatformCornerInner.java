/*
 * Builds a fixed, client-only inner-corner platform model from six parts on a 64 by 64 texture.
 * Two base blocks form an L, and four panels fill the open corner. All parts are built once in the
 * constructor and drawn in order by func_78088_a. func_78087_a only forwards to ModelBase, so
 * nothing moves.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelPlatformCornerInner extends ModelBase {
	
	ModelRenderer Base0;
	ModelRenderer Base1;
	ModelRenderer FrontPanel0A;
	ModelRenderer FrontPanel1A;
	ModelRenderer FrontPanel0B;
	ModelRenderer FrontPanel1B;
	
	public ModelPlatformCornerInner()
	{
		// Unlike the other models the height here is 64, and every func_78787_b call repeats 64,
		// 64 to match.
		field_78090_t = 64;
		field_78089_u = 64;

		// Base0 spans x -8 to 8 and z 0 to 8. Base1 spans x 0 to 8 and z -8 to 0. Both run from y
		// -4 to 8, so together they fill three of the four quarters of a 16 by 16 footprint and
		// leave the -x, -z quarter open.
		Base0 = new ModelRenderer(this, 0, 0);
		Base0.func_78789_a(-8F, -4F, 0F, 16, 12, 8);
		Base0.func_78793_a(0F, 0F, 0F);
		Base0.func_78787_b(64, 64);
		Base0.field_78809_i = true;
		setRotation(Base0, 0F, 0F, 0F);
		Base1 = new ModelRenderer(this, 20, 20);
		Base1.func_78789_a(0F, -4F, -8F, 8, 12, 8);
		Base1.func_78793_a(0F, 0F, 0F);
		Base1.func_78787_b(64, 64);
		Base1.field_78809_i = true;
		setRotation(Base1, 0F, 0F, 0F);
		// FrontPanel0A lies against Base0's face at z 0 (x -7 to 0, z -2 to 0). FrontPanel1A lies
		// against Base1's face at x 0 (x -2 to 0, z -7 to -2). Both span y 3 to 8. 1A stops at z
		// -2 where 0A begins, so the two do not overlap.
		FrontPanel0A = new ModelRenderer(this, 0, 20);
		FrontPanel0A.func_78789_a(-7F, 3F, -2F, 7, 5, 2);
		FrontPanel0A.func_78793_a(0F, 0F, 0F);
		FrontPanel0A.func_78787_b(64, 64);
		FrontPanel0A.field_78809_i = true;
		setRotation(FrontPanel0A, 0F, 0F, 0F);
		FrontPanel1A = new ModelRenderer(this, 0, 27);
		FrontPanel1A.func_78789_a(-2F, 3F, -7F, 2, 5, 5);
		FrontPanel1A.func_78793_a(0F, 0F, 0F);
		FrontPanel1A.func_78787_b(64, 64);
		FrontPanel1A.field_78809_i = true;
		setRotation(FrontPanel1A, 0F, 0F, 0F);
		
		// The B strips cover y -4 to -2 along the same two faces. 0B covers x -8 to 0 and 1B
		// covers z -8 to -2, so they meet at the corner without overlap.
		FrontPanel0B = new ModelRenderer(this, 0, 37);
		FrontPanel0B.func_78789_a(-8F, -4F, -2F, 8, 2, 2);
		FrontPanel0B.func_78793_a(0F, 0F, 0F);
		FrontPanel0B.func_78787_b(64, 64);
		FrontPanel0B.field_78809_i = true;
		setRotation(FrontPanel0B, 0F, 0F, 0F);
		FrontPanel1B = new ModelRenderer(this, 0, 41);
		FrontPanel1B.func_78789_a(-2F, -4F, -8F, 2, 2, 6);
		FrontPanel1B.func_78793_a(0F, 0F, 0F);
		FrontPanel1B.func_78787_b(64, 64);
		FrontPanel1B.field_78809_i = true;
		setRotation(FrontPanel1B, 0F, 0F, 0F);

	}

	/**
	 * Runs super and func_78087_a, then draws each of the six parts at the given scale.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Base0.func_78785_a(scale);
		Base1.func_78785_a(scale);
		FrontPanel0A.func_78785_a(scale);
		FrontPanel1A.func_78785_a(scale);
		FrontPanel0B.func_78785_a(scale);
		FrontPanel1B.func_78785_a(scale);

	}

	/**
	 * Assigns x, y and z to the part's three angle fields.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z)
	{
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	/**
	 * Forwards to ModelBase without changing any part.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
	{
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

	}
	
}
