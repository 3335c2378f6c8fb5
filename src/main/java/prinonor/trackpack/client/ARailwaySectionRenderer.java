package prinonor.trackpack.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.ERailwayState;
import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.api.structures.tracks.IRailwaySectionRender;
import prinonor.api.structures.tracks.ITrackBase;
import prinonor.common.core.ModConfiguration;

/**
 * Renders a plain section model the way the switch renderer does: placed at the origin block,
 * turned by the orientation, the left or right mesh by the section direction, and only the parts
 * the build state allows.
 */
@SideOnly(Side.CLIENT)
public abstract class ARailwaySectionRenderer implements IRailwaySectionRender
{
	/** Wood track bed at 0, concrete at 1. */
	private static final ResourceLocation[] textures = { new ResourceLocation("prinonor", "textures/models/Track_wood.png"),
			new ResourceLocation("prinonor", "textures/models/Track_concrete.png") };
	/** Left (or only) mesh at 0, right mesh at 1; from the detail level's folder, read when built. */
	private final IModelCustom[] models;


	/**
	 * @param names
	 *            Model names without "ModelTrack_" and ".obj": the left (or only) one, then the
	 *            right one for sections that lead to a side.
	 */
	protected ARailwaySectionRenderer(String... names)
	{
		models = new IModelCustom[names.length];
		for (int i = 0; i < names.length; i++)
		{
			models[i] = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/tracks/" + ModConfiguration.PREFERENCES_RenderDetailTracks + "/ModelTrack_" + names[i] + ".obj"));
		}
	}


	@Override
	public void renderTrack(int renderPass, int isGagRendering, IRailwaySection section, ITrackBase trackBlock, float posX, float posY, float posZ, float xAxis)
	{
		// With one mesh, length - 1 is 0, so RIGHT falls back to the only mesh.
		final IModelCustom	model		= models[(trackBlock.getDirectionOfSection() == EDirection.RIGHT) ? models.length - 1 : 0];
		final int			orientation	= trackBlock.getOrientation();

		// A preview always shows the finished concrete track, as the switch does.
		Minecraft.func_71410_x().field_71446_o.func_110577_a(textures[(isGagRendering > 0) ? 1 : trackBlock.getField(0, 0, Integer.class).intValue() % 2]);
		// Moves to the block centre before turning about Y.
		GL11.glTranslatef(posX+0.5f, posY, posZ+0.5f);
		// Odd orientations turn a further 180°: 1 gives -90°, 3 gives 90°, while 2 gives 180°.
		GL11.glRotatef((orientation%2 != 0) ? orientation*90.0f-180.0f : orientation*90.0f, 0, 1, 0);

		if (isGagRendering > 0)
		{
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			// A value of 1 tints the preview blue; any other positive value tints it red. Both are
			// half transparent.
			if (isGagRendering == 1)
			{ GL11.glColor4f(0.5f, 0.5f, 1.0f, 0.5f); }
			else
			{ GL11.glColor4f(1.0f, 0.5f, 0.5f, 0.5f); }

			// The preview always shows every part, unbroken.
			renderParts(model, ERailwayState.FINISHED, 0);
			GL11.glDisable(GL11.GL_BLEND);
		}
		else
		{
			// Field 1 is the damage state that renderParts reads.
			renderParts(model, trackBlock.getStateOfShape(), trackBlock.getField(1, 0, Integer.class).intValue());
		}
	}


	/**
	 * Draws the parts of the stage and of every stage below it. A state above 1 shows broken
	 * rails, state 1 misses the fastening, and an odd state shows a broken track bed.
	 */
	protected void renderParts(IModelCustom model, ERailwayState stage, int state)
	{
		// No case ends with a break except BUILDINGGUIDE. So each stage draws its own part and
		// then those of every stage below.
		switch (stage)
		{
			case BUILDINGGUIDE:
				model.renderPart("guide");
				return;

			case FINISHED:
				model.renderPart((state > 1) ? "railBroken" : "rail");

			case PLATED:
				model.renderPart("plates");

			case FASTENED:
				if (state != 1)
				{ model.renderPart("fastening"); }

			case TRACKBED:
				model.renderPart((state%2 != 0) ? "trackbedBroken" : "trackbed");
		}
	}
}
