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

import prinonor.common.blocks.tileEntity.TileEntityRetorter;
import prinonor.common.containers.ContainerRetorter;

/**
 * Retorter screen with one burn fill, a progress arrow, a single tank and its tooltip.
 */
@SideOnly(Side.CLIENT)
public class GUIRetorter extends GuiContainer
{
	/** Retorter tile entity */
	private TileEntityRetorter tileEntity;
	/** GuiContainer texture */
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/guis/retorterGui.png");


	/**
	 * GUI for the {@link TileEntityRetorter}.
	 * @param inventory : Player inventory
	 * @param tileEntity : Corresponding {@link TileEntityRetorter}
	 */
	public GUIRetorter(final InventoryPlayer inventory, final TileEntityRetorter tileEntity)
	{
		super(new ContainerRetorter(inventory, tileEntity));
		this.tileEntity = tileEntity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}


	/**
	 * Draws the background of the GUI.
	 */
	@Override
	protected void func_146976_a(final float f, final int mouseX, final int mouseY)
	{
		// Calculate coordinates so we can render the GUI centered on the screen.
		final int xPos = (this.field_146294_l - this.field_146999_f) / 2;
		final int yPos = (this.field_146295_m - this.field_147000_g) / 2;
		final int scaled = this.tileEntity.getBurnTimeScaled();

		// Render background
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		this.func_73729_b(xPos, yPos, 0, 0, this.field_146999_f, this.field_147000_g);

		// Render furnace fill
		if (this.tileEntity.data[0] > 0)
		{
			// The fill grows upward, ending at y 48, from source rows ending at v 55; scaled 10
			// draws 11 rows. The arrow below is data[2] * 24 / 200 + 1 pixels wide, so 100 gives
			// 13 and 200 gives 25.
			this.func_73729_b(xPos + 42, yPos + 48 - scaled, 176, 55 - scaled, 14, scaled + 1);

			// Render progress arrow
			this.func_73729_b(xPos + 65, yPos + 34, 176, 57, this.tileEntity.data[2] * 24 / 200 + 1, 16);
		}

		// Set up tank rendering
		int amount, sliceHeight;
		IIcon icon;
		Tessellator tessellator;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);

		// Calculate the number of pixels to draw.
		amount = this.tileEntity.getTank().getFluidAmount() / 340;
		// One pixel per 340 mB, rounded down, drawn upward from y 66 in 16-pixel slices.
		icon = this.tileEntity.getTank().getFluid().getFluid().getIcon();
		tessellator = Tessellator.field_78398_a;

		// Draw fluid "texture"
		for (int offset = 0; offset < amount; offset += 16)
		{
			// The last slice is clamped to the remainder so the icon is not stretched; 40 pixels
			// gives 16, 16 and 8.
			sliceHeight = MathHelper.func_76125_a(amount - offset, 0, 16);

			tessellator.func_78382_b();

			tessellator.func_78374_a(xPos + 98, yPos + 66 - offset, 0.00, icon.func_94209_e(), icon.func_94207_b(0));
			tessellator.func_78374_a(xPos + 98 + 16, yPos + 66 - offset, 0.0, icon.func_94214_a(16), icon.func_94207_b(0));
			tessellator.func_78374_a(xPos + 98 + 16, yPos + 66 - offset - sliceHeight, 00, icon.func_94214_a(16), icon.func_94207_b(sliceHeight));
			tessellator.func_78374_a(xPos + 98, yPos + 66 - offset - sliceHeight, 0.0, icon.func_94209_e(), icon.func_94207_b(sliceHeight));

			tessellator.func_78381_a();
		}

		// Render tank gauges
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		// Drawn after the fluid so the gauge lies on top of it.
		this.func_73729_b(xPos + 98, yPos + 21, 176, 0, 6, 43);
	}


	/**
	 * Draws the foreground of the GUI.
	 */
	@Override
	protected void func_146979_b(final int mouseX, final int mouseY)
	{
		// Draw the name on top of the GUI:
		String containerName = I18n.func_135052_a(this.tileEntity.func_145818_k_() ? this.tileEntity.func_145825_b() : I18n.func_135052_a(this.tileEntity.func_145825_b(), new Object[0]), new Object[0]);
		this.field_146289_q.func_78276_b(containerName, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(containerName) / 2, 6, 4210752);

		// Write "Inventory" under the player inventory
		this.field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory", new Object[0]), 8, this.field_147000_g - 94, 4210752);
	}


	/**
	 * Draws the fluid level tool tip window.
	 */
	@Override
	public void func_73863_a(final int mouseX, final int mouseY, final float f)
	{
		// Draw default screen
		super.func_73863_a(mouseX, mouseY, f);

		// Draw tool tip 
		final int xPos = (this.field_146294_l - this.field_146999_f) / 2;
		final int yPos = (this.field_146295_m - this.field_147000_g) / 2;

		// Draw fluid tool tips
		if (mouseX > xPos + 96 && mouseX < xPos + 115 && mouseY > yPos + 17 && mouseY < yPos + 67)
		{
			// Render fluid window
			List<String> listInfo = new ArrayList<String>();
			// The hover box spans x 97 to 114 and y 18 to 66, around the tank drawn at x 98.
			listInfo.add(this.tileEntity.getTank().getFluid().getFluid().getLocalizedName(this.tileEntity.getTank().getFluid()));
			listInfo.add("§7" + this.tileEntity.getTank().getFluidAmount() + " / " + this.tileEntity.getTank().getCapacity() + " mB");

			this.drawHoveringText(listInfo, mouseX, mouseY, this.field_146289_q);
		}
	}
}
