/*
 * Implements a 4-wide vertical scrollbar whose cursor offset is the fraction scroll, from 0 to 1,
 * of the track height minus the 16-pixel cursor. func_146116_c grabs the cursor only when the
 * press lands on it, and it records clickY. While the cursor is grabbed, func_146119_b adds each
 * mouse delta to scroll, and func_146118_a releases the grab. The cursor is drawn only when the
 * TrainModelRender reports renderSelectionData.
 */
package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

import prinonor.client.gui.GUIEngineerTable;
import prinonor.client.gui.trainModel.TrainModelRender;

@SideOnly(Side.CLIENT)
public class ButtonScrollbar extends GuiButton
{

	private final TrainModelRender trainRender;
	private static final int cursorHeight = 16;
	/**
	 * Public so the owning GUI can read it; every update clamps it to the range 0 to 1.
	 */
	public float scroll;
	private boolean isGrabbed;
	private int clickY = -1;
	

	public ButtonScrollbar(int id, int posX, int posY, int height, float scroll, TrainModelRender trainRender)
	{
		super(id, posX, posY, 4, height, "");
		this.scroll = scroll;
		this.trainRender = trainRender;
	}

	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		if (!this.field_146125_m || !this.trainRender.renderSelectionData())
			return;

		mc.func_110434_K().func_110577_a(GUIEngineerTable.texture);
		GL11.glColor4f(1f, 1f, 1f, 1f);
		
		func_73729_b(field_146128_h, field_146129_i + getCursorPos(), 228, 13, field_146120_f, cursorHeight);

		func_146119_b(mc, mouseX, mouseY);
	}

	private int getCursorPos()
	{
		// For example, height 100 and scroll 0.5 give an offset of (100 - 16) * 0.5 = 42.
		return (int) (scroll * (field_146121_g - cursorHeight));
	}

	@Override
	protected void func_146119_b(Minecraft mc, int x, int y)
	{
		// A drag adds the mouse delta divided by the cursor's travel height, so the cursor follows
		// the mouse. clickY is always updated so the next delta starts from here.
		int diffY = y - clickY;
		if (this.field_146125_m && isGrabbed)
		{
			this.scroll += (((float) diffY) / (this.field_146121_g - cursorHeight));
			if (this.scroll > 1f)
			{
				this.scroll = 1f;
			}
			else if (this.scroll < 0f)
			{
				this.scroll = 0f;
			}
		}
		clickY = y;
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int x, int y)
	{
		clickY = y;
		int yPos = field_146129_i + getCursorPos();
		return isGrabbed = (field_146124_l && field_146125_m && x >= field_146128_h && x < field_146128_h + field_146120_f && y >= yPos && y < yPos + cursorHeight);
	}

	@Override
	public void func_146118_a(int x, int y)
	{
		isGrabbed = false;
	}
	
	
	public void scroll(int deltaY)
	{
		if (this.field_146125_m)
		{
			// With height 100, a delta of 120 changes scroll by 120 * 0.05 / 100 = 0.06.
			this.scroll += deltaY * .05f / this.field_146121_g;
			if (this.scroll > 1f)
			{
				this.scroll = 1f;
			}
			else if (this.scroll < 0f)
			{
				this.scroll = 0f;
			}
		}
	}
	
	
	public void setVisible(boolean isVisible)
	{
		this.field_146125_m = isVisible;
		// Hiding the bar resets scroll to 0, so the cursor is back at the top when the bar is
		// shown again.
		if (!this.field_146125_m)
			this.scroll = 0f;
	}
	
	
}
