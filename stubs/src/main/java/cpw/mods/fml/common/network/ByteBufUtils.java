// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
	public static void writeUTF8String(ByteBuf to, String string)
	{
		byte[] b = string.getBytes(StandardCharsets.UTF_8);
		to.writeInt(b.length);
		to.writeBytes(b);
	}

	public static String readUTF8String(ByteBuf from)
	{
		byte[] b = new byte[from.readInt()];
		from.readBytes(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	/** Writes the compound in the host's file format (through a temporary file); null is length -1. */
	public static void writeTag(ByteBuf to, NBTTagCompound tag)
	{
		if (tag == null)
		{
			to.writeInt(-1);
			return;
		}
		try
		{
			File f = File.createTempFile("tag", ".dat");
			CompressedStreamTools.func_74795_b(tag, f);
			byte[] b = Files.readAllBytes(f.toPath());
			f.delete();
			to.writeInt(b.length);
			to.writeBytes(b);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from)
	{
		int n = from.readInt();
		if (n < 0)
		{
			return null;
		}
		byte[] b = new byte[n];
		from.readBytes(b);
		try
		{
			File f = File.createTempFile("tag", ".dat");
			Files.write(f.toPath(), b);
			NBTTagCompound tag = CompressedStreamTools.func_74797_a(f);
			f.delete();
			return tag;
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
