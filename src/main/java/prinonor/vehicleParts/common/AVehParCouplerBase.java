package prinonor.vehicleParts.common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import prinonor.api.vehicles.AVehicleHelper;
import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.packet.PacketVehiclePropertyBoolean;
import prinonor.api.vehicles.packet.PacketVehiclePropertyInt;
import prinonor.api.vehicles.vehiclePart.IVehiclePartCoupling;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModProxyCommon;

/**
 * <p>Abstract coupler class. Parts implementing this class are given the ability to couple with other {@link IVehiclePartCoupling} instances.</p>
 */
public abstract class AVehParCouplerBase extends AVehParBase implements IVehiclePartCoupling {
	
	
	/** PropertySync: Key for {@link #getDoCouple()} and {@link AVehParCouplerBase#setCouplingMode(boolean)}. */
	public static final int KEY_COUPLING_MODE = 10;
	
	/** PropertySync: Key for {@link #getConnected()} and {@link #setCoupledTo(Entity)}. */
	public static final int KEY_COUPLED_VEHICLE = 11;
	
	
	/** Update-flag to make sure we only send update packets after there has been a change. */
	private boolean hasChangedDoCouple, hasChangedCoupledTo;
	/** If true, couplers will try to connect automatically, if false, couplers must be triggered to connect with {@link #onActivated(EntityPlayer)}. */
	protected boolean doCouple;
	/** Used by {@link #onUpdate2(IEntityTrackBoundSection)}. */
	private int lastEntityID = -1;
	/** Reference to the {@link IEntityTrackBound} vehicle this part is coupled to. */
	protected Entity coupledTo;
	/** This is only used to conserve coupled state beyond world saves. */
	private UUID coupledToUUID;
	
	
	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys() {
		return null;
	}
	
	/**
	 * @return a reference to the entity this coupling is connected to.
	 * @param <T>
	 *            - An instance of {@link IEntityTrackBound} and {@link Entity}
	 */
	@Override
	public <T extends Entity & IEntityTrackBound> T getConnected() {
		return (T)coupledTo;
	}
	
	/** @return the distance the center of the couler-segment is away from the edge of the vehicle's bounding box. */
	protected abstract float getCouplerLength();
	
	@Override
	public <T> T getProperty(int aKey, Class<T> aReturnType, T aDefReturn) {
		boolean isInstance = true;
		switch (aKey) {
		case KEY_COUPLING_MODE:
			isInstance = aReturnType.isInstance(doCouple);
			return (isInstance) ? aReturnType.cast(doCouple) : aDefReturn;
		case KEY_COUPLED_VEHICLE:
			isInstance = aReturnType.isInstance(0);
			// The coupled vehicle travels as its entity ID, and -1 stands for "not coupled". The
			// client side of setProperty stores this value in lastEntityID.
			return (isInstance) ? aReturnType.cast((coupledTo != null) ? coupledTo.func_145782_y() : -1) : aDefReturn;
		default:
			return super.getProperty(aKey, aReturnType, aDefReturn);
		}
	}
	
	/** @return {@link #doCouple} */
	@SideOnly(Side.CLIENT)
	public boolean getDoCouple() {
		return this.doCouple;
	}
	
	/** @return if <i>aPartCoupling</i> is close enough to be coupled. */
	public boolean isCloseEnough(IVehiclePartCoupling aPartCoupling) {
		AxisAlignedBB aabbThis = getBoundingBox();
		AxisAlignedBB aabbPart = aPartCoupling.getBoundingBox();
		// The distance check runs only when the two coupler boxes intersect.
		if (aabbThis.func_72326_a(aabbPart)) {
			double distance = AVehicleHelper.getPosition(this).func_72438_d(AVehicleHelper.getPosition(aPartCoupling));
			// Each coupler sits getCouplerLength() out from its own box, so two touching couplers
			// sit twice that length apart. With a length of 0.5, a manual coupler (threshold 0.25)
			// accepts distances strictly between 0.75 and 1.25.
			float couplerLength = 2f * getCouplerLength();
			float threshold = (isAutomatic()) ? 0.05f : 0.25f;
			
			// A coupler shorter than the threshold is raised to it, so the lower bound (length -
			// threshold) never goes below zero.
			couplerLength = (couplerLength >= threshold) ? couplerLength : threshold;
			return (distance < (couplerLength + threshold) && distance > (couplerLength - threshold));
		}
		return false;
	}
	
