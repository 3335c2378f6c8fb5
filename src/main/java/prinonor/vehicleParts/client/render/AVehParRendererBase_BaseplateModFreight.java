package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.vehicleParts.common.AVehParBaseplateModFreight;

/**
 * Base of the modular freight baseplate renderers. One model holds every variant as its own group
 * ("flat", "mid", "trans" and "end"), tinted over the white texture.
 */
@SideOnly(Side.CLIENT)
public abstract class AVehParRendererBase_BaseplateModFreight
{
	/**
	 * Loaded once when the class is first used, and shared by every variant.
	 */
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_baseplateModFreight.obj"));


	/**
	 * Moves the matrix to the part and draws its group in the part's colour; the caller pushes
	 * and pops the matrix, so it can draw more in the plate's frame.
	 */
	protected static void renderPlate(float x, float y, float z, boolean gagPart, AVehParBaseplateModFreight part, String group)
	{
		// Binds the white texture so that only the GL colour shows.
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		// No push here. The caller's push and pop bound this transform.
		VehParRenderHelper.transform(part, x, y, z);
		// A gag part is drawn at alpha 0.4.
		part.color.applyGLColor(gagPart ? 0.4F : 1F);
		model.renderPart(group);
	}


	/**
	 * Draws the group as an item, in a fixed dark grey.
	 */
	protected static void renderItem(IItemRenderer.ItemRenderType type, String group)
	{
		// Push and pop keep the item transform from reaching later drawing.
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		VehParRenderHelper.transformItem(type, 0.45F);
		// The item view ignores the part's colour.
		GL11.glColor4f(0.25F, 0.25F, 0.25F, 1F);
		model.renderPart(group);
		GL11.glPopMatrix();
	}
}
