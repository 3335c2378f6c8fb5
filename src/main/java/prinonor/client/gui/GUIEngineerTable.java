package prinonor.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import prinonor.api.structures.EEngineerTableTab;
import prinonor.client.gui.buttons.ButtonPopUpDragDownMenu;
import prinonor.client.gui.buttons.EButtonDragDownType;
import prinonor.client.gui.buttons.IButtonPopUp;
import prinonor.client.gui.trainModel.TrainModelRender;
import prinonor.common.blocks.tileEntity.TileEntityEngineerTable;
import prinonor.common.containers.ContainerEngineerTable;
import prinonor.common.core.ModCenter;
import prinonor.common.core.registry.ModPartRegistry;
import prinonor.common.network.packet.gui.PacketGUIEngineerTable;

/**
 * Screen of the engineer's table. Buttons 0 to 2 pick the tab, 3 and 4 the page. The tracks and signals tabs show the
 * assembly grid; the trains tab shows the model editor with the settings of the selected parts beside it, and a click
 * on an entry (part or preset) opens its menu. A pop-up (menu or question) takes all input while it is open.
 */
@SideOnly(Side.CLIENT)
public class GUIEngineerTable extends GuiContainer
{
	public static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/guis/engineerTableGui.png");
	/** First ID of a pop-up's buttons. */
	private static final int ID_POPUP = 10;
	
	/** The open pop-up, or null. */
	public IButtonPopUp buttonPopUp;
	/** The pop-up the buttons were laid out for. */
	private IButtonPopUp lastPopUp;
	private final TileEntityEngineerTable tileEntity;
	private final ContainerEngineerTable container;
	private final TrainModelRender render;
	/**
	 * Top left corner of the background on screen, set on each layout.
	 */
	private int xPos, yPos;
	
	
	public GUIEngineerTable(InventoryPlayer inventory, TileEntityEngineerTable tileEntity)
	{
		super(new ContainerEngineerTable(inventory, tileEntity));
		this.tileEntity = tileEntity;
		// The container super built, kept with its own type for its tab and slots.
		container = (ContainerEngineerTable)field_147002_h;
		field_146999_f = 176;
		field_147000_g = 218;
		render = new TrainModelRender(this);
	}
	
	/**
	 * Opens the trains tab, with the vehicle of the blueprint the player holds in the model editor.
	 */
	public GUIEngineerTable(EntityPlayer player, TileEntityEngineerTable tileEntity)
	{
		// The tab is set inside the argument because nothing may run before this(...), and the
		// container is built in that constructor.
		this(player.field_71071_by, trainsTab(tileEntity));
		ItemStack stack = player.func_70694_bm();
		// A held stack without a tag leaves the model empty.
		if (stack != null && stack.func_77942_o())
		{
			render.loadModelFromNBT(stack.func_77978_p());
		}
	}
	
	private static TileEntityEngineerTable trainsTab(TileEntityEngineerTable tileEntity)
	{
		tileEntity.tab = EEngineerTableTab.TRAINS;
		return tileEntity;
	}
	
	public TrainModelRender getRender()
	{
		return render;
	}
	
	public void clearModel()
	{
		render.clearModel();
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		xPos = (field_146294_l - field_146999_f) / 2;
		yPos = (field_146295_m - field_147000_g) / 2;
		render.xPos = xPos + 7;
		render.yPos = yPos + 17;
		render.width = 106;
		render.height = 92;
		field_146292_n.clear();
		// Buttons are rebuilt from nothing on each layout, and lastPopUp records which pop-up they
		// belong to so refresh() can tell when to redo them.
		lastPopUp = buttonPopUp;
		if (buttonPopUp != null)
		{
			buttonPopUp.addButtons(field_146292_n, ID_POPUP);
			// While a pop-up is open only its buttons exist, so tab, page and settings buttons
			// can't be pressed through it.
			return;
		}
		for (int i = 0; i < 3; ++i)
		{
			// Tab buttons 0 to 2 stand left of the background, 22 pixels apart.
			field_146292_n.add(new GuiButton(i, xPos - 22, yPos + 4 + i * 22, 22, 20, ""));
		}
		field_146292_n.add(new GuiButton(3, xPos + 116, yPos + 110, 20, 20, "<"));
		field_146292_n.add(new GuiButton(4, xPos + 152, yPos + 110, 20, 20, ">"));
		if (tileEntity.tab.isTrainTab())
		{
			// Settings buttons take IDs from 5 up, which func_146284_a hands to the panel.
			render.partEdit.addButtons(xPos + 122, yPos + 17, field_146292_n, 5);
		}
	}
	
