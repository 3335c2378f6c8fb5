package prinonor.api.structures.tracks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Base of sections that follow their paths. Fields: 0 is the track bed (odd: concrete, even: wood),
 * 1 the damage state (0: intact).
 */
public abstract class RailwaySectionBase implements IRailwaySection
{
	protected final String name;
	protected final int length;
	protected final Path[] paths;
	/** The renderer, set on clients only. */
	protected IRailwaySectionRender render;

	public RailwaySectionBase(String name, int length, Path... paths)
	{
		this.name = name;
		this.length = length;
		this.paths = paths;
	}

	/**
	 * Turns offsets laid out for orientation 0 by quarter turns, as the orientation of a section
	 * does: each turn maps { x, y, z } to { -z, y, x }.
	 * 
	 * @param turns
	 *            Quarter turns added to the rotation.
	 * @param rotation
	 *            Quarter turns.
	 * @return New offsets.
	 */
	public static List<int[]> getGagBlocksWithRotation(int turns, int rotation, List<int[]> blocks)
	{
		List<int[]> list = new ArrayList<int[]>();
		// This brings the sum into 0 to 3 even when it is negative: turns -1 and rotation 0 give
		// 3.
		int n = ((turns + rotation) % 4 + 4) % 4;
		for (int[] block : blocks)
		{
			// Each offset is copied, so the caller's list stays as it was.
			int[] pos = new int[] { block[0], block[1], block[2] };
			for (int i = 0; i < n; i++)
			{
				int x = pos[0];
				// One turn maps { 1, 0, 0 } to { 0, 0, 1 }, matching orientation 1 running along
				// +Z.
				pos[0] = -pos[2];
				pos[2] = x;
			}
			list.add(pos);
		}
		return list;
	}

	@Override
	public int getLength()
	{
		return length;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public Path getPath(int index)
	{
		// Negative or too-large indices give null instead of throwing.
		return (paths != null && index >= 0 && index < paths.length) ? paths[index] : null;
	}

	@Override
	public double[][] getPositionOnTrack(ITrackBase trackBase, Entity entity, TileEntity tileEntity, double localX, double localZ)
	{
		return null;
	}

	@Override
	public AxisAlignedBB getRenderBoundingBox(int x, int y, int z)
	{
		// Sections may turn any way from their origin, so the box reaches their length to all sides.
		return AxisAlignedBB.func_72330_a(x - length, y, z - length, x + length + 1, y + 2, z + length + 1);
	}

	@Override
	public IRailwaySectionRender getRender()
	{
		return render;
	}

	@Override
	public List<Integer> getValidPaths()
	{
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; paths != null && i < paths.length; i++)
		{
			list.add(i);
		}
		return list;
	}

	@Override
	public Map<Integer, Object> initializeFields()
	{
		Map<Integer, Object> fields = new HashMap<Integer, Object>();
		// Field 0 is even, meaning a wood bed, and field 1 is 0, meaning intact.
		fields.put(0, 0);
		fields.put(1, 0);
		return fields;
	}

	@Override
	public TileEntity initializeTrack(ITrackBase trackBase)
	{
		// The track base must itself be the tile entity; anything else throws ClassCastException.
		return (TileEntity) trackBase;
	}

	@Override
	public void onReadFromNBT(NBTTagCompound nbt, ITrackBase trackBase)
	{
		for (int i = 0; i < 2; i++)
		{
			// Only fields 0 and 1 are read back; subclasses with more fields must read those
			// themselves.
			trackBase.setField(i, nbt.func_74762_e("Field_" + i));
		}
	}

	@Override
	public boolean onTrackWorkedOn(ITrackBase trackBase, EntityPlayer player, boolean isRemote)
	{
		return false;
	}

	@Override
	public Map<Integer, Object> onUpdate(World world, int x, int y, int z, ITrackBase trackBase, Map<Integer, Object> params)
	{
		return params;
	}

	@Override
	public void onWriteToNBT(NBTTagCompound nbt, ITrackBase trackBase)
	{
		for (int i = 0; i < 2; i++)
		{
			// The "int" under FieldDec_ names each field's type; onReadFromNBT here does not read
			// it.
			nbt.func_74778_a("FieldDec_" + i, "int");
			// A field that is missing or not an Integer is saved as 0.
			nbt.func_74768_a("Field_" + i, trackBase.getField(i, 0, Integer.class));
		}
	}
}
