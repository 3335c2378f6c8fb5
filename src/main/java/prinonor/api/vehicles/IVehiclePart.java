package prinonor.api.vehicles;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * A part of a track-bound vehicle: it sits at an offset on its vehicle, is built and edited in the engineer's table,
 * keeps its state in NBT and exposes its settings as numbered properties.
 */
public interface IVehiclePart
{
	/**
	 * The common properties every part answers to through {@link #getProperty(int, Class, Object)} and
	 * {@link #setProperty(int, Object)}. Parts number their own properties from 10 on.
	 */
	public enum EVehicleData
	{
		/**
		 * Keys 0 to 3 are shared by all parts. A part's own keys start at 10 so they never collide
		 * with these. Property messages carry the key as a byte, so any key sent that way must
		 * stay at 127 or below.
		 */
		OFFSET(0), ROTATION(1), SCALE(2), STATE(3);

		/** Property key. */
		public final int val;

		/**
		 * val is the number passed as key to getProperty and setProperty.
		 */
		private EVehicleData(int val)
		{
			this.val = val;
		}
	}

	/** Adds lines to the tooltip of this part's item. */
	public void addInformation(ItemStack itemStack, EntityPlayer player, List list, boolean advanced);

	/** @return display name and property key of each setting this part adds to the common ones, or null. */
	public HashMap<String, Integer> getAdditionalPropertyKeys();

	/** @return the bounding box of this part, in world coordinates once the part is on a vehicle. */
	public AxisAlignedBB getBoundingBox();

	/** @return whether this part is finished (built) or still a gag part. */
	public boolean getFinished();

	/** @return this part's ID on its vehicle; 0 is none. */
	public char getID();

	/** @return the translated name of this part. */
	public String getLocalizedName();

	/** @return the unique name this part is registered under. */
	public String getName();

	/** @return the offset of this part's centre from the vehicle's origin. */
	public float[] getOffset();

	/** @return the property with the given key if it is of the given type, else defReturn. */
	public <T> T getProperty(int key, Class<T> type, T defReturn);

	/** @return the renderer drawing the given part (this one). */
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part);

	/** @return the rotation of this part around x, y and z, in degrees. */
	public float[] getRotation();

	/** @return the scale of this part along x, y and z. */
	public float[] getScale();

	/** @return the weight of this part in tons. */
	public float getWeight();

	/** Sets the bounding box from the scale around the origin, moved by the offset if applyOffset, and returns it. */
	public AxisAlignedBB initBoundingBox(boolean applyOffset);

	/** Called when a player activates this part. @return true if the activation was handled */
	public boolean onActivated(EntityPlayer player);

	/** Called after this part was added to the given vehicle. */
	public <T extends Entity & IEntityTrackBound> void onAddedToVehicle(T vehicle);

	/** Called when a player uses this part's item on the given vehicle. @return true if the item was used */
	public <T extends Entity & IEntityTrackBound> boolean onInteractWith(ItemStack itemStack, EntityPlayer player, T vehicle);

	/** Called when this part's item is used on a block. @return true if the item was used */
	public boolean onItemUse(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ);

	/** Called every tick of the vehicle, with the section holding this part (or null). */
	public void onUpdate(IEntityTrackBoundSection section);

	/** Reads this part's state; callType tells what the data is for. */
	public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall callType);

	/** Registers the crafting recipe of the given item of this part. */
	public void registerItemRecipe(ItemStack itemStack);

	/**
	 * A part that is not finished is a gag part, which its renderer draws translucent.
	 */
	public void setFinished(boolean finished);

	/**
	 * ID 0 means none, and property messages use part ID 0 to address the vehicle itself. A part
	 * on a vehicle needs a nonzero ID that is unique on it, or getPartFromID returns only one of
	 * the duplicates.
	 */
	public void setID(char id);

	/** Sets the property with the given key; values of a wrong type are ignored. */
	public void setProperty(int key, Object property);

	/** Writes this part's state; callType tells what the data is for. */
	public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall callType);
}
