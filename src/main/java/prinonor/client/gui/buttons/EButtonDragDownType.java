/*
 * Lists the actions offered by drag-down buttons, grouped by prefix into item, menu and preset
 * actions, and ties each one to a short key string. toString returns that key rather than the
 * constant's name, so ITEM_SELECT_ALL prints as selectAll.
 */
package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public enum EButtonDragDownType
{
	ITEM_ADD_TO_MODEL("addToModel"),
	ITEM_DESELECT_ALL("deselectAll"),
	ITEM_SELECT_ALL("selectAll"),
	MENU_CLEAR_MODEL("clearModel"),
	MENU_SAVE_AS_PRESET("savePreset"),
	MENU_TOGGLE_GRID("toggleGrid"),
	MENU_TOGGLE_MODE("toggleMode"),
	MENU_TOGGLE_ORTHO("toggleOrtho"),
	MENU_TOGGLE_PIVOT("togglePivot"),
	MENU_TOGGLE_WORLD("toggleWorld"),
	PRESET_CREATE_BLUEPRINT("createBlueprint"),
	PRESET_EXPORT("exportPreset"),
	PRESET_MOVE_TO_BEGIN("presetMove"),
	PRESET_LOAD("presetLoad"),
	PRESET_REMOVE("presetRemove"),
	PRESET_REMOVE_FILE("presetRemFile");

	/**
	 * The button name
	 */
	private String name;

	EButtonDragDownType(final String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
