package prinonor;

import org.junit.Before;
import org.junit.BeforeClass;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Loads the mod once, as {@link ExampleHost} does (client side: the client proxy over an integrated
 * server), and gives each test a fresh server world with a player standing on a stone floor. The
 * player's actions are handed on as the host would: a block's activation, an item's use, ticks.
 */
public abstract class ModTestBase
{
	private static boolean loaded;

	protected WorldServer world;
	protected EntityPlayerMP player;

	@BeforeClass
	public static void loadMod() throws Exception
	{
		if (!loaded)
		{
			ExampleHost.load(Side.CLIENT);
			loaded = true;
		}
	}

	@Before
	public void newWorld()
	{
		world = new WorldServer();
		floor(63, 16, Blocks.field_150348_b);
		player = new EntityPlayerMP(world, "Tester");
		player.func_70107_b(0.5, 64, 0.5);
		world.func_72838_d(player);
		SimpleNetworkWrapper.clientPlayer = player;
		Minecraft.func_71410_x().field_71439_g = player;
		Minecraft.func_71410_x().field_71441_e = world;
	}

	/** Fills the layer y from -r to r with the block. */
	protected void floor(int y, int r, Block block)
	{
		for (int x = -r; x <= r; x++)
		{
			for (int z = -r; z <= r; z++)
			{
				world.func_147449_b(x, y, z, block);
			}
		}
	}

	/** The player holds the stack (hotbar slot 0) and uses it on the top face of the block at x, y, z. */
	protected boolean use(ItemStack stack, int x, int y, int z)
	{
		player.field_71071_by.func_70299_a(0, stack);
		return stack.func_77973_b().func_77648_a(stack, player, world, x, y, z, 1, 0.5F, 1.0F, 0.5F);
	}

	/** The player right-clicks the block at x, y, z with what he holds. */
	protected boolean activate(int x, int y, int z)
	{
		return world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, 1, 0.5F, 0.5F, 0.5F);
	}

	protected void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			world.tick();
		}
	}

	@SuppressWarnings("unchecked")
	protected <T extends TileEntity> T tile(int x, int y, int z)
	{
		return (T) world.func_147438_o(x, y, z);
	}
}
