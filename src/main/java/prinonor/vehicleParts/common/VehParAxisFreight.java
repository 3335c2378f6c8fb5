/*
 * Freight bogie that adds one colour to the bogie movement of its base class. The colour is given
 * the first chance at every property read and write and is stored in NBT under the part's name,
 * while all other keys go to the bogie base and the common part properties.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartBogie;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;
import prinonor.vehicleParts.client.render.VehParRenderer_AxisFreight;

/**
 * Freight wagon bogie with a coloured frame, up to 100 km/h.
 */
public class VehParAxisFreight extends AVehParBogieBase implements IVehiclePartBogie, IVehiclePartColorable
{
	/** Property key of {@link #color}. */
	public static final int KEY_COLOR = 10;

	/**
	 * Components of the default frame colour, with the key it answers to.
	 */
	public ColorRGB color = new ColorRGB(0.3789F, 0.2773F, 0.1953F, KEY_COLOR);
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParAxisFreight> renderer;


	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys()
	{
		HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
		hashMap.put("Color", KEY_COLOR);
		return hashMap;
	}

	@Override
	public float getCircumference()
	{
		// Scales with the height scale only, like the other bogies.
		return 2.89F * Math.abs(getScale()[1]);
	}

	@Override
	public int getMaxSpeed()
	{
		return 100;
	}

	@Override
	public String getName()
	{
		return "prinonor_VehParAxisFreight";
	}

	@Override
	public <T> T getProperty(int key, Class<T> type, T defReturn)
	{
		// The colour answers first; only a null answer falls through to the bogie and common
		// properties.
		T ret = color.getProperty(key, type, defReturn);
		return ret != null ? ret : super.getProperty(key, type, defReturn);
	}

	@SuppressWarnings("unchecked")
	@SideOnly(Side.CLIENT)
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part)
	{
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_AxisFreight()) : renderer);
	}

	@Override
	public float getWeight()
	{
		// Multiplied by the scale's volume factor: scale 2, 1, 1 gives 9.6 t.
		return 4.8F * weightScale;
	}

	@Override
	public AxisAlignedBB initBoundingBox(boolean applyOffset)
	{
		// Half-length 1.1 and half-height 0.45 at scale 1, scaled in initBox.
		return initBox(1.1F, 0.45F, applyOffset);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall callType)
	{
		super.readFromNBT(nbt, callType);
		// The key is prefixed with the part name, giving "prinonor_VehParAxisFreight_color".
		color.readFromNBT(nbt, getName() + "_color");
	}

	@Override
	public void registerItemRecipe(ItemStack itemStack)
	{
		// The centre takes any item registered as dye in the ore dictionary.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, "S S", "PDP", "S S", 'S', "ingotSteel", 'P', "plateSteel", 'D', "dye"));
	}

	@Override
	public void setProperty(int key, Object property)
	{
		// The colour reports whether it took the key; only keys it rejects reach the bogie base.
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
