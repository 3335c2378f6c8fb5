/*
 * Tile entity that holds one signal's state: three numeric settings, the aspect and addition
 * values, several flags, a lock list and a SignalBlock__. It periodically calls SignalCore__ to
 * set up and refresh the signal block at its position. All of this state is saved to and loaded
 * from NBT under fixed keys, and the same NBT travels in the description packet to the client,
 * which reads it back through onDataPacket. Every setter notifies the world at this position after
 * it changes a value.
 */
package prinonor.content__.blocks.signals;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import prinonor.api.structures.ILockable;
import prinonor.content__.signalling.SignalBlock__;
import prinonor.content__.signalling.SignalCore__;

public class SignalEntity__ extends TileEntity implements ILockable {

	/**
	 * Holds three settings, set through setSetting(int, int): index 0 takes 0 to 9, while indexes
	 * 1 and 2 take 0 to 999.
	 */
	public int[] settings = new int[3];
	/*
	 * 0 ... signal aspect
	 * 1 ... signal addition
	 */
	public int[] data = new int[2];
	/**
	 * Tick counters: #1 = signal block initialisation / #2 = signal block update.
	 */
	private int c1 = 141;
	/**
	 * c1 starts above its threshold so initialisation runs on the first tick, while c2 starts
	 * exactly at its own threshold, so the first update runs on the second tick.
	 */
	private int c2 = 40;
	public boolean isInactive = false;
	public boolean isDisplaying = false;
	public boolean isCapableHS = false;
	public boolean isCurved = false;
	public boolean isUsedPath = false;
	public boolean isUsingDiv = false;
	public boolean isMovingCarts = false;
	protected String[] lockedBy = new String[0];
	/**
	 * Replaced as a whole when loading from NBT and by setSignalBlock.
	 */
	public SignalBlock__ sb = new SignalBlock__();

	public S35PacketUpdateTileEntity getDescriptionPacket() {
		NBTTagCompound nbt = new NBTTagCompound();
		// Serialises the complete state through the save method below, so the client receives
		// every field the server saves.
		this.func_145841_b(nbt);
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbt);
	}

	@Override
	public void func_145845_h() {
		// After a reset c1 needs 141 increments to pass 140, so initSignalBlock runs once every
		// 142 ticks.
		if (c1 > 140) {
			SignalCore__.initSignalBlock(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e);
			c1 = 0;
		} else {	
			c1++;
		}
			
		// Likewise updateSignalBlock runs once every 42 ticks: 41 increments after each reset,
		// then the call.
		if (c2 > 40) {
			SignalCore__.updateSignalBlock(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e);
			c2 = 0;
		} else {
			c2++;
		}
	}

	@Override
	public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet) {
		// Applies the packet's NBT with the same loader used for saved data, so client and server
		// fields match.
		this.func_145839_a(packet.func_148857_g());
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		for (int i = 0; i < this.settings.length; i++) {
			// A key absent from the NBT reads as 0 for ints and false for booleans under the
			// standard NBT behaviour.
			this.settings[i] = nbt.func_74762_e("Setting_" + i);
		}

		this.data[0] = nbt.func_74762_e("Aspect");
		this.data[1] = nbt.func_74762_e("Addition");
		// The key "Activity" stores isInactive; the read and write sides must keep using the same
		// key for each field.
		this.isInactive = nbt.func_74767_n("Activity");
		this.isDisplaying = nbt.func_74767_n("Displaying");
		this.isCapableHS = nbt.func_74767_n("HSCapability");
		this.isCurved = nbt.func_74767_n("SBShape");
		this.isUsedPath = nbt.func_74767_n("PathUse");
		this.isUsingDiv = nbt.func_74767_n("DivergingUse");
		this.isMovingCarts = nbt.func_74767_n("MoveCarts");
		this.lockedBy = LockableHelper.readFromNBT(nbt);
		this.sb = SignalBlock__.getInNBT(nbt);
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		// Writes settings under the keys "Setting_0" to "Setting_2", which the loader reads back
		// with the same loop.
		for (int i = 0; i < this.settings.length; i++) {
			nbt.func_74768_a("Setting_" + i, this.settings[i]);
		}

		nbt.func_74768_a("Aspect", this.data[0]);
		nbt.func_74768_a("Addition", this.data[1]);
		nbt.func_74757_a("Activity", this.isInactive);
		nbt.func_74757_a("Displaying", this.isDisplaying);
		nbt.func_74757_a("HSCapability", this.isCapableHS);
		nbt.func_74757_a("SBShape", this.isCurved);
		nbt.func_74757_a("PathUse", this.isUsedPath);
		nbt.func_74757_a("DivergingUse", this.isUsingDiv);
		nbt.func_74757_a("MoveCarts", isMovingCarts);
		// The lock list and the signal block are written by helpers, which must stay symmetric
		// with their read calls in the loader.
		LockableHelper.writeToNBT(nbt, this.lockedBy);
		SignalBlock__.setInNBT(nbt, this.sb);
	}

	/** Updates signal settings. */
	public void setSetting(int setting, int value) {
		// An out-of-range value or an unknown setting index leaves settings unchanged, so
		// setSetting(0, 12) is ignored, though the world is still notified below.
		switch (setting) {
			case 0:
				if (value <= 9 && value >= 0)
					this.settings[setting] = value;
				break;

			case 1:
				if (value <= 999 && value >= 0)
					this.settings[setting] = value;
				break;
				
			case 2:
				if (value <= 999 && value >= 0)
					this.settings[setting] = value;
				break;

		}
		this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}

	public void setSetting(boolean moveMinecarts) {
		// This overload sets only the cart-moving flag.
		isMovingCarts = moveMinecarts;
		this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}
	
	/** Updates signal aspect. */
	public void setAspect(int state) {
		this.data[0] = state;
		this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}

	/** Updates signal addition. */
	public void setAddition(int state) {
		this.data[1] = state;
		this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}

	/** Updates signal block object. */
	public void setSignalBlock(SignalBlock__ sb) {
		this.sb = sb;
		this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}

	// ================================================================================
	// Lockable

	@Override
	public boolean getIsLocked(String... playerNames) {
		return LockableHelper.getIsLocked(lockedBy, playerNames);
	}

	@Override
	public String[] getLockedBy() {
		return lockedBy;
	}

	@Override
	public void setLockedBy(String playerName, boolean remove) {
		// Unlike the other setters, this one also calls func_70296_d before notifying the world.
		lockedBy = LockableHelper.setLockedBy(lockedBy, playerName, remove);
		this.func_70296_d();
		this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}
	
	@Override
	public Packet func_145844_m() {
		// Routes through getDescriptionPacket, so the packet carries the full saved state.
		return this.getDescriptionPacket();
	}

}
