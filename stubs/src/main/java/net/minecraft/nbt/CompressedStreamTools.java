// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Writes and reads compounds: an own tagged binary format, gzip-compressed in files. */
public class CompressedStreamTools
{
	public static void func_74800_a(NBTTagCompound nbt, DataOutput out) throws IOException
	{
		// No root type byte and name precede the entries here, unlike Minecraft's format.
		nbt.write(out);
	}

	public static NBTTagCompound func_74794_a(DataInput in) throws IOException
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.read(in);
		return nbt;
	}

	public static void func_74795_b(NBTTagCompound nbt, File file) throws IOException
	{
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file))));
		try
		{
			func_74800_a(nbt, out);
		}
		finally
		{
			out.close();
		}
	}

	/** Reads a compound from a file; null if there is no such file. */
	public static NBTTagCompound func_74797_a(File file) throws IOException
	{
		if (!file.exists())
			return null;
		DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file))));
		try
		{
			return func_74794_a(in);
		}
		finally
		{
			in.close();
		}
	}
}
