package prinonor.vehicleParts.common;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.WorldServer;

import prinonor.api.vehicles.AVehicleHelper;
import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.packet.PacketVehiclePropertyBoolean;
import prinonor.common.core.ModCenter;

/**
 * Base of the vehicle parts: offset, rotation and scale on the vehicle, the owning vehicle, the finished state, the
 * part's ID and the NBT storage of these.<br>
 * An unfinished part (of a blueprint) is built by using its part item on the vehicle.
 */
public abstract class AVehParBase implements IVehiclePart
{
	/** Type of the offset, rotation and scale properties. */
	public static final Class<float[]> floatArrClass = float[].class;
	/**
	 * Suffixes of the NBT keys, so the offset is saved as offsetX, offsetY and offsetZ.
	 */
	private static final String[] AXES = { "X", "Y", "Z" };

	/** The vehicle this part is on ({@link IEntityTrackBound}), null until it is added to one. */
	protected Entity vehicle;
	/** Bounding box: around the offset after {@link #initBoundingBox(boolean)}, in world coordinates once the vehicle moved it. */
	protected AxisAlignedBB boundingBox = AxisAlignedBB.func_72330_a(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
	/** Volume factor of the scale (x * y * z, positive); parts multiply their weight and capacity by it. */
	protected float weightScale = 1.0F;

	private final float[] offset = new float[3], rotation = new float[3], scale = { 1.0F, 1.0F, 1.0F };
	private boolean finished;
	private char id;


	/**
	 * Sends the message to every player tracking the entity (server only).
	 */
	protected static void sendPacketToTracking(Entity entity, IMessage message)
	{
		// Only a server world has an entity tracker, so on a client this sends nothing.
		if (entity.field_70170_p instanceof WorldServer)
		{
			((WorldServer)entity.field_70170_p).func_73039_n().func_151247_a(entity, ModCenter.modChannel.getPacketFrom(message));
		}
	}

	@Override
	public void addInformation(ItemStack itemStack, EntityPlayer player, List list, boolean advanced)
	{
	}

	@Override
	public AxisAlignedBB getBoundingBox()
	{
		return boundingBox;
	}

	@Override
	public boolean getFinished()
	{
		return finished;
	}

	@Override
	public char getID()
	{
		return id;
	}

	@Override
	public String getLocalizedName()
	{
		return StatCollector.func_74838_a("vehiclePart." + getName() + ".name");
	}

	@Override
	public float[] getOffset()
	{
		return offset;
	}

	/**
	 * Answers the common properties of {@link IVehiclePart.EVehicleData}: copies of offset, rotation and scale, and
	 * the finished state; defReturn for any other key or type.
	 */
	@Override
	public <T> T getProperty(int key, Class<T> type, T defReturn)
	{
		Object value = null;
		if (key == EVehicleData.OFFSET.val)
		{
			// Hands out a copy, so a caller can't change the part through the property. getOffset,
			// getRotation and getScale return the live arrays.
			value = offset.clone();
		}
		else if (key == EVehicleData.ROTATION.val)
		{
			value = rotation.clone();
		}
		else if (key == EVehicleData.SCALE.val)
		{
			value = scale.clone();
		}
		else if (key == EVehicleData.STATE.val)
		{
			// Autoboxed to Boolean, so only a Boolean-compatible type gets it. An unknown key or a
			// wrong type gives defReturn.
			value = finished;
		}
		return type.isInstance(value) ? type.cast(value) : defReturn;
	}

	@Override
	public float[] getRotation()
	{
		return rotation;
	}

	@Override
	public float[] getScale()
	{
		return scale;
	}

	/**
	 * Sets the box from half its length and height at scale 1, scaled, around the origin or (applyOffset) the offset.
	 */
	protected AxisAlignedBB initBox(float width, float height, boolean applyOffset)
	{
		// Width uses the mean of the x and z scale, ignoring sign. Width 0.5 at scale 2, 1, 1
		// becomes 0.75.
		width *= (Math.abs(scale[0]) + Math.abs(scale[2])) * 0.5F;
		height *= Math.abs(scale[1]);
		// Resizes the one shared box in place, so anyone holding it sees the new bounds.
		boundingBox.func_72324_b(-width, -height, -width, width, height, width);
		if (applyOffset)
		{
			boundingBox.func_72317_d(offset[0], offset[1], offset[2]);
		}
		return boundingBox;
	}

	/**
	 * An unfinished part takes the click without doing anything (it is built through {@link #onInteractWith}).
	 * 
	 * @return true if the click was taken
	 */
	@Override
	public boolean onActivated(EntityPlayer player)
	{
		// A finished part returns false, so the click passes on.
		return !finished;
	}

	@Override
	public <T extends Entity & IEntityTrackBound> void onAddedToVehicle(T vehicle)
	{
		this.vehicle = vehicle;
	}

	/**
	 * This part's item used on a vehicle (server) builds the unfinished part of this kind nearest to the player:
	 * takes one item (not in creative mode) and tells the tracking clients.
	 * 
	 * @return true if a part was built
	 */
	@Override
	public <T extends Entity & IEntityTrackBound> boolean onInteractWith(ItemStack itemStack, EntityPlayer player, T vehicle)
	{
		IVehiclePart nearest = null;
		double dist = Double.MAX_VALUE;
		for (IVehiclePart part : vehicle.getPartsList())
		{
			Vec3 pos = AVehicleHelper.getPosition(part);
			double d = player.func_70092_e(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
			// Only strictly nearer candidates replace the current one, so on a tie the first in
			// list order wins.
			if (!part.getFinished() && getName().equals(part.getName()) && d < dist)
			{
				nearest = part;
				dist = d;
			}
		}
		if (nearest == null)
		{
			return false;
		}
		if (!player.field_71075_bZ.field_75098_d)
		{
			--itemStack.field_77994_a;
		}
		nearest.setFinished(true);
		// Only the finished state is sent. The item count is not part of the packet.
		sendPacketToTracking(vehicle, new PacketVehiclePropertyBoolean(vehicle.func_145782_y(), nearest.getID(), (byte)EVehicleData.STATE.val, true));
		return true;
	}

	@Override
	public void onUpdate(IEntityTrackBoundSection section)
	{
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall callType)
	{
		readFloats(nbt, "offset", offset);
		readFloats(nbt, "rotation", rotation);
		readFloats(nbt, "scale", scale);
		// Goes through setScale so weightScale matches the loaded scale.
		setScale(scale[0], scale[1], scale[2]);
		finished = nbt.func_74767_n("finished");
		// Without an "id" key, the current ID is kept.
		if (nbt.func_74764_b("id"))
		{
			id = (char)nbt.func_74762_e("id");
		}
	}

	/**
	 * An axis missing from the tag leaves that value as it was.
	 */
	private static void readFloats(NBTTagCompound nbt, String key, float[] values)
	{
		for (int i = 0; i < 3; ++i)
		{
			if (nbt.func_74764_b(key + AXES[i]))
			{
				values[i] = nbt.func_74760_g(key + AXES[i]);
			}
		}
	}

	@Override
	public void setFinished(boolean finished)
	{
		this.finished = finished;
	}

	@Override
	public void setID(char id)
	{
		this.id = id;
	}

	public void setOffset(float x, float y, float z)
	{
		offset[0] = x;
		offset[1] = y;
		offset[2] = z;
	}

	/**
	 * Sets the common properties of {@link IVehiclePart.EVehicleData}: offset, rotation and scale from a float[3],
	 * the finished state from a Boolean.
	 */
	@Override
	public void setProperty(int key, Object property)
	{
		// An array of any length other than 3 is ignored for offset, rotation and scale.
		if (floatArrClass.isInstance(property) && ((float[])property).length == 3)
		{
			float[] f = (float[])property;
			if (key == EVehicleData.OFFSET.val)
			{
				setOffset(f[0], f[1], f[2]);
			}
			else if (key == EVehicleData.ROTATION.val)
			{
				setRotation(f[0], f[1], f[2]);
			}
			else if (key == EVehicleData.SCALE.val)
			{
				setScale(f[0], f[1], f[2]);
			}
		}
		else if (key == EVehicleData.STATE.val && property instanceof Boolean)
		{
			setFinished((Boolean)property);
		}
	}

	public void setRotation(float x, float y, float z)
	{
		rotation[0] = x;
		rotation[1] = y;
		rotation[2] = z;
	}

	public void setScale(float x, float y, float z)
	{
		scale[0] = x;
		scale[1] = y;
		scale[2] = z;
		// The absolute value keeps the weight positive under mirrored scales. Scale -1, 2, 1 gives
		// 2.
		weightScale = Math.abs(x * y * z);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall callType)
	{
		for (int i = 0; i < 3; ++i)
		{
			nbt.func_74776_a("offset" + AXES[i], offset[i]);
			nbt.func_74776_a("rotation" + AXES[i], rotation[i]);
			nbt.func_74776_a("scale" + AXES[i], scale[i]);
		}
		nbt.func_74757_a("finished", finished);
		// The char is stored as an int and read back with a cast.
		nbt.func_74768_a("id", id);
	}
}
