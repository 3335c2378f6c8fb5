package prinonor.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.ERailwayState;
import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.common.blocks.BlockTrackBase;
import prinonor.common.blocks.tileEntity.TileEntityTrackBase;

/**
 * Client-side preview of a section about to be placed, drawn where it would go: blue where it fits,
 * red where it does not. It vanishes a few ticks after it was last set.
 */
public class EntityTrackOutline extends Entity
{
	/** The section shown, as an unplaced guide. */
	public TileEntityTrackBase track;
	/** Whether the section fits where it is shown. */
	public boolean isValid;
	/** Ticks since the outline was last set. */
	private int age;


	public EntityTrackOutline(World world)
	{
		super(world);
	}

	/**
	 * Shows the section with its origin at the position and keeps the outline for a few more ticks.
	 */
	public void setOutline(int x, int y, int z, IRailwaySection section, EDirection dir, int orientation)
	{
		func_70107_b(x, y, z);
		track = new TileEntityTrackBase(orientation, ERailwayState.BUILDINGGUIDE, dir, section);
		// The fit is worked out once per call, and the colour keeps that result until the next
		// call.
		isValid = BlockTrackBase.canPlaceSection(field_70170_p, x, y, z, section, dir, orientation);
		// Setting the outline every tick holds the age near zero, so it stays visible only while
		// it keeps being set.
		age = 0;
	}

	@Override
	public void func_70071_h_()
	{
		// Each tick raises the age: set at 0, it reaches 1, 2, then 3, and at 3 the outline is
		// removed. It lasts three ticks without a new call.
		if (++age > 2)
		{
			func_70106_y();
		}
	}

	/**
	 * Nothing to add, load or save: the outline lives only on the client and is rebuilt from each
	 * call.
	 */
	@Override
	protected void func_70088_a()
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
	}
}
