/*
 * Holds the state of one railway track block and moves minecarts along it. The full constructor
 * copies the name, length, first path and initial fields from a registry section instance, and
 * func_145839_a later finds the instance again by looking up the stored name in ModTrackRegistry.
 * getPositionOnTrack turns an entity's position into offsets along and across the section and asks
 * the instance for a result. If the instance gives no usable result, it works out a position from
 * a Path itself. The static helpers find the track at or below a minecart and pass movement to
 * TrackHelpers, and setStateOfShape calls markForUpdate after each change.
 */
package prinonor.common.blocks.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.ERailwayState;
import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.api.structures.tracks.ITrackBase;
import prinonor.api.structures.tracks.Path;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.core.registry.ModTrackRegistry;
import prinonor.common.guiding.ILoggingService;
import prinonor.common.util.TrackHelpers;
import prinonor.common.util.ZnDMathHelper;

public class TileEntityTrackBase extends TileEntity implements ITrackBase
{
	/** Editable fields of the section. */
	protected Map<Integer, Object> fields;
	/** Default path, used if no section instance is available. */
	protected Path defaultPath;
	/** Direction of this section. */
	protected EDirection directionOfSection;
	/** Identifier of the section within the registry; used to look up the section instance. */
	protected String nameOfSection;
	/** The length of this section. */
	protected int lengthOfSection;
	/** 90° rotation of this section. */
	protected int orientation;
	/** State of shape. */
	protected ERailwayState stateOfShape;
	/** Section instance, from the registry. */
	protected IRailwaySection instance;
	/** The currently selected path. */
	protected int currentPath;
	

	/**
	 * Starts with an empty field map, direction NONE, the BUILDINGGUIDE state and a
	 * RailwaySectionNull instance, so instance is not null before NBT is read; nameOfSection and
	 * defaultPath stay null until set.
	 */
	public TileEntityTrackBase()
	{
		this.fields = new HashMap<Integer, Object>();
		this.directionOfSection = EDirection.NONE;
		this.stateOfShape = ERailwayState.BUILDINGGUIDE;
		this.instance = new TileEntityTrackBaseNull.RailwaySectionNull();
	}

	public TileEntityTrackBase(int orientation, ERailwayState stateOfShape, EDirection direction, IRailwaySection instanceOfShape)
	{
		this();

		// Keeps only quarter turns, e.g. 5 becomes 1; Java's % keeps the sign, so a negative
		// argument stays negative.
		this.orientation = (orientation % 4);
		this.stateOfShape = stateOfShape;
		this.directionOfSection = direction;
		this.instance = instanceOfShape;
		this.nameOfSection = instanceOfShape.getName();
		this.defaultPath = instanceOfShape.getPath(0);

		// setPath(0) only takes effect if the instance lists 0 as valid; either way currentPath
		// stays 0, its default.
		this.setPath(0);
		this.lengthOfSection = instanceOfShape.getLength();
		// Replaces the empty map made by this(), so the section supplies its own starting field
		// values.
		this.fields = instanceOfShape.initializeFields();
	}

