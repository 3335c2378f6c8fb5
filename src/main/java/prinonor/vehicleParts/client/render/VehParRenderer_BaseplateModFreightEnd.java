/*
 * Draws the "end" variant of the modular freight baseplate by passing that group name to the
 * inherited renderPlate and renderItem helpers. renderPart wraps the helper in its own matrix push
 * and pop, so transforms applied inside do not reach later draws. Detail, section and partialTick
 * are not used.
 */
package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.vehicleParts.common.VehParBaseplateModFreightEnd;

@SideOnly(Side.CLIENT)
public class VehParRenderer_BaseplateModFreightEnd extends AVehParRendererBase_BaseplateModFreight implements IVehiclePartRenderer<VehParBaseplateModFreightEnd>
{

	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParBaseplateModFreightEnd part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		GL11.glPushMatrix();
		renderPlate(x, y, z, gagPart, part, "end");
		GL11.glPopMatrix();
	}

	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParBaseplateModFreightEnd part)
	{
		// The part is not passed on, so every end plate looks the same in item form.
		renderItem(type, "end");
	}

}
