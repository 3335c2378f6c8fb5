package prinonor.api.vehicles;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.Entity;
import net.minecraftforge.client.IItemRenderer;

/**
 * Draws a vehicle part of type P.
 */
@SideOnly(Side.CLIENT)
public interface IVehiclePartRenderer<P extends IVehiclePart>
{
	/** Draws the part at x, y, z (translucent if gagPart: not finished); vehicle and section are null in a preview. */
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, P part, T vehicle, IEntityTrackBoundSection section, float x, float y, float z, float partialTick);

	/** Draws the part as an item. */
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, P part);
}
