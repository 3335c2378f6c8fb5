package prinonor.common.blocks.tileEntity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityTrackDecoration extends TileEntity
{
	/** The size of this pile. */
	protected int pileSize = 0;
	
	public TileEntityTrackDecoration()
	{
		super();
	}
	
	@Override
	public boolean canUpdate()
	{
		return false;
	}
	
	/**
	 * Changes the pile size according to the passed integer.
	 * 
	 * @param mode
	 *            0 for increasing, 1 for decreasing, 2 for removing the pile.
	 * @return Whether the pile size could be changed.
	 */
	public boolean changePileSize(int mode)
	{
		// Metadata divided by 4 picks the variant; variant 2 piles up to 3, the others up to 7.
		int maxSize = (func_145832_p() / 4 == 2 ? 3 : 7);
		if (mode == 0 && pileSize < maxSize) {
			++pileSize;
		}
		else if (mode == 1 && 0 <= pileSize) {
			--pileSize;
		}
		else if (mode == 2) {
			// -1 marks the pile as gone so that the block is removed below.
			pileSize = -1;
		}
		else {
			return false;
		}
		
		// The block is removed before the update is marked, and markForUpdate still runs on the
		// removed position.
		if (pileSize < 0) {
			field_145850_b.func_147468_f(field_145851_c, field_145848_d, field_145849_e);
		}

		markForUpdate();
		return true;
	}
	
	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		this.func_145841_b(nbt);
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbt);
	}
	
	/**
	 * Returns the size of this pile.
	 * 
	 * @return An integer for size.
	 */
	public int getPileSize()
	{
		return pileSize;
	}
	
	/**
	 * Marks the block for update, thus sending an update packet.
	 */
	public void markForUpdate()
	{
		this.func_70296_d();
		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}
	
	@Override
	public void onDataPacket(final NetworkManager manager, final S35PacketUpdateTileEntity packet)
	{
		// Clients take the pile size straight from the server's tag.
		func_145839_a(packet.func_148857_g());
	}
	
	@Override
	public void func_145839_a(final NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		
		this.pileSize = nbt.func_74762_e("PileSize");
	}
	
	@Override
	public void func_145841_b(final NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		
		nbt.func_74768_a("PileSize", this.pileSize);
	}
}
