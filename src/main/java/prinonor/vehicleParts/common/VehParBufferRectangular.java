/*
 * Defines a rectangular buffer part that extends AVehParBuffer with one boolean option for drawing
 * step plates. The option is published as an extra property key and read and written through
 * getProperty and setProperty; other keys go to the superclass. It is saved to NBT under a key
 * prefixed with the part name. The constructor sets a dark grey on the inherited colour field
 * after the superclass has initialised it.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.common.core.ModCenter;
import prinonor.vehicleParts.client.render.VehParRenderer_BufferRectangular;

/**
 * Rectangular buffer vehicle part.
 */
public class VehParBufferRectangular extends AVehParBuffer {

	/**
	 * This key must not clash with any key AVehParBuffer handles, because the superclass only sees
	 * keys that reach the default branch.
	 */
	public static final int KEY_RENDER_PLATE = 20;

	/** Whether to render step plates. */
	public boolean renderPlate = false;

	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParBufferRectangular> renderer;


	public VehParBufferRectangular() {
		super();

		// Set part color.
		color.setColor(0.17F, 0.17F, 0.17F);
	}


	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys() {
		// Adds to the map returned by AVehParBuffer, which must be non-null and mutable for this
		// put to succeed.
		HashMap<String, Integer> hashmap = super.getAdditionalPropertyKeys();
		hashmap.put("Render Step Plates", KEY_RENDER_PLATE);
		return hashmap;
	}

	@Override
	public String getName() {
		return "prinonor_VehParBufferRectangular";
	}

	@Override
	public <T> T getProperty(int key, Class<T> clazz, T defReturn) {
		switch (key) {
			case KEY_RENDER_PLATE: {
				// Autoboxing turns renderPlate into a Boolean, so Boolean.class or Object.class
				// get the value and any other class gets defReturn.
				return (clazz.isInstance(renderPlate) ? clazz.cast(renderPlate) : defReturn);
			}
			default: {
				return super.getProperty(key, clazz, defReturn);
			}
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
		IVehiclePartRenderer renderer;
		if (this.renderer == null) {
			this.renderer = renderer = new VehParRenderer_BufferRectangular();
		} else {
			renderer = this.renderer;
		}
		return renderer;
	}

	@Override
	public float getWeight() {
		// Base weight is 0.08 times weightScale.
		return 8.0e-2F * weightScale;
	}

	@Override
	public void readFromNBT(NBTTagCompound tagCompound, ETagCompoundCall caller) {
		super.readFromNBT(tagCompound, caller);

		String name = getName() + "_renderPlate";
		// A missing tag defaults to true, unlike the field's initial false, so a compound without
		// this key turns the plates on.
		renderPlate = (tagCompound.func_74764_b(name) ? tagCompound.func_74767_n(name) : true);
	}

	@Override
	public void registerItemRecipe(ItemStack itemStack) {
		// Two recipes allow either a lubricant bottle or a lubricant bucket as the
		// lubricant.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, "S S", "P P", "L L", 'P', "plateSteel", 'S', "ingotSteel", 'L', new ItemStack(ModCenter.ItemBottleFluid, 1, ModCenter.FLUID_LUBRICANT)));
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, "S S", "P P", "L L", 'P', "plateSteel", 'S', "ingotSteel", 'L', new ItemStack(ModCenter.ItemBucketOilLubricant)));
	}

	@Override
	public void setProperty(int key, Object property) {
		switch (key) {
			case KEY_RENDER_PLATE: {
				if (property instanceof Boolean) {
					// Only Boolean values are accepted; anything else leaves the flag unchanged.
					renderPlate = (Boolean)property;
				}
				break;
			}
			default: {
				super.setProperty(key, property);
				break;
			}
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound tagCompound, ETagCompoundCall caller) {
		super.writeToNBT(tagCompound, caller);

		// Always written, so a compound saved by this method never reaches the default in
		// readFromNBT.
		tagCompound.func_74757_a(getName() + "_renderPlate", renderPlate);
	}

}
