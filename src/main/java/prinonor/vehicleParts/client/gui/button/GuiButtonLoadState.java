package prinonor.vehicleParts.client.gui.button;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

import prinonor.vehicleParts.client.gui.GUIVehParTransportTank;

/**
 * A simple button representing load states.
 * 
 * This class acts as a subclass of <code>GuiButton</code>, implementing an additional icon for its set load state.
 * 
 */
@SideOnly(Side.CLIENT)
public class GuiButtonLoadState extends GuiButton {
	
	//////////////////////////////////////////////////////////////////////////
	
	///// Variable Declaration
	/** This button's load state */
	private final int loadState;
	
	/**
	 * Creates a new load state button.
	 * 
	 * @param id
	 *            The button's ID.
	 * @param posX
	 *            Horizontal position.
	 * @param posY
	 *            Vertical position.
	 * @param loadState
	 *            The load state of the button.
	 */
	public GuiButtonLoadState(int id, int posX, int posY, int loadState) {
		// The size is fixed at 8 by 8 with an empty label, so only the icon shows.
		super(id, posX, posY, 8, 8, "");
		
		// The state is final, so the owning screens build a new button whenever it changes.
		this.loadState = loadState;
	}
	
	//////////////////////////////////////////////////////////////////////////
	
	/**
	 * Draws this button to the screen.
	 */
	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		if
			(!field_146125_m) {
			return;
		}
		// Bind texture and reset color
		mc.func_110434_K().func_110577_a(GUIVehParTransportTank.texture);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F) ;
		
		// Rendering; updates the hover flag first
		getHoverState(mouseX, mouseY);
		func_146119_b(mc, mouseX, mouseY);
		// The icon column moves 8 pixels per state at v 50, so state 2 uses u 192.
		func_73729_b(field_146128_h, field_146129_i, 176 + loadState * 8, 50, field_146120_f, field_146121_g);
	}
	
	/**
	 * Returns an integer which represents the current state (hovering) of the button.
	 * 
	 * @param mouseX
	 *            Horizontal position of the mouse.
	 * @param mouseY
	 *            Vertical position of the mouse.
	 * @return The hover state.
	 */
	public int getHoverState(int mouseX, int mouseY) {
		// The left and top edges are inclusive and the right and bottom edges exclusive, so an
		// 8-wide button at x 100 covers 100 to 107.
		field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
		return super.func_146114_a(field_146123_n);
	}
	
	//////////////////////////////////////////////////////////////////////////
	
}
