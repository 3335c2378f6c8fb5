/*
 * Runs freight parts of the mod through the steps a player takes. A click on the part opens the
 * server container, and the FML GUI handler builds the client screen for the given GUI id; the
 * test then uses the screen's buttons and the container's slots. After ticking, each test compares
 * the server part with its client copy, so load state, stock and tank contents must match on both
 * sides. One test covers an item hopper on a container car and a bulk hopper car. The other fills
 * a fluid tank from buckets, empties it into buckets and saves it with the wagon.
 */
package prinonor;

import static org.junit.Assert.*;

import org.junit.Test;

import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.MathHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.common.core.ModCenter;
import prinonor.common.entity.trackBound.EntityTrackBound;
import prinonor.presets.FreightCarContainer;
import prinonor.presets.FreightCarHopper;
import prinonor.vehicleParts.client.gui.GUIVehParTransportTank;
import prinonor.vehicleParts.common.AVehParTransportItem;
import prinonor.vehicleParts.common.ELoadState;
import prinonor.vehicleParts.common.VehParTransportTankContainer;
import prinonor.vehicleParts.common.container.ContainerVehParTransportItem;
import prinonor.vehicleParts.common.container.ContainerVehParTransportTank;

/** Freight parts load and unload, through their GUIs. */
public class FreightTest extends TrainTestBase
{
	/** The player clicks the part: the server opens its container, and the host opens the client's screen (GUI id). */
	private GuiScreen open(EntityTrackBound car, IVehiclePart part, int id) throws Exception
	{
		// The click sets the server player's open container, which the tests read after this
		// returns; the client screen gets the car's entity id and the part's id as its x and y.
		click(car, part, false);
		GuiScreen gui = (GuiScreen) NetworkRegistry.INSTANCE.getGuiHandler(ModCenter.instance).getClientGuiElement(id, clientPlayer, client, car.func_145782_y(), part.getID(), 0);
		Minecraft.func_71410_x().func_147108_a(gui);
		return gui;
	}

	@Test
	public void loadsAndUnloads() throws Exception
	{
		EntityTrackBound car = spawn(new FreightCarContainer(true).nbt, 0);
		AVehParTransportItem hopper = part(car, AVehParTransportItem.class, 1), clientHopper = same(onClient(car), hopper);
		// Flooring the hopper's x position gives the block column under it, where the engineer's
		// table is set below the track.
		int x = MathHelper.func_76128_c(hopper.func_96107_aA());
		GuiScreen gui = open(car, hopper, 8);
		Container container = player.field_71070_bA;
		assertTrue(container instanceof ContainerVehParTransportItem);
		assertEquals(ELoadState.NONE, clientHopper.getLoadState());

		// The load state button: loading, from items dropped on top.
		GuiButton button = gui.field_146292_n.get(0);
		// A click one pixel inside the button's top-left corner hits it; this first click turns
		// NONE into LOAD, and the second click below turns LOAD into UNLOAD.
		input(gui, true, button.field_146128_h + 1, button.field_146129_i + 1);
		assertEquals(ELoadState.LOAD, clientHopper.getLoadState());
		// Ten paper are dropped at the top of the hopper's bounding box so the part can take them
		// in.
		EntityItem paper = new EntityItem(world, hopper.func_96107_aA(), hopper.getBoundingBox().field_72337_e, 0.5, new ItemStack(Items.field_151121_aF, 10));
		world.func_72838_d(paper);
		// Weight is read before loading, so the car can be shown heavier afterwards.
		float weight = car.getWeight();
		both(2);
		// The dropped item is dead only once all ten are taken, matching the ten in slot 0 on
		// server and client.
		assertTrue(paper.field_70128_L);
		assertEquals(10, container.func_75139_a(0).func_75211_c().field_77994_a);
		assertEquals(10, clientHopper.func_70301_a(0).field_77994_a);
		assertTrue(car.getWeight() > weight);

		// Unloading: one item each fifth tick into the inventory below the track (an engineer's table takes paper).
		input(gui, true, button.field_146128_h + 1, button.field_146129_i + 1);
		assertEquals(ELoadState.UNLOAD, clientHopper.getLoadState());
		world.func_147449_b(x, 63, 0, ModCenter.BlockEngineerTable);
		IInventory table = tile(x, 63, 0);
		both(16);
		// One paper has moved: nine stay in the hopper on both sides and one is in the table's
		// slot 0.
		assertEquals(9, hopper.func_70301_a(0).field_77994_a);
		assertEquals(1, table.func_70301_a(0).field_77994_a);
		assertEquals(9, clientHopper.func_70301_a(0).field_77994_a);

		// Shift-click takes the rest into the player's inventory.
		container.func_82846_b(player, 0);
		// Slot 0 is emptied and the nine paper land in the player's inventory slot 8.
		assertNull(hopper.func_70301_a(0));
		assertEquals(9, player.field_71071_by.func_70301_a(8).field_77994_a);

		// A hopper takes bulk goods only: shift-clicked paper stays with the player.
		EntityTrackBound hopperCar = spawn(new FreightCarHopper(true).nbt, 20);
		AVehParTransportItem bulk = part(hopperCar, AVehParTransportItem.class, 0);
		open(hopperCar, bulk, 8);
		// Shift-clicks the last slot of the bulk hopper's container; the player's nine paper stay
		// in slot 8, so none went in.
		player.field_71070_bA.func_82846_b(player, player.field_71070_bA.field_75151_b.size() - 1);
		assertEquals(9, player.field_71071_by.func_70301_a(8).field_77994_a);
		assertFalse(bulk.func_94041_b(0, new ItemStack(Items.field_151044_h)));
		assertTrue(bulk.func_94041_b(0, new ItemStack(ModCenter.ItemPlastic)));
	}

