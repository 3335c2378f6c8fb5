package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Client-only model of a plain platform piece: one block wide and deep, 12 pixels (0.75 blocks)
 * high, from y -4 to 8.
 */
@SideOnly(Side.CLIENT)
public class ModelPlatform extends ModelBase
{
	ModelRenderer Base;
	
	public ModelPlatform()
	{
		// 64x32 holds the unfolded 16x12x16 box.
		this.field_78090_t = 64;
		this.field_78089_u = 32;
		
		// The net of a 16x12x16 box is 2 x (16 + 16) = 64 wide and 16 + 12 = 28 tall, so rows 28
		// to 31 stay unused.
		this.Base = new ModelRenderer(this, 0, 0);
		// Sizes are in pixels, 16 to a block; -8 to 8 on x and z centres the block on the rotation
		// point.
		this.Base.func_78789_a(-8F, -4F, -8F, 16, 12, 16);
		this.Base.func_78793_a(0F, 0F, 0F);
		// This must match the texture size set above, or the UVs are stretched.
		this.Base.func_78787_b(64, 32);
		this.Base.field_78809_i = true;
	}
	
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Base.func_78785_a(scale);
	}
}
