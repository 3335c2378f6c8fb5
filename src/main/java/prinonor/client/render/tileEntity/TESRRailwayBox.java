package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * Draws the railway box: the crossing box cabinet in its own texture, doors shut.
 */
@SideOnly(Side.CLIENT)
public class TESRRailwayBox extends TESRCrossingBox
{
	
	public TESRRailwayBox()
	{
		// Only the texture differs. Its tile entity is not a TileEntityCrossingBox, so the doors
		// stay at 0.
		super(new ResourceLocation("prinonor", "textures/models/BlockRailwayBox.png"));
	}
}