	@Test
	public void tankFillsAndEmptiesBuckets() throws Exception
	{
		EntityTrackBound car = spawn(new FreightCarContainer(true).nbt, 0);
		VehParTransportTankContainer tank = part(car, VehParTransportTankContainer.class, -1), clientTank = same(onClient(car), tank);
		GuiScreen gui = open(car, tank, 9);
		assertTrue(gui instanceof GUIVehParTransportTank);
		Container container = player.field_71070_bA;
		assertTrue(container instanceof ContainerVehParTransportTank);

		// Two diesel buckets in input slot 0 are poured in at 1000 each, giving 2000, and the two
		// empty buckets end up in output slot 1.
		container.func_75139_a(0).func_75215_d(new ItemStack(ModCenter.ItemBucketFuelDiesel, 2));
		both(12);
		assertEquals(2000, tank.getTank().getFluidAmount());
		assertEquals(2000, clientTank.getTank().getFluidAmount());
		// Draws the tank screen once while fluid is inside.
		gui.func_73863_a(0, 0, 0F);
		assertEquals(ModCenter.FluidFuelDiesel, tank.getTank().getFluid().getFluid());
		assertEquals(2, tank.func_70301_a(1).field_77994_a);
		assertEquals(Items.field_151133_ar, tank.func_70301_a(1).func_77973_b());

		// Another fluid is refused; empty buckets are filled back.
		container.func_75139_a(0).func_75215_d(new ItemStack(ModCenter.ItemBucketFuelPetrol));
		both(12);
		assertEquals(2000, tank.getTank().getFluidAmount());
		// The empty buckets move from the output slot to the input slot and the output is cleared;
		// one bucket takes 1000 back and sits in the output as a diesel bucket.
		container.func_75139_a(0).func_75215_d(container.func_75139_a(1).func_75211_c());
		container.func_75139_a(1).func_75215_d(null);
		both(12);
		assertEquals(1000, tank.getTank().getFluidAmount());
		assertEquals(ModCenter.ItemBucketFuelDiesel, tank.func_70301_a(1).func_77973_b());
		// Clearing the output lets the second bucket take the last 1000; the empty tank is then
		// null on server and client.
		container.func_75139_a(1).func_75215_d(null);
		both(12);
		assertNull(tank.getTank());
		assertNull(clientTank.getTank());
		// A pipe beside the empty wagon finds no tank.
		assertEquals(0, tank.getTankInfo(ForgeDirection.UP).length);

		// A bucket left in a slot is saved and loaded with the wagon.
		tank.func_70299_a(1, new ItemStack(Items.field_151133_ar));
		// The car is written to NBT and read into a new entity, whose tank part still holds the
		// empty bucket in slot 1.
		NBTTagCompound nbt = new NBTTagCompound();
		car.func_70109_d(nbt);
		EntityTrackBound loaded = new EntityTrackBound(world);
		loaded.func_70020_e(nbt);
		assertEquals(Items.field_151133_ar, part(loaded, VehParTransportTankContainer.class, -1).func_70301_a(1).func_77973_b());
	}
}
