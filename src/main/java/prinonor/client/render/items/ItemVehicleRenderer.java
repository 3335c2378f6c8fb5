/*
 * Draws a train item by building its vehicle from the stack's NBT and passing it to one
 * track-bound entity renderer, which is shared by all calls. This is done for every render type,
 * with the render helper on.
 */
package prinonor.client.render.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import prinonor.client.render.entity.EntityRendererTrackBoundModel;
import prinonor.common.items.ItemTrain;

/**
 * Item renderer for train vehicles.
 */
@SideOnly(Side.CLIENT)
public class ItemVehicleRenderer
	implements IItemRenderer
{

	private final EntityRendererTrackBoundModel entityRendererTrackBoundModel;

	public ItemVehicleRenderer()
	{
		super();
		entityRendererTrackBoundModel = new EntityRendererTrackBoundModel();
	}

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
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
		// The item is cast to ItemTrain, so this renderer only fits stacks of that item. The three
		// zeros are the offsets passed on.
		entityRendererTrackBoundModel.renderTrainItem(((ItemTrain) stack.func_77973_b()).getVehicle(stack.func_77978_p()), type, 0.0F, 0.0F, 0.0F);
	}

}
