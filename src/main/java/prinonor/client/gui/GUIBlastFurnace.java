/*
 * Container screen for a blast furnace tile entity. The constructor pairs a ContainerBlastFurnace
 * with a 176×166 panel. The background pass draws the panel, then the fire and progress overlays
 * scaled by the tile entity's getters, while data[0] is above zero. The foreground pass draws the
 * title and the inventory label.
 */
package prinonor.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.common.blocks.tileEntity.TileEntityBlastFurnace;
import prinonor.common.containers.ContainerBlastFurnace;

@SideOnly(Side.CLIENT)
public class GUIBlastFurnace extends GuiContainer
{
	private TileEntityBlastFurnace tileEntity;
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/guis/blastFurnaceGui.png");


	/**
	 * 
	 * Constructor of the Blast furnace Gui.
	 *
	 * @param InventoryPlayer inventory
	 * @param TileEntityBlastFurnace tileEntity
	 */
	public GUIBlastFurnace(InventoryPlayer inventory, TileEntityBlastFurnace tileEntity)
	{
		super(new ContainerBlastFurnace(inventory, tileEntity));
		this.tileEntity = tileEntity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}


	@Override
	protected void func_146976_a(float f, int x, int y)
	{
		// Centres the panel, e.g. a 480-wide screen gives xPos = (480 - 176) / 2 = 152.
		int xPos = (this.field_146294_l - this.field_146999_f) / 2;
		int yPos = (this.field_146295_m - this.field_147000_g) / 2;
		int burnScaled = tileEntity.getBurnTimeScaled();
		
		GL11.glColor4f(1F, 1F, 1F, 1F);
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		this.func_73729_b(xPos, yPos, 0, 0, this.field_146999_f, this.field_147000_g);
		
		// Both overlays appear only while data[0] is positive; the progress bar is
		// getProcessScaled() + 1 pixels wide, so a scale of 0 still shows one column.
		if(tileEntity.data[0] > 0)
		{	//fire:
			// The flame grows upward: its top and its texture source both move up by burnScaled,
			// and it is burnScaled + 1 rows tall, so 0 shows one row and 12 shows 13.
			this.func_73729_b(xPos + 56, yPos + 48 - burnScaled, 176, 12 - burnScaled, 14, burnScaled + 1);
			// Progress bar:
			this.func_73729_b(xPos + 79, yPos + 34, 176, 14, tileEntity.getProcessScaled() + 1, 16);
		}
	}


	@Override
	protected void func_146979_b(int x, int y)
	{
		// A custom name is passed to the outer translation directly; otherwise the name is
		// translated once before that.
		String toDraw = I18n.func_135052_a(this.tileEntity.func_145818_k_() ? this.tileEntity.func_145825_b() : I18n.func_135052_a(this.tileEntity.func_145825_b(), new Object[0]), new Object[0]);
		// Centres the title on the 176-pixel panel: x = 88 minus half the string width.
		this.field_146289_q.func_78276_b(toDraw, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(toDraw) / 2, 6, 4210752);
		// The inventory label sits at y = 166 - 94 = 72 in panel coordinates.
		field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory", new Object[0]), 8, field_147000_g - 94, 4210752);
	}
}
