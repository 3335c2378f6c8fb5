// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.IIcon;

/** Block drawing state (texture override, rotation, ambient occlusion); draws nothing. */
public class RenderBlocks
{
	private static final RenderBlocks instance = new RenderBlocks();

	public IIcon field_147840_d;
	public int field_147867_u;
	public boolean field_147838_g, field_147863_w;
	public float field_147872_ap, field_147852_aq, field_147850_ar, field_147848_as;
	public float field_147846_at, field_147860_au, field_147858_av, field_147856_aw;
	public float field_147854_ax, field_147841_ay, field_147839_az, field_147833_aA;
	public int field_147864_al, field_147874_am, field_147876_an, field_147870_ao;

	public static RenderBlocks getInstance()
	{
		return instance;
	}

	/** Whether an item of this block render type is drawn as a 3D block: only the plain cube (0) here. */
	public static boolean func_147739_a(int renderType)
	{
		return renderType == 0;
	}

	public boolean func_147744_b()
	{
		return field_147840_d != null;
	}

	/** The stand-in has no block textures: every face shows the atlas' missing sprite. */
	public IIcon func_147787_a(Block block, int side, int meta)
	{
		return ((TextureMap) Minecraft.func_71410_x().func_110434_K().func_110581_b(TextureMap.field_110575_b)).func_110572_b("missingno");
	}

	public void func_147800_a(Block block, int meta, float brightness)
	{
	}
}
