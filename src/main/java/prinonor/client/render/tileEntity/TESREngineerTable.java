/*
 * Draws the engineer table model at the block centre. For a TileEntityEngineerTable it is yawed by
 * metadata, and any other call uses a fixed 90° yaw. When the table's presets list is not empty, a
 * second pass draws its first item above the table. That item is drawn through its Forge ENTITY
 * item renderer, at a tenth of its size and with lighting off.
 * EntityRendererTrackBoundModel.ignorePartState is true only for that renderItem call.
 */
package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.lwjgl.opengl.GL11;

import prinonor.client.render.entity.EntityRendererTrackBoundModel;
import prinonor.client.render.tileEntity.models.ModelEngineerTable;
import prinonor.common.blocks.tileEntity.TileEntityEngineerTable;

@SideOnly(Side.CLIENT)
public class TESREngineerTable extends TileEntitySpecialRenderer
{
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/BlockEngineerTable.png");
	private static final ModelEngineerTable model = new ModelEngineerTable();



	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float scale)
	{
		/* Bind Texture and set transformation */
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);

		/* Push Matrix */
		GL11.glPushMatrix();


		/* Translation & Rendering */
		GL11.glTranslated(x + 0.5, y + 0.5, z + 0.5);

		GL11.glRotatef(180, 0.0F, 0.0F, 1.0F);
		// The test is kept because the item pass below reuses it.
		boolean isTileEntityEngineerTable = (tileEntity instanceof TileEntityEngineerTable);
		if (isTileEntityEngineerTable) {
			// The yaw is 180° plus 90° per metadata step, e.g. meta 1 gives 270°. The
			// quarter-block shift then follows the rotated axis.
			GL11.glRotatef(180 + tileEntity.func_145832_p() * 90, 0, 1, 0);
			GL11.glTranslatef(0, 0, 0.25f);
		} else {
			GL11.glRotatef(90, 0.0F, 1.0F, 0.0F);
		}

		model.func_78088_a(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);



		/* Pop Matrix */
		GL11.glPopMatrix();


		/* Render itemstack on top */
		TileEntityEngineerTable tileEntityEngineerTable;
		// && short-circuits, so the cast and assignment happen only for a TileEntityEngineerTable.
		if (isTileEntityEngineerTable &&
				!(tileEntityEngineerTable = (TileEntityEngineerTable)tileEntity).presets.isEmpty()) {
			ItemStack itemStack = tileEntityEngineerTable.presets.get(0);
			IItemRenderer itemRenderer = MinecraftForgeClient.getItemRenderer(itemStack, IItemRenderer.ItemRenderType.ENTITY);
			// This return comes before the second push, so no matrix is left unbalanced, and the
			// item is simply not drawn.
			if (itemRenderer == null)
				return;
			int meta = tileEntity.func_145832_p();

			GL11.glPushMatrix();
			GL11.glTranslated(x + 0.5, y + 0.825, z + 0.5);

			// Odd metadata yaws meta×90° and even metadata 180° more, e.g. meta 1 gives 90° and
			// meta 2 gives 360°.
			if (meta % 2 != 0) {
				GL11.glRotatef(meta * 90, 0, 1, 0);
			} else {
				GL11.glRotatef(180 + meta * 90, 0, 1, 0);
			}

			// The item is tilted 10° about X, then moved a quarter block along its own facing.
			GL11.glRotatef(-10, 1, 0, 0);
			GL11.glTranslatef(0, 0, 0.25f);

			GL11.glScalef(0.1f, 0.1f, 0.1f);
			GL11.glDisable(GL11.GL_LIGHTING);
			// The flag is set only around this call, and cleared straight after, so other renders
			// of EntityRendererTrackBoundModel see false.
			EntityRendererTrackBoundModel.ignorePartState = true;
			itemRenderer.renderItem(IItemRenderer.ItemRenderType.ENTITY, itemStack);
			EntityRendererTrackBoundModel.ignorePartState = false;
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glPopMatrix();
		}
	}

}
