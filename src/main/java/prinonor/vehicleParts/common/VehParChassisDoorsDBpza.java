/*
 * Models a door chassis part of a track-bound vehicle whose left and right doors can each be
 * opened, held open with a driver key, and used to reach the seats of the part's section. A
 * right-click goes through onActivated, which works out the player's side from their position
 * relative to the section. On the server it changes the open or forced flags and sends each change
 * to tracking clients as a boolean property packet, which setProperty applies. onUpdate closes
 * doors whose release bit in doorState was cleared, drops forced flags once the vehicle moves, and
 * eases doorStateL and doorStateR toward the flags for animation. The door colour and flags are
 * kept in NBT under keys prefixed with getName().
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IDriverKey;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.packet.PacketVehiclePropertyBoolean;
import prinonor.api.vehicles.vehiclePart.IVehiclePartCab;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;
import prinonor.api.vehicles.vehiclePart.IVehiclePartDoor;
import prinonor.api.vehicles.vehiclePart.IVehiclePartSeat;
import prinonor.common.util.ZnDMathHelper;
import prinonor.vehicleParts.client.render.VehParRenderer_ChassisDoorsDBpza;

public class VehParChassisDoorsDBpza
        extends AVehParChassisBase
        implements IVehiclePartDoor
{
	/**
	 * Property keys shared by getProperty, setProperty and the boolean packets, where they are
	 * cast to byte; the other chassis parts in this package also use 20 for their own extra
	 * colour.
	 */
	public static final int KEY_COLOR_DOORS = 20;
	public static final int KEY_IS_OPEN_LEFT = 21;
	public static final int KEY_IS_OPEN_RIGHT = 22;
	public static final int KEY_IS_FORCED_LEFT = 23;
	public static final int KEY_IS_FORCED_RIGHT = 24;

	public IVehiclePartColorable.ColorRGB colorDoors = new IVehiclePartColorable.ColorRGB(KEY_COLOR_DOORS);
	/** Door release state: bit 0 releases the left side, bit 1 the right side (0 - 3). */
	public char doorState;
	/**
	 * Animation progress per side, from 0 (closed) to 1 (fully open), stepped in onUpdate and not
	 * written to NBT.
	 */
	public float doorStateL;
	public float doorStateR;
	public boolean isOpenL;
	public boolean isOpenR;
	/**
	 * A forced door counts as open for the animation and for seating; it is set by sneaking with a
	 * driver key and cleared as soon as the vehicle moves.
	 */
	public boolean isForcedL;
	public boolean isForcedR;
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParChassisDoorsDBpza> renderer;

	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys() {
		HashMap<String, Integer> map = super.getAdditionalPropertyKeys();
		map.put("Color (Doors)", KEY_COLOR_DOORS);
		return map;
	}

	@Override
	public String getName() {
		return "prinonor_VehParChassisDoorsDBpza";
	}

	@Override
	public void setDoorState(char state) {
		doorState = state;
	}

	@Override
	public <T> T getProperty(int key, Class<T> expectedType, T defReturn) {
		T def;
		// Colour keys are answered first, and any non-null result from colorDoors is returned as
		// is; a door flag asked for as a non-Boolean type yields defReturn.
		if ((def = colorDoors.getProperty(key, expectedType, defReturn)) != null) {
			return def;
		}

		switch (key) {
			case KEY_IS_OPEN_LEFT:
				return expectedType.isInstance(isOpenL) ? expectedType.cast(isOpenL) : defReturn;

			case KEY_IS_OPEN_RIGHT:
				return expectedType.isInstance(isOpenR) ? expectedType.cast(isOpenR) : defReturn;

			case KEY_IS_FORCED_LEFT:
				return expectedType.isInstance(isForcedL) ? expectedType.cast(isForcedL) : defReturn;

			case KEY_IS_FORCED_RIGHT:
				return expectedType.isInstance(isForcedR) ? expectedType.cast(isForcedR) : defReturn;
		}
		return super.getProperty(key, expectedType, defReturn);
	}

	@SideOnly(Side.CLIENT)
	@SuppressWarnings("unchecked")
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
		// The renderer is made on the first call and cached; the part argument is not used, which
		// is why the cast is unchecked.
		if (renderer == null) {
			renderer = new VehParRenderer_ChassisDoorsDBpza();
		}
		return (IVehiclePartRenderer<P>) renderer;
	}

	@Override
	public float getWeight() {
		return 2.86F * weightScale;
	}

	@Override
	public AxisAlignedBB initBoundingBox(boolean includeOffset) {
		float[] scale = getScale();
		// The mean of the absolute X and Z scales keeps a mirrored (negative) scale from giving a
		// negative size; scale {1, 1, 1} gives w_3 0.75 and h_2 0.63622, so the box spans -0.75 to
		// 0.75 on X and Z.
		final float w_3 = 0.75F * ((Math.abs(scale[0]) + Math.abs(scale[2])) / 2.0F);
		final float h_2 = 0.63622F * Math.abs(scale[1]);
		boundingBox.func_72324_b(-w_3, -h_2, -w_3, w_3, h_2, w_3);
		// The offset is applied only on request, and it moves the same box instance that is
		// returned.
		if (includeOffset) {
			scale = getOffset();
			boundingBox.func_72317_d(scale[0], scale[1], scale[2]);
		}
		return boundingBox;
	}

	@Override
	public boolean onActivated(EntityPlayer player) {
		if (getFinished() && player != null) {
			// Centre of the current box on each axis; the player must be within range of this
			// point.
			double bbW = (boundingBox.field_72336_d + boundingBox.field_72340_a) / 2.0D;
			double bbH = (boundingBox.field_72337_e + boundingBox.field_72338_b) / 2.0D;
			double bbT = (boundingBox.field_72334_f + boundingBox.field_72339_c) / 2.0D;

			/* Only react within interaction range. */
			if (player.func_70092_e(bbW, bbH, bbT) <= 9.0D) {
				IEntityTrackBoundSection section = null;
				// Finds the section holding this part; a part in no section returns false. The
				// vehicle is cast to IEntityTrackBound, so it must implement it.
				for (IEntityTrackBoundSection s : ((IEntityTrackBound) vehicle).getSections()) {
					if (s.getSectionParts().contains(this)) {
						section = s;
						break;
					}
				}
				if (section == null) {
					return false;
				}

				double[] posSec = section.getPosition();
				// The player's horizontal offset from the section is rotated by the section yaw,
				// the part yaw and a further 180 degrees into the part's own frame, so the sign of
				// the tested component gives the side: negative is right, positive is left.
				Vec3 vec = Vec3.func_72443_a(player.field_70165_t - posSec[0], 0.0D, player.field_70161_v - posSec[2]);
				vec.func_72442_b((180.0F + section.getRotation()[1] + getRotation()[1]) * ZnDMathHelper.RAD_MULTIPLIER_FLOAT);

				if (vec.field_72449_c == 0.0D) {
					// Interaction not specified, unclear which side.
					return false;
				}

				boolean doorSideRight = vec.field_72449_c < 0.0D;
				// Any held item that implements IDriverKey counts as having a key.
				boolean hasKey = player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof IDriverKey;

				if (hasKey && player.func_70093_af()) {
					/* Sneaking while having a driver key - trying to force/secure the doors. */
					if (vehicle.field_70170_p.field_72995_K) {
						return true;
					} else if (doorSideRight) {
						isForcedR = !isForcedR;
						sendPacketToTracking(vehicle, new PacketVehiclePropertyBoolean(vehicle.func_145782_y(), getID(),
																					   (byte) KEY_IS_FORCED_RIGHT,
																					   Boolean.valueOf(isForcedR)));
						return true;
					} else {
						isForcedL = !isForcedL;
						sendPacketToTracking(vehicle, new PacketVehiclePropertyBoolean(vehicle.func_145782_y(), getID(),
																					   (byte) KEY_IS_FORCED_LEFT,
																					   Boolean.valueOf(isForcedL)));
						return true;
					}
				} else if (doorSideRight ? !isOpenR && !isForcedR : !isOpenL && !isForcedL) {
					/* Door not opened yet - trying to open it. */
					if (vehicle.field_70170_p.field_72995_K) {
						return true;
					} else if (doorSideRight) {
						// doorState 2 or 3 has bit 1 set and releases the right door; an
						// unreleased door falls through to return false. With doorState 1, only
						// the left door can open.
						if (doorState > 1) {
							isOpenR = true;
							sendPacketToTracking(vehicle, new PacketVehiclePropertyBoolean(vehicle.func_145782_y(),
																						   getID(), (byte) KEY_IS_OPEN_RIGHT,
																						   Boolean.valueOf(true)));
							return true;
						}
					} else {
						// An odd doorState (1 or 3) has bit 0 set and releases the left door.
						if (doorState % 2 != 0) {
							isOpenL = true;
							sendPacketToTracking(vehicle, new PacketVehiclePropertyBoolean(vehicle.func_145782_y(),
																						   getID(), (byte) KEY_IS_OPEN_LEFT,
																						   Boolean.valueOf(true)));
							return true;
						}
					}
				} else {
					/* Doors are already opened, check for seats and sit down. */
					ArrayList<IVehiclePartSeat> seats = new ArrayList<>();

					ArrayList<IVehiclePart> parts = section.getSectionParts();
					// Seats are collected in reverse part order, so the cab search, which walks
					// the list from its end, visits them in the section's own order.
					for (int i = parts.size() - 1; i >= 0; i--) {
						IVehiclePart part = parts.get(i);
						if (part instanceof IVehiclePartSeat) {
							seats.add((IVehiclePartSeat) part);
						}
					}

					if (!seats.isEmpty()) {
						int index;
						if (hasKey) {
							/* Player owns key, but not sneaking - Preferred seat: Cab. */
							for (index = seats.size() - 1; index >= 0; index--) {
								IVehiclePartSeat seat = seats.get(index);
								// The first cab that accepts the player wins; if none does, the
								// player falls through to a random seat.
								if (seat instanceof IVehiclePartCab && ((IVehiclePartCab) seat).setEntity(player)) {
									return true;
								}
							}
						}

						/* Add player on random available seat. */
						while ((index = seats.size()) > 0) {
							// A random remaining seat is tried, and an occupied or refusing seat
							// is removed. Each seat is therefore tried at most once, and the loop
							// ends when the list is empty: with 3 seats there are at most 3 draws.
							IVehiclePartSeat seat = seats.get(index = ZnDMathHelper.ran.nextInt(index));
							if (seat.getEntity() == null && seat.setEntity(player)) {
								// Seat was free and the player was seated.
								return true;
							}
							seats.remove(index);
						}
					}
				}
			}
			// Reached when the player is out of range, the door on their side is not released, or
			// no seat took them.
			return false;
		}
		// An unfinished part or a null player is handed to the base class.
		return super.onActivated(player);
	}

	@Override
	public void onUpdate(@Nullable IEntityTrackBoundSection section) {
		if (!vehicle.field_70170_p.field_72995_K) {
			/* Server-side: close doors not released by the door state, unlock forced doors while moving. */
			if (isOpenL && doorState % 2 == 0) {
				isOpenL = false;
				sendPacketToTracking(vehicle, new PacketVehiclePropertyBoolean(vehicle.func_145782_y(), getID(),
																			   (byte) KEY_IS_OPEN_LEFT,
																			   Boolean.valueOf(false)));
			}
			if (isOpenR && doorState <= 1) {
				isOpenR = false;
				sendPacketToTracking(vehicle, new PacketVehiclePropertyBoolean(vehicle.func_145782_y(), getID(),
																			   (byte) KEY_IS_OPEN_RIGHT,
																			   Boolean.valueOf(false)));
			}

			// Any positive speed drops both forced flags, so a door held open with the key closes
			// once the vehicle moves unless its release bit keeps it open.
			if (((IEntityTrackBound) vehicle).getSpeed() > 0.0F) {
				if (isForcedL) {
					isForcedL = false;
					sendPacketToTracking(vehicle, new PacketVehiclePropertyBoolean(vehicle.func_145782_y(), getID(),
																				   (byte) KEY_IS_FORCED_LEFT,
																				   Boolean.valueOf(false)));
				}
				if (isForcedR) {
					isForcedR = false;
					sendPacketToTracking(vehicle, new PacketVehiclePropertyBoolean(vehicle.func_145782_y(), getID(),
																				   (byte) KEY_IS_FORCED_RIGHT,
																				   Boolean.valueOf(false)));
				}
			}
		}

		/* Door animation runs on both server and client. */
		if (isOpenL || isForcedL) {
			// Each call moves a side 0.01667 toward 1 while open or forced and toward 0 otherwise,
			// clamped at both ends. From closed, 59 calls reach 0.98353 and the 60th gives 1.0002,
			// which is clamped to 1.
			if (doorStateL < 1.0F) {
				doorStateL += 0.01667F;
				if (doorStateL > 1.0F) {
					doorStateL = 1.0F;
				}
			}
		} else if (doorStateL > 0.0F) {
			doorStateL -= 0.01667F;
			if (doorStateL < 0.0F) {
				doorStateL = 0.0F;
			}
		}

		// The right side steps the same way as the left.
		if (isOpenR || isForcedR) {
			if (doorStateR < 1.0F) {
				doorStateR += 0.01667F;
				if (doorStateR > 1.0F) {
					doorStateR = 1.0F;
				}
			}
		} else if (doorStateR > 0.0F) {
			doorStateR -= 0.01667F;
			if (doorStateR < 0.0F) {
				doorStateR = 0.0F;
			}
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall type) {
		super.readFromNBT(nbt, type);

		final String name = getName();
		colorDoors.readFromNBT(nbt, name + "_color_doors");

		// Item-type tags carry only the colour and base data; door state and flags are read for
		// other call types only, and missing keys read as 0 or false.
		if (type != ETagCompoundCall.ITEM) {
			doorState = (char) nbt.func_74762_e(name + "_doorState");
			isOpenL = nbt.func_74767_n(name + "_isOpenL");
			isOpenR = nbt.func_74767_n(name + "_isOpenR");
			isForcedL = nbt.func_74767_n(name + "_isForcedL");
			isForcedR = nbt.func_74767_n(name + "_isForcedR");

			// Only two release bits exist, so any value above 3 is reset to 0, which leaves both
			// doors unreleased.
			if (doorState > 3) {
				doorState = 0;
			}
		}
	}

	@Override
	public void registerItemRecipe(ItemStack item) {
		// Shaped recipe of five steel plates and four glass panes, matched by ore dictionary name.
		GameRegistry.addRecipe(new ShapedOreRecipe(item, "GPG", "GPG", "PPP", 'P', "plateSteel", 'G', "paneGlass"));
	}

	@Override
	public void setProperty(int key, Object property) {
		// Colour keys are handled first; the door flags accept only Boolean values, and a
		// non-Boolean for those keys is dropped without reaching the base class.
		if (colorDoors.setProperty(key, property)) {
			return;
		}

		switch (key) {
			case KEY_IS_OPEN_LEFT:
				if (property instanceof Boolean) {
					isOpenL = ((Boolean) property).booleanValue();
				}
				return;

			case KEY_IS_OPEN_RIGHT:
				if (property instanceof Boolean) {
					isOpenR = ((Boolean) property).booleanValue();
				}
				return;

			case KEY_IS_FORCED_LEFT:
				if (property instanceof Boolean) {
					isForcedL = ((Boolean) property).booleanValue();
				}
				return;

			case KEY_IS_FORCED_RIGHT:
				if (property instanceof Boolean) {
					isForcedR = ((Boolean) property).booleanValue();
				}
				return;
		}
		super.setProperty(key, property);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall type) {
		super.writeToNBT(nbt, type);

		final String name = getName();
		colorDoors.writeToNBT(nbt, name + "_color_doors");

		// Mirrors readFromNBT: doorState is stored as an int and the flags as booleans, all
		// skipped for item tags.
		if (type != ETagCompoundCall.ITEM) {
			nbt.func_74768_a(name + "_doorState", doorState);
			nbt.func_74757_a(name + "_isOpenL", isOpenL);
			nbt.func_74757_a(name + "_isOpenR", isOpenR);
			nbt.func_74757_a(name + "_isForcedL", isForcedL);
			nbt.func_74757_a(name + "_isForcedR", isForcedR);
		}
	}
}
