package prinonor.vehicleParts.common;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import prinonor.api.structures.tracks.ITrackBase;
import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.vehiclePart.IVehiclePartBogie;
import prinonor.common.entity.EntityVehParBogie;
import prinonor.common.network.packet.vehicles.PacketBogiePos;

/**
 * Base of bogies and axles: a world position and rotation on the track, moved along the track's path by
 * {@link #moveBogie(float, boolean)}. The server sends the position to the clients with {@link PacketBogiePos}:
 * low precision every 5 ticks and medium precision every 20 ticks while moving, high precision once it stopped.
 */
public abstract class AVehParBogieBase extends AVehParBase
{
	/** Property key of the world position: a double[] { x, y, z } or { x, y, z, rotX, rotY, rotZ }. */
	public static final int KEY_POSITION = 20;

	/** Forward direction (horizontal, unit length) at the last movement, or null; turns the wheels. */
	public Vec3 lastFrontVec;
	/** Entity standing for this bogie in the world; asks the tracks for the position on them. */
	public EntityVehParBogie entityVehParBogie;
	/** The section this bogie carries last. */
	protected IEntityTrackBoundSection section;
	/**
	 * Null until a position is set or loaded. moveBogie and onUpdate do nothing while
	 * worldPosition is null.
	 */
	protected double[] worldPosition, worldPrevPosition, motion;
	/** Rotation around x (pitch), y (yaw) and z (roll) in degrees; the yaw points to the vehicle's +x. */
	protected final float[] bogieRotation = new float[3];
	protected boolean collided, derailed, onGround = true;
	private int syncTimer;
	private boolean wasMoving;


	public void addToSection(IEntityTrackBoundSection section)
	{
		this.section = section;
	}

	/** Sorts by the offset along the vehicle. */
	public int compareTo(IVehiclePartBogie bogie)
	{
		// Sorts ascending by the x offset.
		return Float.compare(getOffset()[0], bogie.getOffset()[0]);
	}

	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys()
	{
		// No extra keys; callers get null, not an empty map.
		return null;
	}

	public float[] getBogieRotation()
	{
		return bogieRotation;
	}

	/** @return the brake force in kN at full braking */
	protected float getBrakeForce()
	{
		return 100.0F;
	}

	/** @return the wheel circumference in blocks */
	public abstract float getCircumference();

	/** @return deceleration in m/s² of the brake force on the given weight in tons */
	public float getDeceleration(float weight, float brakeLevel)
	{
		// Brake level 1 with 100 kN on 50 t gives 2 m/s². A weight of 0 or less gives 0 instead of
		// dividing.
		return weight > 0.0F ? brakeLevel * getBrakeForce() / weight : 0.0F;
	}

	/** @return the entity standing for this bogie, created (and on the server spawned) on first use */
	protected EntityVehParBogie getEntity()
	{
		if (entityVehParBogie == null)
		{
			entityVehParBogie = new EntityVehParBogie(this, vehicle);
			// Needs the vehicle, so this only works after onAddedToVehicle.
			if (!vehicle.field_70170_p.field_72995_K)
			{
				vehicle.field_70170_p.func_72838_d(entityVehParBogie);
			}
		}
		return entityVehParBogie;
	}

	public boolean getIsDummy()
	{
		return false;
	}

	public double[] getMotion()
	{
		return motion;
	}

	/** @return the track at the rail position below the given bogie position, or null */
	private ITrackBase getTrack(World world, double x, double railY, double z)
	{
		// Looks for the track in the rail's block first, then the one below it.
		for (int dy = 0; dy >= -1; --dy)
		{
			TileEntity tileEntity = world.func_147438_o(MathHelper.func_76128_c(x), MathHelper.func_76128_c(railY) + dy, MathHelper.func_76128_c(z));
			if (tileEntity instanceof ITrackBase)
			{
				return (ITrackBase)tileEntity;
			}
		}
		return null;
	}

	public double[] getWorldPosition()
	{
		return worldPosition;
	}

	public double[] getWorldPrevPosition()
	{
		return worldPrevPosition;
	}

	public boolean hasCollided()
	{
		return collided;
	}

	public boolean hasDerailed()
	{
		return derailed;
	}

	public boolean isOnGround()
	{
		return onGround;
	}

