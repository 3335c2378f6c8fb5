package prinonor.vehicleParts.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.vehicleParts.client.gui.button.GuiButtonLoadState;
import prinonor.vehicleParts.common.AVehParTransportItem;
import prinonor.vehicleParts.common.container.ContainerVehParTransportItem;

/**
 * GUI class for a Transport Part Container using an inventory.
 * 
 * This class acts as a subclass of <code>GuiContainer</code>, implementing
 * additional events and the basic design for the actual GUI. For transport
 * parts using an inventory.
 * 
 */
@SideOnly(Side.CLIENT)
public class GUIVehParTransportItem extends GuiContainer {

	//////////////////////////////////////////////////////////////////////////

	///// Variable Declaration
	/** GUI bakground texture location */
	private static final ResourceLocation texture = new ResourceLocation("textures/gui/container/generic_54.png");
	/** The load state toggle button */
	private GuiButtonLoadState loadStateButton;
	/** The attached transport part */
	private AVehParTransportItem part;
	/** The player's inventory */
	private InventoryPlayer playerInv;
	/** Number of visible inventory rows */
	private int inventoryRows;

	/**
	 * Creates a new instance.
	 * 
	 * @param inventory
	 *            The player's inventory.
	 * @param part
	 *            The transport part.
	 */
	public GUIVehParTransportItem(InventoryPlayer inventory, AVehParTransportItem part) {
		super(new ContainerVehParTransportItem(inventory, part));

		playerInv = inventory;
		this.part = part;

		// Disallow user input
		field_146291_p = false;

		// Configure ySize
		inventoryRows = part.func_70302_i_() / 9;
		// Rows are the slot count divided by 9, with any remainder dropped. The height is 114 plus
		// 18 per row, so 27 slots give 3 rows and 114 + 54 = 168.
		field_147000_g = 114 + inventoryRows * 18;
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
				// The button keeps its load state in a final field, so the buttons are rebuilt to
				// show the state just selected.
				func_73866_w_();
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * Draws the background, slots etc.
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
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		this.field_146297_k.func_110434_K().func_110577_a(texture);
		int xPos = (field_146294_l - field_146999_f) / 2;
		int yPos = (field_146295_m - field_147000_g) / 2;

		// The top strip holds the title and the part's rows and is 17 + 18 pixels per row tall, so
		// 3 rows draw 71 pixels.
		func_73729_b(xPos, yPos, 0, 0, field_146999_f, inventoryRows * 18 + 17);
		// The 96-pixel bottom strip is taken from v = 126 of the texture and placed right under
		// the rows, at yPos + 71 for 3 rows.
		func_73729_b(xPos, yPos + inventoryRows * 18 + 17, 0, 126, field_146999_f, 96);
	}

	/**
	 * Draws the foreground, for example item names, overlays etc.
	 * 
	 * @param mouseX
	 *            Horizontal position of the mouse.
	 * @param mouseY
	 *            Vertical position of the mouse.
	 */
	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		// When func_145818_k_ is true the name is drawn verbatim; otherwise it is used as an I18n
		// key.
		field_146289_q.func_78276_b(part.func_145818_k_() ? part.func_145825_b() : I18n.func_135052_a(part.func_145825_b(), new Object[0]), 8, 6, 4210752);
		// The player label sits 2 pixels into the bottom 96-pixel strip.
		field_146289_q.func_78276_b(playerInv.func_145818_k_() ? playerInv.func_145825_b() : I18n.func_135052_a(playerInv.func_145825_b(), new Object[0]), 8, field_147000_g - 96 + 2, 4210752);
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

		// The tooltip is drawn after super so it lies over the slots.
		if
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
		// This runs again after every toggle, so clearing the list leaves only the one new button.
		field_146292_n.clear();
		field_146292_n.add(loadStateButton);
	}

	//////////////////////////////////////////////////////////////////////////

}
