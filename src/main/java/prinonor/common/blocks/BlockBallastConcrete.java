package prinonor.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.api.structures.tracks.ITrackBase;
import prinonor.api.structures.tracks.RailwaySectionBase;
import prinonor.common.core.ModCenter;

/**
 * This class is the main block for the concrete ballast.
 */
public class BlockBallastConcrete extends Block
{
	/**
	 * Constructor, sets the tab to the generic tab, harvest level to 1, and
	 * hardness and resistance as defined below.
	 */
	public BlockBallastConcrete()
	{
		super(ModCenter.Material_Ballast);
		func_149663_c("prinonor.blocks.ballastConcrete");
		func_149647_a(ModCenter.modTabGeneric);
		func_149711_c(4.f);
		setHarvestLevel("pickaxe", 1);
		func_149752_b(8.5f);
	}
	
	/**
	 * @return false
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_149751_l()
	{
		return false;
	}
	
	/**
	 * Return BB the same as block bounds
	 * 
	 * @param world the block's world
	 * @param x,y,z the block's position
	 * @return AxisAlignedBB covering the whole block
	 */
	@Override
	public AxisAlignedBB func_149668_a(final World world, final int x, final int y, final int z)
	{
		// The collision box is always the full cube, even when metadata 1 raises the bounds in
		// func_149719_a, so entities stand at y + 1 either way.
		return AxisAlignedBB.func_72330_a(x, y, z, x + 1.0D, y + 1.0D, z + 1.0D);
	}
	
	/**
	 * Uses the brightness of the block above this one.
	 * 
	 * @param iBlockAccess the block's world
	 * @param x,y,z the block's position
	 * @return mixed brightness of the block above
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public int func_149677_c(final IBlockAccess iBlockAccess, final int x, final int y, final int z)
	{
		// Light is sampled at y + 1, with the block above's own light value as the minimum block
		// light, so the top face is lit like the space above it.
		return iBlockAccess.func_72802_i(x, y + 1, z, iBlockAccess.func_147439_a(x, y + 1, z).getLightValue(iBlockAccess, x, y + 1, z));
	}
	
	/**
	 * @return true
	 */
	@Override
	public boolean isNormalCube(final IBlockAccess iBlockAccess, final int x, final int y, final int z)
	{
		return true;
	}
	
	/**
	 * Sets the metadata to 1 if a finished track lies above, otherwise to 0
	 * 
	 * @param world the block's world
	 * @param x,y,z the block's position
	 * @param neighbourBlock the block that just changed
	 */
	@Override
	public void func_149695_a(final World world, final int x, final int y, final int z, final Block neighbourBlock)
	{
		boolean hasTrack = false;
		TileEntity tile = world.func_147438_o(x, y + 1, z);
		
		if (tile instanceof ITrackBase)
		{
			ITrackBase trackBase = (ITrackBase)tile;
			IRailwaySection railwaySection = trackBase.getInstanceOfShape();
			
			if (railwaySection instanceof RailwaySectionBase)
			{
				// Both conditions must hold. An odd field (0, 0) alone, or a finished shape alone,
				// still counts as no track, and so does any tile that is not an ITrackBase with a
				// RailwaySectionBase shape.
				hasTrack = (trackBase.getField(0, 0, Integer.class) % 2 != 0 && trackBase.getStateOfShape().isFinished());
			}
		}
		
		int metadata = world.func_72805_g(x, y, z);
		
		// Metadata is written only when it changes, so repeated neighbour updates cost nothing.
		// Flag 2 sends the change to clients without notifying neighbours, so this write does not
		// start a chain of further updates.
		if (hasTrack && metadata == 0)
		{
			world.func_72921_c(x, y, z, 1, 2);
		}
		else if (!hasTrack && metadata != 0)
		{
			world.func_72921_c(x, y, z, 0, 2);
		}
	}
	
	/**
	 * Registers block
	 * 
	 * @param iconRegister the icon registerer
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(final IIconRegister iconRegister)
	{
		field_149761_L = iconRegister.func_94245_a("prinonor:blockBallastConcrete");
	}
	
	/**
	 * @return false
	 */
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	private static boolean registered = false;
	
	/**
	 * Register Crafting recipes for this block.
	 */
	public void registerRecipes()
	{
		// The flag is static, so the recipe is added once, however many times and on whichever
		// instance this is called.
		if (registered)
		{
			return;
		}
		registered = true;
		
		// Each craft yields 4 blocks. "sand" and "stone" are ore dictionary names, so any
		// registered variant fits those slots.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 4), new Object[]
		{
			"GWG", "SGS", "TTT", Character.valueOf('G'), new ItemStack(Blocks.field_150351_n, 1, 0), Character.valueOf('W'), Items.field_151131_as, Character.valueOf('S'), "sand", Character.valueOf('T'), "stone"
		}));
	}
	
	/**
	 * Get the block's dimensions
	 * 
	 * @param iBlockAccess the block's world
	 * @param x,y,z the block's position
	 */
	@Override
	public void func_149719_a(final IBlockAccess iBlockAccess, final int x, final int y, final int z)
	{
		// Metadata 1 is set in func_149695_a when a finished track lies above. It raises the top
		// by 0.0315 to 1.0315, reaching into the track's block. Metadata 0 and any other value
		// keep a full cube.
		if (iBlockAccess.func_72805_g(x, y, z) == 1)
		{
			func_149676_a(0.f, 0.f, 0.f, 1.f, 1.0315f, 1.f);
		}
		else
		{
			func_149676_a(0.f, 0.f, 0.f, 1.f, 1.f, 1.f);
		}
	}
	
	/**
	 * Sets the block's bounds for item rendering
	 */
	@Override
	public void func_149683_g()
	{
		// Items ignore metadata and always show the full cube.
		func_149676_a(0.f, 0.f, 0.f, 1.f, 1.f, 1.f);
	}
	
	/**
	 * Always renders all sides but the bottom; the bottom only if the checked block's top side isn't solid
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_149646_a(final IBlockAccess iblockaccess, final int x, final int y, final int z, final int side)
	{
		return side != 0 ? true : !iblockaccess.isSideSolid(x, y, z, ForgeDirection.UP, false);
	}
}
