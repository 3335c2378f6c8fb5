package prinonor.common.network.packet.vehicles;

import io.netty.buffer.ByteBuf;

import prinonor.api.vehicles.packet.IVehiclePropertyPacket;
import prinonor.api.vehicles.packet.VehiclePropertyPacketHandler;
import prinonor.vehicleParts.common.AVehParBogieBase;

/**
 * Tells clients the world position of a bogie: a property message under {@link AVehParBogieBase#KEY_POSITION}
 * whose value is { x, y, z } or { x, y, z, rotX, rotY, rotZ }. The precisions differ in what they send and how
 * exactly.
 */
public abstract class PacketBogiePos implements IVehiclePropertyPacket<double[]>
{
	/** How many values are sent, and how many of them (the first) as doubles; the others go as floats. */
	private final int size, doubles;
	private int entityID;
	private char partID;
	private double[] value;


	PacketBogiePos(int size, int doubles)
	{
		this.size = size;
		this.doubles = doubles;
	}

	/** rot is left out if only the position is sent. */
	PacketBogiePos(int size, int doubles, int entityID, char partID, double[] pos, float[] rot)
	{
		this(size, doubles);
		this.entityID = entityID;
		this.partID = partID;
		// Copies only the first three entries of pos, and of rot when there are six values. With
		// size 3, rot is never read and may be null.
		this.value = size == 3 ? new double[] { pos[0], pos[1], pos[2] } : new double[] { pos[0], pos[1], pos[2], rot[0], rot[1], rot[2] };
	}


	@Override
	public void fromBytes(ByteBuf bbuf)
	{
		entityID = bbuf.readInt();
		partID = bbuf.readChar();
		// size and doubles come from the empty constructor, so they must match the sender's
		// subclass.
		value = new double[size];
		for (int i = 0; i < size; ++i)
		{
			// Floats are widened back to double, so med and low values arrive rounded to float
			// precision.
			value[i] = i < doubles ? bbuf.readDouble() : bbuf.readFloat();
		}
	}

	@Override
	public int getEntityID()
	{
		return entityID;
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

	@Override
	public void toBytes(ByteBuf bbuf)
	{
		// Byte sizes: high 4 + 2 + 3*8 + 3*4 = 42, med 4 + 2 + 6*4 = 30, low 4 + 2 + 3*4 = 18.
		bbuf.writeInt(entityID);
		bbuf.writeChar(partID);
		for (int i = 0; i < size; ++i)
		{
			if (i < doubles)
			{
				bbuf.writeDouble(value[i]);
			}
			else
			{
				bbuf.writeFloat((float)value[i]);
			}
		}
	}


	/** Position as doubles and rotation; sent once a bogie stopped. */
	public static class PacketBogiePos_HighPrecision extends PacketBogiePos
	{
		public PacketBogiePos_HighPrecision()
		{
			super(6, 3);
		}

		public PacketBogiePos_HighPrecision(int entityID, char partID, double[] pos, float[] rot)
		{
			super(6, 3, entityID, partID, pos, rot);
		}

		public static class Handler extends VehiclePropertyPacketHandler<PacketBogiePos_HighPrecision>
		{
		}
	}

	/** Position and rotation as floats; sent every 20 ticks while moving. */
	public static class PacketBogiePos_MedPrecision extends PacketBogiePos
	{
		public PacketBogiePos_MedPrecision()
		{
			super(6, 0);
		}

		public PacketBogiePos_MedPrecision(int entityID, char partID, double[] pos, float[] rot)
		{
			super(6, 0, entityID, partID, pos, rot);
		}

		public static class Handler extends VehiclePropertyPacketHandler<PacketBogiePos_MedPrecision>
		{
		}
	}

	/** Position only, as floats; sent every 5 ticks while moving. */
	public static class PacketBogiePos_LowPrecision extends PacketBogiePos
	{
		public PacketBogiePos_LowPrecision()
		{
			super(3, 0);
		}

		public PacketBogiePos_LowPrecision(int entityID, char partID, double[] pos)
		{
			super(3, 0, entityID, partID, pos, null);
		}

		public static class Handler extends VehiclePropertyPacketHandler<PacketBogiePos_LowPrecision>
		{
		}
	}
}
