/*
 * Draws a blueprint stack's inventory icon and, when its NBT names a registered railway section,
 * writes that section's shape label over it in white. Only the inventory render type is handled
 * and no render helper is used, so drawing happens in plain 16 by 16 slot coordinates.
 */
package prinonor.client.render.items;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.IItemRenderer;

import static org.lwjgl.opengl.GL11.*;

import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.common.core.registry.ModTrackRegistry;

/**
 * Item renderer for Blueprint items.
 */
public class ItemBlueprintRenderer
	implements IItemRenderer
{

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		return type.equals(ItemRenderType.INVENTORY);
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		return false;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack stack, Object... data)
	{
		if (stack == null)
		{
			return;
		}

		// Lighting stays off for the icon and label so they are not shaded, and it is turned back
		// on at the end; alpha testing is on only for the icon draw.
		glDisable(GL_LIGHTING);
		glEnable(GL_ALPHA_TEST);
		RenderItem.getInstance().func_94149_a(0, 0, stack.func_77954_c(), 16, 16);
		glDisable(GL_ALPHA_TEST);

		/* Show type only if a blueprint. */
		if (stack.func_77942_o())
		{
			glEnable(GL_TEXTURE_2D);
			FontRenderer font = Minecraft.func_71410_x().field_71466_p;
			NBTTagCompound nbt = stack.func_77978_p();

			if (nbt.func_74764_b("Instance"))
			{
				// An unknown section name gives null, and then no label is drawn.
				IRailwaySection section = ModTrackRegistry.getSection(nbt.func_74779_i("Instance"));
				if (section != null)
				{
					String label = section.getEShapeType().toLabel();
					// The label sits at x 1 when Flag reads LEFT and is otherwise right-aligned: a
					// label 10 wide starts at 16 - 10 = 6. A y of 8 puts it in the lower half.
					font.func_78261_a(label, EDirection.LEFT.equals(EDirection.fromString(nbt.func_74779_i("Flag"))) ? 1 : 16 - font.func_78256_a(label), 8, 0xFFFFFF);
				}
			}
		}

		glEnable(GL_LIGHTING);
	}

}
