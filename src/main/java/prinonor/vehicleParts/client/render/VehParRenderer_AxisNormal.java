/*
 * Renders the normal axle from its own texture and a model that depends on the detail setting,
 * placed on a vehicle by renderPart or drawn as an item by renderPartItem. It draws its two wheels
 * inline at the same offsets renderWheels uses instead of calling that helper.
 */
package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.common.core.ModConfiguration;
import prinonor.vehicleParts.common.VehParAxisNormal;

@SideOnly(Side.CLIENT)
public class VehParRenderer_AxisNormal extends AVehParRendererBase_Axis implements IVehiclePartRenderer<VehParAxisNormal>
{
	
	
	/**
	 * Private, unlike the engine texture, so no other renderer here binds it.
	 */
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/TrainPart_axisNormal.png");
	/**
	 * The detail folder is read once at class load; a later settings change does not reload the
	 * model.
	 */
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/"+ModConfiguration.PREFERENCES_RenderDetailVehicles+"/ModelTrainPart_axisNormal.obj"));
	
	
	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParAxisNormal part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		float[] arr = part.getRotation();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(VehParRenderer_AxisNormal.texture);
		GL11.glPushMatrix();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, gagPart ? 0.4F : 1.0F);
		GL11.glTranslatef(x, y, z);
		
		// With a vehicle, each axis angle is taken relative to the bogie's: a pitch of 10 on a
		// bogie pitched 10 draws level. Rotations are applied in the order Y, X, Z.
		if (vehicle != null) {
			float[] rotationBogie = part.getBogieRotation();
			GL11.glRotatef(arr[1]-rotationBogie[1], 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(arr[0]-rotationBogie[0], 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(arr[2]-rotationBogie[2], 0.0F, 0.0F, 1.0F);
		} else {
			GL11.glRotatef(arr[1], 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(arr[0], 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(arr[2], 0.0F, 0.0F, 1.0F);
		}
		
		arr = part.getScale();
		GL11.glScalef(arr[0], arr[1], arr[2]);
		// wheelRotation is advanced through updateWheelRotation only when detail is above 0.
		if (detail > 0) {
			updateWheelRotation(part);
		}
		
		// Each wheel gets its own push and pop, so one wheel's translate and spin do not carry
		// into the other wheel or the bogie; a rotation of 0 leaves the wheel upright.
		GL11.glPushMatrix();
		GL11.glTranslatef(-0.753F, -0.094F, 0.0F);
		GL11.glRotatef(wheelRotation, 0.0F, 0.0F, 1.0F);
		model.renderPart("wheel");
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslatef(0.753F, -0.094F, 0.0F);
		GL11.glRotatef(wheelRotation, 0.0F, 0.0F, 1.0F);
		model.renderPart("wheel");
		GL11.glPopMatrix();
		
		model.renderPart("bogie");
		GL11.glPopMatrix();
	}

	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParAxisNormal item)
	{
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(VehParRenderer_AxisNormal.texture);
		// ENTITY items are shifted 0.25 on x and z and scaled by 1.5; other types are centred at
		// 0.5 and scaled to 0.65.
		if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glTranslatef(0.25F, 0.0F, 0.25F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		} else {
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
			GL11.glScalef(0.65F, 0.65F, 0.65F);
		}
		
		// Item wheels are drawn unrotated.
		GL11.glPushMatrix();
		GL11.glTranslatef(0.753F, -0.094F, 0.0F);
		model.renderPart("wheel");
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslatef(-0.753F, -0.094F, 0.0F);
		model.renderPart("wheel");
		GL11.glPopMatrix();
		
		model.renderPart("bogie");
		GL11.glPopMatrix();
	}
	
	
}
