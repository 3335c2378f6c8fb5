package prinonor.common.network.packet.vehicles;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import prinonor.api.vehicles.packet.IVehiclePropertyPacket;
import prinonor.api.vehicles.packet.IVehiclePropertyPacketReceiver;
import prinonor.common.core.ModCenter;
import prinonor.vehicleParts.common.AVehParBogieBase;

/**
 * Tells clients the world position of a bogie: a property message under {@link AVehParBogieBase#KEY_POSITION}
 * whose value is { x, y, z } or { x, y, z, rotX, rotY, rotZ }. The precisions differ in what they send and how
 * exactly.
 */
public abstract class PacketBogiePos implements IVehiclePropertyPacket<double[]>
{
	private int entityID;
	private char partID;
	protected double[] value;


	PacketBogiePos()
	{
	}

	PacketBogiePos(int entityID, char partID, double[] value)
	{
		this.entityID = entityID;
		this.partID = partID;
		this.value = value;
	}


	/**
	 * Hands this message to the vehicle it is addressed to in the receiving side's world.
	 */
	IMessage deliver(MessageContext context)
	{
		EntityPlayer player = ModCenter.proxy.getPlayer(context);
		Entity entity = player != null && player.field_70170_p != null ? player.field_70170_p.func_73045_a(entityID) : null;
		return entity instanceof IVehiclePropertyPacketReceiver ? ((IVehiclePropertyPacketReceiver)entity).handlePacket(this, context) : null;
	}

	@Override
	public void fromBytes(ByteBuf bbuf)
	{
		entityID = bbuf.readInt();
		partID = bbuf.readChar();
		value = readValue(bbuf);
	}

	@Override
	public byte getKey()
	{
		return (byte)AVehParBogieBase.KEY_POSITION;
	}

	@Override
	public double[] getNewVal()
	{
		return value;
	}

	@Override
	public char getPartID()
	{
		return partID;
	}

	protected abstract double[] readValue(ByteBuf bbuf);

	@Override
	public void toBytes(ByteBuf bbuf)
	{
		bbuf.writeInt(entityID);
		bbuf.writeChar(partID);
		writeValue(bbuf);
	}

	protected abstract void writeValue(ByteBuf bbuf);


	/** Position as doubles and rotation; sent once a bogie stopped. */
	public static class PacketBogiePos_HighPrecision extends PacketBogiePos
	{
		public PacketBogiePos_HighPrecision()
		{
		}

		public PacketBogiePos_HighPrecision(int entityID, char partID, double[] pos, float[] rot)
		{
			super(entityID, partID, new double[] { pos[0], pos[1], pos[2], rot[0], rot[1], rot[2] });
		}

		@Override
		protected double[] readValue(ByteBuf bbuf)
		{
			return new double[] { bbuf.readDouble(), bbuf.readDouble(), bbuf.readDouble(), bbuf.readFloat(), bbuf.readFloat(), bbuf.readFloat() };
		}

		@Override
		protected void writeValue(ByteBuf bbuf)
		{
			for (int i = 0; i < 3; ++i)
			{
				bbuf.writeDouble(value[i]);
			}
			for (int i = 3; i < 6; ++i)
			{
				bbuf.writeFloat((float)value[i]);
			}
		}

		public static class Handler implements IMessageHandler<PacketBogiePos_HighPrecision, IMessage>
		{
			@Override
			public IMessage onMessage(PacketBogiePos_HighPrecision message, MessageContext context)
			{
				return message.deliver(context);
			}
		}
	}

	/** Position and rotation as floats; sent every 20 ticks while moving. */
	public static class PacketBogiePos_MedPrecision extends PacketBogiePos
	{
		public PacketBogiePos_MedPrecision()
		{
		}

		public PacketBogiePos_MedPrecision(int entityID, char partID, double[] pos, float[] rot)
		{
			super(entityID, partID, new double[] { pos[0], pos[1], pos[2], rot[0], rot[1], rot[2] });
		}

		@Override
		protected double[] readValue(ByteBuf bbuf)
		{
			double[] d = new double[6];
			for (int i = 0; i < 6; ++i)
			{
				d[i] = bbuf.readFloat();
			}
			return d;
		}

		@Override
		protected void writeValue(ByteBuf bbuf)
		{
			for (int i = 0; i < 6; ++i)
			{
				bbuf.writeFloat((float)value[i]);
			}
		}

		public static class Handler implements IMessageHandler<PacketBogiePos_MedPrecision, IMessage>
		{
			@Override
			public IMessage onMessage(PacketBogiePos_MedPrecision message, MessageContext context)
			{
				return message.deliver(context);
			}
		}
	}

	/** Position only, as floats; sent every 5 ticks while moving. */
	public static class PacketBogiePos_LowPrecision extends PacketBogiePos
	{
		public PacketBogiePos_LowPrecision()
		{
		}

		public PacketBogiePos_LowPrecision(int entityID, char partID, double[] pos)
		{
			super(entityID, partID, new double[] { pos[0], pos[1], pos[2] });
		}

		@Override
		protected double[] readValue(ByteBuf bbuf)
		{
			return new double[] { bbuf.readFloat(), bbuf.readFloat(), bbuf.readFloat() };
		}

		@Override
		protected void writeValue(ByteBuf bbuf)
		{
			for (int i = 0; i < 3; ++i)
			{
				bbuf.writeFloat((float)value[i]);
			}
		}

		public static class Handler implements IMessageHandler<PacketBogiePos_LowPrecision, IMessage>
		{
			@Override
			public IMessage onMessage(PacketBogiePos_LowPrecision message, MessageContext context)
			{
				return message.deliver(context);
			}
		}
	}
}
