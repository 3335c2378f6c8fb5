package prinonor.content__.signalling;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

import prinonor.common.util.Helpers;

public final class SignalBlock__
{

	/**
	 * Each {@link}<i>int[]</i> holds the EDirection followed by the <i>x</i>, <i>y</i>, <i>z</i> coordinates of a track, in that order.
	 */
	public List<int[]> list;
	
	/**
	 * @param i index of the entry.
	 * @return the {@link}<i>int[]</i> at index <i>i</i>, or null if <i>i</i> is out of range.
	 */
	public int[] getIndexAt(final int i)
	{
		// Both bounds are checked so callers can probe any index and get null instead of an
		// exception.
		if(i < this.list.size() && i >= 0) return this.list.get(i);
		return null;
	}
	
	/**
	 * Return a class describing the signal's block.
	 * @param nbt {@link}<i>NBTTagCompound</i>
	 */
	public static SignalBlock__ getInNBT(final NBTTagCompound nbt)
	{
		SignalBlock__ sb = new SignalBlock__();
		if(nbt != null)
		{
			try
			{
				for(int i = 0; true ; ++i)
				{
					// Entries are read from consecutive keys starting at signalBlock_0, the layout
					// setInNBT writes. The first key that Helpers.isUndefined rejects ends the
					// read, so nothing after a gap is loaded.
					int[] j = nbt.func_74759_k("signalBlock_" + i);
					if(Helpers.isUndefined(j)) return sb;
					// i always equals the current list size here, so the entry is appended.
					sb.setIndex(sb, j, i);
				}
			} catch (IndexOutOfBoundsException e) {/* Return the final sb. */}
		}
		return sb;
	}
	
	/**
	 * Set {@link}<i>int[]</i> at <i>index</i> of this object.
	 * @param sb
	 * @param array{@link}<i>int[]</i>
	 * @param index
	 * @return always true.
	 * @throws {@link}<i>IndexOutOfBoundsException</i>
	 */
	public boolean setIndex(SignalBlock__ sb, int[] array, int index) throws IndexOutOfBoundsException
	{
		if(sb == null) sb = this;
		if(index >= 0)
		{
			// List.add throws IndexOutOfBoundsException when index is greater than the size. A
			// negative index appends instead.
			sb.list.add(index, array);
			return true;
		}
		else
		{
			sb.list.add(array);
			return true;
		}
	}
	
	/**
	 * Sets a class describing the signal's block.
	 * @param nbt {@link}<i>NBTTagCompound</i>
	 * @param sb {@link}<i>SignalBlock</i>
	 */
	public static void setInNBT(final NBTTagCompound nbt, final SignalBlock__ sb)
	{
		if(nbt != null)
		{
			// Writes keys signalBlock_0 through signalBlock_(size-1), the layout getInNBT reads
			// back.
			for(int i = 0;i<sb.list.size(); ++i)
				nbt.func_74783_a("signalBlock_" + i, sb.list.get(i));
		}
	}
	
	/**
	 * @return true if <i>list</i> is null or has a size of less than 1, false if otherwise.
	 */
	public boolean isClear()
	{
		if(this.list != null && this.list.size() > 0) return false;
		return true;
	}
	
	public SignalBlock__()
	{
		this.list = new ArrayList<int[]>();
	}
	
}
