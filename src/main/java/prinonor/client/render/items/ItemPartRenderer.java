/*
 * Forwards every item render type to the renderer of the vehicle part that the stack holds,
 * passing the detail level from the configuration. Forge's render helper is requested for all
 * types.
 */
package prinonor.client.render.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.common.core.ModConfiguration;
import prinonor.common.core.registry.ModPartRegistry;

/**
 * Item renderer for train parts.
 */
@SideOnly(Side.CLIENT)
public class ItemPartRenderer
	implements IItemRenderer
{

	@Override
	public boolean handleRenderType(ItemStack stack, ItemRenderType type)
	{
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack stack, ItemRendererHelper helper)
	{
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack stack, Object... data)
	{
		renderItemGeneric(type, stack, data);
	}

	/**
	 * The type parameter ties the part to a renderer of the same part type. A stack with no part,
	 * or a part with no renderer, draws nothing.
	 */
	private <P extends IVehiclePart> void renderItemGeneric(ItemRenderType type, ItemStack stack, Object... data)
	{
		@SuppressWarnings("unchecked")
		P part = (P) ModPartRegistry.getPartFromItemStack(stack);
		if (part != null)
		{
			IVehiclePartRenderer<P> renderer = part.getRenderer(part);
			if (renderer != null)
			{
				renderer.renderPartItem(ModConfiguration.PREFERENCES_RenderDetailVehicles, type, part);
			}
		}
	}

}
