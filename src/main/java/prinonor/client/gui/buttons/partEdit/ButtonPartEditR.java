/*
 * Shows the selected vehicle part's name button, a scrollbar and a scrolling list of editable
 * setting fields. addButtons creates the name button and the scrollbar. render rebuilds the
 * settings from the part whenever the name button's selection changes, then draws the background
 * and lays out at most nine setting fields for the current scroll position. keyTyped sends Tab,
 * Enter and ordinary keys to the focused field, and mouseClicked passes clicks to every setting.
 * addButtons has to run before render, since render uses buttonName and scrollbar without checking
 * for null.
 */
package prinonor.client.gui.buttons.partEdit;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.client.gui.GUIEngineerTable;
import prinonor.client.gui.buttons.ButtonScrollbar;
import prinonor.client.gui.buttons.partEdit.ButtonPartEditSetting.ButtonPartEditSettingSeparate;
import prinonor.client.gui.trainModel.TrainModelRender;

/**
 * The ButtonPartEditR is a Part of ButtonPartEdit, which contains the Part's name (Uneditable) and its setting.
 *
 */
@SideOnly(Side.CLIENT)
public class ButtonPartEditR extends ButtonPartEdit
{

	/** So many Settings one can see in a Screenful. */
	private static final int MAX_INDICES = 9;

	/**
	 * The part whose settings currently fill the lists. render compares it with
	 * buttonName.currentlySelected by identity to decide when to rebuild.
	 */
	private IVehiclePart lastSelected;
	public ButtonPartEditName buttonName;
	/**
	 * Every setting button built for the selected part; keyboard and mouse input are routed
	 * through this list.
	 */
	private ArrayList<ButtonPartEditSetting<?>> buttonSettingList = new ArrayList<ButtonPartEditSetting<?>>();
	/**
	 * The entries of buttonSettingList that are ButtonPartEditSettingSeparate; only these are
	 * scrolled, shown or hidden, and checked for textbox focus.
	 */
	private ArrayList<ButtonPartEditSettingSeparate<?>> buttonSettingList2 = new ArrayList<ButtonPartEditSettingSeparate<?>>();

	/**
	 * A basic constructor method. Used for Bind the render to the Button
	 * 
	 * @param renderTrain - The render of the Trains.
	 */
	public ButtonPartEditR(final TrainModelRender renderTrain) {
		super(renderTrain);
	}

	/**
	 * Is called if the button is clicked.
	 */
	@Override
	public void actionPerformed(final GUIEngineerTable gui, final GuiButton button) {
		// Only the name button is handled here. Its pending lastButton step is added to index and
		// then reset to 0, so it is applied once before refreshSelected runs.
		if (button.field_146127_k == buttonName.field_146127_k) {
			if (buttonName.lastButton != 0) {
				buttonName.index += buttonName.lastButton;
				buttonName.lastButton = 0;
				buttonName.refreshSelected();
			}
		}
	}

	/**
	 * Called to add the buttons in the given list.
	 */
	@Override
	public void addButtons(final int x, final int y, final List list, final int id) {
		// Both buttons go into the GUI's list and are also kept in fields that render,
		// actionPerformed and the key handlers use directly.
		list.add(scrollbar = new ButtonScrollbar(id, x + 157, y + 19, 56, scroll, trainRender));
		list.add(buttonName = new ButtonPartEditName(id, x + 55, y, trainRender));
		// Clearing this makes the next render rebuild the setting lists, even if the same part is
		// still selected.
		lastSelected = null;
	}

