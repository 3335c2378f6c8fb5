package prinonor.vehicleParts.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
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

import prinonor.vehicleParts.client.gui.button.GuiButtonLoadState;
import prinonor.vehicleParts.common.VehParTransportTankContainer;
import prinonor.vehicleParts.common.container.ContainerVehParTransportTank;

/**
 * GUI class for a Transport Part Container with a tank.
 * 
 * This class acts as a subclass of <code>GuiContainer</code>, implementing
 * additional events and the basic design for the actual GUI. For transport parts
 * using a tank.
 * 
 */
@SideOnly(Side.CLIENT)
public class GUIVehParTransportTank extends GuiContainer {

	//////////////////////////////////////////////////////////////////////////

	///// Variable Declaration
	/** Texture for rendering the fuel gauge. */
	public static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/guis/tankGui.png");
	/** Transport part, whom the container belongs to. */
	private VehParTransportTankContainer part;
	/** The load state toggle button */
	private GuiButtonLoadState loadStateButton;

	//////////////////////////////////////////////////////////////////////////

	/**
	 * Creates a new GUI instance.
	 * 
	 * @param inventory
	 *            The player's inventory
	 * @param part
	 *            The transport part, whom this container belongs to.
	 */
	public GUIVehParTransportTank(InventoryPlayer inventory, VehParTransportTankContainer part) {
		super(new ContainerVehParTransportTank(inventory, part));
		this.part = part;

		// Setup default xSize and ySize
		field_146999_f = 176;
		// The size is fixed at 176 by 166, which is the area copied from the top left of the
		// texture in the background pass.
		field_147000_g = 166;
	}

	//////////////////////////////////////////////////////////////////////////

	/**
	 * Toggles through the part's load states.
	 */
	@Override
	protected void func_146284_a(GuiButton button) {
		switch (button.field_146127_k) {
			case 0: {
				part.nextLoadState();
				// The button is rebuilt so its icon shows the new state, because the button stores
				// the state when it is built.
				func_73866_w_();
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * Draws the screen and all slots and the inventory label.
	 * 
	 * @param partialTicks
	 *            Game's render ticks since last update.
	 * @param mouseX
	 *            Horizontal position of the mouse.
	 * @param mouseY
	 *            Vertical position of the mouse.
	 */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		int xPos = (field_146294_l - field_146999_f) / 2;
		int yPos = (field_146295_m - field_147000_g) / 2;

		// Reset color
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		this.field_146297_k.func_110434_K().func_110577_a(texture);
		func_73729_b(xPos, yPos, 0, 0, field_146999_f, field_147000_g);

		// Draw gauge icon
		IFluidTank fluidTank = part.getTank();

		// Without a tank no fluid is drawn, but the frame and the strip below are still drawn.
		if
		(fluidTank != null) {
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// Fluid icons come from the block texture atlas, which replaces the GUI texture until
			// it is bound again below.
			field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);

			// The gauge is at most 47 pixels tall, scaled by getFillPercentage(). A value of 0.5
			// gives 23.5 before it becomes a whole pixel count.
			int fillHeight = MathHelper.func_76123_f(47.0F * part.getFillPercentage());
			IIcon icon = fluidTank.getFluid().getFluid().getIcon();

			Tessellator tessellator = Tessellator.field_78398_a;
			// The fluid is filled in slices of at most 16 pixels, from the bottom up, so the
			// 16-pixel icon tiles instead of stretching. A height of 40 gives slices of 16, 16 and
			// 8.
			for
			(int offset = 0; offset < fillHeight; offset += 16) {
				int segmentHeight = MathHelper.func_76125_a(fillHeight - offset, 0, 16);

				// Render fluid icon twice for each tube
				tessellator.func_78382_b();
				// The bottom edge is at yPos + 66. The v range follows the slice height, so a
				// short last slice shows only the matching part of the icon.
				tessellator.func_78374_a(xPos + 99, yPos + 66 - offset, 0.0D, icon.func_94209_e(), icon.func_94207_b(0));
				tessellator.func_78374_a(xPos + 115, yPos + 66 - offset, 0.0D, icon.func_94214_a(16), icon.func_94207_b(0));
				tessellator.func_78374_a(xPos + 115, yPos + 66 - offset - segmentHeight, 0.0D, icon.func_94214_a(16), icon.func_94207_b(segmentHeight));
				tessellator.func_78374_a(xPos + 99, yPos + 66 - offset - segmentHeight, 0.0D, icon.func_94209_e(), icon.func_94207_b(segmentHeight));
				tessellator.func_78381_a();

				// This is the second tube, shifted 16 pixels right so it spans x 115 to 131.
				tessellator.func_78382_b();
				tessellator.func_78374_a(xPos + 16 + 99, yPos + 66 - offset, 0.0D, icon.func_94209_e(), icon.func_94207_b(0));
				tessellator.func_78374_a(xPos + 16 + 115, yPos + 66 - offset, 0.0D, icon.func_94214_a(16), icon.func_94207_b(0));
				tessellator.func_78374_a(xPos + 16 + 115, yPos + 66 - offset - segmentHeight, 0.0D, icon.func_94214_a(16), icon.func_94207_b(segmentHeight));
				tessellator.func_78374_a(xPos + 16 + 99, yPos + 66 - offset - segmentHeight, 0.0D, icon.func_94209_e(), icon.func_94207_b(segmentHeight));
				tessellator.func_78381_a();
			}
		}

		// The GUI texture is bound again and the 8 by 43 strip from u 176 is drawn over the fluid.
		// Drawing it before the fluid would hide it.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		field_146297_k.func_110434_K().func_110577_a(texture);
		func_73729_b(xPos + 99, yPos + 21, 176, 0, 8, 43);
	}

	/**
	 * Draws the screen with the part's name as string.
	 * 
	 * @param mouseX
	 *            Horizontal position of the mouse.
	 * @param mouseY
	 *            Vertical position of the mouse.
	 */
	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		String text = I18n.func_135052_a(part.func_145825_b(), new Object[0]);
		// The title is centred at half the GUI width minus half the text width.
		this.field_146289_q.func_78276_b(text, field_146999_f / 2 - this.field_146289_q.func_78256_a(text) / 2, 6, 4210752);
		// 166 - 94 puts the inventory label at y 72.
		this.field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory", new Object[0]), 8, field_147000_g - 94, 4210752);
	}