	/**
	 * Moves the bogie by speed / 20 blocks along its track: on the way it moved while it moves, else towards the front
	 * vector of its section (or its own +x without one), backwards against it. Off the track it runs straight on and
	 * falls, and collides on landing; so does it with a block in the way.
	 */
	public void moveBogie(float speed, boolean backwards)
	{
		if (worldPosition == null)
		{
			return;
		}
		double yaw = Math.toRadians(bogieRotation[1]);
		double dirX = Math.cos(yaw), dirZ = Math.sin(yaw);
		Vec3 front = section != null ? section.getFrontVector() : null;
		// sign is -1 when the bogie's yaw points against the section's front, so lastFrontVec
		// always points along that front.
		int sign = front != null && front.field_72450_a * dirX + front.field_72449_c * dirZ < 0.0D ? -1 : 1;
		lastFrontVec = Vec3.func_72443_a(dirX * sign, 0.0D, dirZ * sign);
		// Current motion projected on the facing direction. While moving, this decides the
		// direction and backwards is ignored.
		double moved = motion != null ? motion[0] * dirX + motion[2] * dirZ : 0.0D;
		// speed * 0.05 per tick, so speed 10 moves 0.5 blocks.
		double step = speed * 0.05D * (moved != 0.0D ? Math.signum(moved) : backwards ? -sign : sign);
		if (step == 0.0D)
		{
			setBogieMotion(0.0D, 0.0D, 0.0D);
			return;
		}

		World world = vehicle.field_70170_p;
		// The y offset is the bogie's height above the rail. Track lookup and the entity work at
		// rail level.
		float height = getOffset()[1];
		double[] next = { worldPosition[0] + dirX * step, worldPosition[1], worldPosition[2] + dirZ * step };
		ITrackBase track = getTrack(world, next[0], next[1] - height, next[2]);
		// Recomputed every move, so getting back on a track clears it.
		derailed = track == null;
		if (track != null)
		{
			EntityVehParBogie entity = getEntity();
			entity.func_70107_b(next[0], next[1] - height, next[2]);
			entity.field_70177_z = bogieRotation[1];
			entity.field_70125_A = bogieRotation[0];
			// pos[0] is the position on the track, and pos[1] is yaw, pitch and roll in degrees.
			double[][] pos = track.getPositionOnTrack(entity);
			next = new double[] { pos[0][0], pos[0][1] + height, pos[0][2] };

			/* Keep facing the same way: the track's yaw or the opposite one, whichever is nearer. */
			float yawTrack = (float)pos[1][0], pitch = (float)pos[1][1], roll = (float)pos[1][2];
			// The wrapped difference is over 90 degrees, so the bogie faces the other way along
			// the track. Pitch and roll flip with the yaw.
			if (Math.abs(MathHelper.func_76142_g(yawTrack - bogieRotation[1])) > 90.0F)
			{
				yawTrack += 180.0F;
				pitch = -pitch;
				roll = -roll;
			}
			// The remainder keeps the yaw between -360 and 360.
			setBogieRotation(pitch, yawTrack % 360.0F, roll);
			onGround = true;
		}
		else
		{
			// Off the track, a box 0.1 lower is probed. With nothing below, the bogie falls 0.1
			// per move.
			onGround = !world.func_147461_a(getBox(next[0], next[1] - 0.1D, next[2])).isEmpty();
			if (!onGround)
			{
				next[1] -= 0.1D;
			}
		}

		// A derailed bogie on the ground counts as collided, so it stops as soon as it lands.
		collided = derailed && onGround || !world.func_147461_a(getBox(next[0], next[1], next[2])).isEmpty();
		if (collided)
		{
			// On a collision the position is left unchanged.
			setBogieMotion(0.0D, 0.0D, 0.0D);
			return;
		}
		setBogieMotion(next[0] - worldPosition[0], next[1] - worldPosition[1], next[2] - worldPosition[2]);
		setWorldPosition(next);
	}

	private static AxisAlignedBB getBox(double x, double y, double z)
	{
		// A cube of 0.5 blocks around the given point.
		return AxisAlignedBB.func_72330_a(x - 0.25D, y - 0.25D, z - 0.25D, x + 0.25D, y + 0.25D, z + 0.25D);
	}

