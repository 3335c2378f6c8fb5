package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.structures.ILockable;
import prinonor.api.structures.ISpeaker;
import prinonor.api.structures.crossing.ECrossingStructure;
import prinonor.api.structures.crossing.ICrossingStructure;
import prinonor.common.blocks.tileEntity.TileEntityContact;
import prinonor.common.blocks.tileEntity.TileEntityCrossingBox;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModProxyCommon;

/**
 * CrossingTool item class.
 *
 */
public class ItemCrossingTool extends Item
{

	
	public ItemCrossingTool()
	{
		func_77637_a(ModCenter.modTabGeneric);
		func_77625_d(1);
		func_77655_b("prinonor.items.crossingTool");
	}
	
	
	/**
	 * Check if the <code>TileEntity</code>'s lock prevents the given <code>EntityPlayer</code> from accessing it.
	 */
	private static boolean getCanAccess(TileEntity tileEntity, EntityPlayer player)
	{
		// Tile entities that are not ILockable are always accessible. The player name is
		// lowercased before the lock check.
		if (tileEntity instanceof ILockable)
		{
			ILockable tile = (ILockable)tileEntity;
			return !tile.getIsLocked(player.func_70005_c_().toLowerCase());
		}
		return true;
	}
	
	
	/**
	 * Returns new clean <code>NBTTagCompound</code> for savings.
	 */
	private NBTTagCompound getClearNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		// Type 0 means nothing pending. setCoordsInNBT overwrites it with 1 (box), 2 (structure)
		// or 4 (speaker).
		nbt.func_74768_a("Type", 0);
		return nbt;
	}
	
	
	/**
	 * Returns the position of a <code>TileEntity</code> specified in an <code>NBTTagCompound</code>.
	 */
	private static int[] getCoordsInNBT(NBTTagCompound nbt, String prefix)
	{
		if (prefix == null)
		{
			return null;
		}
		// The -1 defaults are always overwritten by the three reads below.
		int[] result = new int[]{ -1,-1,-1 };
		result[0] = nbt.func_74762_e(prefix +"_X");
		result[1] = nbt.func_74762_e(prefix +"_Y");
		result[2] = nbt.func_74762_e(prefix +"_Z");
		return result;
	}
	
	
	/**
	 * Performed linking when players right click <code>TileEntities</code>.
	 * Writes the <code>TileEntity</code>'s position into the <code>ItemStack</code>'s NBT compound,
	 * or reads it and clears when right clicking a matching <code>TileEntity</code> type.
	 */
	@Override
	public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Past this point world.field_72995_K is false, so the later checks of it always pass.
		if (world.field_72995_K)
		{
			return false;
		}
		
		//get TileEntity
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		NBTTagCompound nbt = itemStack.func_77978_p();
		// Result codes: 0 means nothing happened, 1 link completed, 2 link refused, 3 or 4 link
		// started. Only 0 and 2 return false.
		int result = 0;
		
		
		//interaction with ICrossingStructure TileEntities
		if (tileEntity instanceof ICrossingStructure)
		{
			ECrossingStructure type = ((ICrossingStructure)tileEntity).getType();
			//crossing box
			if (ECrossingStructure.BOX.equals(type))
			{
				// On a locked box, result stays 0: no message and no NBT change.
				if (getCanAccess(tileEntity, player))
				{
					//continue linking process
					if (nbt != null)
					{
						// A box completes only a pending structure (Type 2). A pending box or
						// speaker leaves result 0 and keeps the NBT.
						if (nbt.func_74762_e("Type") == 2 && tileEntity instanceof TileEntityCrossingBox)
						{
							result = ((TileEntityCrossingBox)tileEntity).setCrossingIndex(getCoordsInNBT(nbt, "CrossingStructure"), nbt.func_74779_i("CrossingStructure_Label")) ? 1 : 2;
						}
					}
					//save box position
					else
					{
						// A box is saved only when the stack has no NBT, so a second box click
						// while something is pending does nothing.
						setCoordsInNBT((nbt = getClearNBT()), "CrossingBox", "X", 1, tileEntity);
						result = 3;
					}
				}
			}
			//crossing structure except box
			else
			{
				// Any other structure starts a new link without a lock check and overwrites
				// pending state. Its label is type.label().
				setCoordsInNBT((nbt = getClearNBT()), "CrossingStructure", type.label(), 2, tileEntity);
				result = 4;
			}
		}
		//interaction with TileEntityContact
		else if (tileEntity instanceof TileEntityContact)
		{
			//continue linking process
			if (nbt != null)
			{
				int type = nbt.func_74762_e("Type");
				// A contact accepts a pending box (1) or speaker (4). A pending structure (2) is
				// ignored.
				if (type == 1 || type == 4)
				{
					result = ((TileEntityContact)tileEntity).setData(type == 1, getCoordsInNBT(nbt, type == 1 ? "CrossingBox" : "Speaker")) ? 1 : 2;
				}
			}
		}
		//interaction with other ISpeakers
		else if (tileEntity instanceof ISpeaker)
		{
			// A null label writes no Speaker_Label key.
			setCoordsInNBT((nbt = getClearNBT()), "Speaker", null, 4, tileEntity);
			result = 3;
		}
		
		
		if (result == 1)
		{
			// Dropping the NBT returns the tool to the unlinked state.
			itemStack.func_77982_d(null);
			if (!world.field_72995_K)
			{
				ModProxyCommon.sendMessageToPlayer(player, EnumChatFormatting.YELLOW, ".text.crossingTool.success");
			}
		}
		else if (result == 2)
		{
			// The NBT is kept on failure, so the same pending link can be retried.
			if (!world.field_72995_K)
			{
				ModProxyCommon.sendMessageToPlayer(player, EnumChatFormatting.RED, ".text.crossingTool.fail");
			}
		}
		else if (result > 2)
		{
			itemStack.func_77982_d(nbt);
			if (!world.field_72995_K)
			{
				ModProxyCommon.sendMessageToPlayer(player, EnumChatFormatting.YELLOW, ".text.crossingTool.start");
			}
		}
		
		return (result != 0 && result != 2);
	}
	
	
	/**
	 * Load texture files.
	 */
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		this.field_77791_bV = iconReg.func_94245_a("prinonor:itemCrossingTool");
	}
	
	
	/**
	 * Static, so the recipe registers once per class.
	 */
	private static boolean isRecipeRegistered = false;
	/**
	 * Add GameRegistry recipes for this item.
	 */
	public void registerRecipes()
	{
		if (isRecipeRegistered)
		{
			return;
		}
		isRecipeRegistered = true;
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this),
			"A A",
			"CMC",
			"OPO",
			'A', new ItemStack(ModCenter.ItemPart, 1, 5),
			'C', "circuitBasic",
			'M', new ItemStack(ModCenter.ItemPart, 1, 2),
			'O', "dyeOrange",
			'P', new ItemStack(ModCenter.ItemPart, 1, 0)));
	}
	
	
	/**
	 * Set position of a <code>TileEntity</code> to given prefix.
	 * @param type - type of target to save, or {@code -1} to skip this.
	 */
	private static void setCoordsInNBT(NBTTagCompound nbt, String prefix, String label, int type, TileEntity tileEntity)
	{
		nbt.func_74768_a(prefix +"_X", tileEntity.field_145851_c);
		nbt.func_74768_a(prefix +"_Y", tileEntity.field_145848_d);
		nbt.func_74768_a(prefix +"_Z", tileEntity.field_145849_e);
		if (label != null)
		{
			nbt.func_74778_a(prefix +"_Label", label);
		}
		// Every caller here passes 1, 2 or 4, so Type is always written.
		if (type > -1)
		{
			nbt.func_74768_a("Type", type);
		}
	}


}
