package prinonor.client.gui.buttons.partEdit;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

import prinonor.client.gui.GUIEngineerTable;
import prinonor.client.gui.buttons.ButtonScrollbar;
import prinonor.client.gui.trainModel.TrainModelRender;

/**
 * Panel of the model editor that edits the selected parts, with a scroll bar for long lists of settings.
 */
@SideOnly(Side.CLIENT)
public abstract class ButtonPartEdit
{
	
	protected final TrainModelRender trainRender;
	/**
	 * Font of the running client, taken when the panel is made.
	 */
	protected final FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
	/**
	 * Null until a subclass sets it, and mouseClickMove needs it set.
	 */
	public ButtonScrollbar scrollbar;
	/** Position of the scroll bar, from 0 to 1; kept when the buttons are added again. */
	public float scroll;
	
	
	public ButtonPartEdit(TrainModelRender trainRender)
	{
		this.trainRender = trainRender;
	}
	
	/** Called when one of this panel's buttons is pressed. */
	public abstract void actionPerformed(GUIEngineerTable gui, GuiButton button);
	
	/** Adds this panel's buttons for its top left corner at x, y. */
	public abstract void addButtons(int x, int y, List list, int id);
	
	/** Returns whether a text box of this panel has the focus, so it takes the keys. */
	public abstract boolean isTextboxSelected();
	
	public abstract void keyTyped(char c, int key);
	
	public abstract void mouseClicked(int x, int y, int button);
	
	/**
	 * Called while the mouse is dragged: follows the scroll bar, which moves itself while it is drawn.
	 */
	public void mouseClickMove(int x, int y)
	{
		// Copied so the position survives the buttons being added again.
		scroll = scrollbar.scroll;
	}
	
	/** Draws this panel for its top left corner at x, y. */
	public abstract void render(GUIEngineerTable gui, int x, int y, float scaleX, float scaleY, int mouseX, int mouseY);
	
}
