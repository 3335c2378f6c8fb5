package prinonor;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.DataWatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import org.lwjgl.input.Keyboard;
import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.ERailwayState;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.packet.PacketVehiclePropertyChar;
import prinonor.common.blocks.tileEntity.TileEntityTrackBase;
import prinonor.common.core.ModCenter;
import prinonor.common.entity.AEntityVehiclePart;
import prinonor.common.entity.trackBound.EntityTrackBound;
import prinonor.trackpack.common.section.ZnD_Straight_0000_0000;
import prinonor.vehicleParts.common.VehParCab;
import prinonor.vehicleParts.common.VehParChassisCabBR101;

/**
 * A server world with a straight track along x from -30 to 90 (y 64), and beside it the client: its own world,
 * where the host's spawn packets put a copy of each server entity, and its player, who gets what the server sends.
 */
public abstract class TrainTestBase extends ModTestBase
{
	@Before
	public void clientAndTrack()
	{
		clientSide();
		Minecraft.func_71410_x().field_71451_h = clientPlayer;
		// Both worlds get the same 121 blocks of track, so the client's copies find track under
		// them.
		for (World w : new World[] { world, client })
		{
			for (int x = -30; x <= 90; x++)
			{
				w.func_147449_b(x, 63, 0, Blocks.field_150348_b);
				// Tiles are set directly as FINISHED, so no building stage is needed.
				w.func_147465_d(x, 64, 0, ModCenter.BlockTrackBase, 0, 3);
				w.func_147455_a(x, 64, 0, new TileEntityTrackBase(0, ERailwayState.FINISHED, EDirection.NONE, new ZnD_Straight_0000_0000()));
			}
		}
		player.field_70759_as = 270F;
	}

	/** The player uses a train item of the preset on the track at x; returns the vehicle spawned, after the client got it. */
	protected EntityTrackBound spawn(NBTTagCompound preset, int x) throws Exception
	{
		ItemStack stack = new ItemStack(ModCenter.ItemTrain);
		stack.func_77982_d(preset);
		// The new vehicle is expected at the first index after the old size of the list.
		int n = world.field_72996_f.size();
		use(stack, x, 64, 0);
		EntityTrackBound vehicle = (EntityTrackBound) world.field_72996_f.get(n);
		// One tick of both, so the client already has its copy when this returns.
		both(1);
		return vehicle;
	}

	/**
	 * Ticks both sides as the host does: it spawns on the client a copy of each new server entity but players, and
	 * copies the watched values (DataWatcher) of each to its copy.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void both(int ticks) throws Exception
	{
		Field watcher = Entity.class.getDeclaredField("field_70180_af"), values = DataWatcher.class.getDeclaredField("values");
		watcher.setAccessible(true);
		values.setAccessible(true);
		for (int i = 0; i < ticks; i++)
		{
			// The loop runs over an array copy, not the live list.
			for (Object o : world.field_72996_f.toArray())
			{
				Entity e = (Entity) o;
				// A server entity is spawned on the client in one tick, and its watched values are
				// copied from the next tick on.
				if (!(e instanceof EntityPlayer) && client.func_73045_a(e.func_145782_y()) == null)
				{
					spawnOnClient(e);
				}
				else if (!(e instanceof EntityPlayer))
				{
					((Map) values.get(watcher.get(onClient(e)))).putAll((Map) values.get(watcher.get(e)));
				}
			}
			// The server ticks before the client, so the client sees this tick's server state.
			server.tick();
			client.tick();
		}
	}

	/** The client's copy of a server entity. */
	@SuppressWarnings("unchecked")
	protected <T extends Entity> T onClient(T entity)
	{
		return (T) client.func_73045_a(entity.func_145782_y());
	}

