package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nullable;

import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.vehicleParts.common.AVehParTransportItem;

/**
 * Base of the renderers of open carriers: the body in the part's colour, with the model's "load" group in the colour of
 * the load as high as it is filled.
 */
@SideOnly(Side.CLIENT)
public abstract class AVehParRendererBase_Load<P extends AVehParTransportItem> extends AVehParRendererBase_Model<P>
{
	private final float loadR, loadG, loadB;


	protected AVehParRendererBase_Load(IModelCustom model, float loadR, float loadG, float loadB)
	{
		// Item views draw at scale 0.45 in grey 0.32.
		super(model, 0.45F, 0.32F, 0.32F, 0.32F);
		this.loadR = loadR;
		this.loadG = loadG;
		this.loadB = loadB;
	}


	@Override
	protected void applyColor(P part, float alpha)
	{
		// Placed carriers take the part's colour rather than the item grey.
		part.color.applyGLColor(alpha);
	}


	@Override
	protected void renderModel(int detail, boolean gagPart, P part, @Nullable IEntityTrackBound vehicle)
	{
		// The body is drawn in the part's colour before the load colour replaces it.
		model.renderAllExcept("load");

		// The load grows up from the floor with the fill, above the lowest detail only.
		final float fill = part.getFillPercentage();
		// Gag parts, the lowest detail and an empty carrier draw no load.
		if (!gagPart && detail > 0 && fill > 0F)
		{
			GL11.glColor4f(loadR, loadG, loadB, 1F);
			// The scale stays until the base class pops the matrix. A fill of 0.25 draws the load
			// at a quarter of its model height above y 0.
			GL11.glScalef(1F, fill, 1F);
			model.renderPart("load");
		}
	}


	@Override
	protected void renderItemModel()
	{
		// The item view shows the carrier empty.
		model.renderAllExcept("load");
	}
}
