/*
 * Draws a railway switch section with OpenGL. It picks the left- or right-hand model from the
 * track's direction. It then draws either a tinted, see-through preview or the real track, built
 * up by its shape stage. The three helpers draw the lever, the signal and the tongues, each inside
 * its own push/pop pair so their offsets stay local.
 */
package prinonor.trackpack.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.api.structures.tracks.IRailwaySectionRender;
import prinonor.api.structures.tracks.ITrackBase;
import prinonor.common.core.ModConfiguration;

@SideOnly(Side.CLIENT)
public class RailwaySectionRenderer_Switch_0000_1131 implements IRailwaySectionRender
{
	/**
	 * Normal rendering picks the texture by the type field modulo 2; the preview always uses index
	 * 1.
	 */
	private static final ResourceLocation[] textures = { new ResourceLocation("prinonor", "textures/models/Track_switch_wood.png"),
			new ResourceLocation("prinonor", "textures/models/Track_switch_concrete.png") };
	/**
	 * Index 0 is the left-hand model and 1 the right-hand one, loaded once when the class
	 * initialises.
	 */
	private static final IModelCustom[] models = {
			AdvancedModelLoader.loadModel( new ResourceLocation("prinonor", "models/tracks/"+ModConfiguration.PREFERENCES_RenderDetailTracks+"/ModelTrack_switchL_10x2_1131.obj") ),
			AdvancedModelLoader.loadModel( new ResourceLocation("prinonor", "models/tracks/"+ModConfiguration.PREFERENCES_RenderDetailTracks+"/ModelTrack_switchR_10x2_1131.obj") ) };


	/**
	 * The translation and rotation go onto the current matrix with no push here, so they are still
	 * in effect when this returns.
	 */
	@Override
	public void renderTrack(int renderPass, int isGagRendering, IRailwaySection section, ITrackBase trackBlock, float posX, float posY, float posZ, float xAxis)
	{
		/* Initialization */
		final boolean	isRightSwitch	= (trackBlock.getDirectionOfSection()==EDirection.RIGHT);
		final IModelCustom	model		= models[ isRightSwitch ? 1 : 0 ];
		final int		orientation		= trackBlock.getOrientation();


		

		// Any positive value draws the preview, with the moving parts at their rest position.
		if (isGagRendering > 0)
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(textures[1]);

			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

			GL11.glTranslatef(posX+0.5f, posY, posZ+0.5f);

			// A value of 1 tints blue and any other positive value tints red, both at alpha 0.5.
			if (isGagRendering == 1)
			{ GL11.glColor4f(0.5f, 0.5f, 1.0f, 0.5f); }
			else
			{ GL11.glColor4f(1.0f, 0.5f, 0.5f, 0.5f); }

            // Odd orientations turn back a half turn: 1 gives -90 degrees and 3 gives 90, while 0
            // and 2 give 0 and 180.
            if (orientation%2 != 0)
            { GL11.glRotatef(orientation*90.0f-180.0f, 0, 1, 0); }
            else
            { GL11.glRotatef(orientation*90.0f, 0, 1, 0); }

			renderTongues(model, isRightSwitch, 0.0f);
			renderSignal(model, isRightSwitch, 0.0f);
			model.renderPart("trackbed");
			model.renderPart("cablebox");
			model.renderPart("fastening");
			model.renderPart("rail");

			GL11.glDisable(GL11.GL_BLEND);
		}
		else
		{
			/* Initialization */
			final int		type	= trackBlock.getField(0, 0, Integer.class).intValue();
			Minecraft.func_71410_x().field_71446_o.func_110577_a(textures[type%2]);
			GL11.glTranslatef(posX+0.5f, posY, posZ+0.5f);

            if (orientation%2 != 0)
            { GL11.glRotatef(orientation*90.0f-180.0f, 0, 1, 0); }
            else
            { GL11.glRotatef(orientation*90.0f, 0, 1, 0); }

			/* Initialization */
			final int	state	= trackBlock.getField(1, 0, Integer.class).intValue();
			// Field 1 picks broken parts: state 3, for example, draws broken rail, keeps the
			// fastening and draws broken trackbed.
			final float	flip	= trackBlock.getField(2, 0.0f, Float.class).floatValue();


			/* Render parts */
			switch (trackBlock.getStateOfShape())
			{
				default:
					return;

				case BUILDINGGUIDE:
					model.renderPart("guide");
					return;

				// There are no breaks, so each later stage falls through and also draws everything
				// that the earlier stages draw.
				case FINISHED:
				case PLATED:
					model.renderPart((state > 1) ? "railBroken" : "rail");
					renderTongues(model, isRightSwitch, flip);

				case FASTENED:
					if (state != 1)
					{ model.renderPart("fastening"); }

					/* Render lever */
					if ((type % 2) == 0)
					{ renderLever(model, isRightSwitch, flip); }

				case TRACKBED:
					model.renderPart((state%2 != 0) ? "trackbedBroken" : "trackbed");
					model.renderPart("cablebox");

					// Render signal
					renderSignal(model, isRightSwitch, flip);
			}
		}
	}


	private static final void renderLever(IModelCustom model, boolean isRight, float flip)
	{
		GL11.glPushMatrix();
			
			final float ZnD = -1.25f;
			GL11.glTranslatef(isRight ? -2.12f : 2.12f, 0.0f, ZnD);
			// One unit of flip tilts the lever about X by about 42.86 degrees.
			GL11.glRotatef(-flip*42.85714f, 1, 0, 0);
			
			model.renderPart("lever");
		
		GL11.glPopMatrix();
	}


	private static final void renderSignal(IModelCustom model, boolean isRight, float flip)
	{
		GL11.glPushMatrix();
			GL11.glTranslatef((isRight ? -2.0f : 2.0f), 0.0f, -1.25f);
			// Same scale as the lever, but about the vertical axis, with the sign mirrored for a
			// right-hand switch.
			GL11.glRotatef((isRight ? -flip : flip)*42.85714f, 0, 1, 0);
			model.renderPart("signal");
		GL11.glPopMatrix();
	}


	/**
	 * Unlike the lever and signal, flip is used here directly as degrees.
	 */
	private static final void renderTongues(IModelCustom model, boolean isRight, float flip)
	{
				
		GL11.glPushMatrix();
			GL11.glTranslatef((isRight ? -3.6f : 3.6f), 0.0f, 0.2f);
			GL11.glRotatef((isRight ? -flip : flip), 0, 1, 0);
			model.renderPart("ton0");
		GL11.glPopMatrix();
		GL11.glPushMatrix();
			GL11.glTranslatef((isRight ? -4.5f : 4.5f), 0.0f, -0.3f);
			GL11.glRotatef((isRight ? -flip : flip), 0, 1, 0);
			model.renderPart("ton1");
		GL11.glPopMatrix();
	}
}
