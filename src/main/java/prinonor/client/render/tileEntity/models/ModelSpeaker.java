/*
 * Builds a small client-only block model from eleven cuboid parts and draws them. The constructor
 * places every part once, with fixed offsets and zero angles. The render override then draws them
 * all in field order, passing its last argument unchanged to each part. Nothing moves between
 * frames, because the angle hook only forwards to ModelBase.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelSpeaker extends ModelBase {
	
	ModelRenderer Wall1;
	ModelRenderer Wall2;
	ModelRenderer BottomWall11;
	ModelRenderer BottomWall12;
	ModelRenderer BottomWall21;
	ModelRenderer BottomWall22;
	ModelRenderer Bottom1;
	ModelRenderer Bottom2;
	ModelRenderer Bottom3;
	ModelRenderer Top;
	ModelRenderer Inner;
	
	public ModelSpeaker() {
		// The 64 by 32 set here must match the size every part passes to func_78787_b below, or
		// texture lookups stop lining up.
		field_78090_t = 64;
		field_78089_u = 32;
		
		// Wall1 (x 1 to 2) and Wall2 (x -2 to -1) mirror each other about x = 0, each 2 high and
		// spanning z -6 to 6, leaving a 2-wide channel between them.
		Wall1 = new ModelRenderer(this, 0, 0);
		Wall1.func_78789_a(1F, 0F, -6F, 1, 2, 12);
		Wall1.func_78793_a(0F, 0F, 0F);
		Wall1.func_78787_b(64, 32);
		Wall1.field_78809_i = true;
		setRotation(Wall1, 0F, 0F, 0F);
		Wall2 = new ModelRenderer(this, 0, 0);
		Wall2.func_78789_a(-2F, 0F, -6F, 1, 2, 12);
		Wall2.func_78793_a(0F, 0F, 0F);
		Wall2.func_78787_b(64, 32);
		Wall2.field_78809_i = true;
		setRotation(Wall2, 0F, 0F, 0F);
		// The four bottom-wall pieces run under the walls at y 2 to 3, on z -5 to -2 and 2 to 5;
		// Bottom3 fills the gap z -2 to 2 between them.
		BottomWall11 = new ModelRenderer(this, 0, 0);
		BottomWall11.func_78789_a(1F, 2F, -5F, 1, 1, 3);
		BottomWall11.func_78793_a(0F, 0F, 0F);
		BottomWall11.func_78787_b(64, 32);
		BottomWall11.field_78809_i = true;
		setRotation(BottomWall11, 0F, 0F, 0F);
		BottomWall12 = new ModelRenderer(this, 0, 0);
		BottomWall12.func_78789_a(1F, 2F, 2F, 1, 1, 3);
		BottomWall12.func_78793_a(0F, 0F, 0F);
		BottomWall12.func_78787_b(64, 32);
		BottomWall12.field_78809_i = true;
		setRotation(BottomWall12, 0F, 0F, 0F);
		BottomWall21 = new ModelRenderer(this, 0, 0);
		BottomWall21.func_78789_a(-2F, 2F, -5F, 1, 1, 3);
		BottomWall21.func_78793_a(0F, 0F, 0F);
		BottomWall21.func_78787_b(64, 32);
		BottomWall21.field_78809_i = true;
		setRotation(BottomWall21, 0F, 0F, 0F);
		BottomWall22 = new ModelRenderer(this, 0, 0);
		BottomWall22.func_78789_a(-2F, 2F, 2F, 1, 1, 3);
		BottomWall22.func_78793_a(0F, 0F, 0F);
		BottomWall22.func_78787_b(64, 32);
		BottomWall22.field_78809_i = true;
		setRotation(BottomWall22, 0F, 0F, 0F);
		// Bottom1 (z 2 to 4) and Bottom2 (z -4 to -2) sit one unit lower, at y 3 to 4, and share
		// texture origin 0,5.
		Bottom1 = new ModelRenderer(this, 0, 5);
		Bottom1.func_78789_a(-1F, 3F, 2F, 2, 1, 2);
		Bottom1.func_78793_a(0F, 0F, 0F);
		Bottom1.func_78787_b(64, 32);
		Bottom1.field_78809_i = true;
		setRotation(Bottom1, 0F, 0F, 0F);
		Bottom2 = new ModelRenderer(this, 0, 5);
		Bottom2.func_78789_a(-1F, 3F, -4F, 2, 1, 2);
		Bottom2.func_78793_a(0F, 0F, 0F);
		Bottom2.func_78787_b(64, 32);
		Bottom2.field_78809_i = true;
		setRotation(Bottom2, 0F, 0F, 0F);
		Bottom3 = new ModelRenderer(this, 15, 0);
		Bottom3.func_78789_a(-2F, 2F, -2F, 4, 1, 4);
		Bottom3.func_78793_a(0F, 0F, 0F);
		Bottom3.func_78787_b(64, 32);
		Bottom3.field_78809_i = true;
		setRotation(Bottom3, 0F, 0F, 0F);
		// Top spans z -7 to 7, one unit past each wall end, and sits at y -1 to 0 above the walls.
		Top = new ModelRenderer(this, 0, 15);
		Top.func_78789_a(-1F, -1F, -7F, 2, 1, 14);
		Top.func_78793_a(0F, 0F, 0F);
		Top.func_78787_b(64, 32);
		Top.field_78809_i = true;
		setRotation(Top, 0F, 0F, 0F);
		// Inner is a 2 by 2 by 2 block centred in the channel between the walls.
		Inner = new ModelRenderer(this, 15, 6);
		Inner.func_78789_a(-1F, 0F, -1F, 2, 2, 2);
		Inner.func_78793_a(0F, 0F, 0F);
		Inner.func_78787_b(64, 32);
		Inner.field_78809_i = true;
		setRotation(Inner, 0F, 0F, 0F);
	}
	
	
	@Override
	public void func_78088_a(Entity par1Entity, float par2, float par3, float par4, float par5, float par6, float par7) {
		super.func_78088_a(par1Entity, par2, par3, par4, par5, par6, par7);
		func_78087_a(par2, par3, par4, par5, par6, par7, par1Entity);
		Wall1.func_78785_a(par7);
		Wall2.func_78785_a(par7);
		BottomWall11.func_78785_a(par7);
		BottomWall12.func_78785_a(par7);
		BottomWall21.func_78785_a(par7);
		BottomWall22.func_78785_a(par7);
		Bottom1.func_78785_a(par7);
		Bottom2.func_78785_a(par7);
		Bottom3.func_78785_a(par7);
		Top.func_78785_a(par7);
		Inner.func_78785_a(par7);
	}
	
	
	/**
	 * Writes x, y and z into the part's three angle fields in that order; every part here passes
	 * zeros.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z) {
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}
	
	
	@Override
	public void func_78087_a(float par1, float par2, float par3, float par4, float par5, float par6, Entity par7Entity) {
		super.func_78087_a(par1, par2, par3, par4, par5, par6, par7Entity);
	}
	
}
