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
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;

/**
 * Base of the renderers that draw one model over the white texture: in the part's place and colour (translucent for a
 * gag part), and as an item in a fixed colour.
 */
@SideOnly(Side.CLIENT)
public abstract class AVehParRendererBase_Model<P extends IVehiclePart> implements IVehiclePartRenderer<P>
{
	/**
	 * Subclasses draw single groups of it.
	 */
	protected final IModelCustom model;
	private final float itemScale, r, g, b;


	/**
	 * @param model the model, loaded once per renderer class with {@link #load(String)}
	 * @param itemScale the scale of the item view
	 * @param r the red (and g, b the green and blue) of the item view, and of parts that have no colour
	 */
	protected AVehParRendererBase_Model(IModelCustom model, float itemScale, float r, float g, float b)
	{
		this.model = model;
		this.itemScale = itemScale;
		this.r = r;
		this.g = g;
		this.b = b;
	}


	/** @return the model models/vehicleParts/ModelTrainPart_NAME.obj */
	protected static IModelCustom load(String name)
	{
		// A name of "baseplateBR101" gives models/vehicleParts/ModelTrainPart_baseplateBR101.obj
		// in the prinonor domain.
		return AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/ModelTrainPart_" + name + ".obj"));
	}


	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, P part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection section, float x, float y, float z, float partialTick)
	{
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);

		// Push and pop keep the part's transform, and any turn or scale a subclass adds, from
		// reaching later parts.
		GL11.glPushMatrix();
		VehParRenderHelper.transform(part, x, y, z);
		// A gag part is drawn at alpha 0.4.
		applyColor(part, gagPart ? 0.4F : 1F);
		renderModel(detail, gagPart, part, vehicle);
		GL11.glPopMatrix();
	}


	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, P part)
	{
		GL11.glPushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(RenderUtil.texture_white);
		VehParRenderHelper.transformItem(type, itemScale);
		// Items always take the fixed colour, and the part's colour is not read.
		GL11.glColor4f(r, g, b, 1F);
		renderItemModel();
		GL11.glPopMatrix();
	}


	/** Sets the part's colour with the given alpha; this class gives the item colour. */
	protected void applyColor(P part, float alpha)
	{
		// Subclasses that do not override this draw placed parts in the item colour too.
		GL11.glColor4f(r, g, b, alpha);
	}


	/** Draws the model in the part's frame; vehicle is null in a preview. */
	protected void renderModel(int detail, boolean gagPart, P part, @Nullable IEntityTrackBound vehicle)
	{
		model.renderAll();
	}


	/** Draws the model as an item. */
	protected void renderItemModel()
	{
		model.renderAll();
	}
}
