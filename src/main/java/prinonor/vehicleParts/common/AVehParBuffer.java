/*
 * Defines a buffer vehicle part with one RGB color, which defaults to 0.27 on each channel and is
 * addressed by property key 10. Property reads and writes go to the color first and fall back to
 * the base part when the color does not take the key. The color is saved and loaded in NBT after
 * the base part's data. The bounding box is sized from the part's scale and can be shifted by its
 * offset.
 */
package prinonor.vehicleParts.common;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;

public abstract class AVehParBuffer extends AVehParBase
                                 implements IVehiclePartColorable
{

	/** MetaData keys. */
	public static final int KEY_COLOR = 10;


	/*####################################################################################################
	//## Fields                                                                                         ##
	//####################################################################################################*/
 	public IVehiclePartColorable.ColorRGB color = new IVehiclePartColorable.ColorRGB(0.27f, 0.27f, 0.27f, KEY_COLOR);

	
	/*####################################################################################################
	//## Constructor(s)                                                                                 ##
	//####################################################################################################*/
	public AVehParBuffer()
	{

	}

	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys()
	{
		HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
		hashMap.put("Color", KEY_COLOR);

		return hashMap;
	}

	@Override
	public <T> T getProperty(int key, Class<T> type, T defReturn)
	{
		// A non-null result from the color ends the lookup; only a null sends the key on to the
		// base part.
		T ret = color.getProperty(key, type, defReturn);
		if (ret != null)
		{
			return ret;
		}
		return super.getProperty(key, type, defReturn);
	}

	@Override
	public float getWeight()
	{
		// Weight scales linearly, so a weightScale of 1 gives a buffer weight of 0.07.
		return 0.07f * weightScale;
	}

	@Override
	public AxisAlignedBB initBoundingBox(boolean applyOffset)
	{
		float[] values = getScale();
		// Width averages the absolute X and Z scales, so scale {2, 1, -1} gives 0.15 × 1.5 =
		// 0.225, with the negative sign discarded; height depends only on Y, giving 0.12 at scale
		// 1.
		float halfWidth = 0.15f * ((Math.abs(values[0]) + Math.abs(values[2])) * 0.5f);
		float halfHeight = 0.12f * Math.abs(values[1]);

		boundingBox.func_72324_b(-halfWidth, -halfHeight, -halfWidth, halfWidth, halfHeight, halfWidth);

		// Offset bounding box?
		if (applyOffset)
		{
			values = getOffset();
			boundingBox.func_72317_d(values[0], values[1], values[2]);
		}
		return boundingBox;
	}

	@Override
	public boolean onItemUse(ItemStack itemstack, EntityPlayer player, World world, int x, int y, int z, int side, float xWithinBlock, float yWithinBlock, float zWithinBlock)
	{
		return false;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall callType)
	{
		super.readFromNBT(nbt, callType);
		// The color is read after the base data, under the same name-derived key that writeToNBT
		// writes.
		color.readFromNBT(nbt, getName() + "_color");
	}

	@Override
	public void setProperty(int key, Object property)
	{
		// The color reports whether it accepted the key, and only rejected keys reach the base
		// part.
		if ( !color.setProperty(key, property))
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