	/**
	 * Draws the screen and all slots, inventory label, and hovering modes.
	 * 
	 * @param mouseX
	 *            Horizontal position of the mouse.
	 * @param mouseY
	 *            Vertical position of the mouse.
	 * @param partialTicks
	 *            Game's render ticks since last update.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		int xPos = (field_146294_l - field_146999_f) / 2;
		int yPos = (field_146295_m - field_147000_g) / 2;
		IFluidTank fluidTank = part.getTank();

		// The bounds are exclusive, so the area is x 98 to 131 and y 18 to 66, which covers both
		// tubes. This tooltip takes precedence over the button tooltip.
		if
		(fluidTank != null && mouseX > xPos + 97 && mouseX < xPos + 132 && mouseY > yPos + 17 && mouseY < yPos + 67) {
			// Custom tooltip on fluid gauge
			List<String> listInfo = new ArrayList<String>();
			listInfo.add(fluidTank.getFluid().getFluid().getLocalizedName(fluidTank.getFluid()));
			listInfo.add("\u00a77" + fluidTank.getFluidAmount() + " / " + fluidTank.getCapacity() + " mB");
			drawHoveringText(listInfo, mouseX, mouseY, field_146289_q);
		}
		else if
		(loadStateButton.getHoverState(mouseX, mouseY) == 2) {
			// Custom tooltip on load state button
			List<String> listInfo = new ArrayList<String>();
			listInfo.add(I18n.func_135052_a("prinonor.text.guiVehParTransport." + part.getLoadState().toString(), new Object[0]));
			drawHoveringText(listInfo, mouseX, mouseY, field_146289_q);
		}
	}

	/**
	 * Adds control buttons and specifies their positions.
	 */
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		loadStateButton = new GuiButtonLoadState(0,
			(field_146294_l - field_146999_f) / 2 + field_146999_f - 16,
			(field_146295_m - field_147000_g) / 2 + 6,
			part.getLoadState().toInt());
		// This runs again after every toggle, so clearing the list leaves only the new button.
		field_146292_n.clear();
		field_146292_n.add(loadStateButton);
	}

	//////////////////////////////////////////////////////////////////////////

}
