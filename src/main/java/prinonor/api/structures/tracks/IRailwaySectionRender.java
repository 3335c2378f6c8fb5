package prinonor.api.structures.tracks;

/**
 * Draws a kind of section (client side).
 */
public interface IRailwaySectionRender
{
	/**
	 * Draws the section; the caller keeps the GL matrix.
	 * 
	 * @param renderPass
	 *            The world's render pass.
	 * @param isGagRendering
	 *            0 for a placed section; for a preview 1 if it fits there, 2 if it does not.
	 * @param posX
	 *            Position of the section's origin block relative to the camera.
	 * @param xAxis
	 *            Tilt around the X axis, in degrees.
	 */
	public void renderTrack(int renderPass, int isGagRendering, IRailwaySection section, ITrackBase trackBlock, float posX, float posY, float posZ, float xAxis);
}
