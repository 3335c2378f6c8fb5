// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.util.MovingObjectPosition;

/** The client: one instance; the host sets the player, world and view entity. */
public class Minecraft
{
	private static final Minecraft instance = new Minecraft();

	public EntityClientPlayerMP field_71439_g;
	public WorldClient field_71441_e;
	public EntityLivingBase field_71451_h;
	/** What the player looks at, or null; the host sets it. */
	public MovingObjectPosition field_71476_x;
	public final PlayerControllerMP field_71442_b = new PlayerControllerMP();
	public final TextureManager field_71446_o = new TextureManager();
	public final FontRenderer field_71466_p = new FontRenderer();
	public final GameSettings field_71474_y = new GameSettings();
	public final EffectRenderer field_71452_i = new EffectRenderer();
	private final SoundHandler sounds = new SoundHandler();
	/** The open screen, and the scaled window size screens are opened with. */
	public GuiScreen field_71462_r;
	/**
	 * Fixed here. The real client scales them from the window.
	 */
	public int width = 427, height = 240;

	public static Minecraft func_71410_x()
	{
		return instance;
	}

	public static long func_71386_F()
	{
		return System.nanoTime() / 1000000L;
	}

	public TextureManager func_110434_K()
	{
		return field_71446_o;
	}

	public SoundHandler func_147118_V()
	{
		return sounds;
	}

	/** Refreshes the resources: every registered block registers its icons in the block atlas, each item in its sprite sheet's. */
	public void func_110436_a()
	{
		TextureMap blocks = (TextureMap) field_71446_o.func_110581_b(TextureMap.field_110575_b);
		for (Block block : GameRegistry.blocks.values())
		{
			block.func_149651_a(blocks);
		}
		for (Item item : GameRegistry.items.values())
		{
			item.func_94581_a((TextureMap) field_71446_o.func_110581_b(field_71446_o.func_130087_a(item.func_94901_k())));
		}
	}

	/** Opens a screen (null closes the open one). */
	public void func_147108_a(GuiScreen screen)
	{
		// Null just clears the screen. The real method shows the main menu when no world is
		// loaded.
		field_71462_r = screen;
		if (screen != null)
		{
			screen.func_146280_a(this, width, height);
		}
	}
}