	/** The first part of the vehicle of the class whose offset along the vehicle has the sign given. */
	@SuppressWarnings("unchecked")
	protected static <T extends IVehiclePart> T part(EntityTrackBound vehicle, Class<T> type, int sign)
	{
		for (IVehiclePart p : vehicle.getPartsList())
		{
			// Sign 1 is the front (+x), -1 the rear. This returns null if no such part exists.
			if (type.isInstance(p) && Math.signum(p.getOffset()[0]) == sign)
			{
				return (T) p;
			}
		}
		return null;
	}

	/** The part of the same ID on the other side's copy of the vehicle. */
	@SuppressWarnings("unchecked")
	protected <T extends IVehiclePart> T same(EntityTrackBound vehicle, T part)
	{
		for (IVehiclePart p : vehicle.getPartsList())
		{
			// This returns null if the other copy has no part with that ID.
			if (p.getID() == part.getID())
			{
				return (T) p;
			}
		}
		return null;
	}

	/** The client has picked the part (a right click that hit it), as EntityTrackBound.interactFirstClient tells the server. */
	protected void interact(EntityTrackBound vehicle, IVehiclePart part)
	{
		ModCenter.modChannel.sendToServer(new PacketVehiclePropertyChar(vehicle.func_145782_y(), '\0', (byte) EntityTrackBound.KEY_PACKET_INTERACT, part.getID()));
	}

	/** The keys are pressed and let go one after the other on the client's keyboard (ENTER as '\n'). */
	protected static void keys(String keys) throws Exception
	{
		Field f = Keyboard.class.getDeclaredField("current_event");
		f.setAccessible(true);
		Object event = f.get(null);
		// The fields of LWJGL's current key event are set, so handlers that read Keyboard see each
		// key.
		Field key = event.getClass().getDeclaredField("key"), state = event.getClass().getDeclaredField("state");
		key.setAccessible(true);
		state.setAccessible(true);
		for (char k : keys.toCharArray())
		{
			// Only characters that are LWJGL key names, plus '\n', map to a key.
			key.setInt(event, Keyboard.getKeyIndex(k == '\n' ? "RETURN" : String.valueOf(k)));
			for (boolean down : new boolean[] { true, false })
			{
				state.setBoolean(event, down);
				FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
			}
		}
	}

	/**
	 * Both players, holding a driver's key, stand beside the part of the client's copy and right-click it
	 * (EntityTrackBound.interactFirstClient picks it by the line of sight), sneaking or not.
	 */
	protected boolean click(EntityTrackBound vehicle, IVehiclePart part, boolean sneak) throws Exception
	{
		AxisAlignedBB box = same(onClient(vehicle), part).getBoundingBox();
		for (EntityPlayer p : new EntityPlayer[] { player, clientPlayer })
		{
			// Each player stands 1.5 beyond the part's +z face at its centre, facing -z with level
			// pitch.
			p.func_70107_b((box.field_72340_a + box.field_72336_d) / 2, (box.field_72338_b + box.field_72337_e) / 2, box.field_72334_f + 1.5);
			// Previous position equals current, so no part-tick interpolation shifts the line of
			// sight.
			p.field_70169_q = p.field_70165_t;
			p.field_70167_r = p.field_70163_u;
			p.field_70166_s = p.field_70161_v;
			p.field_70177_z = 180F;
			p.field_70125_A = 0F;
			p.func_70095_a(sneak);
			p.field_71071_by.func_70299_a(0, new ItemStack(ModCenter.ItemDriverKey));
		}
		return onClient(vehicle).func_130002_c(clientPlayer);
	}

	/** The driver opens the door of the cab at the front (+x) end of the locomotive and climbs into the cab. */
	protected VehParCab board(EntityTrackBound loco) throws Exception
	{
		VehParChassisCabBR101 chassis = part(loco, VehParChassisCabBR101.class, 1);
		// The sneaking click opens the cab door, and the plain click after it boards.
		click(loco, chassis, true);
		both(1);
		click(loco, chassis, false);
		// The client player rides the client copy of the server player's mount.
		clientPlayer.func_70078_a(onClient(player.field_70154_o));
		both(1);
		return (VehParCab) ((AEntityVehiclePart) player.field_70154_o).getPart();
	}
}
