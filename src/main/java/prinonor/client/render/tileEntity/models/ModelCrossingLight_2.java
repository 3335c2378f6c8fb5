/*
 * Builds a smaller, fixed crossing-light model from nine parts. It is assembled once in the
 * constructor and drawn part by part in func_78088_a. The base, lights and arms follow the same
 * create, place, texture and angle steps as the other models. Some parts here are placed by a
 * pivot instead of box values, so their angles turn them about that pivot.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCrossingLight_2 extends ModelBase {
	
	ModelRenderer BaseTop;
	ModelRenderer BaseBotM;
	ModelRenderer BaseBotL;
	ModelRenderer BaseBotR;
	public ModelRenderer LightRedL;
	public ModelRenderer LightRedR;
	public ModelRenderer LightYellow;
	ModelRenderer MetalArmBot;
	ModelRenderer MetalArmTop;

	public ModelCrossingLight_2()
	{
		field_78090_t = 64;
		field_78089_u = 32;

		// BaseTop spans x -5 to 5, y -2 to 2 and z 0 to 1.
		BaseTop = new ModelRenderer(this, 0, 0);
		BaseTop.func_78789_a(-5F, -2F, 0F, 10, 4, 1);
		BaseTop.func_78793_a(0F, 0F, 0F);
		BaseTop.func_78787_b(64, 32);
		BaseTop.field_78809_i = true;
		setRotation(BaseTop, 0F, 0F, 0F);
		// BaseBotM runs from y 1.75 to 4.75. It starts 0.25 above BaseTop's lower edge at 2, so
		// the two overlap and leave no seam.
		BaseBotM = new ModelRenderer(this, 10, 5);
		BaseBotM.func_78789_a(-2F, 1.75F, 0F, 4, 3, 1);
		BaseBotM.func_78793_a(0F, 0F, 0F);
		BaseBotM.func_78787_b(64, 32);
		BaseBotM.field_78809_i = true;
		setRotation(BaseBotM, 0F, 0F, 0F);
		// BaseBotL has a zero box offset and is placed by its pivot at (-2.95, -0.2, 0.01), so its
		// 0.7504916 z angle turns it about its own corner. BaseBotR mirrors it: its offset of -4
		// makes it extend left of its pivot at +2.95, and its angle is negated. The 0.01 in z
		// keeps both off BaseTop's face at z 0.
		BaseBotL = new ModelRenderer(this, 0, 5);
		BaseBotL.func_78789_a(0F, 0F, 0F, 4, 3, 1);
		BaseBotL.func_78793_a(-2.95F, -0.2F, 0.01F);
		BaseBotL.func_78787_b(64, 32);
		BaseBotL.field_78809_i = true;
		setRotation(BaseBotL, 0F, 0F, 0.7504916F);
		BaseBotR = new ModelRenderer(this, 20, 5);
		BaseBotR.func_78789_a(-4F, 0F, 0F, 4, 3, 1);
		BaseBotR.func_78793_a(2.95F, -0.2F, 0.01F);
		BaseBotR.func_78787_b(64, 32);
		BaseBotR.field_78809_i = true;
		setRotation(BaseBotR, 0F, 0F, -0.7504916F);
		
		// The red lights are flat panels at z 0.05 that share texture offset 0,9. LightRedL spans
		// x -4 to -1 and LightRedR spans 1 to 4.
		LightRedL = new ModelRenderer(this, 0, 9);
		LightRedL.func_78789_a(-4F, -1F, 0.05F, 3, 2, 0);
		LightRedL.func_78793_a(0F, 0F, 0F);
		LightRedL.func_78787_b(64, 32);
		LightRedL.field_78809_i = true;
		setRotation(LightRedL, 0F, 0F, 0F);
		LightRedR = new ModelRenderer(this, 0, 9);
		LightRedR.func_78789_a(1F, -1F, 0.05F, 3, 2, 0);
		LightRedR.func_78793_a(0F, 0F, 0F);
		LightRedR.func_78787_b(64, 32);
		LightRedR.field_78809_i = true;
		setRotation(LightRedR, 0F, 0F, 0F);
		// LightYellow spans x -1 to 1 and y 1.8 to 3.8, which lies over BaseBotM. It uses offset
		// 6,9.
		LightYellow = new ModelRenderer(this, 6, 9);
		LightYellow.func_78789_a(-1F, 1.8F, 0.05F, 2, 2, 0);
		LightYellow.func_78793_a(0F, 0F, 0F);
		LightYellow.func_78787_b(64, 32);
		LightYellow.field_78809_i = true;
		setRotation(LightYellow, 0F, 0F, 0F);
		
		// Both arms are 2 by 1 by 3 and share offset 0,11. They are placed by pivots at (-1, 2,
		// 0.2) and (-1, -1, 0.3). Their x angles are 0.7853982 (45 degrees) and -0.2094395 (-12
		// degrees), so they tilt in opposite directions.
		MetalArmBot= new ModelRenderer(this, 0, 11);
		MetalArmBot.func_78789_a(0F, 0F, 0F, 2, 1, 3);
		MetalArmBot.func_78793_a(-1F, 2F, 0.2F);
		MetalArmBot.func_78787_b(64, 32);
		MetalArmBot.field_78809_i = true;
		setRotation(MetalArmBot, 0.7853982F, 0F, 0F);
		MetalArmTop = new ModelRenderer(this, 0, 11);
		MetalArmTop.func_78789_a(0F, 0F, 0F, 2, 1, 3);
		MetalArmTop.func_78793_a(-1F, -1F, 0.3F);
		MetalArmTop.func_78787_b(64, 32);
		MetalArmTop.field_78809_i = true;
		setRotation(MetalArmTop, -0.2094395F, 0F, 0F);
		
	}

	/**
	 * Draws the parts in the listed order after the super and func_78087_a calls. A new part must
	 * be added here as well.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		BaseTop.func_78785_a(scale);
		BaseBotM.func_78785_a(scale);
		BaseBotL.func_78785_a(scale);
		BaseBotR.func_78785_a(scale);
		LightRedL.func_78785_a(scale);
		LightRedR.func_78785_a(scale);
		LightYellow.func_78785_a(scale);
		MetalArmBot.func_78785_a(scale);
		MetalArmTop.func_78785_a(scale);

	}

	/**
	 * Stores x, y and z into the part's three angle fields.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z)
	{
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	/**
	 * Passes through to ModelBase and leaves the constructor's angles unchanged.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
	{
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

	}
	
}
