package prinonor.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.input.Keyboard;

import prinonor.api.vehicles.packet.PacketVehiclePropertyBoolean;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.core.ModEventHandler;
import prinonor.common.entity.AEntityVehiclePart;
import prinonor.vehicleParts.common.VehParCab;

/**
 * Client event handler. It replaces the common one on a client (whose integrated server it serves as well)
 * and adds the train controls: a key of {@link ModConfiguration#PREFERENCES_KeysTrain} pressed while riding a
 * cab presses that cab's button.
 */
@SideOnly(Side.CLIENT)
public class ClientEventHandler extends ModEventHandler
{
	
	/** The cab's button (30 to 33: lever steps) of each key in {@link ModConfiguration#PREFERENCES_KeysTrain}. */
	private static final int[] CAB_BUTTONS = { 10, 11, 12, 13, 14, 15, 16, 17, 19, 20, 18, 0, 2, 1, 3, 4, 30, 31, 32, 33 };
	
	
	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if (player == null || !(player.field_70154_o instanceof AEntityVehiclePart))
		{
			return;
		}
		AEntityVehiclePart seat = (AEntityVehiclePart)player.field_70154_o;
		// A seat whose part isn't a cab, or a cab with no parent, has no cab buttons to press;
		// parent supplies the entity ID the packet needs.
		if (!(seat.getPart() instanceof VehParCab) || seat.parent == null)
		{
			return;
		}
		
		int key = getKeyChar(Keyboard.getEventKey());
		boolean pressed = Keyboard.getEventKeyState();
		// The loop doesn't stop at the first match, so every entry bound to the same key sends its
		// own packet.
		for (int i = 0; i < CAB_BUTTONS.length; ++i)
		{
			// Buttons toggle and levers step on each press; only the emergency brake also needs its release.
			if (ModConfiguration.PREFERENCES_KeysTrain[i] == key && (pressed || CAB_BUTTONS[i] == 18))
			{
				// The button is shifted by KEY_OFFSET into the cab's key range. Here pressed is
				// false only for button 18's release.
				ModCenter.modChannel.sendToServer(new PacketVehiclePropertyBoolean(seat.parent.func_145782_y(), seat.getPart().getID(), (byte)(CAB_BUTTONS[i] + VehParCab.KEY_OFFSET), pressed));
			}
		}
	}
	
	/**
	 * @return The character code that the configuration uses for a keyboard key, -1 for keys it can't name.
	 */
	public static int getKeyChar(int keyCode)
	{
		String name = Keyboard.getKeyName(keyCode);
		if (name == null)
		{
			return -1;
		}
		// A one-letter name maps to its own character, e.g. "W" to 87. RETURN, TAB and SPACE map
		// to their characters, and every other name gives -1.
		return name.length() == 1 ? name.charAt(0) : "RETURN".equals(name) ? '\n' : "TAB".equals(name) ? '\t' : "SPACE".equals(name) ? ' ' : -1;
	}
}
