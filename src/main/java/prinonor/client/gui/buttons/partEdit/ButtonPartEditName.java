package prinonor.client.gui.buttons.partEdit;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.client.gui.trainModel.TrainModelRender;

/**
 * Shows the name of the selected part whose settings are edited; its arrows step through the selection.
 */
@SideOnly(Side.CLIENT)
public class ButtonPartEditName extends GuiButton
{
	
	private final TrainModelRender trainRender;
	/** The part shown, or null without a selection. */
	public IVehiclePart currentlySelected;
	/** Index of the shown part in the selection. */
	public int index;
	/** Step of the arrow pressed last (-1 or 1), 0 if the name itself was pressed. */
	public int lastButton;
	
	
	public ButtonPartEditName(int id, int x, int y, TrainModelRender trainRender)
	{
		// 106 by 9 pixels, the row for the name and its arrows.
		super(id, x, y, 106, 9, "");
		this.trainRender = trainRender;
		refreshSelected();
	}
	
	/**
	 * Shows the part at the index of the selection, wrapping the index round.
	 */
	public void refreshSelected()
	{
		List<IVehiclePart> list = trainRender.model != null ? trainRender.model.selection : null;
		if (list == null || list.isEmpty())
		{
			index = 0;
			currentlySelected = null;
		}
		else
		{
			// floorMod brings an index stepped past either end back into range, e.g. -1 with 3
			// parts becomes 2 and 3 becomes 0.
			index = Math.floorMod(index, list.size());
			currentlySelected = list.get(index);
		}
	}
	
	/**
	 * A press on the left or right 9 pixels steps back or forth.
	 */
	@Override
	public boolean func_146116_c(Minecraft mc, int x, int y)
	{
		boolean pressed = super.func_146116_c(mc, x, y);
		// A press within 9 pixels of the left edge gives -1, within 9 of the right edge 1; the
		// middle or a miss gives 0.
		lastButton = !pressed ? 0 : x < field_146128_h + 9 ? -1 : x >= field_146128_h + field_146120_f - 9 ? 1 : 0;
		return pressed;
	}
	
	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		// Read again on every draw because the selection can change between draws.
		refreshSelected();
		if (field_146125_m && currentlySelected != null)
		{
			int size = trainRender.model.selection.size();
			// Trimmed to the width less 20 pixels, leaving room for the arrows; with the second of
			// 3 parts shown the name ends in "(2/3)".
			String name = mc.field_71466_p.func_78269_a(currentlySelected.getLocalizedName() + (size > 1 ? " (" + (index + 1) + "/" + size + ")" : ""), field_146120_f - 20);
			func_73732_a(mc.field_71466_p, name, field_146128_h + field_146120_f / 2, field_146129_i + 1, 14737632);
			// Arrows appear only when there is another part to step to.
			if (size > 1)
			{
				func_73731_b(mc.field_71466_p, "<", field_146128_h + 2, field_146129_i + 1, 14737632);
				func_73731_b(mc.field_71466_p, ">", field_146128_h + field_146120_f - 7, field_146129_i + 1, 14737632);
			}
		}
	}
	
}
