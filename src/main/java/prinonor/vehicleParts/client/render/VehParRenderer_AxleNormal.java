/*
 * Draws an axle part, both mounted on a track-bound vehicle and as an item, using one OBJ model
 * and texture that are loaded once when the class is initialised. On a vehicle, the part's own
 * rotation is offset by the rotation of the vehicle section that holds it. If no section holds it,
 * the part's bogie rotation is used instead, so the axle is placed relative to its carrier. At
 * detail levels above zero the model is also spun about Z by the wheel rotation kept in the
 * inherited base class, which is refreshed on each such call.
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
import prinonor.vehicleParts.common.VehParAxleNormal;

@SideOnly(Side.CLIENT)
public class VehParRenderer_AxleNormal extends AVehParRendererBase_Axis implements IVehiclePartRenderer<VehParAxleNormal>
{
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/TrainPart_axle00.png");
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_axle00.obj"));

	/**
	 * Returns the rotation of the first section, in array order, whose part list contains this
	 * part. If the sections array is null or empty, or no section holds the part, it falls back to
	 * the part's bogie rotation. Either way the array is read by renderPart with index 0 as X, 1
	 * as Y and 2 as Z.
	 */
	private static <T extends Entity & IEntityTrackBound> float[] getRotationFromSection(VehParAxleNormal part, T vehicle)
	{
		// Get the vehicle's sections.
		IEntityTrackBoundSection[] sections = vehicle.getSections();

		// Get section's new rotation.
		if (sections != null && sections.length > 0)
		{
			for (IEntityTrackBoundSection section : sections)
			{
				if (section.getSectionParts().contains(part))
				{
					return section.getRotation();
				}
			}
		}

		// Return rotation from part.
		return part.getBogieRotation();
	}

	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParAxleNormal part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		// arr first holds the rotation and is later reused for the scale.
		float[] arr = part.getRotation();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);

		GL11.glPushMatrix();
		// Gag parts are drawn at 0.4 alpha and others fully opaque. glPopMatrix does not restore
		// colour, so this colour stays in effect after the call.
		GL11.glColor4f(1F, 1F, 1F, (gagPart ? 0.4F : 1F));
		GL11.glTranslatef(x, y, z);

		if (vehicle != null)
		{
			final float[] rotationBogie = getRotationFromSection(part, vehicle);

			// Rotations go Y, then X, then Z, each as the part's angle minus its section's angle.
			// For example, a part yawed 90 on a section yawed 30 turns by 60 degrees about Y.
			GL11.glRotatef(arr[1] - rotationBogie[1], 0F, 1F, 0F);
			GL11.glRotatef(arr[0] - rotationBogie[0], 1F, 0F, 0F);
			GL11.glRotatef(arr[2] - rotationBogie[2], 0F, 0F, 1F);
		}
		else
		{
			GL11.glRotatef(arr[1], 0F, 1F, 0F);
			GL11.glRotatef(arr[0], 1F, 0F, 0F);
			GL11.glRotatef(arr[2], 0F, 0F, 1F);
		}

		arr = part.getScale();
		GL11.glScalef(arr[0], arr[1], arr[2]);

		// At detail 0 the wheel rotation is neither updated nor applied, so the axle is drawn
		// without spinning.
		if (detail > 0)
		{
			updateWheelRotation(part);
			// The spin comes after scaling, so it turns the model about its own Z axis in scaled
			// space.
			GL11.glRotatef(wheelRotation, 0F, 0F, 1F);
		}

		model.renderAll();
		GL11.glPopMatrix();
	}

	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParAxleNormal part)
	{
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);

		// ENTITY items get an extra shift and a 1.5 scale before the shared translate and the
		// second 1.5 scale. The shared 0.5 translate is then scaled to 0.75, giving a net offset
		// of (0.25, 0.75, 0.25) and a total scale of 2.25. Other render types get offset 0.5 and
		// scale 1.5.
		if (type == IItemRenderer.ItemRenderType.ENTITY)
		{
			GL11.glTranslatef(-0.5F, 0F, -0.5F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
		}
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);

		GL11.glScalef(1.5F, 1.5F, 1.5F);
		model.renderAll();

		GL11.glPopMatrix();
	}

}
