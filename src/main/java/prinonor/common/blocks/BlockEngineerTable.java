/*
 * Defines a work table block with its own TileEntityEngineerTable that stores a rotation taken
 * from the placer's head yaw in its metadata. That metadata picks one of four 0.725-high collision
 * and rendering boxes, each the same shape turned a quarter step, and any other value gives a full
 * cube. Right-clicking opens the GUI_ENGINEERTABLE_TRAINS screen when a blueprint with a
 * VehicleName tag is held, and the generic table GUI otherwise.
 */
package prinonor.common.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.tileEntity.TileEntityEngineerTable;
import prinonor.common.core.ModCenter;
import prinonor.common.util.ZnDMathHelper;

public class BlockEngineerTable extends BlockContainer{
	
	public BlockEngineerTable(){
		super(Material.field_151575_d);
		func_149663_c("prinonor.blocks.engineerTable");
		func_149647_a(ModCenter.modTabGeneric);
		func_149711_c(2f);
		func_149752_b(5F);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int i){
		return new TileEntityEngineerTable();
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z){
		// Bounds live in fields of the single shared block object, so they are recomputed from
		// this position's metadata first and only then offset by x, y and z into world space.
		func_149719_a(world, x, y, z);		
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}
	
	@Override
	public boolean func_149662_c(){
		return false;
	}

	@Override
	public int func_149645_b(){
		// A render type of -1 keeps the block from being drawn as a normal cube.
		return -1;
	}
	
	@Override
	public boolean func_149686_d(){
		return false;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float velX, float velY, float velZ){
		ItemStack itemStack = player.func_70694_bm();
		// The tag check comes before the tag is read, so nbt is never null below; a blueprint
		// without the VehicleName key falls through to the generic GUI.
		if (itemStack != null && ModCenter.ItemEngineersBlueprint.equals(itemStack.func_77973_b()) && itemStack.func_77942_o()){
			NBTTagCompound nbt = itemStack.func_77978_p();
			if (nbt.func_74764_b("VehicleName")){
				player.openGui(ModCenter.instance, ModCenter.GUI_ENGINEERTABLE_TRAINS, world, x, y, z);
				return true;
			}
		}
		player.openGui(ModCenter.instance, ModCenter.GUI_ENGINEERTABLE, world, x, y, z);
		return true;
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack){
		// Stores the rotation as metadata with flag 2 so clients get the change; that value later
		// selects the box.
		world.func_72921_c(x, y, z, ZnDMathHelper.getRotation(entity.field_70759_as), 2);
	}
	
	private static boolean registered = false;
	
	/**
	 * Register crafting recipes for this block. Call only once.
	 */
	public void registerRecipes(){
		// The flag is static, so one call on any instance turns every later call into a no-op.
		if (registered){
			return;
		}else{
			registered = true;
		}
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this), new Object[]{
			"WWW",
			"III",
			"I I",
			'W', new ItemStack(Blocks.field_150344_f, 1, 0),
			'I', "ingotIron"
		}));
	}
	
	@Override
	/**
	 * Collision Rendering / Bounding Box
	 */
	public void func_149719_a(IBlockAccess world, int x, int y, int z) {
		// Example: metadata 0 gives x from 2/64 = 0.03125 to 62/64 = 0.96875 and z from 0 to 40/64
		// = 0.625; metadata 1 is the same footprint turned, with x from 24/64 = 0.375 to 1.
		switch (world.func_72805_g(x, y, z))
		{
			case 0:
				this.func_149676_a(2F / 64F, 0F     , 0F / 64F, 62F / 64F, 0.725F, 40F / 64F); break;		
			case 1:
				this.func_149676_a(24F / 64F, 0F    ,  2F / 64F, 64F / 64F, 0.725F, 62F / 64F); break;
			case 2:
				this.func_149676_a(2F / 64F, 0F     , 24F / 64F, 62F / 64F, 0.725F, 64F / 64F); break;
			case 3:
				this.func_149676_a(0F / 64F, 0F     ,  2F / 64F, 40F / 64F, 0.725F, 62F / 64F); break;
			default:
				this.func_149676_a(0F, 0F, 0F, 1F, 1F, 1F);
		}
	}
	
	@SideOnly(Side.CLIENT)
	/**
	 * When this method is called, your block should register all the icons it needs with the given IconRegister. This
	 * is the only chance you get to register icons.
	 */
	public void func_149651_a(IIconRegister iconReg){
		field_149761_L = iconReg.func_94245_a("prinonor:blockCollisionbox");
	}

}
