/*
 * Gives chassis parts two separately keyed RGB colors, an outside one on key 10 and an inside one
 * on key 11. Property lookups and updates try the outside color, then the inside color, and fall
 * back to the base part only when neither takes the key. Both colors are stored in NBT after the
 * base data, under keys built from the part's name. Item use on the part is declined.
 */
package prinonor.vehicleParts.common;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.vehiclePart.IVehiclePartChassis;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;

/**
 * This class handles basic stuff for IVehiclePartChassis fields.<br>
 * You can overwrite called methods if you need to handle a special case.
 */
public abstract class AVehParChassisBase extends AVehParBase
                                      implements IVehiclePartChassis,
                                                 IVehiclePartColorable
{

	/** MetaData keys. */
	public static final int KEY_COLOR_OUT = 10, KEY_COLOR_IN = 11;


	/*####################################################################################################
	//## Fields                                                                                         ##
	//####################################################################################################*/
 	public ColorRGB colorOut = new ColorRGB(KEY_COLOR_OUT);
	public ColorRGB colorIn = new ColorRGB(KEY_COLOR_IN);

	
	/*####################################################################################################
	//## Constructor(s)                                                                                 ##
	//####################################################################################################*/
	public AVehParChassisBase() { }

	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys()
	{
		// Maps label names to the two color property keys so callers can list the editable colors.
		HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
		hashMap.put("Color (Outside)", KEY_COLOR_OUT);
		hashMap.put("Color (Inside)", KEY_COLOR_IN);

		return hashMap;
	}

	@Override
	public <T> T getProperty(int key, Class<T> type, T defReturn)
	{
		T ret;
		// The lookup order is outside first, inside second and base last, and a non-null result
		// ends the search.
		if (( ret = colorOut.getProperty(key, type, defReturn)) != null)
		{
			return ret;
		}
		if (( ret = colorIn.getProperty(key, type, defReturn)) != null)
		{
			return ret;
		}
		return super.getProperty(key, type, defReturn);
	}

	@Override
	public boolean onItemUse(ItemStack itemstack, EntityPlayer player, World world, int x, int y, int z, int side, float xWithinBlock, float yWithinBlock, float zWithinBlock)
	{
		// Returning false leaves item use on the chassis unhandled.
		return false;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall callType)
	{
		super.readFromNBT(nbt, callType);
		final String name = getName();
		// The outside color uses the plain "_color" suffix and the inside one "_color_inside";
		// writeToNBT must use the same keys for the values to round-trip.
		colorOut.readFromNBT(nbt, name + "_color");
		colorIn.readFromNBT(nbt, name + "_color_inside");
	}

	@Override
	public void setProperty(int key, Object property)
	{
		if ( !colorOut.setProperty(key, property))
		{
			// The inside color is only tried when the outside color rejects the key.
			if ( !colorIn.setProperty(key, property))
			{
				super.setProperty(key, property);
			}
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall callType)
	{
		super.writeToNBT(nbt, callType);
		final String name = getName();
		colorOut.writeToNBT(nbt, name + "_color");
		colorIn.writeToNBT(nbt, name + "_color_inside");
	}
}
