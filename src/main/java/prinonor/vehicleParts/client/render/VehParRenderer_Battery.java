/*
 * Draws a battery part from a textured OBJ model, placed on a vehicle or shown as an item. The
 * texture location and the model are static, so the model is loaded once when the class
 * initializes and shared by every render call; each call binds the texture, transforms inside a
 * pushed matrix and renders the whole model.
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
import prinonor.vehicleParts.common.VehParBattery;

/**
 * Vehicle part renderer for {@link VehParBattery}.
 */
@SideOnly(Side.CLIENT)
public class VehParRenderer_Battery implements IVehiclePartRenderer<VehParBattery>
{
	
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/TrainPart_battery.png");
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_battery.obj"));
	
	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParBattery part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		Minecraft mc = Minecraft.func_71410_x();
		float[] fla = part.getRotation();
		
		/* Render settings. */
		mc.field_71446_o.func_110577_a(texture);
		GL11.glPushMatrix();
		// The vertex color stays white so the texture shows unchanged; gag parts get alpha 0.4
		// instead of 1.0.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, gagPart ? 0.4F : 1.0F);
		GL11.glTranslatef(x, y, z);
		
		/* Render model. */
		GL11.glRotatef(fla[1], 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(fla[0], 1.0F, 0.0F, 0.0F);
		GL11.glRotatef(fla[2], 0.0F, 0.0F, 1.0F);
		fla = part.getScale();
		// Unlike the cube and the wedge, the model's geometry is fixed, so the part's scale is
		// applied to the matrix.
		GL11.glScalef(fla[0], fla[1], fla[2]);
		model.renderAll();
		GL11.glPopMatrix();
	}
	
	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParBattery part)
	{
		/* Render model. */
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		if (type == IItemRenderer.ItemRenderType.ENTITY)
		{
			GL11.glTranslatef(0.25F, 0.00F, 0.25F);
			GL11.glScalef(1.50F, 1.50F, 1.50F);
		}
		else
		{
			GL11.glTranslatef(0.50F, 0.50F, 0.50F);
			// Inventory and held views center the model at 0.5 and shrink it to 0.45, smaller than
			// the 0.65 used for the basic shapes.
			GL11.glScalef(0.45F, 0.45F, 0.45F);
		}
		model.renderAll();
		GL11.glPopMatrix();
	}
	
}
