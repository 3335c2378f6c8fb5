package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.gui.GuiButton;

import prinonor.client.gui.GUIEngineerTable;

/**
 * Interface methods are implicitly public even where the modifier is left out. Client-only, like
 * every button type here.
 */
@SideOnly(Side.CLIENT)
public interface IButtonPopUp
{

	/*
	 * Called after the GUI has processing the click on this button.
	 */
	public void actionPerformed(GUIEngineerTable gui, GuiButton button);

	/*
	 * Method to add Buttons that are shown when this button is clicked. This is used to display pop-Up Buttons
	 */
	public void addButtons(List list, int buttonID);

	/**
	 * Called when this button has been clicked and is to be redrawn.
	 */
	void draw(int x, int y, GUIEngineerTable gui);

	/**
	 * Handles keyboard input.
	 */
	public void keyTyped(char c, int key);

	/**
	 * Called when a mouse button is pressed. Parameters are : mouseX, mouseY & mouseButton.
	 */
	public void mouseClicked(int x, int y, int mouseButton);

}
