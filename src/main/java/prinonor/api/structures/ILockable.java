package prinonor.api.structures;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.nbt.NBTTagCompound;

/**
 * A structure that its owners can lock: while locked, only the players in its lock list may change it.
 */
public interface ILockable
{
	/**
	 * @return With no names: whether anyone locked this. With names: whether it is locked and none of them is an owner.
	 */
	public boolean getIsLocked(String... names);
	
	/** @return The names of the players that locked this. */
	public String[] getLockedBy();
	
	/** Adds the player to the lock list, or removes him if {@code remove} is set. */
	public void setLockedBy(String name, boolean remove);
	
	
	/**
	 * Keeps a lock list as a String array, stored in NBT.
	 */
	public static class LockableHelper
	{
		private static final String NBT_KEY = "LockedBy";
		
		public static boolean getIsLocked(String[] lockedBy, String... names)
		{
			// A null or empty list means unlocked, whatever names are passed.
			if (lockedBy == null || lockedBy.length == 0)
			{
				return false;
			}
			// Names compare without case, as callers pass them in either case.
			for (String name : names)
			{
				for (String owner : lockedBy)
				{
					if (owner.equalsIgnoreCase(name))
					{
						return false;
					}
				}
			}
			// With no names the loop is skipped, so any non-empty list counts as locked.
			return true;
		}
		
		/**
		 * @return A new lock list with the name added, or with it removed if {@code remove} is set.
		 */
		public static String[] setLockedBy(String[] lockedBy, String name, boolean remove)
		{
			ArrayList<String> list = new ArrayList<String>(Arrays.asList(lockedBy == null ? new String[0] : lockedBy));
			// Walking backwards keeps removals from skipping entries. Every case variant of the
			// name goes, so a re-add leaves no duplicate.
			for (int i = list.size() - 1; i >= 0; --i)
			{
				if (list.get(i).equalsIgnoreCase(name))
				{
					list.remove(i);
				}
			}
			// A null or empty name is never added.
			if (!remove && name != null && !name.isEmpty())
			{
				list.add(name);
			}
			return list.toArray(new String[list.size()]);
		}
		
		public static String[] readFromNBT(NBTTagCompound nbt)
		{
			String[] lockedBy = new String[nbt.func_74762_e(NBT_KEY)];
			for (int i = 0; i < lockedBy.length; ++i)
			{
				lockedBy[i] = nbt.func_74779_i(NBT_KEY + "_" + i);
			}
			return lockedBy;
		}
		
		public static void writeToNBT(NBTTagCompound nbt, String[] lockedBy)
		{
			// A null list is stored with count 0 and so reads back as an empty array, not null.
			int n = lockedBy == null ? 0 : lockedBy.length;
			nbt.func_74768_a(NBT_KEY, n);
			for (int i = 0; i < n; ++i)
			{
				// Entries are stored as "LockedBy_0", "LockedBy_1" and so on, next to the count.
				nbt.func_74778_a(NBT_KEY + "_" + i, lockedBy[i]);
			}
		}
	}
}
