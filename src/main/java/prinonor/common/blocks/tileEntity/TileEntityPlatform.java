package prinonor.common.blocks.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;

import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;

public class TileEntityPlatform extends TileEntity
{
	private ItemStack itemStackBlock;
	
	
	@Override
	public boolean canUpdate()
	{
		return false;
	}
	
	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		func_145841_b(tag);
		// The packet carries the full saved state, so the client sees the same texture type;
		// onDataPacket loads it back.
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tag);
	}
	
	/**
	 * @return True, if this tile has a stored texture type, false otherwise.
	 */
	public boolean getHasTextureType()
	{
		return (itemStackBlock != null);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public double func_145833_n()
	{
		return ModConfiguration.PREFERENCES_RenderDetailOther > 0 ? 16384. : super.func_145833_n();
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public AxisAlignedBB getRenderBoundingBox()
	{
		// The render box covers exactly this one block cell.
		return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
	}
	
	/**
	 * @return The texture type of this platform if it has a stored texture type or {@link #getTextureTypeDefault()} otherwise.
	 */
	@SideOnly(Side.CLIENT)
	public IIcon getTextureType()
	{
		if (getHasTextureType())
		{
			return Block.func_149634_a(itemStackBlock.func_77973_b()).func_149691_a(0, itemStackBlock.func_77960_j());
		}
		else
		{
			return getTextureTypeDefault();
		}
	}
	
	/**
	 * @return The texture which will be used if no texture type is stored.
	 */
	@SideOnly(Side.CLIENT)
	public static IIcon getTextureTypeDefault()
	{
		return ModCenter.BlockPlatform.func_149691_a(0, 0);
	}
	
	/**
	 * Marks this tile dirty and performs a block update.
	 */
	public void markForUpdate()
	{
		func_70296_d();
		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}
	
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		func_145839_a(pkt.func_148857_g());
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		// Tag type 10 is an NBT compound. The compound form is read first; the plain ID and
		// metadata keys are only a fallback. If neither form is present, or the ID reads as 0, the
		// stored texture type is cleared.
		if (tag.func_150297_b("itemStack", 10))
		{
			itemStackBlock = ItemStack.func_77949_a(tag.func_74775_l("itemStack"));
			this.func_70296_d();
		}
		else if (tag.func_74762_e("itemStackID") > 0)
		{
			itemStackBlock = new ItemStack(Item.func_150899_d(tag.func_74762_e("itemStackID")), 1, tag.func_74762_e("itemStackMD"));
			this.func_70296_d();
		}
		else
		{
			itemStackBlock = null;
		}
	}
	
	/**
	 * Removes the stored texture type from this platform.
	 * 
	 * @return Returns the stored texture type for this platform.
	 */
	public ItemStack removeTextureType()
	{
		// Returns null when nothing was stored, but an update is still sent.
		ItemStack stack = itemStackBlock;
		itemStackBlock = null;
		this.markForUpdate();
		return stack;
	}
	
	/**
	 * Tries to set a texture type for the given ItemStack.
	 * 
	 * @param itemStack
	 *            - The ItemStack whose item shall be used as a texture type.
	 * @return True, if the texture was accepted, false otherwise.
	 */
	public boolean setTextureType(ItemStack itemStack)
	{
		// A stored texture type is never replaced; it must be removed first. A null stack is
		// rejected.
		if ( !getHasTextureType() && itemStack != null)
		{
			Block block = Block.func_149634_a(itemStack.func_77973_b());
			// A block is accepted only if it provides no tile entity and passes both block checks.
			if ( !(block instanceof ITileEntityProvider) && block.func_149662_c() && block.func_149686_d())
			{
				// The given stack is stored as is, with no copy made here.
				itemStackBlock = itemStack;
				this.markForUpdate();
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void func_145845_h()
	{
		// Not used.
	}
	
	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		if (getHasTextureType())
		{
			// Both the compound and the ID/metadata pair are written, so either reading path can
			// find the data.
			tag.func_74782_a("itemStack", itemStackBlock.func_77955_b(new NBTTagCompound()));
			tag.func_74768_a("itemStackID", Item.func_150891_b(itemStackBlock.func_77973_b()));
			tag.func_74768_a("itemStackMD", itemStackBlock.func_77960_j());
		}
	}
	
}
