/*
 * Defines a vehicle part that carries a colour and a text string, exposing both through integer
 * property keys alongside those AVehParBase handles. getProperty and setProperty ask the ColorRGB
 * helper first, then handle the text key, and pass any other key to the superclass. Both values
 * are saved to NBT under keys prefixed with the part name and restored from them. The renderer is
 * created lazily on the client.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;
import prinonor.common.util.Helpers;
import prinonor.vehicleParts.client.render.VehParRenderer_BasicText;

/**
 * Basic vehicle part capable of displaying text.
 */
public class VehParBasicText extends AVehParBase implements IVehiclePartColorable {

	/**
	 * Property keys. KEY_COLOR is handed to the ColorRGB helper at construction, and both keys are
	 * published by getAdditionalPropertyKeys.
	 */
	public static final int KEY_COLOR = 10;
	public static final int KEY_TEXT = 11;

	/** Part color. */
	public ColorRGB color = new ColorRGB(KEY_COLOR);

	/** String to render. */
	public String text = "Zora no Densha";

	/** Instance of this part's renderer class. */
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParBasicText> renderer;


	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys() {
		// A new map is built on each call, so a caller may add entries without affecting later
		// calls.
		HashMap<String, Integer> hashmap = new HashMap<String, Integer>();
		hashmap.put("Color", KEY_COLOR);
		hashmap.put("Text", KEY_TEXT);
		return hashmap;
	}

	@Override
	public String getName() {
		return "prinonor_VehParBasicText";
	}

	@Override
	public <T> T getProperty(int key, Class<T> clazz, T defReturn) {
		T obj;
		// The colour helper is asked first, and any non-null result is returned as is. Otherwise
		// the text key and then the superclass are tried.
		if ((obj = color.getProperty(key, clazz, defReturn)) != null) {
			return obj;
		}
		switch (key) {
			case KEY_TEXT: {
				// Returns the text only when the requested class accepts a String, e.g.
				// String.class or Object.class; Integer.class yields defReturn.
				return (clazz.isInstance(text) ? clazz.cast(text) : defReturn);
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
			this.renderer = renderer = new VehParRenderer_BasicText();
		} else {
			renderer = this.renderer;
		}
		return renderer;
	}

	@Override
	public float getWeight() {
		// Fixed base weight of 0.01 times weightScale, e.g. a weightScale of 2 gives 0.02.
		return 1e-2F * weightScale;
	}

	@Override
	public AxisAlignedBB initBoundingBox(boolean setOffset) {
		float[] scl = getScale();
		// Half-extents: horizontal is 0.1 times the mean of the absolute X and Z scales, vertical
		// is 0.1 times the absolute Y scale. For example, scale (2, 1, -4) gives x = 0.3 and y =
		// 0.1. Absolute values keep min below max for negative scales.
		float x = 0.1F * ((Math.abs(scl[0]) + Math.abs(scl[2])) * 0.5F);
		float y = 0.1F * Math.abs(scl[1]);

		// The shared boundingBox is reset to a box centred on the origin, then shifted by the part
		// offset when setOffset is true. The same object is returned each time.
		boundingBox.func_72324_b(-x, -y, -x, x, y, x);
		if (setOffset) {
			float[] off = getOffset();
			boundingBox.func_72317_d(off[0], off[1], off[2]);
		}
		return boundingBox;
	}

	@Override
	public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World world, int x, int y, int z, int s, float par1, float par2, float par3) {
		// Using the item on a block does nothing for this part and returns false.
		return false;
	}

	@Override
	public void readFromNBT(NBTTagCompound tagCompound, ETagCompoundCall caller) {
		super.readFromNBT(tagCompound, caller);

		// NBT keys are the part name plus a suffix, matching the keys writeToNBT uses.
		String name = getName() + "_color";
		color.readFromNBT(tagCompound, name);

		name = getName() + "_text";
		// Reading goes through setProperty, so the loaded value meets the same Helpers.isUndefined
		// check that can leave the current text unchanged.
		setProperty(KEY_TEXT, (tagCompound.func_74764_b(name) ? tagCompound.func_74779_i(name) : ""));
	}

	@Override
	public void registerItemRecipe(ItemStack itemStack) {
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, " D ", " P ", "   ", 'D', "dye", 'P', "plateSteel"));
	}

	@Override
	public void setProperty(int key, Object property) {
		// The helper consumes colour keys and returns true when it took the value.
		if (color.setProperty(key, property)) {
			return;
		}
		switch (key) {
			case KEY_TEXT: {
				if (property instanceof String) {
					String s = (String)property;
					// Non-String values, and strings that Helpers.isUndefined rejects, are ignored
					// and leave the previous text in place.
					if (!Helpers.isUndefined(s)) {
						text = s;
					}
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

		String name = getName();
		color.writeToNBT(tagCompound, name + "_color");

		// Undefined text is not written. readFromNBT then finds no tag and falls back to its
		// missing-tag branch.
		if (!Helpers.isUndefined(text)) {
			tagCompound.func_74778_a(name + "_text", text);
		}
	}

}
