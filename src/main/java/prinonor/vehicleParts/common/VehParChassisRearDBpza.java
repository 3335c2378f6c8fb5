/*
 * Defines the rear chassis part, which adds a stripe colour to the shared chassis base. The stripe
 * colour is offered under property key 20, read and written through its ColorRGB helper before
 * falling back to the base class, and saved to NBT under a name prefixed by getName(). A
 * client-side renderer is created once and reused.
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
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;
import prinonor.vehicleParts.client.render.VehParRenderer_ChassisRearDBpza;

public class VehParChassisRearDBpza
        extends AVehParChassisBase
{
	/**
	 * Same numeric key as the extra colour of the other chassis parts; each part resolves it
	 * through its own fields.
	 */
	public static final int KEY_COLOR_STRIPES = 20;

	public IVehiclePartColorable.ColorRGB colorStripes = new IVehiclePartColorable.ColorRGB(KEY_COLOR_STRIPES);
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParChassisRearDBpza> renderer;

	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys() {
		HashMap<String, Integer> map = super.getAdditionalPropertyKeys();
		map.put("Color (Stripes)", KEY_COLOR_STRIPES);
		return map;
	}

	@Override
	public String getName() {
		return "prinonor_VehParChassisRearDBpza";
	}

	@Override
	public <T> T getProperty(int key, Class<T> expectedType, T defReturn) {
		T def;
		// The stripe colour is asked first and any non-null answer is returned; the base class
		// sees the key only when the helper gives null.
		if ((def = colorStripes.getProperty(key, expectedType, defReturn)) != null) {
			return def;
		}
		return super.getProperty(key, expectedType, defReturn);
	}

	@SideOnly(Side.CLIENT)
	@SuppressWarnings("unchecked")
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
		if (renderer == null) {
			renderer = new VehParRenderer_ChassisRearDBpza();
		}
		return (IVehiclePartRenderer<P>) renderer;
	}

	@Override
	public float getWeight() {
		return 4.29F * weightScale;
	}

	@Override
	public AxisAlignedBB initBoundingBox(boolean includeOffset) {
		float[] scale = getScale();
		// Scale {2, 1, 1} averages 1.5 horizontally, giving w_3 1.22472 and h_2 1.285.
		final float w_3 = 0.81648F * ((Math.abs(scale[0]) + Math.abs(scale[2])) / 2.0F);
		final float h_2 = 1.285F * Math.abs(scale[1]);
		boundingBox.func_72324_b(-w_3, -h_2, -w_3, w_3, h_2, w_3);
		if (includeOffset) {
			scale = getOffset();
			boundingBox.func_72317_d(scale[0], scale[1], scale[2]);
		}
		return boundingBox;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall type) {
		super.readFromNBT(nbt, type);

		final String name = getName();
		// The stripe colour is read for every tag type, item tags included.
		colorStripes.readFromNBT(nbt, name + "_color_stripes");
	}

	@Override
	public void registerItemRecipe(ItemStack item) {
		// Seven steel plates surround two glass panes in the middle and right cells of the centre
		// row.
		GameRegistry.addRecipe(new ShapedOreRecipe(item, "PPP", "PGG", "PPP", 'P', "plateSteel", 'G', "paneGlass"));
	}

	@Override
	public void setProperty(int key, Object property) {
		// A key the colour helper accepts stops here; all others go to the base class.
		if (colorStripes.setProperty(key, property)) {
			return;
		}
		super.setProperty(key, property);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall type) {
		super.writeToNBT(nbt, type);

		final String name = getName();
		colorStripes.writeToNBT(nbt, name + "_color_stripes");
	}
}
