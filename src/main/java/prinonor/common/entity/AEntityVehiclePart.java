package prinonor.common.entity;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import prinonor.api.vehicles.AVehicleHelper;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.packet.IVehiclePropertyPacket;
import prinonor.api.vehicles.packet.IVehiclePropertyPacketReceiver;
import prinonor.common.core.ModCenter;

public abstract class AEntityVehiclePart extends Entity implements IEntityAdditionalSpawnData, IVehiclePropertyPacketReceiver
{
	/** Part that owns this entity. */
	protected IVehiclePart part;
	/** Entity that owns this part. */
	public Entity parent;
	
	/** Last {@link Entity} ID of parent ({@link IEntityTrackBound}). */
	@SideOnly(Side.CLIENT)
	protected int lastEntityID;
	/** Last {@link IVehiclePart} ID in the parent's part list. */
	@SideOnly(Side.CLIENT)
	protected char lastPartID;
	
	
	public AEntityVehiclePart(World world)
	{
		super(world);
		// Only the client tracks a pending parent ID; -1 means nothing to resolve.
		if(world.field_72995_K){ lastEntityID = -1; }
		this.func_70105_a(0f, 0f);
	}
	
	public AEntityVehiclePart(IVehiclePart part, Entity parent)
	{
		this(parent.field_70170_p);
		Vec3 vecPos = AVehicleHelper.getPosition(part);
		this.setPart(part);
		this.parent = parent;
		this.func_70107_b(vecPos.field_72450_a, vecPos.field_72448_b, vecPos.field_72449_c);
	}
	
	
	/* ================================================== Forge Start ==================================================*/
	@Override
	protected void func_70088_a()
	{
		/* Do not register Data Watchers! */
	}
	/* ================================================== Forge End ====================================================*/
	
	
	/**
	 * @return The part that owns this entity.
	 */
	public IVehiclePart getPart()
	{
		return part;
	}
	
	@Override
	public boolean func_70058_J()
	{
		return false;
	}
	
	@Override
	public boolean func_70072_I()
	{
		return false;
	}
	
	@Override
	public void func_70071_h_()
	{
		/* Entity Death */
		if((parent != null && parent.field_70128_L) || field_70163_u < -64d)
		{
			this.func_70106_y();
		}
		
		/* Client */
		if(field_70170_p.field_72995_K && lastEntityID > -1)
		{
			Entity entity = field_70170_p.func_73045_a(lastEntityID);
			if(entity instanceof IEntityTrackBound)
			{
				this.parent = entity;
				// Cleared before the part search, so a parent without a matching part is not
				// looked up again.
				this.lastEntityID = -1;
				for(IVehiclePart part : ((IEntityTrackBound)parent).getPartsList())
				{
					if(part.getID() == lastPartID)
					{
						try
						{
							/* 'setPart(IVehiclePart)' can throw an Exception for mismatched IDs. */
							this.setPart(part);
							// Stops at the first part whose ID matches and is accepted; a rejected
							// match is logged and the search goes on.
							return;
						}
						catch(Exception e)
						{
							ModCenter.modLog.warn("[EntityVehiclePart] Found part with mismatched ID (EntityID: " + entity.func_145782_y() + ", PartID: " + (int)lastPartID + ", Vehicle Part Name: '" + part.getName() + "' @" + entity.field_70165_t + "x " + entity.field_70163_u + "y " + entity.field_70161_v + "z).");
						}
					}
				}
			}
		}
	}
	
	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
		/* Nothing is read from NBT. */
	}
	
	/**
	 * The layout must mirror writeSpawnData: a leading true flag means the server had no live part
	 * or parent, so the client copy dies at once; otherwise a char part ID then an int entity ID
	 * follow, in that order.
	 */
	@Override
	public void readSpawnData(ByteBuf bbuf)
	{
		if(bbuf.readBoolean())
		{
			this.func_70106_y();
			return;
		}
		this.lastPartID = bbuf.readChar();
		this.lastEntityID = bbuf.readInt();
	}
	
	/**
	 * Set a {@link IVehiclePart} for this entity.
	 */
	public void setPart(IVehiclePart part)
	{
		this.part = part;
	}
	
	/** Not saved with the world: the vehicle spawns its part entities anew. */
	@Override
	public boolean func_98035_c(NBTTagCompound nbt)
	{
		return false;
	}
	
	/** Passes a property message on to the part. */
	@Override
	public IMessage handlePacket(IVehiclePropertyPacket<?> packet, MessageContext context)
	{
		if(part != null)
		{
			part.setProperty(packet.getKey(), packet.getNewVal());
		}
		return null;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_70056_a(double posX, double posY, double posZ, float yaw, float pitch, int increments)
	{
		/* Update client-side position. Try to prevent boxing through the floor, but still be as close as possible to the server's value. */
		this.func_70107_b(posX, posY, posZ);
		this.func_70101_b(yaw, pitch);
		
		if(part != null)
		{
			AxisAlignedBB aabb = part.getBoundingBox();
			// The box is grown by 1/32 on X and Z so colliding blocks at the edges count too.
			List<?> list = field_70170_p.func_147461_a(aabb.func_72331_e(0.03125d, 0d, 0.03125d));
			
			if(!list.isEmpty())
			{
				double offsetY = 0d;
				for(int j = list.size() - 1; j >= 0; j--)
				{
					AxisAlignedBB axisalignedbb = (AxisAlignedBB)list.get(j);
					
					if(axisalignedbb.field_72337_e > offsetY)
					{
						offsetY = axisalignedbb.field_72337_e;
					}
				}
				
				// Lifts the part so its box bottom rests on the highest colliding top, e.g. a top
				// of 65.0 and a bottom of 64.8 raise posY by 0.2.
				posY += offsetY - aabb.field_72338_b;
				this.func_70107_b(posX, posY, posZ);
			}
		}
	}
	
	
	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
		/* Nothing is written to NBT. */
	}
	
	@Override
	public void writeSpawnData(ByteBuf bbuf)
	{
		// Spawn data is only sent while the part and a living parent exist; otherwise this entity
		// is killed and a single true flag tells the client to do the same.
		if(part!=null && parent!=null && !parent.field_70128_L)
		{
			bbuf.writeBoolean(false);
			bbuf.writeChar(part.getID());
			bbuf.writeInt(parent.func_145782_y());
		}
		else
		{
			this.func_70106_y();
			bbuf.writeBoolean(true);
		}
	}
}
