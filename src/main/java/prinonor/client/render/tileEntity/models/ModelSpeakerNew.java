/*
 * Builds a client-only framed-panel model from sixteen cuboid parts, then draws them. A 48-wide
 * frame is split by inner bars into a small upper-left opening, a large right opening and an open
 * lower-left corner that holds a tilted block; four thin arms sit outside the frame. The
 * constructor fixes every part's offset and angles once, and the render override draws all sixteen
 * in field order with one shared last argument. Only the four arm parts are public, so outside
 * code can re-angle or move them before a draw.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelSpeakerNew extends ModelBase {
	
	ModelRenderer BoxTop;
	ModelRenderer BoxBottom;
	ModelRenderer BoxRight;
	ModelRenderer BoxLeft;
	ModelRenderer Speaker;
	ModelRenderer InFrame0;
	ModelRenderer InFrame1;
	ModelRenderer InFrame2;
	ModelRenderer MonitorS0;
	ModelRenderer MonitorS1;
	ModelRenderer MonitorL0;
	ModelRenderer MonitorL1;
	public ModelRenderer MetalArmTop;
	public ModelRenderer MetalArmBot;
	public ModelRenderer MetalArmLeft;
	public ModelRenderer MetalArmRight;
	
	public ModelSpeakerNew() {
		// 128 by 64 must match the size each part passes to func_78787_b.
		field_78090_t = 128;
		field_78089_u = 64;
		
		// BoxTop spans x -24 to 24 at y 0 to 1 and BoxRight fills x 22 to 24 down to y 17.
		// BoxBottom runs only from x -15 to 24, so the lower-left corner stays open.
		BoxTop = new ModelRenderer(this, 0, 0);
		BoxTop.func_78789_a(-24F, 0F, -2F, 48, 1, 4);
		BoxTop.func_78793_a(0F, 0F, 0F);
		BoxTop.func_78787_b(128, 64);
		BoxTop.field_78809_i = true;
		setRotation(BoxTop, 0F, 0F, 0F);
		BoxBottom = new ModelRenderer(this, 0, 5);
		BoxBottom.func_78789_a(-15F, 17F, -2F, 39, 1, 4);
		BoxBottom.func_78793_a(0F, 0F, 0F);
		BoxBottom.func_78787_b(128, 64);
		BoxBottom.field_78809_i = true;
		setRotation(BoxBottom, 0F, 0F, 0F);
		BoxRight = new ModelRenderer(this, 0, 10);
		BoxRight.func_78789_a(22F, 1F, -2F, 2, 16, 4);
		BoxRight.func_78793_a(0F, 0F, 0F);
		BoxRight.func_78787_b(128, 64);
		BoxRight.field_78809_i = true;
		setRotation(BoxRight, 0F, 0F, 0F);
		// BoxLeft reaches only from y 1 to 9, stopping where InFrame0 meets it, so the left edge
		// below y 9 is open too.
		BoxLeft = new ModelRenderer(this, 12, 10);
		BoxLeft.func_78789_a(-24F, 1F, -2F, 1, 8, 4);
		BoxLeft.func_78793_a(0F, 0F, 0F);
		BoxLeft.func_78787_b(128, 64);
		BoxLeft.field_78809_i = true;
		setRotation(BoxLeft, 0F, 0F, 0F);
		// The 7 by 13 block is centred vertically on its pivot at (-19.4, 13.2) and turned -45
		// degrees about z, so it lies diagonally across the open lower-left area.
		Speaker = new ModelRenderer(this, 22, 10);
		Speaker.func_78789_a(0F, -6.5F, -2F, 7, 13, 4);
		Speaker.func_78793_a(-19.4F, 13.2F, 0F);
		Speaker.func_78787_b(128, 64);
		Speaker.field_78809_i = true;
		setRotation(Speaker, 0F, 0F, -0.7853982F);
		// InFrame0 (y 8 to 9), InFrame1 (x -11 to -10, full height) and InFrame2 (x -15 to -11, y
		// 9 to 17) divide the interior. With BoxTop and BoxLeft they bound a 12 by 7 opening at x
		// -23 to -11, y 1 to 8.
		InFrame0 = new ModelRenderer(this, 42, 10);
		InFrame0.func_78789_a(-23F, 8F, -2F, 12, 1, 4);
		InFrame0.func_78793_a(0F, 0F, 0F);
		InFrame0.func_78787_b(128, 64);
		InFrame0.field_78809_i = true;
		setRotation(InFrame0, 0F, 0F, 0F);
		InFrame1 = new ModelRenderer(this, 44, 15);
		InFrame1.func_78789_a(-11F, 1F, -2F, 1, 16, 4);
		InFrame1.func_78793_a(0F, 0F, 0F);
		InFrame1.func_78787_b(128, 64);
		InFrame1.field_78809_i = true;
		setRotation(InFrame1, 0F, 0F, 0F);
		InFrame2 = new ModelRenderer(this, 54, 15);
		InFrame2.func_78789_a(-15F, 9F, -2F, 4, 8, 4);
		InFrame2.func_78793_a(0F, 0F, 0F);
		InFrame2.func_78787_b(128, 64);
		InFrame2.field_78809_i = true;
		setRotation(InFrame2, 0F, 0F, 0F);
		// These are zero-depth panels, each pair sitting at z -1.5 and 1.5 inside the frame's z -2
		// to 2, so one face shows toward each side. The small pair is 12 by 7 and fills the
		// upper-left opening exactly, and all four panels share texture origin 0,35.
		MonitorS0 = new ModelRenderer(this, 0, 35);
		MonitorS0.func_78789_a(-23F, 1F, -1.5F, 12, 7, 0);
		MonitorS0.func_78793_a(0F, 0F, 0F);
		MonitorS0.func_78787_b(128, 64);
		MonitorS0.field_78809_i = true;
		setRotation(MonitorS0, 0F, 0F, 0F);
		MonitorS1 = new ModelRenderer(this, 0, 35);
		MonitorS1.func_78789_a(-23F, 1F, 1.5F, 12, 7, 0);
		MonitorS1.func_78793_a(0F, 0F, 0F);
		MonitorS1.func_78787_b(128, 64);
		MonitorS1.field_78809_i = true;
		setRotation(MonitorS1, 0F, 0F, 0F);
		// At 32 by 16 this pair fills x -10 to 22, y 1 to 17, exactly the space between InFrame1,
		// BoxRight, BoxTop and BoxBottom.
		MonitorL0 = new ModelRenderer(this, 0, 35);
		MonitorL0.func_78789_a(-10F, 1F, -1.5F, 32, 16, 0);
		MonitorL0.func_78793_a(0F, 0F, 0F);
		MonitorL0.func_78787_b(128, 64);
		MonitorL0.field_78809_i = true;
		setRotation(MonitorL0, 0F, 0F, 0F);
		MonitorL1 = new ModelRenderer(this, 0, 35);
		MonitorL1.func_78789_a(-10F, 1F, 1.5F, 32, 16, 0);
		MonitorL1.func_78793_a(0F, 0F, 0F);
		MonitorL1.func_78787_b(128, 64);
		MonitorL1.field_78809_i = true;
		setRotation(MonitorL1, 0F, 0F, 0F);
		
		// The box runs x -4 to 4 about a pivot at x 28, so each of these two arms spans x 24 to
		// 32, starting at the frame's right face, at heights 4 and 13. The 45-degree x turn spins
		// their square cross-section.
		MetalArmTop = new ModelRenderer(this, 0, 30);
		MetalArmTop.func_78789_a(-4F, -0.5F, -0.5F, 8, 1, 1);
		MetalArmTop.func_78793_a(28F, 4F, 0F);
		MetalArmTop.func_78787_b(128, 64);
		MetalArmTop.field_78809_i = true;
		setRotation(MetalArmTop, 0.7853982F, 0.0F, 0.0F);
		
		MetalArmBot = new ModelRenderer(this, 0, 30);
		MetalArmBot.func_78789_a(-4F, -0.5F, -0.5F, 8, 1, 1);
		MetalArmBot.func_78793_a(28F, 13F, 0F);
		MetalArmBot.func_78787_b(128, 64);
		MetalArmBot.field_78809_i = true;
		setRotation(MetalArmBot, 0.7853982F, 0.0F, 0.0F);
		
		// The left and right arms are half length, x -4 to 0, with pivots at x -8 and 8; the
		// 90-degree z turn lays them along y instead of x.
		MetalArmLeft = new ModelRenderer(this, 0, 30);
		MetalArmLeft.func_78789_a(-4F, -0.5F, -0.5F, 4, 1, 1);
		MetalArmLeft.func_78793_a(-8F, 0F, 0.0F);
		MetalArmLeft.func_78787_b(128, 64);
		MetalArmLeft.field_78809_i = true;
		setRotation(MetalArmLeft, 0.7853982F, 0.0F, 1.570796F);
		
		MetalArmRight = new ModelRenderer(this, 0, 30);
		MetalArmRight.func_78789_a(-4F, -0.5F, -0.5F, 4, 1, 1);
		MetalArmRight.func_78793_a(8F, 0F, 0.0F);
		MetalArmRight.func_78787_b(128, 64);
		MetalArmRight.field_78809_i = true;
		setRotation(MetalArmRight, 0.7853982F, 0.0F, 1.570796F);
	}
	
	
	@Override
	public void func_78088_a(Entity par1Entity, float par2, float par3, float par4, float par5, float par6, float par7) {
		super.func_78088_a(par1Entity, par2, par3, par4, par5, par6, par7);
		func_78087_a(par2, par3, par4, par5, par6, par7, par1Entity);
		BoxTop.func_78785_a(par7);
		BoxBottom.func_78785_a(par7);
		BoxRight.func_78785_a(par7);
		BoxLeft.func_78785_a(par7);
		Speaker.func_78785_a(par7);
		InFrame0.func_78785_a(par7);
		InFrame1.func_78785_a(par7);
		InFrame2.func_78785_a(par7);
		MonitorS0.func_78785_a(par7);
		MonitorS1.func_78785_a(par7);
		MonitorL0.func_78785_a(par7);
		MonitorL1.func_78785_a(par7);
		MetalArmTop.func_78785_a(par7);
		MetalArmBot.func_78785_a(par7);
		MetalArmLeft.func_78785_a(par7);
		MetalArmRight.func_78785_a(par7);
	}
	
	
	/**
	 * Stores x, y and z into the part's three angle fields in that order.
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
