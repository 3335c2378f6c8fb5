/*
 * Builds a client-only model of eight box parts on a 128 by 128 texture and draws all of them at a
 * given scale. The constructor fills the public fields once. func_78088_a calls the superclass,
 * runs func_78087_a, which only delegates to its superclass, and then calls func_78785_a on each
 * part in declaration order. getTextureField makes an extra flat part sized like SignTop and
 * SignBot. That part is kept in no field, so func_78088_a never draws it.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
/** Converted Railway Sign model. */
public class ModelRailwaySign extends ModelBase
{
	public ModelRenderer Pillar;
	public ModelRenderer PillarTop;
	public ModelRenderer SignTop;
	public ModelRenderer SignTopLckT;
	public ModelRenderer SignTopLckB;
	public ModelRenderer SignBot;
	public ModelRenderer SignBotLckT;
	public ModelRenderer SignBotLckB;
	
	public ModelRailwaySign()
	{
		// These match the func_78787_b(128, 128) call on every part, so change them together.
		this.field_78090_t = 128;
		this.field_78089_u = 128;
		
		this.Pillar = new ModelRenderer(this, 0, 0);
		// Pillar's second argument -32 plus its fifth, 56, spans from -32 down to 24.
		this.Pillar.func_78789_a(-1F, -32F, -1F, 2, 56, 2);
		this.Pillar.func_78793_a(0F, 0F, 0F);
		this.Pillar.func_78787_b(128, 128);
		this.Pillar.field_78809_i = true;
		this.setRotation(Pillar, 0F, 0F, 0F);
		
		this.PillarTop = new ModelRenderer(this, 0, 0);
		this.PillarTop.func_78789_a(0F, 0F, 0F, 1, 1, 1);
		// PillarTop is the only part whose func_78793_a arguments are not all zero. It shares
		// texture offset 0, 0 with Pillar.
		this.PillarTop.func_78793_a(-0.5F, -32.5F, -0.5F);
		this.PillarTop.func_78787_b(128, 128);
		this.PillarTop.field_78809_i = true;
		this.setRotation(PillarTop, 0F, 0F, 0F);
		
		this.SignTop = new ModelRenderer(this, 9, 5);
		// SignTop's second argument -28 plus its fifth, 12, ends at -16, which is where SignBot's
		// second argument begins. SignBot in turn reaches -4.
		this.SignTop.func_78789_a(-3F, -28F, -2F, 6, 12, 1);
		this.SignTop.func_78793_a(0F, 0F, 0F);
		this.SignTop.func_78787_b(128, 128);
		this.SignTop.field_78809_i = true;
		this.setRotation(SignTop, 0F, 0F, 0F);
		
		this.SignTopLckT = new ModelRenderer(this, 9, 0);
		// The four Lck parts share texture offset 9, 0 and the sizes 3, 1, 3, and differ only in
		// their second argument. SignTopLckT's -15 and SignTopLckB's -6 fall inside SignBot's -16
		// to -4 range, while SignBotLckT's -27 and SignBotLckB's -18 fall inside SignTop's -28 to
		// -16.
		this.SignTopLckT.func_78789_a(-1.5F, -15F, -1.7F, 3, 1, 3);
		this.SignTopLckT.func_78793_a(0F, 0F, 0F);
		this.SignTopLckT.func_78787_b(128, 128);
		this.SignTopLckT.field_78809_i = true;
		this.setRotation(SignTopLckT, 0F, 0F, 0F);
		
		this.SignTopLckB = new ModelRenderer(this, 9, 0);
		this.SignTopLckB.func_78789_a(-1.5F, -6F, -1.7F, 3, 1, 3);
		this.SignTopLckB.func_78793_a(0F, 0F, 0F);
		this.SignTopLckB.func_78787_b(128, 128);
		this.SignTopLckB.field_78809_i = true;
		this.setRotation(SignTopLckB, 0F, 0F, 0F);
		
		this.SignBot = new ModelRenderer(this, 9, 19);
		this.SignBot.func_78789_a(-3F, -16F, -2F, 6, 12, 1);
		this.SignBot.func_78793_a(0F, 0F, 0F);
		this.SignBot.func_78787_b(128, 128);
		this.SignBot.field_78809_i = true;
		this.setRotation(SignBot, 0F, 0F, 0F);
		
		this.SignBotLckT = new ModelRenderer(this, 9, 0);
		this.SignBotLckT.func_78789_a(-1.5F, -27F, -1.7F, 3, 1, 3);
		this.SignBotLckT.func_78793_a(0F, 0F, 0F);
		this.SignBotLckT.func_78787_b(128, 128);
		this.SignBotLckT.field_78809_i = true;
		this.setRotation(SignBotLckT, 0F, 0F, 0F);
		
		this.SignBotLckB = new ModelRenderer(this, 9, 0);
		this.SignBotLckB.func_78789_a(-1.5F, -18F, -1.7F, 3, 1, 3);
		this.SignBotLckB.func_78793_a(0F, 0F, 0F);
		this.SignBotLckB.func_78787_b(128, 128);
		this.SignBotLckB.field_78809_i = true;
		this.setRotation(SignBotLckB, 0F, 0F, 0F);
	}
	
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Pillar.func_78785_a(scale);
		PillarTop.func_78785_a(scale);
		SignTop.func_78785_a(scale);
		SignTopLckT.func_78785_a(scale);
		SignTopLckB.func_78785_a(scale);
		SignBot.func_78785_a(scale);
		SignBotLckT.func_78785_a(scale);
		SignBotLckB.func_78785_a(scale);
	}
	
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
	
	
	/** Creates a flat texture field on the front of the sign at the given height, using the given texture offset. */
	public ModelRenderer getTextureField(ModelRailwaySign model, int tX, int tY, float posY)
	{
		// The part is attached to the model argument rather than to this.
		ModelRenderer txtf = new ModelRenderer(model, tX, tY);
		// This reuses the panels' first argument -3 and their sizes 6 and 12, with a sixth
		// argument of 0 and a third argument of -2.01, which is 0.01 below the panels' -2. Passing
		// posY as -28 or -16 lines the field up with SignTop or SignBot.
		txtf.func_78789_a(-3F, posY, -2.01F, 6, 12, 0);
		txtf.func_78793_a(0F, 0F, 0F);
		txtf.func_78787_b(128, 128);
		txtf.field_78809_i = true;
		// setRotation is private, but the call compiles because it sits inside the same class.
		model.setRotation(txtf, 0F, 0F, 0F);
		// Nothing stores or draws the returned part, so the caller must call func_78785_a on it.
		return txtf;
	}
	
}
