package prinonor;

import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraft.block.Block;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** The player's part at the mod's machines: build, open the GUI, shift-click stacks, look at the client side. */
public abstract class MachineTestBase extends ModTestBase
{
	/** Places the 26 bricks of a 3 x 3 x 3 cube with a hollow middle, bottom centre at x, y, z, one by one. */
	protected static void buildCube(World world, Block block, int x, int y, int z)
	{
		for (int j = 0; j < 3; j++)
			for (int i = -1; i < 2; i++)
				for (int k = -1; k < 2; k++)
					if (j != 1 || i != 0 || k != 0)
						world.func_147449_b(x + i, y + j, z + k, block);
	}

	/** Right-clicks the block and returns the container the player now has open. */
	protected Container open(int x, int y, int z)
	{
		assertTrue(activate(x, y, z));
		return player.field_71070_bA;
	}

	/** Puts the stack into the player's inventory and shift-clicks it into the open machine; returns what stayed. */
	protected ItemStack shiftIn(ItemStack stack)
	{
		player.field_71071_by.func_70299_a(9, stack);
		Container c = player.field_71070_bA;
		c.func_75144_a(c.field_75151_b.size() - 36, 0, 1, player);
		return player.field_71071_by.func_70301_a(9);
	}

	/** The stack in the open container's slot. */
	protected ItemStack slot(int index)
	{
		return player.field_71070_bA.func_75139_a(index).func_75211_c();
	}

	/** How many of the item the player carries. */
	protected int carried(Item item)
	{
		int n = 0;
		for (int i = 0; i < 36; i++)
		{
			ItemStack s = player.field_71071_by.func_70301_a(i);
			n += s != null && s.func_77973_b() == item ? s.field_77994_a : 0;
		}
		return n;
	}

	/**
	 * Sends the blocks from x0, y0, z0 to x1, y1, z1 to a new client world ({@link #client}) with their tile entities'
	 * description packets, right-clicks x, y, z there and returns the screen opened.
	 */
	protected Object clientScreen(int x0, int y0, int z0, int x1, int y1, int z1, int x, int y, int z)
	{
		client = new WorldClient();
		for (int i = x0; i <= x1; i++)
			for (int j = y0; j <= y1; j++)
				for (int k = z0; k <= z1; k++)
				{
					client.func_147465_d(i, j, k, world.func_147439_a(i, j, k), world.func_72805_g(i, j, k), 2);
					TileEntity tile = world.func_147438_o(i, j, k);
					Packet packet = tile == null ? null : tile.func_145844_m();
					if (packet != null)
						client.func_147438_o(i, j, k).onDataPacket(null, (S35PacketUpdateTileEntity) packet);
				}
		client.func_147439_a(x, y, z).func_149727_a(client, x, y, z, player, 1, 0.5F, 0.5F, 0.5F);
		Object screen = FMLCommonHandler.instance().guiScreen;
		FMLCommonHandler.instance().guiScreen = null;
		return screen;
	}
}
