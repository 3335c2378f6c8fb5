package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import prinonor.common.blocks.tileEntity.TileEntityContainerInventory;
import prinonor.common.blocks.tileEntity.TileEntityItemFluidHandler;
import prinonor.common.core.ModCenter;

/**
 * Brick of a machine that 26 of these bricks around an empty middle (3 x 3 x 3) form: the top middle brick (metadata 3)
 * holds the machine (its {@link #func_149915_a(World, int)} for metadata 3), the others (metadata 1 and 2) pass items
 * and fluids on to it and open its GUI.
 */
public abstract class BlockBrickMultiBlock extends BlockMultiBlock
{
	
	private final Class<? extends TileEntityContainerInventory> machine;
	private final String icon;
	
	
	/**
	 * @param machine the class of the machine's tile entity
	 * @param icon the name of the brick's texture; the front of metadata 2 bricks is that name with "Front"
	 */
	public BlockBrickMultiBlock(int gui, Class<? extends TileEntityContainerInventory> machine, String icon)
	{
		// No other block is replaced: the structure is made of these bricks.
		super(3, gui, null);
		this.machine = machine;
		this.icon = icon;
		func_149647_a(ModCenter.modTabGeneric);
		func_149752_b(10.0F);
	}
	
	
	/**
	 * A brick put in place may complete a structure.
	 */
	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{
		checkStructure(world, x, y, z, false, false);
	}
	
	/**
	 * With isSpawnTier, (x, y, z) is the top middle: true if the 3 x HEIGHT x 3 volume below it is made of these bricks
	 * but for the empty middle of layer -1; on true it gets the machine, and callEntrySaver points the item and fluid
	 * handlers of the bricks at it; on false a top middle (metadata 3) loses its mark, so no brick finds it any more.
	 * Without isSpawnTier every top middle whose volume holds (x, y, z) is tried, and the first complete one formed.
	 */
	@Override
	protected boolean checkStructure(World world, int x, int y, int z, boolean isSpawnTier, boolean callEntrySaver)
	{
		for (int i = -1; i < 2; i++)
		{
			// With isSpawnTier, j runs from the top layer down HEIGHT - 1 layers; for HEIGHT 3
			// that is -2, -1, 0.
			for (int j = isSpawnTier ? 1 - HEIGHT : 0; j < (isSpawnTier ? 1 : HEIGHT); j++)
			{
				for (int k = -1; k < 2; k++)
				{
					if (!isSpawnTier)
					{
						// A candidate already marked 3 is skipped, so a machine that is already
						// formed is not formed again by a neighbouring brick.
						if (world.func_72805_g(x + i, y + j, z + k) != 3 && checkStructure(world, x + i, y + j, z + k, true, false))
						{
							return checkStructureAndRefresh(world, x + i, y + j, z + k, callEntrySaver);
						}
					}
					else if (j == -1 && i == 0 && k == 0 ? !world.func_147437_c(x, y - 1, z) : world.func_147439_a(x + i, y + j, z + k) != this)
					{
						// On a failed check a marked top middle goes back to metadata 0, flag 3
						// (block update and client sync), so getTileCoordinates stops finding it.
						if (world.func_147439_a(x, y, z) == this && world.func_72805_g(x, y, z) == 3)
						{
							world.func_72921_c(x, y, z, 0, 3);
						}
						return false;
					}
				}
			}
		}
		// The search over candidates found no complete structure.
		if (!isSpawnTier)
		{
			return false;
		}
		// An existing machine of the right class is kept, so its inventory survives a repeated
		// check; only a missing or foreign tile entity is replaced.
		if (!machine.isInstance(world.func_147438_o(x, y, z)))
		{
			world.func_147455_a(x, y, z, func_149915_a(world, 3));
		}
		// callEntrySaver is part of the loop condition: with false the handlers are not refreshed
		// at all.
		for (int i = -1; i < 2 && callEntrySaver; i++)
		{
			for (int j = 1 - HEIGHT; j < 1; j++)
			{
				for (int k = -1; k < 2; k++)
				{
					TileEntity tileEntity = world.func_147438_o(x + i, y + j, z + k);
					if (tileEntity instanceof TileEntityItemFluidHandler)
					{
						((TileEntityItemFluidHandler)tileEntity).refreshInterfaces();
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * The machine of a formed brick: a top middle (metadata 3) with it, within one block sideways and up to HEIGHT - 1
	 * above.
	 */
	@Override
	public TileEntityContainerInventory getTileCoordinates(World world, int x, int y, int z)
	{
		// A brick at metadata 0 is not part of a formed structure, so the search is skipped and
		// null returned.
		for (int i = -1; i < 2 && world.func_72805_g(x, y, z) > 0; i++)
		{
			// j only counts upward, because the machine sits on the top layer, at or above the
			// brick.
			for (int j = 0; j < HEIGHT; j++)
			{
				for (int k = -1; k < 2; k++)
				{
					if (world.func_147439_a(x + i, y + j, z + k) == this && world.func_72805_g(x + i, y + j, z + k) == 3)
					{
						TileEntity tileEntity = world.func_147438_o(x + i, y + j, z + k);
						// A marked brick whose machine tile entity is missing or of another class
						// does not count.
						if (machine.isInstance(tileEntity))
						{
							return (TileEntityContainerInventory)tileEntity;
						}
					}
				}
			}
		}
		return null;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconReg)
	{
		icons[0] = iconReg.func_94245_a("prinonor:" + icon);
		icons[1] = iconReg.func_94245_a("prinonor:" + icon + "Front");
	}
	
}
