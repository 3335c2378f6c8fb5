package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IDriverKey;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.packet.PacketVehiclePropertyLong;
import prinonor.api.vehicles.packet.PacketVehiclePropertyShort;
import prinonor.api.vehicles.vehiclePart.IVehiclePartCab;
import prinonor.api.vehicles.vehiclePart.IVehiclePartCoupling;
import prinonor.api.vehicles.vehiclePart.IVehiclePartHorn;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.entity.EntityVehParSeat;
import prinonor.common.entity.trackBound.EntityTrackBound;
import prinonor.common.util.Helpers;
import prinonor.vehicleParts.client.render.VehParRenderer_Cab;
import prinonor.vehicleParts.common.audio.ESound;

/**
 * Cab part: buttons, two mutually exclusive driver levers, lights and timed push-buttons. The
 * server decides state changes and sends them to tracking clients as property packets.
 */
public class VehParCab extends VehParSeat implements IVehiclePartCab {
	/**
	 * Default boolean array.<br>
	 * Used e.g. when client has yet to receive buttonStatus.
	 */
	public static final boolean[] booleanArrDef = new boolean[21];
	public static final int KEY_BUTTON_STATES = 20;
	public static final int KEY_LEVER_L = 21;
	public static final int KEY_LEVER_R = 22;
	public static final int KEY_LIGHTS = 23;
	public static final int KEY_RIDDENTIME = 24;
	public static final int KEY_OFFSET = 30;

	/**
	 * Cab button states.
	 */
	public boolean[] buttonStates = new boolean[booleanArrDef.length];
	/**
	 * The currently used left lever, leave {@code null} if unused.
	 */
	protected Integer leverL;
	/**
	 * The currently used right lever, leave {@code null} if unused.
	 */
	protected Integer leverR;
	/**
	 * Target speed.
	 */
	protected float targetSpeed;
	/**
	 * The time this cab was last used.
	 */
	protected long lastRiddenTime;
	/**
	 * State of the train lights, cycling through 0, 1 and 2.
	 */
	protected int lights;
	/**
	 * Count-down timer for the horn button.
	 */
	private int timerHorn;
	/**
	 * Count-down timer for the InduSi button.
	 */
	private int timerInduSi;
	/**
	 * Count-down timer for the SiFa button.
	 */
	private int timerSiFa;
	/**
	 * Count-down timer for the lights button.
	 */
	private int timerLights;
	/**
	 * Count-down timers for the left screen's buttons.
	 */
	private int[] timersScreenL = new int[4];
	/**
	 * Count-down timers for the right screen's buttons.
	 */
	private int[] timersScreenR = new int[4];
	/**
	 * Whether lever indications are inverse.
	 */
	private boolean inverseAccel = false;
	/**
	 * Whether left control screen is currently active.
	 */
	private boolean editScreenL = false;
	/**
	 * Whether right control screen is currently active.
	 */
	private boolean editScreenR = false;
	/**
	 * Currently active screen mode. Only OFF on initialization.
	 */
	private EScreenMode modeScreenL = EScreenMode.OFF;
	private EScreenMode modeScreenR = EScreenMode.OFF;
	@SideOnly(Side.CLIENT)
	/**
	 * Current index of the left control screen.
	 */
	public int indexScreenL;
	@SideOnly(Side.CLIENT)
	/**
	 * Current index of the right control screen.
	 */
	public int indexScreenR;
	@SideOnly(Side.CLIENT)
	/** Whether index changes are at the moment toggled on the left screen */
	private boolean changeModeL;
	@SideOnly(Side.CLIENT)
	private boolean changeModeR;

	@SideOnly(Side.CLIENT)
	/** True if emergency brake is active */
	public boolean isEmergencyBrakeActive;

	@SideOnly(Side.CLIENT)
	public boolean isRequestedSiFa;
	@SideOnly(Side.CLIENT)
	public boolean isRequestedInduSi;

	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParCab> renderer;


	/**
	 * Default constructor.
	 */
	public VehParCab() {
		;
	}