	/**
	 * Lays the slots and buttons out anew when the tab or the pop-up changed.
	 */
	private void refresh()
	{
		if (container.tab != tileEntity.tab)
		{
			// New slots come before the new layout, since the layout depends on the tab.
			container.addSlotsToContainer();
			func_73866_w_();
		}
		else if (buttonPopUp != lastPopUp)
		{
			func_73866_w_();
		}
	}
	
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		refresh();
	}
	
	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (buttonPopUp != null)
		{
			buttonPopUp.actionPerformed(this, button);
		}
		else if (button.field_146127_k < 5)
		{
			// Tab and page changes go through the server; the screen follows in refresh() once the
			// table's tab differs from the container's.
			ModCenter.modChannel.sendToServer(new PacketGUIEngineerTable(button.field_146127_k));
		}
		else
		{
			render.partEdit.actionPerformed(this, button);
		}
	}
	
	@Override
	protected void func_73864_a(int x, int y, int button)
	{
		if (buttonPopUp != null)
		{
			buttonPopUp.mouseClicked(x, y, button);
			// Iterates a copy because an action may close the pop-up and lay the buttons out anew,
			// changing the list.
			for (GuiButton guiButton : new ArrayList<GuiButton>(field_146292_n))
			{
				// Only the left button presses pop-up buttons, and the screen's own press handling
				// is skipped while a pop-up is open.
				if (button == 0 && guiButton.func_146116_c(field_146297_k, x, y))
				{
					func_146284_a(guiButton);
				}
			}
			return;
		}
		if (tileEntity.tab.isTrainTab())
		{
			// A click on an entry opens its menu before the editor sees the press.
			Slot slot = getEntrySlotAt(x, y);
			if (slot != null)
			{
				openEntryMenu(slot.func_75211_c(), x, y);
				return;
			}
			if (render.mouseClicked(x, y, button))
			{
				return;
			}
		}
		// Clicks nobody took go to the slots.
		super.func_73864_a(x, y, button);
	}
	
	/**
	 * Returns the slot of a filled page entry at the screen position, or null.
	 */
	private Slot getEntrySlotAt(int x, int y)
	{
		// Only slots 3 to 17 are searched as entries.
		for (int i = 3; i < 18; ++i)
		{
			Slot slot = container.func_75139_a(i);
			// The hit area is 18 pixels square: one pixel out on each side of the 16-pixel item.
			if (slot.func_75216_d() && x >= xPos + slot.field_75223_e - 1 && y >= yPos + slot.field_75221_f - 1 && x < xPos + slot.field_75223_e + 17 && y < yPos + slot.field_75221_f + 17)
			{
				return slot;
			}
		}
		return null;
	}
	
	/**
	 * Opens the menu of a part or preset entry. Presets of the table can be moved, exported and removed; presets of
	 * files can have their file removed; built-in presets can be exported.
	 */
	private void openEntryMenu(ItemStack stack, int x, int y)
	{
		EButtonDragDownType[] options;
		if (stack.func_77973_b() == ModCenter.ItemTrain)
		{
			// Table presets hold 0 here and file presets 1; any other value is handled as a
			// built-in preset.
			switch (stack.func_77978_p().func_74762_e(ModPartRegistry.PRESET_KEY))
			{
				case 0: options = new EButtonDragDownType[] { EButtonDragDownType.PRESET_LOAD, EButtonDragDownType.PRESET_CREATE_BLUEPRINT, EButtonDragDownType.PRESET_MOVE_TO_BEGIN, EButtonDragDownType.PRESET_EXPORT, EButtonDragDownType.PRESET_REMOVE }; break;
				case 1: options = new EButtonDragDownType[] { EButtonDragDownType.PRESET_LOAD, EButtonDragDownType.PRESET_CREATE_BLUEPRINT, EButtonDragDownType.PRESET_REMOVE_FILE }; break;
				default: options = new EButtonDragDownType[] { EButtonDragDownType.PRESET_LOAD, EButtonDragDownType.PRESET_CREATE_BLUEPRINT, EButtonDragDownType.PRESET_EXPORT };
			}
		}
		else
		{
			options = new EButtonDragDownType[] { EButtonDragDownType.ITEM_ADD_TO_MODEL, EButtonDragDownType.ITEM_SELECT_ALL, EButtonDragDownType.ITEM_DESELECT_ALL };
		}
		buttonPopUp = new ButtonPopUpDragDownMenu(stack, ID_POPUP, x - 10, y - 5, options);
		// Lays the buttons out for the new pop-up at once instead of waiting for the next refresh.
		func_73866_w_();
	}
	
	@Override
	protected void func_146273_a(int x, int y, int button, long time)
	{
		if (buttonPopUp == null && tileEntity.tab.isTrainTab())
		{
			// Drags reach the editor only without a pop-up; the screen's own handling runs either
			// way.
			render.mouseClickMove(x, y);
		}
		super.func_146273_a(x, y, button, time);
	}
	
	@Override
	protected void func_146286_b(int x, int y, int button)
	{
		// Button -1 is a move, anything else a release.
		if (button != -1 && tileEntity.tab.isTrainTab())
		{
			render.mouseReleased(x, y);
		}
		super.func_146286_b(x, y, button);
	}
	
	@Override
	public void func_146274_d()
	{
		super.func_146274_d();
		int delta = Mouse.getEventDWheel();
		// A delta of 0 means this mouse event didn't turn the wheel.
		if (delta != 0 && buttonPopUp == null && tileEntity.tab.isTrainTab())
		{
			render.scroll(delta);
		}
	}
	
	@Override
	protected void func_73869_a(char c, int key)
	{
		if (buttonPopUp != null)
		{
			// ESCAPE closes only the pop-up.
			if (key == 1)
			{
				// The buttons follow on the next refresh, which sees that the pop-up changed.
				buttonPopUp = null;
			}
			else
			{
				buttonPopUp.keyTyped(c, key);
			}
		}
		else if (!tileEntity.tab.isTrainTab() || !render.keyTyped(c, key))
		{
			// Keys the editor doesn't take fall to the screen's own handling.
			super.func_73869_a(c, key);
		}
	}
	
	@Override
	public void func_73863_a(int x, int y, float partialTicks)
	{
		// Also refreshed here because a frame can be drawn before the next tick.
		refresh();
		boolean isTrainTab = tileEntity.tab.isTrainTab();
		if (isTrainTab && buttonPopUp == null)
		{
			render.mouseMoved(x, y);
		}
		// The settings are drawn after super so they lie over the slots, and the pop-up is drawn
		// last, over everything.
		super.func_73863_a(x, y, partialTicks);
		if (isTrainTab && render.renderSelectionData())
		{
			render.partEdit.render(this, xPos + 122, yPos + 17, 1F, 1F, x, y);
		}
		if (buttonPopUp != null)
		{
			buttonPopUp.draw(x, y, this);
		}
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int x, int y)
	{
		GL11.glColor4f(1F, 1F, 1F, 1F);
		field_146297_k.func_110434_K().func_110577_a(texture);
		func_73729_b(xPos, yPos, 0, 0, field_146999_f, field_147000_g);
		if (tileEntity.tab.isTrainTab())
		{
			render.draw();
		}
		else
		{
			// Progress arrow between the inputs and the result.
			func_73729_b(xPos + 46, yPos + 113, 176, 0, tileEntity.getProgress(), 14);
		}
	}
	
	@Override
	protected void func_146979_b(int x, int y)
	{
		// A custom name is shown as it is; otherwise the name is a translation key.
		String name = tileEntity.func_145818_k_() ? tileEntity.func_145825_b() : I18n.func_135052_a(tileEntity.func_145825_b() + ".name", new Object[0]);
		field_146289_q.func_78276_b(name, field_146999_f / 2 - field_146289_q.func_78256_a(name) / 2, 6, 4210752);
		// Pages count from 1 on screen, e.g. page 0 with a limit of 2 reads "1/3".
		String page = (tileEntity.page + 1) + "/" + (tileEntity.getPageLimit() + 1);
		field_146289_q.func_78276_b(page, 144 - field_146289_q.func_78256_a(page) / 2, 116, 4210752);
		field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory", new Object[0]), 8, field_147000_g - 94, 4210752);
		
		// Tab icons, on the tab buttons left of the table.
		field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110576_c);
		Item[] icons = { ModCenter.ItemEngineerTableTracks, ModCenter.ItemEngineerTableTrains, ModCenter.ItemEngineerTableSignals };
		for (int i = 0; i < icons.length; ++i)
		{
			// Foreground coordinates are relative to the background's corner, so -19 lands on the
			// tab buttons at xPos - 22.
			RenderItem.getInstance().func_94149_a(-19, 6 + i * 22, icons[i].func_77617_a(0), 16, 16);
		}
	}
	
}
