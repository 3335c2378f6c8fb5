/*
 * Container screen for a coke oven tile entity with a fluid tank. The background pass draws the
 * panel and a flame while data[0] is positive. It then switches to the block texture map to tile
 * the tank's fluid icon upward in 16-pixel quads, and switches back to draw the gauge overlay. The
 * screen-draw override adds a tooltip with the fluid name and amount when the mouse is over the
 * tank.
 */
package prinonor.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.common.blocks.tileEntity.TileEntityCokeOven;
import prinonor.common.containers.ContainerCokeOven;

@SideOnly(Side.CLIENT)
public class GUICokeOven extends GuiContainer
{
	private TileEntityCokeOven tileEntity;
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/guis/cokeOvenGui.png");

	
	/**
	 * 
	 * Constructor of the Coke oven Gui.
	 *
	 * @param InventoryPlayer inventory
	 * @param TileEntityCokeOven tileEntity
	 */
	public GUICokeOven(InventoryPlayer inventory, TileEntityCokeOven tileEntity)
	{
		super(new ContainerCokeOven(inventory, tileEntity));
		this.tileEntity = tileEntity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}
	
	
	@Override
	protected void func_146976_a(float f, int x, int y)
	{
		int xPos = (this.field_146294_l - this.field_146999_f) / 2;
		int yPos = (this.field_146295_m - this.field_147000_g) / 2;
		int burnScaled = tileEntity.getBurnTimeScaled();
		
		GL11.glColor4f(1F, 1F, 1F, 1F);
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		this.func_73729_b(xPos, yPos, 0, 0, this.field_146999_f, this.field_147000_g);
		
		// The flame rises from yPos + 58 and is burnScaled + 1 rows tall, taken from texture rows
		// ending at v = 55.
		if(tileEntity.data[0] > 0)
		{
			//fire:
			this.func_73729_b(xPos + 27, yPos + 58 - burnScaled, 176, 55 - burnScaled, 14, burnScaled + 1);
		}
		
		//draw Liquid:
		GL11.glColor4f(1F, 1F, 1F, 1F);
		// The fluid icon's UV coordinates belong to this texture map, so it must be bound before
		// the quads are drawn.
		this.field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);
		// One pixel per 340 mB with integer division, e.g. 8500 mB gives 25 pixels; under 340 mB
		// nothing is drawn.
		int liquidScaled = tileEntity.getTank().getFluidAmount() / 340;
		IIcon iicon = tileEntity.getTank().getFluid().getFluid().getIcon();
		Tessellator tess = Tessellator.field_78398_a;
		// Steps up 16 pixels per quad; with 25 pixels the loop draws a 16-pixel tile at i = 0 and
		// a 9-pixel tile at i = 16.
		for (int i = 0; i < liquidScaled; i += 16)
		{
			// Caps each quad at one full icon height so the last tile is cut short, not stretched.
			int drawAmount = MathHelper.func_76125_a(liquidScaled - i, 0, 16);
			tess.func_78382_b();
				// Quad from x + 108 to x + 124, bottom at yPos + 66 - i; V runs from
				// func_94207_b(0) to func_94207_b(drawAmount), so the texture height matches the
				// drawn height.
				tess.func_78374_a(xPos + 108, yPos + 66 - i, 0, iicon.func_94209_e(), iicon.func_94207_b(0));
				tess.func_78374_a(xPos + 124, yPos + 66 - i, 0, iicon.func_94214_a(16), iicon.func_94207_b(0));
				tess.func_78374_a(xPos + 124, yPos + 66 - i - drawAmount, 0, iicon.func_94214_a(16), iicon.func_94207_b(drawAmount));
				tess.func_78374_a(xPos + 108, yPos + 66 - i - drawAmount, 0, iicon.func_94209_e(), iicon.func_94207_b(drawAmount));
			tess.func_78381_a();
		}
		
		// The fluid pass left the texture map bound, so the panel texture is rebound; the gauge is
		// drawn after the fluid so its marks lie on top.
		GL11.glColor4f(1F, 1F, 1F, 1F);
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		//LiquidMeasure
		this.func_73729_b(xPos + 108, yPos + 21, 176, 0, 6, 43);
	}
	
	
	/**
	 * Same title and inventory label layout as the blast furnace screen.
	 */
	@Override
	protected void func_146979_b(int x, int y)
	{
		String toDraw = I18n.func_135052_a(this.tileEntity.func_145818_k_() ? this.tileEntity.func_145825_b() : I18n.func_135052_a(this.tileEntity.func_145825_b(), new Object[0]), new Object[0]);
		this.field_146289_q.func_78276_b(toDraw, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(toDraw) / 2, 6, 4210752);
		field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory", new Object[0]), 8, field_147000_g - 94, 4210752);
	}
	
	
	/**
	 * The normal screen is drawn first so the tooltip appears over it.
	 */
	@Override
	public void func_73863_a(int par1, int par2, float par3)
	{
		super.func_73863_a(par1, par2, par3);
		int xPos = (this.field_146294_l - this.field_146999_f) / 2;
		int yPos = (this.field_146295_m - this.field_147000_g) / 2;
		// Strict bounds: the cursor must be between xPos + 107 and xPos + 124 and between yPos +
		// 18 and yPos + 66.
		if(par1 > xPos + 106 && par1 < xPos + 125 && par2 > yPos + 17 && par2 < yPos + 67)
		{
			List<String> listInfo = new ArrayList<>();
			listInfo.add(tileEntity.getTank().getFluid().getFluid().getLocalizedName(tileEntity.getTank().getFluid()));
			// A second line with a formatting prefix shows amount / capacity, e.g. "8500 / 10000
			// mB".
			listInfo.add("\u00A77" + tileEntity.getTank().getFluidAmount() + " / " + tileEntity.getTank().getCapacity() + " mB");
			drawHoveringText(listInfo, par1, par2, field_146289_q);
		}
	}
	
	
}
