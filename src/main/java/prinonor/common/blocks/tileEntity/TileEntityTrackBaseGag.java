/*
 * Stands for one extra block of a multi-block track section by storing only the position of the
 * section's origin block. The origin coordinates are saved to NBT and sent to clients in the
 * update packet, so both sides resolve the same origin. Each track-base method overridden here
 * looks up the tile entity at those coordinates and forwards the call to it. When no
 * TileEntityTrackBase stands there, calls go to one shared null track base instead.
 */
package prinonor.common.blocks.tileEntity;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.ERailwayState;
import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.api.structures.tracks.ITrackBase;

/**
 * A further block of a section. Knows the section's origin and answers for it.
 */
public class TileEntityTrackBaseGag extends TileEntity implements ITrackBase
{
	/** Answers while the origin is gone. */
	private static final TileEntityTrackBase NULL = new TileEntityTrackBaseNull();
	/** Position of the section's origin. */
	protected int originX, originY, originZ;


	/**
	 * Origin stays at 0, 0, 0 until func_145839_a reads the saved coordinates.
	 */
	public TileEntityTrackBaseGag()
	{
	}

	public TileEntityTrackBaseGag(int originX, int originY, int originZ)
	{
		this.originX = originX;
		this.originY = originY;
		this.originZ = originZ;
	}

	@Override
	public boolean canUpdate()
	{
		// Nothing here changes over time; every answer is looked up when asked.
		return false;
	}

	/**
	 * @return The section's origin, or null if it is gone.
	 */
	public TileEntityTrackBase getOrigin()
	{
		// With no world yet, or any other tile entity at the origin, the result is null.
		TileEntity tile = (field_145850_b != null) ? field_145850_b.func_147438_o(originX, originY, originZ) : null;
		return (tile instanceof TileEntityTrackBase) ? (TileEntityTrackBase) tile : null;
	}

	private ITrackBase origin()
	{
		TileEntityTrackBase origin = getOrigin();
		// Never null, so the forwarding methods below need no null checks.
		return (origin != null) ? origin : NULL;
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		this.func_145841_b(nbt);
		// Packet carries this block's own position and its full NBT, origin included; onDataPacket
		// reads it back on the client.
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbt);
	}

	@Override
	public void onDataPacket(NetworkManager manager, S35PacketUpdateTileEntity packet)
	{
		func_145839_a(packet.func_148857_g());
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		// The keys read here must match those written in func_145841_b.
		super.func_145839_a(nbt);
		originX = nbt.func_74762_e("OriginX");
		originY = nbt.func_74762_e("OriginY");
		originZ = nbt.func_74762_e("OriginZ");
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		nbt.func_74768_a("OriginX", originX);
		nbt.func_74768_a("OriginY", originY);
		nbt.func_74768_a("OriginZ", originZ);
	}

	@Override
	public EDirection getDirectionOfSection()
	{
		return origin().getDirectionOfSection();
	}

	@Override
	public <T> T getField(int id, T defaultValue, Class<T> typeIn)
	{
		return origin().getField(id, defaultValue, typeIn);
	}

	@Override
	public Object getFieldUnchecked(int id)
	{
		return origin().getFieldUnchecked(id);
	}

	@Override
	public IRailwaySection getInstanceOfShape()
	{
		return origin().getInstanceOfShape();
	}

	@Override
	public int getLengthOfSection()
	{
		return origin().getLengthOfSection();
	}

	@Override
	public int getOrientation()
	{
		return origin().getOrientation();
	}

	@Override
	public int getPath()
	{
		return origin().getPath();
	}

	@Override
	public double[][] getPositionOnTrack(Entity entity)
	{
		return origin().getPositionOnTrack(entity);
	}

	@Override
	public ERailwayState getStateOfShape()
	{
		return origin().getStateOfShape();
	}

	@Override
	public boolean setField(int id, Object typeIn)
	{
		// Setters also reach the origin, so a change made through any gag block applies to the
		// whole section.
		return origin().setField(id, typeIn);
	}

	@Override
	public void setPath(int path)
	{
		origin().setPath(path);
	}

	@Override
	public void setStateOfShape(ERailwayState state)
	{
		origin().setStateOfShape(state);
	}
}
