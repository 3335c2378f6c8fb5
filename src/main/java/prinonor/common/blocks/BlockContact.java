package prinonor.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.tileEntity.TileEntityContact;
import prinonor.common.core.ModCenter;
import prinonor.common.util.ZnDMathHelper;

public class BlockContact extends BlockContainer
{
	public BlockContact()
	{
		super(ModCenter.Material_Ballast);
		func_149752_b(5.0F);
		func_149663_c("prinonor.blocks.contact");
		func_149647_a(ModCenter.modTabGeneric);
		func_149711_c(3.5F);
		setHarvestLevel("crowbar", 2);
		
	}
	
	/**
	 * <p>
	 * Returns the new block TileEntity
	 * 
	 * @param world
	 *            The world
	 * @param meta
	 *            The block metadata
	 * @return New tile entity
	 */
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return (new TileEntityContact());
	}
	
	@Override
	public int func_149645_b()
	{
		return -1;
	}
	
	/**
	 * Reported as a normal cube to isNormalCube callers, although it is not opaque and uses render
	 * type -1.
	 */
	@Override
	public boolean isNormalCube(IBlockAccess world, int x, int y, int z)
	{
		return true;
	}
	
	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	
	/**
	 * <p>
	 * Stores the placer's facing as the block metadata.
	 * 
	 * @param world
	 *            The world
	 * @param x
	 *            Position x
	 * @param y
	 *            Position y
	 * @param z
	 *            Position z
	 * @param entity
	 *            The player
	 * @param itemStack
	 *            The item stack
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack)
	{
		// Flag 2 sends the metadata to clients without a neighbour update.
		world.func_72921_c(x, y, z, ZnDMathHelper.getRotation(entity.field_70759_as), 2);
	}
	
	/**
	 * Adds custom textures to icon register.
	 * 
	 * @param iconRegister
	 *            The icon register
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		field_149761_L = iconRegister.func_94245_a("prinonor:blockIconContact");
	}
	
	/**
	 * Static, so the recipe is added once per game however many instances call registerRecipes.
	 */
	private static boolean registered = false;
	
	public void registerRecipes()
	{
		if (registered)
			return;
		registered = true;
		// Apart from ItemPart damage 0, the ingredients are ore-dictionary names, so any item
		// registered under those names is accepted.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this), "OPO", " S ", "TCT", 'O',
				"dyeOrange", 'P', new ItemStack(ModCenter.ItemPart, 1, 0), 'S', "ingotSteel", 'T', "stone",
				'C', "circuitBasic"));
	}
}