	@Override
	public boolean onItemUse(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/**
	 * Server: keeps the bogie's entity at the bogie and sends the position to the clients.
	 */
	@Override
	public void onUpdate(IEntityTrackBoundSection section)
	{
		if (vehicle.field_70170_p.field_72995_K || worldPosition == null)
		{
			return;
		}
		getEntity().func_70107_b(worldPosition[0], worldPosition[1], worldPosition[2]);
		// Any non-zero motion component counts as moving.
		boolean moving = motion != null && (motion[0] != 0.0D || motion[1] != 0.0D || motion[2] != 0.0D);
		IMessage message = null;
		if (moving)
		{
			// The timer counts moving ticks only. The 20-tick check comes first, because every
			// multiple of 20 is also a multiple of 5.
			++syncTimer;
			if (syncTimer % 20 == 0)
			{
				message = new PacketBogiePos.PacketBogiePos_MedPrecision(vehicle.func_145782_y(), getID(), worldPosition, bogieRotation);
			}
			else if (syncTimer % 5 == 0)
			{
				message = new PacketBogiePos.PacketBogiePos_LowPrecision(vehicle.func_145782_y(), getID(), worldPosition);
			}
		}
		else if (wasMoving)
		{
			// Sent once, on the first tick the motion is zero.
			message = new PacketBogiePos.PacketBogiePos_HighPrecision(vehicle.func_145782_y(), getID(), worldPosition, bogieRotation);
		}
		wasMoving = moving;
		if (message != null)
		{
			sendPacketToTracking(vehicle, message);
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall callType)
	{
		super.readFromNBT(nbt, callType);
		String name = getName();
		// Item tags skip the world position; only parts in the world carry one.
		if (callType != ETagCompoundCall.ITEM && nbt.func_74764_b(name + "_posX"))
		{
			setWorldPosition(nbt.func_74769_h(name + "_posX"), nbt.func_74769_h(name + "_posY"), nbt.func_74769_h(name + "_posZ"));
			setBogieRotation(nbt.func_74760_g(name + "_rotX"), nbt.func_74760_g(name + "_rotY"), nbt.func_74760_g(name + "_rotZ"));
		}
	}

	public void setBogieMotion(double x, double y, double z)
	{
		// A new array each time, so arrays returned earlier by getMotion keep their old values.
		motion = new double[] { x, y, z };
	}

	public void setBogieRotation(float... rotation)
	{
		if (rotation != null && rotation.length == 3)
		{
			System.arraycopy(rotation, 0, bogieRotation, 0, 3);
		}
	}

	/** Also takes the position sent by {@link PacketBogiePos} under {@link #KEY_POSITION}. */
	@Override
	public void setProperty(int key, Object property)
	{
		if (key == KEY_POSITION && property instanceof double[] && ((double[])property).length >= 3)
		{
			double[] d = (double[])property;
			setWorldPosition(d[0], d[1], d[2]);
			if (d.length == 6)
			{
				setBogieRotation((float)d[3], (float)d[4], (float)d[5]);
			}
		}
		else
		{
			super.setProperty(key, property);
		}
	}

	public void setWorldPosition(double... position)
	{
		if (position != null && position.length == 3)
		{
			// The first position set is also the previous one.
			worldPrevPosition = worldPosition != null ? worldPosition : position.clone();
			// Copied, so later changes to the caller's array don't move the bogie.
			worldPosition = position.clone();
			/* Bogies are in no section, so the vehicle doesn't place their boxes: they follow the position. */
			initBoundingBox(false).func_72317_d(position[0], position[1], position[2]);
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall callType)
	{
		super.writeToNBT(nbt, callType);
		String name = getName();
		if (callType != ETagCompoundCall.ITEM && worldPosition != null)
		{
			nbt.func_74780_a(name + "_posX", worldPosition[0]);
			nbt.func_74780_a(name + "_posY", worldPosition[1]);
			nbt.func_74780_a(name + "_posZ", worldPosition[2]);
			nbt.func_74776_a(name + "_rotX", bogieRotation[0]);
			nbt.func_74776_a(name + "_rotY", bogieRotation[1]);
			nbt.func_74776_a(name + "_rotZ", bogieRotation[2]);
		}
	}
}
