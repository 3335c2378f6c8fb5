/*
 * Keeps a part's load state as an ELoadState and shares it through the property-key mechanism used
 * by other vehicle parts. A client cycles the state with nextLoadState, which updates the local
 * value and sends the new value to the server. On the server, every accepted setProperty call
 * pushes the value to tracking clients. The state is saved and loaded as one byte under a tag
 * named after the part.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.nbt.NBTTagCompound;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.packet.PacketVehiclePropertyByte;
import prinonor.common.core.ModCenter;

/**
 * <p>Abstract vehicle part class for parts that have a load state.</p>
 */
public abstract class AVehParLoadable extends AVehParBase {
	
	
	/**
	 * PropertySync: Key for {@link #getLoadState()}, {@link #nextLoadState()}
	 */
	public static final int KEY_LOADSTATE = 10;
	
	/** The LoadState of this Loadable. */
	protected ELoadState loadState = ELoadState.NONE;
	
	
	@SideOnly(value = Side.CLIENT)
	public ELoadState getLoadState() {
		return loadState;
	}
	
	@Override
	public <T> T getProperty(int aKey, Class<T> aReturnType, T aDefReturn) {
		switch (aKey) {
		case KEY_LOADSTATE:
			// Only a type the enum value is an instance of is served; asking for Byte.class
			// returns aDefReturn.
			return (aReturnType.isInstance(loadState)) ? aReturnType.cast(loadState) : aDefReturn;
		default:
			return super.getProperty(aKey, aReturnType, aDefReturn);
		}
	}
	
	/**
	 * Cycles the Vehicle to the next LoadState and sends a packet with KEY_LOADSTATE.
	 */
	@SideOnly(value = Side.CLIENT)
	public void nextLoadState() {
		// Setting locally first means the packet carries the updated state; on the client
		// setProperty sends nothing itself.
		setProperty(KEY_LOADSTATE, ELoadState.fromInt(loadState.toInt() + 1));
		ModCenter.modChannel.sendToServer(new PacketVehiclePropertyByte(vehicle.func_145782_y(), getID(), (byte)KEY_LOADSTATE, (byte)loadState.toInt()));
	}
	
	@Override
	public void readFromNBT(NBTTagCompound aTagCompound, ETagCompoundCall aCaller) {
		super.readFromNBT(aTagCompound, aCaller);
		// Loading goes through setProperty, so a load on the server also broadcasts the state.
		setProperty(KEY_LOADSTATE, ELoadState.fromInt(aTagCompound.func_74771_c(getName() + "_loadState")));
	}
	
	@Override
	public void setProperty(int aKey, Object aProperty) {
		switch (aKey) {
		case KEY_LOADSTATE:
			if (aProperty instanceof ELoadState || aProperty instanceof Byte) {
				loadState = (aProperty instanceof ELoadState) ? (ELoadState)aProperty : ELoadState.fromInt((Byte)aProperty);
				// Sending is skipped when no vehicle is attached and on the client side.
				if (vehicle != null && !vehicle.field_70170_p.field_72995_K) {
					sendPacketToTracking(vehicle, new PacketVehiclePropertyByte(vehicle.func_145782_y(), getID(), (byte)KEY_LOADSTATE, (byte)loadState.toInt()));
				}
			}
			break;
		default:
			super.setProperty(aKey, aProperty);
		}
	}
	
	@Override
	public void writeToNBT(NBTTagCompound aTagCompound, ETagCompoundCall aCaller) {
		super.writeToNBT(aTagCompound, aCaller);
		aTagCompound.func_74774_a(getName() + "_loadState", (byte)loadState.toInt());
	}
	
}
