package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Client-only model of a platform edge: the back half of a block (z 0 to 8) with the edge towards
 * -z, as on the corner models: a lower panel 2 pixels out under a top lip, 10 pixels deep in all.
 */
@SideOnly(Side.CLIENT)
public class ModelPlatformEnd extends ModelBase
{
	ModelRenderer Base;
	ModelRenderer FrontPanelA;
	ModelRenderer FrontPanelB;
	
	public ModelPlatformEnd()
	{
		// 64x32: the base takes rows 0 to 19, the panels rows 20 to 26 and 27 to 30.
		this.field_78090_t = 64;
		this.field_78089_u = 32;
		
		// Net of the 16x12x8 base: 2 x (16 + 8) = 48 wide, 8 + 12 = 20 tall, so rows 0 to 19.
		this.Base = new ModelRenderer(this, 0, 0);
		// z starts at 0, so the base fills the back half of the block and the panels stand in
		// front at z -2 to 0.
		this.Base.func_78789_a(-8F, -4F, 0F, 16, 12, 8);
		this.Base.func_78793_a(0F, 0F, 0F);
		this.Base.func_78787_b(64, 32);
		this.Base.field_78809_i = true;
		
		// Net of the 16x5x2 panel: 2 x (2 + 16) = 36 wide, 2 + 5 = 7 tall, so rows 20 to 26.
		this.FrontPanelA = new ModelRenderer(this, 0, 20);
		// Lower panel at y 3 to 8, leaving a recess under the lip.
		this.FrontPanelA.func_78789_a(-8F, 3F, -2F, 16, 5, 2);
		this.FrontPanelA.func_78793_a(0F, 0F, 0F);
		// Every part must use the same texture size as the model, or its UVs are scaled apart from
		// the others.
		this.FrontPanelA.func_78787_b(64, 32);
		this.FrontPanelA.field_78809_i = true;
		
		// Net of the 16x2x2 lip: 2 + 2 = 4 tall, so rows 27 to 30, just clear of the panel above.
		this.FrontPanelB = new ModelRenderer(this, 0, 27);
		// Top lip at y -4 to -2, flush with the top of the base.
		this.FrontPanelB.func_78789_a(-8F, -4F, -2F, 16, 2, 2);
		this.FrontPanelB.func_78793_a(0F, 0F, 0F);
		this.FrontPanelB.func_78787_b(64, 32);
		this.FrontPanelB.field_78809_i = true;
	}
	
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Base.func_78785_a(scale);
		FrontPanelA.func_78785_a(scale);
		FrontPanelB.func_78785_a(scale);
	}
}
