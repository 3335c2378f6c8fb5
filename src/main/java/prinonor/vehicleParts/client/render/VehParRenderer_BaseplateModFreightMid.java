/*
 * Draws the "mid" section of the modular freight baseplate by handing that group name to the
 * inherited renderPlate and renderItem helpers. The plate call sits inside a matrix push and pop
 * here, so its transforms stay local. Vehicle, section, detail and partialTick pass through
 * unused.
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
import prinonor.vehicleParts.common.VehParBaseplateModFreightMid;

@SideOnly(Side.CLIENT)
public class VehParRenderer_BaseplateModFreightMid extends AVehParRendererBase_BaseplateModFreight implements IVehiclePartRenderer<VehParBaseplateModFreightMid>
{

	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParBaseplateModFreightMid part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		GL11.glPushMatrix();
		renderPlate(x, y, z, gagPart, part, "mid");
		GL11.glPopMatrix();
	}

	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParBaseplateModFreightMid part)
	{
		// Only the render type and group name are forwarded, so the item form ignores the part's
		// own state.
		renderItem(type, "mid");
	}

}
