package prinonor.client.render.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

/**
 * Item renderer for blocks drawn by a tile entity renderer. The renderer gets no tile entity, which makes it
 * draw its item preview.
 */
@SideOnly(Side.CLIENT)
public class ItemBlockRenderer
	implements IItemRenderer
{
	
	private final TileEntitySpecialRenderer tesr;
	
	public ItemBlockRenderer(TileEntitySpecialRenderer tesr)
	{
		this.tesr = tesr;
	}
	
	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		// Takes over every render type, so the block never falls back to the standard block item
		// drawing.
		return true;
	}
	
	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		return true;
	}
	
	@Override
	public void renderItem(ItemRenderType type, ItemStack stack, Object... data)
	{
		// Entity and inventory views are centred on the origin, held views start at the block's corner.
		double d = (type == ItemRenderType.ENTITY || type == ItemRenderType.INVENTORY) ? -0.5D : 0.0D;
		// partialTicks is 0 because an item has nothing to interpolate.
		tesr.func_147500_a(null, d, d, d, 0.0F);
	}
	
}
