package prinonor.api.vehicles.vehiclePart;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.nbt.NBTTagCompound;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IVehiclePart;

/**
 * A part whose colours can be set. Each colour is a {@link ColorRGB} answering to its own property key.
 */
public interface IVehiclePartColorable extends IVehiclePart
{
	/**
	 * A colour, read and set as property (an Integer 0xRRGGBB) under its key and kept in NBT the same way.
	 */
	public static class ColorRGB
	{
		/** Property key of this colour. */
		public final int key;
		/**
		 * Always kept within 0 to 1 by setColor.
		 */
		private float r, g, b;

		/** A white colour for the given property key. */
		public ColorRGB(int key)
		{
			this(1.0F, 1.0F, 1.0F, key);
		}

		public ColorRGB(float r, float g, float b, int key)
		{
			setColor(r, g, b);
			this.key = key;
		}

		/** @return red, green and blue (0 to 1) of the given 0xRRGGBB value */
		public static float[] encodeHEXtoRGB(int hex)
		{
			// Example: 0x3366FF gives 51/255 = 0.2, 102/255 = 0.4 and 1.0.
			return new float[] { (hex >> 16 & 255) / 255.0F, (hex >> 8 & 255) / 255.0F, (hex & 255) / 255.0F };
		}

		/** Sets this colour and the given alpha as the GL colour. */
		@SideOnly(Side.CLIENT)
		public void applyGLColor(float alpha)
		{
			GL11.glColor4f(r, g, b, alpha);
		}

		/**
		 * @return the colour (as Integer) if the key is this colour's, defReturn if the type can't take it, and null
		 *         for any other key
		 */
		public <T> T getProperty(int key, Class<T> type, T defReturn)
		{
			if (key != this.key)
			{
				// Null, not defReturn, marks a key that is not this colour's, so a part can try
				// its next colour.
				return null;
			}
			Integer hex = toHEX();
			return type.isInstance(hex) ? type.cast(hex) : defReturn;
		}

		/** Reads the colour stored under the given NBT key, if any. */
		public void readFromNBT(NBTTagCompound nbt, String nbtKey)
		{
			// A missing key leaves the colour as it was, white for a new colour.
			if (nbt.func_74764_b(nbtKey))
			{
				setHEX(nbt.func_74762_e(nbtKey));
			}
		}

		/** Sets red, green and blue (0 to 1, clamped). */
		public void setColor(float r, float g, float b)
		{
			this.r = Math.min(Math.max(r, 0.0F), 1.0F);
			this.g = Math.min(Math.max(g, 0.0F), 1.0F);
			this.b = Math.min(Math.max(b, 0.0F), 1.0F);
		}

		private void setHEX(int hex)
		{
			float[] rgb = encodeHEXtoRGB(hex);
			setColor(rgb[0], rgb[1], rgb[2]);
		}

		/**
		 * Sets the colour from an Integer 0xRRGGBB if the key is this colour's.
		 * 
		 * @return true if the key is this colour's
		 */
		public boolean setProperty(int key, Object property)
		{
			if (key != this.key)
			{
				return false;
			}
			if (property instanceof Integer)
			{
				setHEX((Integer)property);
			}
			// True even if the value is not an Integer. The key was this colour's and the colour
			// stays unchanged.
			return true;
		}

		/** @return the colour as 0xRRGGBB */
		public int toHEX()
		{
			// Rounding makes hex values survive a round trip: 0.2 * 255 gives 51 again. Clamped
			// channels fit in 8 bits each.
			return Math.round(r * 255.0F) << 16 | Math.round(g * 255.0F) << 8 | Math.round(b * 255.0F);
		}

		public void writeToNBT(NBTTagCompound nbt, String nbtKey)
		{
			nbt.func_74768_a(nbtKey, toHEX());
		}
	}
}