	/**
	 * Returns the level of the lever in use, taking into account lever state {@code inverseAccel}.<br>
	 * <b>Keep positive values in mind when using!</b>
	 * 
	 * @return Accelerator/Brake controller level
	 */
	private int getABLevel() {
		// Negative (brake) levels always pass through. A positive level counts only when it
		// matches the direction: from the right lever when inverseAccel is set, or from the left
		// lever when it is not. Otherwise it reads as 0.
		int levelAB = 0;
		if (leverR != null) {
			levelAB = leverR;
			if (!inverseAccel && levelAB > 0) {
				levelAB = 0;
			}
		} else if (leverL != null) {
			levelAB = leverL;
			if (inverseAccel && levelAB > 0) {
				levelAB = 0;
			}
		}
		return levelAB;
	}

	@Override
	public char getAcceleration() {
		int levelAB = getABLevel();
		return (char)(levelAB > 0 ? levelAB : 0);
	}

	@Override
	public boolean getAccelerationInverse() {
		return inverseAccel;
	}

	@Override
	public float getBrakeLevel() {
		if (isEmergencyButtonDown()) {return 1.0F;}

		int levelAB = getABLevel();

		if (levelAB < 0) {
			// One lever notch is an eighth of full braking, so -4 gives 0.5. Levers are clamped to
			// -7, so a lever alone reaches at most 0.875; full 1.0 comes only from the emergency
			// button.
			float percentage = levelAB * -0.125F;
			return percentage < 0.0F ? 0.0F : (percentage > 1.0F ? 1.0F : percentage);
		}

		return 0.0F;
	}

	@Override
	public char getDoorsOpen() {
		// Bit flags for the two sides: 1 means button 10, 2 means button 11, and 3 means both.
		// Pantographs use buttons 12 and 13 the same way.
		return (char)(buttonStates[10] && buttonStates[11] ? 3 : (buttonStates[11] ? 2 : (buttonStates[10] ? 1 : 0)));
	}

	@Override
	public long getLastRiddenTime() {
		return lastRiddenTime;
	}

	@Override
	public char getLights() {
		return (char)lights;
	}

	@Override
	public String getName() {
		return "prinonor_VehParCab";
	}

	@Override
	public char getPantographsUp() {
		return (char)(buttonStates[12] && buttonStates[13] ? 3 : (buttonStates[13] ? 2 : (buttonStates[12] ? 1 : 0)));
	}