	/**
	 * @return if one of the Textboxes is selected
	 */
	@Override
	public boolean isTextboxSelected() {
		// Only the separate settings are checked, so a focused entry that is in buttonSettingList
		// alone does not count.
		Iterator<ButtonPartEditSettingSeparate<?>> itera = buttonSettingList2.iterator();
		while (itera.hasNext()) {
			if (itera.next().func_146206_l()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Handles keyboard input.
	 */
	@Override
	public void keyTyped(final char c, final int key) {
		Iterator<ButtonPartEditSetting<?>> itera = buttonSettingList.iterator();
		// Key code 15 is Tab in LWJGL. The focused visible field is parsed, and the next visible
		// field after it gets a simulated click at its position.
		if (15 == key) {
			boolean focusNext = false;
			while (itera.hasNext()) {
				ButtonPartEditSetting<?> button = itera.next();
				if (button.func_146176_q()) {
					if (focusNext) {
						focusNext = false;
						trainRender.mouseClicked(button.field_146209_f, button.field_146210_g, 1);
					} else if (button.func_146206_l()) {
						focusNext = true;
						button.parse(true);
					}
				}
			}
			// If the focused field was the last visible one, focusNext is still set, so focus
			// wraps to the first entry of buttonSettingList.
			if (focusNext && buttonSettingList.size() > 0) {
				ButtonPartEditSetting<?> button = buttonSettingList.get(0);
				trainRender.mouseClicked(button.field_146209_f, button.field_146210_g, 1);
			}
		} else if (28 == key) {
			while (itera.hasNext()) {
				ButtonPartEditSetting<?> button = itera.next();
				if (button.func_146206_l()) {
					button.func_146195_b(false);
					button.parse(true);
					button.func_146195_b(true);
					trainRender.mouseClicked(button.field_146209_f, button.field_146210_g, 1);
				}
			}
		} else {
			// Any other key goes to the text input of every focused setting.
			while (itera.hasNext()) {
				ButtonPartEditSetting<?> button = itera.next();
				if (button.func_146206_l()) {
					button.func_146201_a(c, key);
				}
			}
		}
	}

	/**
	 * Called when a mouse button is pressed. Parameters are : mouseX, mouseY & lastButton.
	 */
	@Override
	public void mouseClicked(final int mouseX, final int mouseY, final int lastButton) {
		// The click is forwarded to every setting, whether visible or not; no hit test is done
		// here.
		Iterator<ButtonPartEditSetting<?>> itera = buttonSettingList.iterator();
		while (itera.hasNext()) {
			itera.next().func_146192_a(mouseX, mouseY, lastButton);
		}
	}

	/**
	 * Fired when the mouse button is dragged. Equivalent of MouseListener.mouseDragged(MouseEvent e).
	 */
	@Override
	public void mouseClickMove(final int x, final int y) {
		// Dragging scrolls only while the scrollbar exists and is visible.
		if (scrollbar != null && scrollbar.field_146125_m) {
			super.mouseClickMove(x, y);
		}
	}

	/**
	 * Draws this button to the screen.
	 */
	@Override
	public void render(final GUIEngineerTable gui, int x, final int y, final float scaleX, final float scaleY, final int mouseX, final int mouseY) {
		// The lists are rebuilt only when the selected part changes, not on every frame.
		if (buttonName.currentlySelected != null) {
			if (lastSelected != buttonName.currentlySelected) {
				buttonSettingList.clear();
				buttonSettingList2.clear();

				IVehiclePart part = lastSelected = buttonName.currentlySelected;
				int i = 0;
				int j;
				for (IVehiclePart.EVehicleData type : IVehiclePart.EVehicleData.values()) {
					// STATE is skipped. Every other EVehicleData value becomes a button keyed by
					// type.val and labelled by type.toString(), starting from the part's current
					// value, and null results are ignored.
					if (!IVehiclePart.EVehicleData.STATE.equals(type)) {
						// Rows are 6 pixels apart from y + 21. i grows by whatever addToList
						// returns, so if the first setting adds 2 rows, the next one starts at y +
						// 21 + 12.
						ButtonPartEditSetting<?> button = ButtonPartEditSetting.getButtonFromObject(fontRenderer, x + 57, y + 21 + (i * 6), 52, type.val, part, type.toString(), (part.getProperty(type.val, Object.class, null)), null);
						if (button != null) {
							i += button.addToList(buttonSettingList);
						}
					}
				}

				// Extra properties map a name to its property id, and they continue the same row
				// count i; null names are skipped.
				HashMap<String, Integer> properties = part.getAdditionalPropertyKeys();
				if (properties != null) {
					Iterator<String> itera = properties.keySet().iterator();
					while (itera.hasNext()) {
						String s = itera.next();
						if (s != null) {
							j = properties.get(s).intValue();
							ButtonPartEditSetting<?> button = ButtonPartEditSetting.getButtonFromObject(fontRenderer, x + 57, y + 21 + (i * 6), 52, j, part, s, (part.getProperty(j, Object.class, null)), null);
							if (button != null) {
								i += button.addToList(buttonSettingList);
							}
						}
					}
				}
				Iterator<ButtonPartEditSetting<?>> itera = buttonSettingList.iterator();
				while (itera.hasNext()) {
					ButtonPartEditSetting<?> button = itera.next();
					if (button instanceof ButtonPartEditSettingSeparate) {
						buttonSettingList2.add((ButtonPartEditSettingSeparate<?>) button);
					}
				}
				// The scrollbar is shown only with more than nine separate settings; with exactly
				// nine, it stays hidden and the offset below works out to 0.
				scrollbar.setVisible(buttonSettingList2.size() > MAX_INDICES);
			}
		}
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		gui.field_146297_k.field_71446_o.func_110577_a(GUIEngineerTable.texture);

		// The background is drawn 54 pixels right of the given x from texture strips stacked at
		// offsets 0, 9, 18, 33, 47 and 61, which fills 76 pixels.
		x += 54;
		gui.func_73729_b(x, y, 0, 240, 108, 9);
		gui.func_73729_b(x, y + 9, 0, 247, 108, 9);
		gui.func_73729_b(x, y + 18, 0, 240, 108, 15);
		gui.func_73729_b(x, y + 33, 0, 241, 108, 14);
		gui.func_73729_b(x, y + 47, 0, 241, 108, 14);
		gui.func_73729_b(x, y + 61, 0, 241, 108, 15);

		Minecraft mc = Minecraft.func_71410_x();
		
		buttonName.func_146112_a(mc, mouseX, mouseY);
		scrollbar.func_146112_a(mc, mouseX, mouseY);

		int i = buttonSettingList2.size();
		// j is the first visible index, found by rounding the scroll times the overflow up. For
		// example, 14 settings at scroll 0.5 give ceil(0.5 * 5) = 3, so entries 3 to 11 are shown.
		int j = i >= MAX_INDICES ? MathHelper.func_76123_f(scroll * (i - MAX_INDICES)) : 0;
		int z = 0;
		int k = 0;
		Iterator<ButtonPartEditSettingSeparate<?>> itera = buttonSettingList2.iterator();
		while (itera.hasNext()) {
			ButtonPartEditSettingSeparate<?> button = itera.next();
			// k counts every entry. Each match takes slot z and moves j on, so a run of up to nine
			// entries is shown. Hidden entries also lose focus, so keyTyped's focused-field
			// branches no longer send keys to them.
			if (k == j && z < MAX_INDICES) {
				button.setPosition(x + 3, y + 21, z);
				button.func_146189_e(true);
				button.func_146194_f();
				++z;
				++j;
			} else {
				button.func_146189_e(false);
				button.func_146195_b(false);
			}
			++k;
		}
	}
}