	@Override
	public Packet func_145844_m()
	{
		// Writes the whole state through func_145841_b, which onDataPacket reads back with
		// func_145839_a on the receiving side.
		NBTTagCompound nbt = new NBTTagCompound();
		this.func_145841_b(nbt);
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbt);
	}

	@Override
	public EDirection getDirectionOfSection()
	{
		return this.directionOfSection;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getField(final int id, final T defaultValue, final Class<T> typeIn)
	{
		Object fieldObject = fields.get(id);
		// isInstance is false for null, so a missing id or a value of another type both return
		// defaultValue.
		if (typeIn.isInstance(fieldObject)) {
			return (T)fieldObject;
		}
		else {
			return defaultValue;
		}
	}

	@Override
	public Object getFieldUnchecked(final int id)
	{
		return fields.get(id);
	}
	
	@Override
	public IRailwaySection getInstanceOfShape()
	{
		return this.instance;
	}

	/**
	 * Checks whether the passed Entity is on a track-base. Calls {@link ITrackBase#getStateOfShape()} and {@link ERailwayState#isFinished()}.
	 * 
	 * @param entity
	 *            Entity
	 * @return Whether the Entity is on a track-base and the state of shape is finished.
	 */
	public static boolean getIsOnTrackBase(final EntityMinecart entity)
	{
		// Looks at the block the cart is in, then the one below it. Only a track whose state is
		// finished counts.
		int i = ZnDMathHelper.floor_double(entity.field_70165_t);
		int k = ZnDMathHelper.floor_double(entity.field_70163_u);
		int j = ZnDMathHelper.floor_double(entity.field_70161_v);
		TileEntity tile = entity.field_70170_p.func_147438_o(i, k, j);
		if (!(tile instanceof ITrackBase))
		{
			tile = entity.field_70170_p.func_147438_o(i, k - 1, j);
		}
		return tile instanceof ITrackBase && ((ITrackBase)tile).getStateOfShape().isFinished();
	}

	@Override
	public int getLengthOfSection()
	{
		return this.lengthOfSection;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public double func_145833_n()
	{
		// Any positive detail setting replaces the superclass value with a fixed 16384.
		return (ModConfiguration.PREFERENCES_RenderDetailTracks > 0 ? 16384.0D : super.func_145833_n());
	}

	@Override
	public int getOrientation()
	{
		return this.orientation;
	}

	@Override
	public int getPath()
	{
		return this.currentPath;
	}

	@Override
	public double[][] getPositionOnTrack(final Entity entity)
	{
		// An unfinished track leaves the entity where it is: its own coordinates, then
		// field_70177_z and field_70125_A, with 0 as the third rotation value.
		if (!stateOfShape.isFinished()) {
			return new double[][] { { entity.field_70165_t, entity.field_70163_u, entity.field_70161_v }, { entity.field_70177_z, entity.field_70125_A, 0.0D } };
		}

		final int length = getLengthOfSection();
		int orientation = getOrientation();
		double x = 0.0D;
		double z = 0.0D;
		// flag is true when the direction's integer is 2; it adds a half turn to the orientation
		// so x is measured from the other end.
		boolean flag = (getDirectionOfSection().toInt() == 2);

		// z is the entity's sideways offset, on the axis not used for x; orientations 0 and 3
		// measure from one block further, hence the minus 1.
		switch (orientation % 4) {
			case 0: {
				z = (entity.field_70161_v - this.field_145849_e) - 1.0D;
				break;
			}
			case 1: {
				z = (entity.field_70165_t - this.field_145851_c);
				break;
			}
			case 2: {
				z = (entity.field_70161_v - this.field_145849_e);
				break;
			}
			case 3: {
				z = (entity.field_70165_t - this.field_145851_c) - 1.0D;
				break;
			}

		}
		if (z < 0.0D) {
			z = -z;
		}
		if (flag) {
			orientation += 2;
		}
		// x is the distance along the section, clamped to half a block past either end. Example:
		// orientation 0, length 3, entity 2.3 past the tile gives x = 2.3, and 5.0 is clamped to
		// 3.5. Reversed cases clamp into the negative range and are flipped by the sign test
		// below.
		switch (orientation % 4) {
			case 0: {
				x = ZnDMathHelper.clamp_double(entity.field_70165_t - this.field_145851_c, -0.5D, length + 0.5D);
				break;
			}
			case 1: {
				x = ZnDMathHelper.clamp_double(entity.field_70161_v - this.field_145849_e, -0.5D, length + 0.5D);
				break;
			}
			case 2: {
				x = ZnDMathHelper.clamp_double((entity.field_70165_t - this.field_145851_c) - 1.0D, -length - 0.5D, 0.5D);
				break;
			}
			case 3: {
				x = ZnDMathHelper.clamp_double((entity.field_70161_v - this.field_145849_e) - 1.0D, -length - 0.5D, 0.5D);
				break;
			}
		}
		if (x < 0.0D) {
			x = -x;
		}

		// The instance's answer is used only if it is a 2x3 array; otherwise a position is worked
		// out here from a path.
		double[][] positions = (getInstanceOfShape() != null) ? getInstanceOfShape().getPositionOnTrack(this, entity, this, x, z) : null;
		if (positions == null || positions.length != 2 || positions[0].length != 3 || positions[1].length != 3) {
			positions = new double[2][3];
			// A null instance falls back to defaultPath, which func_145839_a fills from NBT.
			if (instance != null) {
				Path path = instance.getPath(currentPath);
				positions[0] = path.calculatePosition(x);
				positions[1] = path.calculateRotation(x);
			}
			else {
				positions[0] = defaultPath.calculatePosition(x);
				positions[1] = defaultPath.calculateRotation(x);
			}

			// Together with the earlier half turn this adds 4, so orientation % 4 below equals the
			// original orientation again.
			if (flag) {
				orientation += 2;
			}

			// Each rotation value is scaled by 45 degrees. The first is negated unless flag is
			// set, then gets 90 degrees per quarter turn. Example: value 1, orientation 1, no flag
			// gives -45 + 90 = 45. Java's % keeps negative results negative.
			for (int i = 0; i < 3; i++) {
				switch (i) {
					case 0: {
						positions[1][i] *= (flag ? 45.0D : -45.0D);
						positions[1][i] += (orientation % 4 * 90.0D);
						break;
					}
					default: {
						positions[1][i] *= 45.0D;
						break;
					}
				}
				positions[1][i] %= 360.0D;
			}

			// Height is the path's y plus field_145848_d. One path component is placed against the
			// tile's coordinate on one axis, and positions[0][2] is added to the entity's own
			// coordinate on the other.
			final double[] pos = new double[] { 0.0D, positions[0][1] + this.field_145848_d, 0.0D };
			switch (orientation % 4) {
				case 0: {
					pos[0] = entity.field_70165_t + positions[0][2];
					pos[2] = this.field_145849_e - positions[0][0] + 1.0D;
					break;
				}
				case 1: {
					pos[0] = this.field_145851_c + positions[0][0];
					pos[2] = entity.field_70161_v + positions[0][2];
					break;
				}
				case 2: {
					pos[0] = entity.field_70165_t + positions[0][2];
					pos[2] = this.field_145849_e + positions[0][0];
					break;
				}
				case 3: {
					pos[0] = this.field_145851_c - positions[0][0] + 1.0D;
					pos[2] = entity.field_70161_v + positions[0][2];
					break;
				}
			}
			positions[0] = pos;
		}
		return positions;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox()
	{
		double dif = 0.0D;
		double width = this.getLengthOfSection();
		// Without an instance the box reaches the section length in each horizontal direction,
		// with zero height because dif is 0.
		return instance != null
			? instance.getRenderBoundingBox(field_145851_c, field_145848_d, field_145849_e)
			: AxisAlignedBB.func_72330_a(field_145851_c - width, field_145848_d - dif, field_145849_e - width, field_145851_c + width + 1, field_145848_d + dif, field_145849_e + width + 1);
	}

	@Override
	public ERailwayState getStateOfShape()
	{
		return this.stateOfShape;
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
		// Uses the same reader as saved data, so everything func_145841_b wrote reaches this side.
		func_145839_a(packet.func_148857_g());
	}

	@Override
	public void func_145839_a(final NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);

		this.orientation = nbt.func_74762_e("SectionRotation");
		this.lengthOfSection = nbt.func_74762_e("Length");
		this.currentPath = nbt.func_74762_e("CurrentPath");
		this.stateOfShape = ERailwayState.toState(nbt.func_74762_e("StateOfShape"));
		this.nameOfSection = nbt.func_74779_i("Instance");
		// An unknown name leaves instance null; the null checks elsewhere then fall back to
		// defaultPath.
		this.instance = ModTrackRegistry.getSection(this.nameOfSection);
		this.directionOfSection = EDirection.fromString(nbt.func_74779_i("Direction"));
		this.defaultPath = Path.readFromNBT(nbt);

		if (instance != null) {
			instance.onReadFromNBT(nbt, this);
			// A stored path the instance no longer lists as valid is reset to 0.
			if (!instance.getValidPaths().contains(this.currentPath)) {
				currentPath = 0;
			}
			this.defaultPath = instance.getPath(0);
		}
	}

	@Override
	public boolean setField(final int id, final Object typeIn)
	{
		// Returns true only if the id had no earlier non-null value; the new value is stored
		// either way.
		return (fields.put(id, typeIn) == null);
	}
	
	@Override
	public void setPath(final int path)
	{
		// Calls with a path the instance does not list are ignored, and so is every call while
		// instance is null.
		if (this.instance != null && this.instance.getValidPaths().contains(path)) {
			this.currentPath = path;
		}
	}

	/**
	 * Checks whether the passed Entity is on a finished TrackBase and, if so, moves it along the track. Calls
	 * {@link TrackHelpers#computeMinecartMovement}.
	 * 
	 * @param entity
	 *            Entity.
	 * @return Whether the Entity is on a TrackBase.
	 */
	public static boolean setPositionOnTrackWithCheck(final EntityMinecart entity)
	{
		// Runs only when field_72995_K is false; otherwise it returns false and leaves the cart
		// alone.
		if (!entity.field_70170_p.field_72995_K)
		{
			int i = ZnDMathHelper.floor_double(entity.field_70165_t);
			int k = ZnDMathHelper.floor_double(entity.field_70163_u);
			int j = ZnDMathHelper.floor_double(entity.field_70161_v);

			TileEntity tile = entity.field_70170_p.func_147438_o(i, k, j);
			ITrackBase tileTrack = null;

			// The pre-decrement runs only if the first lookup fails, so k ends up at the block
			// where the track was found, and computeMinecartMovement receives that block.
			if (tile instanceof ITrackBase || (tile = entity.field_70170_p.func_147438_o(i, --k, j)) instanceof ITrackBase)
			{
				if ((tileTrack = (ITrackBase)tile).getStateOfShape().isFinished()) {
					// The speed passed on is at most 0.4, even if the cart's cap is higher.
					TrackHelpers.computeMinecartMovement(i, k, j, Math.min(0.4F, entity.getCurrentCartSpeedCapOnRail()), entity, tileTrack);
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public void setStateOfShape(final ERailwayState state)
	{
		this.stateOfShape = state;
		markForUpdate();
	}

	@Override
	public void func_145845_h()
	{
		// Each tick passes the live field map to the instance, so the section can change fields in
		// place.
		if (this.instance != null) {
			instance.onUpdate(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, this, this.fields);
		}
	}

	@Override
	public void func_145841_b(final NBTTagCompound nbt)
	{
		// With a null state or direction nothing is written, not even the superclass data; only
		// the position is logged.
		if (this.stateOfShape == null || this.directionOfSection == null) {
			ModCenter.routingLogger.logMessage(ILoggingService.ELogLevel.ERROR, "[TRACK (@" + field_145851_c + "x " + field_145848_d + "y " + field_145849_e + "z)] Could not write to NBT due to invalid data. (StateOfShape: " + stateOfShape + "; DirectionOfSection: " + directionOfSection + ").");
			return;
		}
		super.func_145841_b(nbt);

		nbt.func_74768_a("SectionRotation", orientation);
		nbt.func_74768_a("StateOfShape", this.stateOfShape.toInt());
		nbt.func_74768_a("Length", this.lengthOfSection);
		nbt.func_74768_a("CurrentPath", this.currentPath);
		nbt.func_74778_a("Instance", this.nameOfSection);
		nbt.func_74778_a("Direction", this.directionOfSection.toString());
		this.defaultPath.writeToNBT(nbt);

		// The instance writes its own data after the base keys; func_145839_a likewise calls
		// onReadFromNBT after reading them.
		if (this.instance != null) {
			this.instance.onWriteToNBT(nbt, this);
		}
	}
}
