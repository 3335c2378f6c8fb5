package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.vehiclePart.IVehiclePartSeat;
import prinonor.common.core.ModConfiguration;

/**
 * Base class with several pre-made functions and fields in order to render stuff that has a seat.
 * 
 */
@SideOnly(Side.CLIENT)
public abstract class AVehParRendererBase_Seat {

	//////////////////////////////////////////////////////////////////////////

	///// Renderer fields
	/** Render bypass for binding the <code>EntityPlayer</code> cancellation event */
	public static boolean bypassEventCancellation = false;

	//////////////////////////////////////////////////////////////////////////

	///// Secondary renderer methods

	/**
	 * Renders a passenger.
	 * 
	 * @param passengerYawDif
	 *            The difference between the passenger's previous yaw and the vehicle's new yaw.
	 */
	public static void renderPassenger(IVehiclePartSeat seat, float passengerYawDif, float partialTickTime) {
		Entity passenger = seat.getEntity();

		if
		(passenger != null) {
			// The passenger counts as another player when its entity ID differs from the local
			// player's.
			boolean isOtherPlayer = passenger.func_145782_y() != Minecraft.func_71410_x().field_71439_g.func_145782_y();

			if
			// Only render passenger if camera is in third person or passenger is another entity
			(Minecraft.func_71410_x().field_71474_y.field_74320_O != 0 || isOtherPlayer) {
				Entity seatEntity = passenger.field_70154_o;
				// The shift is the passenger's height above its mount divided by the seat's y
				// scale. Other passengers also get the seat's mounted offset added.
				GL11.glTranslatef(0.0f, (float) (isOtherPlayer ? ((passenger.field_70163_u - seatEntity.field_70163_u) / seat.getScale()[1]) + seat.getMountedYOffset() : (passenger.field_70163_u - seatEntity.field_70163_u) / seat.getScale()[1]), 0.0f);
				GL11.glScalef(0.6f, 0.6f, 0.6f);

				// Enable event cancellation bypass for <code>RenderPlayerEvent</code> bound cancellation
				bypassEventCancellation = true;

				if
				(passenger instanceof EntityLivingBase) {
					// Replace the passenger's yaw with an yaw of 0 degrees
					GL11.glRotatef(-90, 0, 1, 0);

					// The five yaw values are saved, zeroed for the render and then restored, so
					// only the drawn model faces along the seat while the entity keeps its own
					// facing.
					EntityLivingBase passengerLiving = (EntityLivingBase) passenger;
					float yaw = passengerLiving.field_70177_z;
					float prevYaw = passengerLiving.field_70126_B;
					float renderYaw = passengerLiving.field_70761_aq;
					float prevYawHead = passengerLiving.field_70758_at;
					float yawHead = passengerLiving.field_70759_as;

					passengerLiving.field_70177_z = 0;
					passengerLiving.field_70126_B = 0;
					passengerLiving.field_70761_aq = 0;
					passengerLiving.field_70759_as = 0;
					passengerLiving.field_70758_at = 0;
					RenderManager.field_78727_a.func_147940_a(passenger, 0, 0, 0, 0, 1);

					// The values are restored straight after rendering; skipping this would leave
					// the passenger's yaw at 0.
					passengerLiving.field_70177_z = yaw;
					passengerLiving.field_70126_B = prevYaw;
					passengerLiving.field_70761_aq = renderYaw;
					passengerLiving.field_70758_at = prevYawHead;
					passengerLiving.field_70759_as = yawHead;
				}
				else {
					RenderManager.field_78727_a.func_147940_a(passenger, 0, 0, 0, 0, 1);
				}

				// Disable event cancellation bypass
				bypassEventCancellation = false;
			}

			// Rotate HUD
			if
			(ModConfiguration.PREFERENCES_CameraAlignment) {
				// This runs whether or not the passenger was drawn. Differences of exactly 0, or
				// of 20 degrees or more, are skipped. The step scales with partial ticks, so 10
				// degrees at 0.5 adds 5 to both yaw values.
				if
				(passengerYawDif != 0.0f && Math.abs(passengerYawDif) < 20.0f) {
					float dif = passengerYawDif * partialTickTime;
					passenger.field_70177_z += dif;
					passenger.field_70126_B += dif;
				}
			}
		}
	}

	//////////////////////////////////////////////////////////////////////////

}
