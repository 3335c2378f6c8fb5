package prinonor.vehicleParts.common;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;

/**
 * Base of simple solid parts with one colour: a box from {@link #getWidth()} and {@link #getHeight()}, half a block
 * per unit of scale unless a part says otherwise.
 */
public abstract class AVehParBasic extends AVehParBase implements IVehiclePartColorable
{
	/** Property key of {@link #color}. */
	public static final int KEY_COLOR = 10;

	/**
	 * Takes key 10, so a subclass adding property keys must avoid it.
	 */
	public ColorRGB color = new ColorRGB(KEY_COLOR);


	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys()
	{
		HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
		hashMap.put("Color", KEY_COLOR);
		return hashMap;
	}

	/** @return half the height of the part at scale 1 */
	public float getHeight()
	{
		return 0.5F;
	}

	@Override
	public <T> T getProperty(int key, Class<T> type, T defReturn)
	{
		T ret = color.getProperty(key, type, defReturn);
		// A null answer from the colour hands the key to the base properties.
		return ret != null ? ret : super.getProperty(key, type, defReturn);
	}

	@Override
	public float getWeight()
	{
		// Gives 0.1 per unit of scaled volume. Scale 2, 2, 2 gives 0.8.
		return 0.1F * weightScale;
	}

	/** @return half the length and width of the part at scale 1 */
	public float getWidth()
	{
		return 0.5F;
	}

	@Override
	public AxisAlignedBB initBoundingBox(boolean applyOffset)
	{
		return initBox(getWidth(), getHeight(), applyOffset);
	}

	@Override
	public boolean onItemUse(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall callType)
	{
		super.readFromNBT(nbt, callType);
		// The tag key is the part name plus "_color", so changing getName loses saved colours.
		color.readFromNBT(nbt, getName() + "_color");
	}

	@Override
	public void setProperty(int key, Object property)
	{
		// The colour claims the key first. Only keys it rejects reach the base class.
		if (!color.setProperty(key, property))
		{
			super.setProperty(key, property);
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall callType)
	{
		super.writeToNBT(nbt, callType);
		color.writeToNBT(nbt, getName() + "_color");
	}
}