	@Override
	public <T> T getProperty(int key, Class<T> type, T defReturn) {
		switch (key) {
		case KEY_BUTTON_STATES:
			return type.isInstance(buttonStates) ? type.cast(buttonStates) : defReturn;
		case KEY_LEVER_L:
			return type.isInstance(leverL) ? type.cast(leverL) : defReturn;
		case KEY_LEVER_R:
			return type.isInstance(leverR) ? type.cast(leverR) : defReturn;
		case KEY_LIGHTS:
			return type.isInstance(lights) ? type.cast(lights) : defReturn;
		case KEY_RIDDENTIME:
			return type.isInstance(lastRiddenTime) ? type.cast(lastRiddenTime) : defReturn;
		default:
			return super.getProperty(key, type, defReturn);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
		// The renderer is created lazily on first request and reused.
		if (renderer == null) {
			renderer = new VehParRenderer_Cab();
		}
		return (IVehiclePartRenderer<P>)renderer;
	}

	/**
	 * Returns the current mode of the left train control screen.
	 * 
	 * @return Screen mode of the left screen.
	 */
	@SideOnly(Side.CLIENT)
	public EScreenMode getScreenModeL() {
		return modeScreenL;
	}

	@SideOnly(Side.CLIENT)
	public EScreenMode getScreenModeR() {
		return modeScreenR;
	}

	@Override
	public float getSpeedLimit() {
		return targetSpeed > 0.0F ? targetSpeed : -1.0F;
	}

	@Override
	public float getWeight() {
		return 0.16f * weightScale;
	}

	@Override
	public boolean isEmergencyButtonDown() {
		// Falls back to all-false defaults before a client has received the states.
		return (buttonStates != null ? buttonStates : booleanArrDef)[18];
	}

	/**
	 * Handles presses of the control screen buttons.
	 */
	@SideOnly(Side.CLIENT)
	private void onButtonPressed(int arrPos, boolean isLeftPanel) {
		switch (arrPos) {
		case 1:
		case 2:
			if (isLeftPanel) {
				if (changeModeL) {
					// While change mode is toggled on, buttons 1 and 2 move the index instead of
					// the mode.
					indexScreenL += arrPos == 1 ? 1 : -1;
				} else {
					// Stepping the screen mode below OFF wraps to VEHICLE_DATA, and stepping above
					// it wraps to OFF, through fromInt. The screen index restarts at 0 for the new
					// mode.
					modeScreenL = EScreenMode.fromInt(modeScreenL.toByte() + (arrPos == 1 ? 1 : -1));
					indexScreenL = 0;
				}
			} else {
				if (changeModeR) {
					indexScreenR += arrPos == 1 ? 1 : -1;
				} else {
					modeScreenR = EScreenMode.fromInt(modeScreenR.toByte() + (arrPos == 1 ? 1 : -1));
					indexScreenR = 0;
				}
			}
			break;

		case 3:
			if (isLeftPanel) {
				changeModeL = !changeModeL;
			} else {
				changeModeR = !changeModeR;
			}
			break;
		}
	}

	@Override
	public void onUpdate(@Nullable IEntityTrackBoundSection section) {
		IEntityTrackBound iEntityTrackBound = (IEntityTrackBound)vehicle;
		boolean isServer = !vehicle.field_70170_p.field_72995_K;
		float speed = iEntityTrackBound.getSpeed();

		if (isServer) {
			/* Add Entity seat. */
			if (entityVehParSeat == null) {
				vehicle.field_70170_p.func_72838_d(entityVehParSeat = new EntityVehParSeat(this, vehicle));
			}
			/* Handle Acceleration change. */
			if (getABLevel() == 1 && targetSpeed <= 0.0F) {
				targetSpeed = speed;
			}
		}

		/* Handle speed {@code 0} event. */
		if (speed == 0.0F) {
			// At standstill the driving direction is taken from whichever lever was last used. The
			// right lever means inverse.
			inverseAccel = leverR != null;
		}

		/* Handle timers. */
		if (timerSiFa > 0) {
			--timerSiFa;
			if (timerSiFa == 0) {
				setState(17, vehicle, false, null);
			}
		}
		if (timerHorn > 0) {
			// The horn sounds only on the first server tick of its 30-tick press. Afterwards the
			// timer just counts down to release the button.
			if (timerHorn == 30 && isServer) {
				ArrayList<IVehiclePart> parts = iEntityTrackBound.getPartsList();
				IVehiclePartHorn closest = null;
				float[] offsetCab = getOffset();
				float distCurrSq, distClosestSq = Float.MAX_VALUE, x, y, z;
				IVehiclePart part;

				/* Find closest horn to cab. */
				for (int i = parts.size() - 1; i >= 0; --i) {
					if ((part = parts.get(i)) instanceof IVehiclePartHorn) {
						float[] offset = part.getOffset();
						x = offset[0] - offsetCab[0];
						y = offset[1] - offsetCab[1];
						z = offset[2] - offsetCab[2];
						distCurrSq = x * x + y * y + z * z;
						if (distCurrSq < distClosestSq) {
							closest = (IVehiclePartHorn)part;
							distClosestSq = distCurrSq;
						}
					}
				}

				/* Make horn sound. */
				if (closest != null) {
					closest.soundHorn();
				}
			}

			/* Reverse part of toggle. */
			--timerHorn;
			if (timerHorn == 0) {
				setState(19, vehicle, false, null);
			}
		}
		if (timerInduSi > 0) {
			--timerInduSi;
			if (timerInduSi == 0) {
				setState(20, vehicle, false, null);
			}
		}
		if (timerLights > 0) {
			// The light state advances when the 10-tick press is one tick old. The server path of
			// setState ignores the params.
			if (timerLights == 10) {
				setState(-3, vehicle, 1);
			}
			--timerLights;
			if (timerLights == 0) {
				setState(14, vehicle, false, null);
			}
		}
		for (int i = 0; i < 4; ++i) {
			if (timersScreenL[i] > 0) {
				--timersScreenL[i];
				if (timersScreenL[i] == 0) {
					setState(i, vehicle, false, null);
				}
			}
			if (timersScreenR[i] > 0) {
				--timersScreenR[i];
				if (timersScreenR[i] == 0) {
					// Right-screen timer 0 belongs to button 4, not button 0.
					setState(i == 0 ? 4 : i, vehicle, false, null);
				}
			}
		}

		/* Get properties from TrackBound. */
		if (vehicle instanceof EntityTrackBound) {
			EntityTrackBound entityTrackBound = (EntityTrackBound)vehicle;

			if (!vehicle.field_70170_p.field_72995_K) {
				int timer;

				/* InduSi timer. */
				if ((timer = entityTrackBound.getInduSiTimer()) == 50) {
					// A warning sound is sent once when the InduSi timer hits 50, and the SiFa
					// sound is repeated at 50, 100, 150 and 200.
					sendPacketToTracking(vehicle, new PacketVehiclePropertyShort(vehicle.func_145782_y(), (char)0, (byte)EntityTrackBound.KEY_PACKET_SOUND, (short)ESound.CAB_INDUSI.ordinal()));
				}

				/* SiFa timer. */
				if ((timer = entityTrackBound.getSiFaTimer()) == 50 || timer == 100 || timer == 150 || timer == 200) {
					sendPacketToTracking(vehicle, new PacketVehiclePropertyShort(vehicle.func_145782_y(), (char)0, (byte)EntityTrackBound.KEY_PACKET_SOUND, (short)ESound.CAB_SIFA.ordinal()));
				}

			} else {
				isEmergencyBrakeActive = entityTrackBound.getEmergencyBrake();
				isRequestedInduSi = entityTrackBound.getInduSiRequest();
				isRequestedSiFa = entityTrackBound.getSiFaRequest();
			}
		}


		/* Update coupling system. */
		if (iEntityTrackBound.getSpeed() == 0.0F) {
			ArrayList<IVehiclePart> partsList = iEntityTrackBound.getPartsList();
			boolean isPositiveX = getOffset()[0] >= 0.0F;

			for (int i = partsList.size() - 1; i >= 0; --i) {
				IVehiclePart part = partsList.get(i);
				if (part instanceof IVehiclePartCoupling) {
					/* Update automatic coupling systems on same side. */
					if (part.getOffset()[0] >= 0.0F == isPositiveX) {
						IVehiclePartCoupling coupling = (IVehiclePartCoupling)part;
						if (coupling.isAutomatic()) {
							coupling.setCouplingMode(buttonStates[15]);
						}
					}
				}
			}
		}


		/* Call {@code VehParSeat}. */
		onUpdateSeat(section);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall callType) {
		super.readFromNBT(nbt, callType);

		if (callType != ETagCompoundCall.ITEM) {
			String name = getName();

			int buttonStates = nbt.func_74762_e(name + "_buttonStates");
			// The array is rebuilt at the default length regardless of what the stored int holds.
			this.buttonStates = new boolean[booleanArrDef.length];
			for (int i = this.buttonStates.length - 1; i >= 0; --i) {
				this.buttonStates[i] = Helpers.modifyBits_Get(buttonStates, i);
			}

			/* Train Controller. */
			if (nbt.func_74764_b(name + "_leverL")) {
				leverL = nbt.func_74762_e(name + "_leverL");
			} else if (nbt.func_74764_b(name + "_leverR")) {
				leverR = nbt.func_74762_e(name + "_leverR");
			}

			/* Other values / flags. */
			lights = nbt.func_74762_e(name + "_lights");
			inverseAccel = nbt.func_74767_n(name + "_inverseAccel");
			lastRiddenTime = nbt.func_74763_f(name + "_lastRiddenTime");
		}
	}

	@Override
	public void registerItemRecipe(ItemStack itemStack) {
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, "MCM", "COC", "PSP", 'P', "plateSteel", 'O', new ItemStack(ModCenter.ItemPart, 1, 0), 'S', "vehparSeat", 'C', "circuitBasic", 'M', new ItemStack(ModCenter.ItemPart, 1, 3)));
	}

	@Override
	public boolean setEntity(Entity entity) {
		/* Check whether cab is occupied or if it is a player. */
		if (entityVehParSeat != null && getEntity() == null) {
			if (entity instanceof EntityPlayer) {
				/* Check if player holds the correct key in his hand. */
				ItemStack itemStack = ((EntityPlayer)entity).func_70694_bm();
				if (itemStack != null && itemStack.func_77973_b() instanceof IDriverKey) {
					if (!vehicle.field_70170_p.field_72995_K) {
						entity.func_70078_a(entityVehParSeat);
						setLastRiddenTime(vehicle);
					}
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Set the time this cab was last ridden.
	 */
	protected void setLastRiddenTime(Entity vehicle) {
		// Stores the world time and pushes it to clients under KEY_RIDDENTIME.
		lastRiddenTime = vehicle.field_70170_p.func_82737_E();
		sendPacketToTracking(vehicle, new PacketVehiclePropertyLong(vehicle.func_145782_y(), getID(), (byte)KEY_RIDDENTIME, lastRiddenTime));
	}

	/**
	 * Set the time this cab was last ridden.
	 */
	@SideOnly(Side.CLIENT)
	protected void setLastRiddenTime(long time) {
		lastRiddenTime = time;
	}

	@Override
	public void setProperty(int key, Object property) {
		// Keys above KEY_OFFSET are control packets sent by setState as arrPos + KEY_OFFSET. For
		// example, key 61 becomes setState(31) and key 47 becomes button 17. Key 30 is button 0.
		// (setState sends every button as arrPos + KEY_OFFSET, and the lights, -3, as 27.)
		if (key >= KEY_OFFSET || key == KEY_OFFSET - 3) {
			setState(key - KEY_OFFSET, vehicle, property instanceof Boolean ? property : null, property);
		} else {
			switch (key) {
			case KEY_BUTTON_STATES:
				if (property instanceof boolean[]) {
					buttonStates = (boolean[])property;
				}
				break;
			case KEY_LEVER_L:
				if (property instanceof Integer) {
					leverL = (Integer)property;
				}
				break;
			case KEY_LEVER_R:
				if (property instanceof Integer) {
					leverR = (Integer)property;
				}
				break;
			case KEY_LIGHTS:
				if (property instanceof Integer) {
					lights = (Integer)property;
				}
				break;
			case KEY_RIDDENTIME:
				if (property instanceof Long) {
					setLastRiddenTime(((Long)property).longValue());
				}
				break;
			default:
				super.setProperty(key, property);
			}
		}
	}

	/**
	 * Applies one control change. arrPos -3 cycles the lights, values below KEY_OFFSET are
	 * buttons, and 30 to 33 step the levers. On the server, params[0] is the Boolean pressed flag
	 * from the client. On the client, params[0] is null and params[1] is the Short the server
	 * sent.
	 */
	public void setState(int arrPos, Entity entity, Object... params) {
		boolean isServer = !entity.field_70170_p.field_72995_K;

		if (arrPos == -3) {
			/**
			 * -3 ~ Lights
			 */
			if (isServer) {
				// Lights cycle 0, 1, 2, 0.
				if (++lights > 2) {
					lights = 0;
				}
				sendPacketToTracking(entity, new PacketVehiclePropertyShort(entity.func_145782_y(), getID(), (byte)(arrPos + KEY_OFFSET), (short)lights));
			} else {
				lights = ((Short)params[1]).shortValue();
			}

		} else if (arrPos < KEY_OFFSET) {
			/**
			 * Regular button.
			 */
			boolean flag = false, forcePress = false, virtKey = false;

			// Server calls carry the client's pressed flag. Client calls carry the server's
			// resulting state as 1 or 0.
			if (params[0] == null) {
				/* Normal boolean value on client. */
				forcePress = ((Short)params[1]).shortValue() == 1;
			} else {
				/* Normal boolean value on server (client cmd). */
				flag = Boolean.TRUE.equals(params[0]);
			}

			switch (arrPos) {
			case 0:
				// Momentary buttons ignore input while their timer runs. A press sets the timer on
				// the server, and onUpdate releases the button when the timer reaches 0. Clients
				// never start a timer, because they only mirror the state.
				if (timersScreenL[0] == 0) {
					buttonStates[arrPos] = isServer ? flag : forcePress;
					timersScreenL[0] = isServer && flag ? 10 : 0;

					/* Toggle screens. */
					editScreenL = true;
					editScreenR = false;
				}
				break;

			case 1:
			case 2:
			case 3:
				/* Check if screen is in edit mode. */
				if (editScreenL) {
					if (timersScreenL[arrPos] == 0) {
						buttonStates[arrPos] = isServer ? flag : forcePress;
						timersScreenL[arrPos] = isServer && flag ? 10 : 0;

						/* Handle change (client). */
						if (!isServer && forcePress) {
							onButtonPressed(arrPos, true);
						}
					}
				} else if (editScreenR) {
					if (timersScreenR[arrPos] == 0) {
						// Right-screen buttons 1 to 3 are stored six slots higher, in 7 to 9.
						// virtKey makes the packet below report that slot.
						buttonStates[arrPos + 6] = isServer ? flag : forcePress;
						timersScreenR[arrPos] = isServer && flag ? 10 : 0;

						/* Handle change (client). */
						if (!isServer && forcePress) {
							onButtonPressed(arrPos, false);
						}
						virtKey = true;
					}
				}
				break;

			case 4:
				if (timersScreenR[0] == 0) {
					// The right screen's select button is slot 6, before its buttons in 7 to 9.
					buttonStates[6] = isServer ? flag : forcePress;
					timersScreenR[0] = isServer && flag ? 10 : 0;

					/* Toggle screens */
					editScreenL = false;
					editScreenR = true;
				}
				break;

			case 14:
				if (timerLights == 0) {
					buttonStates[arrPos] = isServer ? flag : forcePress;
					timerLights = isServer && flag ? 10 : 0;
				}
				break;

			case 17:
				if (timerSiFa == 0) {
					buttonStates[arrPos] = isServer ? flag : forcePress;
					timerSiFa = isServer && flag ? 10 : 0;
				}
				break;

			case 18:
				// Releasing the emergency button clears it only while no lever is in a drive or
				// brake notch. Any press toggles it.
				if (isServer && !flag) {
					if (getABLevel() == 0) {
						buttonStates[arrPos] = false;
					}
				} else {
					buttonStates[arrPos] = isServer ? !buttonStates[arrPos] : forcePress;
				}
				break;

			case 19:
				if (timerHorn == 0) {
					buttonStates[arrPos] = isServer ? flag : forcePress;
					timerHorn = isServer && flag ? 30 : 0;
				}
				break;

			case 20:
				if (timerInduSi == 0) {
					buttonStates[arrPos] = isServer ? flag : forcePress;
					timerInduSi = isServer && flag ? 20 : 0;
				}
				break;

			default:
				// Other buttons are latching and flip on each server call.
				buttonStates[arrPos] = isServer ? !buttonStates[arrPos] : forcePress;
			}

			/* Send packet to clients (with button's state). */
			if (isServer) {
				sendPacketToTracking(entity, new PacketVehiclePropertyShort(entity.func_145782_y(), getID(), (byte)(arrPos + KEY_OFFSET), (short)(buttonStates[virtKey ? arrPos + 6 : arrPos == 4 ? 6 : arrPos] ? 1 : 0)));
			}

		}

		else {
			/**
			 * Lever positions.
			 */
			int value;

			switch (arrPos) {
			case 30:
			case 31:
				if (isServer) {
					/* Handle exclusion with other lever. */
					Integer integer = leverR;
					// A lever can only be moved while the other one is unset or at 0, so only one
					// lever is ever non-zero.
					if (integer != null && integer != 0) {
						return;
					}

					/* Calculate lever positions. */
					integer = leverL;
					// The lever steps one notch, clamped to -7..7. An unset lever starts at +1 or
					// -1. Clients are told only when the value actually changes.
					value = integer != null ? MathHelper.func_76125_a((arrPos == 30 ? integer + 1 : integer - 1), -7, 7) : (arrPos == 30 ? 1 : -1);

					/* Send update to clients. */
					if (integer == null || integer != value) {
						sendPacketToTracking(entity, new PacketVehiclePropertyShort(entity.func_145782_y(), getID(), (byte)(arrPos + KEY_OFFSET), (short)value));
					}
				} else {
					value = ((Short)params[1]).shortValue();
				}

				/* Setting levers. */
				leverL = value;
				leverR = null;

				/* Update acceleration levels. */
				if (leverL != null && leverL != 1) {
					targetSpeed = 0.0f;
				}
				break;

			case 32:
			case 33:
				if (isServer) {
					/* Handle exclusion with other lever. */
					Integer integer = leverL;
					if (integer != null && integer != 0) {
						return;
					}

					/* Calculate lever positions. */
					integer = leverR;
					value = integer != null ? MathHelper.func_76125_a((arrPos == 32 ? integer + 1 : integer - 1), -7, 7) : (arrPos == 32 ? 1 : -1);

					/* Send update to clients. */
					if (integer == null || integer != value) {
						sendPacketToTracking(entity, new PacketVehiclePropertyShort(entity.func_145782_y(), getID(), (byte)(arrPos + KEY_OFFSET), (short)value));
					}
				} else {
					value = ((Short)params[1]).shortValue();
				}

				/* Setting levers. */
				leverR = value;
				leverL = null;

				/* Update acceleration levels. */
				if (leverR != null && leverR != 1) {
					targetSpeed = 0.0f;
				}
				break;
			}
		}
	}

	@Override
	public boolean shouldRefreshInduSi() {
		if (ModConfiguration.GENERAL_isRemoteEnv) {
			// The InduSi timer starts at 20, so a value of 19 or more means the button was pressed
			// within the last tick. SiFa works the same way, starting at 10 and checking for 9 or
			// more.
			if (timerInduSi >= 19) {
				isRequestedInduSi = false;
				return true;
			}
			return false;
		} else
			return timerInduSi >= 19;
	}

	@Override
	public boolean shouldRefreshSiFa() {
		if (ModConfiguration.GENERAL_isRemoteEnv) {
			if (timerSiFa >= 9) {
				isRequestedSiFa = false;
				return true;
			}
			return false;
		} else
			return timerSiFa >= 9;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall callType) {
		super.writeToNBT(nbt, callType);

		if (callType != ETagCompoundCall.ITEM) {
			String name = getName();

			// The 21 button states are packed as bits of one int, with bit i being button i.
			int buttonStates = 0;
			for (int i = this.buttonStates.length - 1; i >= 0; --i) {
				buttonStates = Helpers.modifyBits_Set(buttonStates, i, this.buttonStates[i]);
			}
			nbt.func_74768_a(name + "_buttonStates", buttonStates);

			// Only one lever is stored. On reading, the left lever is preferred.
			if (leverL != null) {
				nbt.func_74768_a(name + "_leverL", leverL);
			} else if (leverR != null) {
				nbt.func_74768_a(name + "_leverR", leverR);
			}

			nbt.func_74768_a(name + "_lights", lights);
			nbt.func_74757_a(name + "_inverseAccel", inverseAccel);
			nbt.func_74772_a(name + "_lastRiddenTime", lastRiddenTime);
		}
	}



	/**
	 * Display modes of the cab's control screens.
	 */
	public enum EScreenMode {
		OFF(0),
		ROUTE_DATA(1),
		TRAIN_DATA(2),
		VEHICLE_DATA(3);

		private final byte i;

		private EScreenMode(int i) {
			this.i = (byte)i;
		}

		public byte toByte() {
			return i;
		}

		public static EScreenMode fromInt(int i) {
			// Negative values wrap to the last mode, and unknown values fall back to OFF.
			if (i < 0) {return VEHICLE_DATA;}

			for (EScreenMode type : EScreenMode.values()) {
				if (type.i == i) {
					return type;
				}
			}

			return OFF;
		}
	}

}
