package prinonor.api.structures.tracks;

import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * A kind of track section. One instance per kind is registered with the track registry under its
 * name and serves every placed section of that kind; add-ons provide more of them.
 */
public interface IRailwaySection
{
	/**
	 * @return The shape, which tells how vehicles and minecarts run on the section.
	 */
	public EShape getEShapeType();

	/**
	 * @return Offsets { x, y, z } of the blocks the section takes for that direction, laid out for
	 *         orientation 0 (see {@link ITrackBase}); an empty list if the section has no such
	 *         direction. The origin { 0, 0, 0 } may be among them.
	 */
	public List<int[]> getGagBlocks(EDirection direction);

	/**
	 * @return The length in blocks.
	 */
	public int getLength();

	/**
	 * @return The registry name.
	 */
	public String getName();

	/**
	 * @return The path of that index, or null.
	 */
	public Path getPath(int index);

	/**
	 * Places an entity onto the track itself.
	 * 
	 * @param localX
	 *            Distance along the section from its start.
	 * @param localZ
	 *            Distance across the section from its side edge.
	 * @return { { x, y, z }, { yaw, pitch, roll } } in the world, or null to let the track follow
	 *         the selected path.
	 */
	public double[][] getPositionOnTrack(ITrackBase trackBase, Entity entity, TileEntity tileEntity, double localX, double localZ);

	/**
	 * @return Render bounds of a section with its origin at the given position.
	 */
	public AxisAlignedBB getRenderBoundingBox(int x, int y, int z);

	/**
	 * @return The renderer on clients, null on servers.
	 */
	public IRailwaySectionRender getRender();

	/**
	 * @return Indices of the paths vehicles may follow.
	 */
	public List<Integer> getValidPaths();

	/**
	 * @return The fields a new section starts with.
	 */
	public Map<Integer, Object> initializeFields();

	/**
	 * Sets up a freshly placed section.
	 * 
	 * @return The tile entity to place.
	 */
	public TileEntity initializeTrack(ITrackBase trackBase);

	/**
	 * This is the counterpart of onWriteToNBT, so both must agree on keys and types. One instance
	 * serves every section of its kind, so per-section values belong in trackBase's fields, not in
	 * the instance.
	 */
	public void onReadFromNBT(NBTTagCompound nbt, ITrackBase trackBase);

	/**
	 * Called when a player works on the section with the trackman's tool or a track part.
	 * 
	 * @return Whether the click was used.
	 */
	public boolean onTrackWorkedOn(ITrackBase trackBase, EntityPlayer player, boolean isRemote);

	/**
	 * Called every tick of the section's origin.
	 * 
	 * @param params
	 *            The section's fields, changed in place.
	 * @return The fields.
	 */
	public Map<Integer, Object> onUpdate(World world, int x, int y, int z, ITrackBase trackBase, Map<Integer, Object> params);

	/**
	 * Writes the state of the one placed section given by trackBase; the shared instance holds
	 * nothing of its own per section.
	 */
	public void onWriteToNBT(NBTTagCompound nbt, ITrackBase trackBase);
}
