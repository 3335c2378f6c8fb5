/*
 * A client-side refinery screen. It draws the background, the fuel fill and the progress arrow,
 * then the fluids of every tank and the gauge overlays over them, and shows hover tooltips. Tanks
 * are read by index from the tile entity until getTank returns null, and each tank's screen column
 * comes from the same index formula in both the drawing and the tooltip code. The temperature
 * tooltip is coloured by how close the current temperature is to the value at index 1 of
 * getTankResults().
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
import net.minecraftforge.fluids.IFluidTank;

import org.lwjgl.opengl.GL11;

import prinonor.common.blocks.tileEntity.TileEntityRefinery;
import prinonor.common.containers.ContainerRefinery;

@SideOnly(Side.CLIENT)
public class GUIRefinery extends GuiContainer
{
	/** Refinery tile entity */
	private TileEntityRefinery tileEntity;
	/** GuiContainer texture */
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/guis/refineryGui.png");


	/**
	 * GUI for the {@link TileEntityRefinery}.
	 * @param inventory : Player inventory
	 * @param tileEntity : Corresponding {@link TileEntityRefinery}
	 */
	public GUIRefinery(final InventoryPlayer inventory, final TileEntityRefinery tileEntity)
	{
		// The container supplies the slots. This screen only reads the tile entity to draw its
		// state.
		super(new ContainerRefinery(inventory, tileEntity));
		this.tileEntity = tileEntity;
		// The texture is 176 by 218, taller than the usual 166, so the player inventory label at
		// height minus 94 lands at y 124.
		this.field_146999_f = 176;
		this.field_147000_g = 218;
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
			// The fill grows upward from y 90. The source v of 55 minus scaled keeps the bottom of
			// the sprite fixed, and the height of scaled plus 1 still shows one row when scaled is
			// 0.
			this.func_73729_b(xPos + 37, yPos + 90 - scaled, 176, 55 - scaled, 14, scaled + 1);

			// Render progress arrow
			final int arrowScaled = this.tileEntity.getProcessScaled();
			if (arrowScaled > 0)
			{
				// The arrow is anchored at its bottom like the fill, but is only drawn once the
				// process has scaled past 0.
				this.func_73729_b(xPos + 34, yPos + 73 - arrowScaled, 176, 104 - arrowScaled, 20, arrowScaled + 1);
			}
		}


		// Set up tank rendering
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Fluid icons come from the block texture atlas, so it must be bound before the
		// tessellator quads are drawn.
		this.field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);
		int tankIndex = 0;
		IFluidTank tank;

		// The index stops at the first null tank, so tanks after a gap are never drawn. After the
		// loop, tankIndex holds the number of tanks drawn, which the gauge loop reuses.
		while ((tank = this.tileEntity.getTank(tankIndex)) != null)
		{
			// Calculate the number of pixels to draw.
			int amount = tank.getFluidAmount() / 340;
			IIcon icon = tank.getFluid().getFluid().getIcon();
			Tessellator tessellator = Tessellator.field_78398_a;

			// Draw fluid "texture"
			for (int offset = 0; offset < amount; offset += 16)
			{
				// The fluid is drawn in 16-pixel slices stacked upward. For example, 6800 mB gives
				// 20 pixels, drawn as one slice of 16 and one of 4.
				int sliceHeight = MathHelper.func_76125_a(amount - offset, 0, 16);

				// Tank 0 sits at x 8, and tank n after it at 42 plus 22n, so tank 1 is at 64 and
				// tank 2 at 86.
				int tankX = (tankIndex == 0) ? 8 : 42 + (tankIndex * 22);
				int tankY = 92;
				tessellator.func_78382_b();

				// The v coordinates use the slice height, so a partial slice shows only that much
				// of the icon rather than stretching all of it.
				tessellator.func_78374_a(xPos + tankX, yPos + tankY - offset, 0.00, icon.func_94209_e(), icon.func_94207_b(0));
				tessellator.func_78374_a(xPos + tankX + 16, yPos + tankY - offset, 0.0, icon.func_94214_a(16), icon.func_94207_b(0));
				tessellator.func_78374_a(xPos + tankX + 16, yPos + tankY - offset - sliceHeight, 00, icon.func_94214_a(16), icon.func_94207_b(sliceHeight));
				tessellator.func_78374_a(xPos + tankX, yPos + tankY - offset - sliceHeight, 0.0, icon.func_94209_e(), icon.func_94207_b(sliceHeight));

				tessellator.func_78381_a();
			}

			tankIndex++;
		}

		// Render tank gauges
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// The screen texture is bound again because the fluid pass left the atlas bound.
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		for (int i = 0; i < tankIndex; i++)
		{
			this.func_73729_b(xPos + ((i == 0) ? 8 : 42 + (i * 22)), yPos + 47, 176, 0, 6, 43);
		}
	}


	/**
	 * Draws the foreground of the GUI.
	 */
	@Override
	protected void func_146979_b(final int mouseX, final int mouseY)
	{
		// Draw the name on top of the GUI:
		String containerName = I18n.func_135052_a(this.tileEntity.func_145818_k_() ? this.tileEntity.func_145825_b() : I18n.func_135052_a(this.tileEntity.func_145825_b(), new Object[0]), new Object[0]);
		// The name is centred by subtracting half its rendered width from half the screen width.
		this.field_146289_q.func_78276_b(containerName, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(containerName) / 2, 6, 4210752);

		// Write "Inventory" under the player inventory
		this.field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory", new Object[0]), 8, this.field_147000_g - 94, 4210752);
	}


	/**
	 * Draws temperature and fluid level tool tip windows.
	 */
	@Override
	public void func_73863_a(final int mouseX, final int mouseY, final float f)
	{
		// Draw default screen
		super.func_73863_a(mouseX, mouseY, f);

		// Draw tool tip 
		int xPos = (this.field_146294_l - this.field_146999_f) / 2;
		int yPos = (this.field_146295_m - this.field_147000_g) / 2;

		// Draw fire tool tip
		if (mouseX > xPos + 37 && mouseX < xPos + 53 && mouseY > yPos + 78 && mouseY < yPos + 94)
		{
			final int temperature = this.tileEntity.getTemperature();

			String colorCode = "§7";
			if (this.tileEntity.getTankResults() != null)
			{
				final int expected = this.tileEntity.getTankResults()[1];
				// With an expected value of 100, the bands are: 99 to 101, 102 and up, 75 to 98,
				// 50 to 74, and below 50 keeps the default grey.
				if (temperature > expected - 2 && temperature < expected + 2)
				{
					colorCode = "§2";
				}
				else if (temperature >= expected + 2)
				{
					colorCode = "§3";
				}
				else if (temperature <= expected - 2)
				{
					if (temperature >= expected - expected / 4)
					{
						colorCode = "§a";
					}
					else if (temperature >= expected / 2)
					{
						colorCode = "§b";
					}
				}
			}

			List<String> listInfo = new ArrayList<String>();
			listInfo.add(colorCode + temperature + " °C");

			this.drawHoveringText(listInfo, mouseX, mouseY, this.field_146289_q);
		}
		// Draw fluid tool tips
		else
		{
			// Seven tank slots are checked against a hover box that runs from y 47 to 94.
			for (int i = 0; i < 7; i++)
			{
				int xOff = (i == 0) ? 8 : 42 + (i * 22);
				int yOff = 47;
				if (mouseX > xPos + xOff - 1 && mouseX < xPos + xOff + 16 && mouseY > yPos + yOff - 1 && mouseY < yPos + yOff + 48)
				{
					// Get the fluid
					IFluidTank tank = this.tileEntity.getTank(i);
					if (tank != null)
					{
						// Render fluid window
						List<String> listInfo = new ArrayList<String>();
						listInfo.add(tank.getFluid().getFluid().getLocalizedName(tank.getFluid()));
						listInfo.add("§7" + tank.getFluidAmount() + " / " + tank.getCapacity() + " mB");

						this.drawHoveringText(listInfo, mouseX, mouseY, this.field_146289_q);
					}

					// Returns as soon as the mouse is over any slot, even one with no tank, so no
					// other tooltip is checked.
					return;
				}
			}
		}
	}
}
