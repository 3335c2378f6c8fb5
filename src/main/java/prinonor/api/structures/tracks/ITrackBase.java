package prinonor.api.structures.tracks;

import net.minecraft.entity.Entity;

/**
 * A block of a placed section: its origin, or one of its gag blocks, which answer for the origin.
 * <br>
 * Frames of reference: a section is laid out along +X with its side towards -Z (NORTH: -Z; EAST:
 * +X; SOUTH: +Z; WEST: -X). Each step of the orientation turns it a quarter turn, so orientation 1
 * runs along +Z, 2 along -X and 3 along -Z; a RIGHT section runs backwards along its orientation.
 */
public interface ITrackBase
{
	public EDirection getDirectionOfSection();

	/**
	 * @return The section's field of that id if it is of the given type, else the default value.
	 */
	public <T> T getField(int id, T defaultValue, Class<T> typeIn);

	/**
	 * Unlike getField, this does no type check and has no default.
	 */
	public Object getFieldUnchecked(int id);

	/**
	 * The same registered instance is returned for every section of that kind.
	 */
	public IRailwaySection getInstanceOfShape();

	public int getLengthOfSection();

	/**
	 * @return Quarter turns of the section, 0 to 3.
	 */
	public int getOrientation();

	/**
	 * @return The index of the path vehicles follow.
	 */
	public int getPath();

	/**
	 * @return { { x, y, z }, { yaw, pitch, roll } } of the entity placed onto the track.
	 */
	public double[][] getPositionOnTrack(Entity entity);

	/**
	 * Only FINISHED guides vehicles; see ERailwayState for the order of the stages.
	 */
	public ERailwayState getStateOfShape();

	/**
	 * @return Whether the field had no value before.
	 */
	public boolean setField(int id, Object typeIn);

	/**
	 * Selects the path vehicles follow, if the section offers it.
	 */
	public void setPath(int path);

	/**
	 * Stages follow the build order of ERailwayState.
	 */
	public void setStateOfShape(ERailwayState state);
}