	@Override
	public boolean onActivated(EntityPlayer aPlayer) {
		if (getFinished() && canPlayerChangeMode(aPlayer, aPlayer.func_70694_bm())) {
			/* Toggle coupling mode. */
			if (!vehicle.field_70170_p.field_72995_K) {
				setCouplingMode(!this.doCouple);
				ModProxyCommon.sendMessageToPlayer(aPlayer, EnumChatFormatting.YELLOW, (this.doCouple) ? ".text.vehParCoupling.do" : ".text.vehParCoupling.dont");
			}
			return true;
		}
		else {
			return super.onActivated(aPlayer);
		}
	}
	
	/** Validates if able to couple with <i>aPartCoupling</i>'s provided vehicle. */
	@Override
	public <T extends Entity & IEntityTrackBound> boolean onConnectTo(T aVehicle, @Nullable IVehiclePartCoupling aPartCoupling) {
		/* Uncouple. */
		if (aPartCoupling == null) {
			// coupledTo is dereferenced here without a null check, so an uncouple call reaching an
			// uncoupled coupler throws.
			if (coupledTo.equals(aVehicle)) {
				setCoupledTo(null);
				return true;
			}
		}
		/* Couple. */
		else {
			// An automatic connect needs auto-coupling on, a free coupler and the distance window
			// from isCloseEnough.
			if (this.doCouple && coupledTo == null && isCloseEnough(aPartCoupling)) {
				setCoupledTo(aVehicle);
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean onItemUse(ItemStack aItemStack, EntityPlayer aPlayer, World aWorld, int aX, int aY, int aZ, int aSide, float aHitX, float aHitY, float aHitZ) {
		return false;
	}
	
	@Override
	public void onUpdate(@Nullable IEntityTrackBoundSection aTrack) {
		super.onUpdate(aTrack);
		onUpdate2(aTrack);
	}
	
	protected <T extends Entity & IEntityTrackBound> void onUpdate2(@Nullable IEntityTrackBoundSection aTrack) {
		/* Client activities. */
		T vehicle = (T)this.vehicle;
		if (vehicle.field_70170_p.field_72995_K) {
			Vec3 pos = AVehicleHelper.getPosition(this);
			// On the client, lastEntityID mirrors the server's coupledTo ID from
			// KEY_COUPLED_VEHICLE, and -1 means uncoupled. The client follows that value instead
			// of searching itself.
			if (lastEntityID > -1) {
				/* Check if we need to couple, or if we're coupled with a different entity. */
				if (coupledTo == null || coupledTo.func_145782_y() != lastEntityID) {
					// The entity may not be loaded on this client yet. In that case nothing
					// changes and the lookup is retried on the next update, because lastEntityID
					// is kept.
					Entity entity = vehicle.field_70170_p.func_73045_a(lastEntityID);
					if (entity instanceof IEntityTrackBound) {
						setCoupledTo(entity);
						
						/* Play Sound: Couple */
						String sound = getCoupleSound();
						if (sound != null) {
							vehicle.field_70170_p.func_72980_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, sound, 0.5f, 1f, false);
						}
					}
				}
			}
			/* If last entity ID is unset ('-1'), check if we need to uncouple. */
			else if (coupledTo != null) {
				setCoupledTo(null);
				
				/* Play Sound: Decouple */
				String sound = getDecoupleSound();
				if (sound != null) {
					vehicle.field_70170_p.func_72980_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, sound, 0.5f, 1f, false);
				}
			}
			
			if (coupledTo != null) {
			}
			
			return;
		}
		
		/* Connect based on UUID from NBT. */
		if (coupledToUUID != null) {
			/* Search for UUID match ... */
			List<?> searchList = vehicle.field_70170_p.field_72996_f;
			// A UUID from NBT is resolved once the entity appears in the loaded list. Until then
			// the search repeats every update.
			for (int i = searchList.size() - 1; i >= 0; --i) {
				Entity entity = (Entity)searchList.get(i);
				if (coupledToUUID.equals(entity.func_110124_au())) {
					/* Found the correct entity! */
					if (entity instanceof IEntityTrackBound) {
						setCoupledTo(entity);
					}
					else {
						ModCenter.modLog.warn("[AVehParCouplerBase] Loaded a coupled rail vehicle " + //
								"with UUID '" + entity.func_110124_au() + " | " + entity + "' that was NOT an instance " + //
								"of IEntityTrackBound. This should never happen!");
					}

					/* Set UUID to 'null', so we don't come back here. */
					coupledToUUID = null;
					break;
				}
			}
		}
		/* ... else if a legacy, non UUID value was loaded. */
		else if (lastEntityID > -1) {
			Entity entity = vehicle.field_70170_p.func_73045_a(lastEntityID);
			if (entity != null) {
				lastEntityID = -1;
				if (entity instanceof IEntityTrackBound) {
					setCoupledTo(entity);
				}
			}
		}
		
		/* Disconnect ... */
		if (coupledTo != null) {
			/* ... if command has been given or the other vehicle is dead. */
			T vehicleOther = (T)coupledTo;
			// Uncoupling happens only when the other vehicle's coupler agrees, that is, when its
			// onConnectTo with null returns true. If no coupler there points back, this side stays
			// coupled.
			if (!this.doCouple || vehicleOther.field_70128_L) {
				IEntityTrackBound entityOther = (IEntityTrackBound)vehicleOther;
				ArrayList<IVehiclePart> partsList = entityOther.getPartsList();
				
				/* Iterate over other vehicle's parts list. */
				for (int i = partsList.size() - 1; i >= 0; --i) {
					IVehiclePart part = partsList.get(i);
					
					/* Is it an IVehiclePartCoupling? */
					if (part instanceof IVehiclePartCoupling) {
						IVehiclePartCoupling partCoupler = (IVehiclePartCoupling)part;
						
						/* Are we still coupled? */
						if (vehicle == partCoupler.getConnected()) {
							/* Let's decouple from the other vehicle. */
							if (partCoupler.onConnectTo(vehicle, null)) {
								setCoupledTo(null);
							}
						}
					}
				}
			}
		}
		/* ... uncoupled coupler and try to find a vehicle to connect to. */
		else if (this.doCouple && ((IEntityTrackBound)vehicle).getSpeed() <= 1.39f) {
			/* Search for entities within a slightly expanded bounding box. */
			List<?> entityList = vehicle.field_70170_p.func_72839_b(vehicle, getBoundingBox().func_72314_b(0.125D, 0.125D, 0.125D));
			
			if (!entityList.isEmpty()) {
				searchLoop:
				for (int i = entityList.size() - 1; i >= 0; --i) {
					Object obj = entityList.get(i);
					
					/* We look for IEntityTrackBound entities. */
					if (obj instanceof IEntityTrackBound && obj instanceof Entity) {
						IEntityTrackBound entityOther = (IEntityTrackBound)obj;
						if (entityOther.getSpeed() <= 1.39f) {
							/* Success! We may connect. Now we need to validate if we are compatible to connect with any of its parts. */
							ArrayList<IVehiclePart> partsList = entityOther.getPartsList();
							for (int j = partsList.size() - 1; j >= 0; --j) {
								IVehiclePart part = partsList.get(j);
								
								/* Is it an IVehiclePartCoupling? */ 
								if (part instanceof IVehiclePartCoupling) {
									/* Are parameters valid? */ 
									if (((IVehiclePartCoupling)part).onConnectTo(vehicle, this)) {
										/* Perfect match found! Let's connect. */
										setCoupledTo((Entity)obj);
										// Coupling stops after the first match, so a coupler binds
										// to at most one vehicle.
										break searchLoop;
									}
								}
							}
						}
					}
				}
			}
		}

		/* Check if data has changed. */
		boolean hashChanged = ((IEntityTrackBound)vehicle).hasEntityTrackerChanged();
		// Packets are resent whenever the set of tracking players changes, so players who newly
		// start tracking get the current state.
		if (hashChanged || hasChangedDoCouple) {
			sendPacketToTracking(vehicle, new PacketVehiclePropertyBoolean(vehicle.func_145782_y(), getID(), (byte)KEY_COUPLING_MODE, doCouple));
			hasChangedDoCouple = false;
		}
		if (hashChanged || hasChangedCoupledTo) {
			// A plain entity ID is sent because clients resolve it with their own entity lookup.
			sendPacketToTracking(vehicle, new PacketVehiclePropertyInt(vehicle.func_145782_y(), getID(), (byte)KEY_COUPLED_VEHICLE, (coupledTo != null) ? coupledTo.func_145782_y() : -1));
			hasChangedCoupledTo = false;
		}
	}
	
	/** @return true if the given player may toggle the coupling mode. */
	protected boolean canPlayerChangeMode(EntityPlayer aPlayer, @Nullable ItemStack aHeldItemStack) {
		return true;
	}
	
	/** @return the sound played while coupling. If "null" is returned, no sound is played. */
	protected abstract String getCoupleSound();
	
	/** @return the sound played while de-coupling. If "null" is returned, no sound is played. */
	protected abstract String getDecoupleSound();
	
	@Override
	public void readFromNBT(NBTTagCompound aTagCompound, ETagCompoundCall aCaller) {
		super.readFromNBT(aTagCompound, aCaller);
		
		/* Anything but loading an item is like loading an entity, so no worldy business included. */
		if (aCaller != ETagCompoundCall.ITEM) {
			String vehicleUID = getName();
			// The key is prefixed with the part name so that several parts can share one compound.
			setCouplingMode(aTagCompound.func_74767_n(vehicleUID + "_doCouple"));
			
			/* If we have an UUID value in the tag compound, this is the one you always wanna use. */
			if (aTagCompound.func_74764_b(vehicleUID + "_coupledToUUID")) {
				// A UUID takes priority over a legacy entity ID. Entity IDs are only used when no
				// UUID is present.
				coupledToUUID = UUID.fromString(aTagCompound.func_74779_i(vehicleUID + "_coupledToUUID"));
			}
			else if (aTagCompound.func_74764_b(vehicleUID + "_lastEntityID")) {
				lastEntityID = aTagCompound.func_74762_e(vehicleUID + "_lastEntityID");
			}
		}
	}
	
	public <T extends Entity & IEntityTrackBound> void setCoupledTo(@Nullable Entity aCoupleToEntity) {
		// Setting the same entity again is a no-op. This avoids flagging a resend and rerunning
		// the train-wide updatePartData.
		if (this.coupledTo != aCoupleToEntity) {
			this.coupledTo = aCoupleToEntity;
			this.hasChangedCoupledTo = true;
			
			/* We might have coupled / decoupled a train, so update the part data of all coupled vehicles. */
			if (vehicle instanceof IEntityTrackBound) {
				T vehicle = (T)this.vehicle;
				// The cascade list may not include this vehicle, so it is added. That way this
				// vehicle's own part data is refreshed too.
				ArrayList<T> list = ((IEntityTrackBound)vehicle).getCoupledCascading(null);
				if (!list.contains(vehicle)) {
					list.add(vehicle);
				}
				
				/* Iterate over either the one train, or the multiple coupled vehicles. */
				for (int i = list.size() - 1; i >= 0; --i) {
					((IEntityTrackBound)list.get(i)).updatePartData(this);
				}
			}
		}
	}
	
	@Override
	public void setCouplingMode(boolean aDoAutoCouple) {
		if (this.doCouple != aDoAutoCouple) {
			this.doCouple = aDoAutoCouple;
			this.hasChangedDoCouple = true;
		}
	}
	
	@Override
	public void setProperty(int aKey, Object aProperty) {
		switch (aKey) {
		case KEY_COUPLING_MODE:
			if (aProperty instanceof Boolean) {
				setCouplingMode((Boolean)aProperty);
			}
			break;
		case KEY_COUPLED_VEHICLE:
			if (aProperty instanceof Integer) {
				// Only the ID is stored here. onUpdate2 resolves it to an entity and plays the
				// couple or uncouple sound.
				lastEntityID = (Integer)aProperty;
			}
			break;
		default:
			super.setProperty(aKey, aProperty);
		}
	}
	
	@Override
	public void writeToNBT(NBTTagCompound aTagCompound, ETagCompoundCall aCaller) {
		super.writeToNBT(aTagCompound, aCaller);
		
		/* Anything but saving an item is like saving an entity, so no worldy business included. */
		if (aCaller != ETagCompoundCall.ITEM) {
			String vehicleUID = getName();
			aTagCompound.func_74757_a(vehicleUID + "_doCouple", doCouple);
			
			/* Passing along ID of linked vehicle. */
			if (doCouple && coupledTo != null && !coupledTo.field_70128_L) {
				/* Packets use the entity ID. */
				if (aCaller == ETagCompoundCall.PACKET) {
					aTagCompound.func_74768_a(vehicleUID + "_lastEntityID", coupledTo.func_145782_y());
				}
				/* else uses UUID. */
				else {
					aTagCompound.func_74778_a(vehicleUID + "_coupledToUUID", coupledTo.func_110124_au().toString());
				}
			}
			/* Keep a loaded UUID that has not been resolved yet. */
			else if (doCouple && coupledToUUID != null && aCaller != ETagCompoundCall.PACKET) {
				aTagCompound.func_74778_a(vehicleUID + "_coupledToUUID", coupledToUUID.toString());
			}
		}
	}
	
	
}
