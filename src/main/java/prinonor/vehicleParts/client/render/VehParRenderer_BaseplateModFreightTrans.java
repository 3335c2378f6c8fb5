/*
 * Draws the "trans" variant of the modular freight baseplate, delegating all drawing to the
 * inherited renderPlate and renderItem helpers with that group name. The push and pop around
 * renderPlate stop its matrix changes from leaking into later draws. The vehicle, section, detail
 * and partialTick arguments are not used.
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
import prinonor.vehicleParts.common.VehParBaseplateModFreightTrans;

@SideOnly(Side.CLIENT)
public class VehParRenderer_BaseplateModFreightTrans extends AVehParRendererBase_BaseplateModFreight implements IVehiclePartRenderer<VehParBaseplateModFreightTrans>
{

	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParBaseplateModFreightTrans part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		GL11.glPushMatrix();
		renderPlate(x, y, z, gagPart, part, "trans");
		GL11.glPopMatrix();
	}

	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParBaseplateModFreightTrans part)
	{
		// The part is not forwarded, so every trans plate shares one item appearance.
		renderItem(type, "trans");
	}

}
