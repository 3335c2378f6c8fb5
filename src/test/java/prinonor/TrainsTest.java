package prinonor;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentTranslation;
import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.ERailwayState;
import prinonor.api.vehicles.vehiclePart.IVehiclePartBogie;
import prinonor.common.blocks.tileEntity.TileEntityTrackBase;
import prinonor.common.core.ModCenter;
import prinonor.common.entity.trackBound.EntityTrackBound;
import prinonor.presets.*;
import prinonor.trackpack.common.section.ZnD_StraightMaint_0000_0000;
import prinonor.vehicleParts.common.AVehParCouplerBase;
import prinonor.vehicleParts.common.VehParCab;
import prinonor.vehicleParts.common.VehParChassisCabDBpza;
import prinonor.vehicleParts.common.VehParChassisDoorsDBpza;
import prinonor.vehicleParts.common.VehParPantograph;

/** A train spawned from its item, driven from the cab, coupled, and what the client sees of it. */
public class TrainsTest extends TrainTestBase
{
	@Test
	public void drivenFromTheCab() throws Exception
	{
		EntityTrackBound loco = spawn(new BR101(true).nbt, 0), copy = onClient(loco);
		assertEquals(0, player.field_71071_by.func_70301_a(0).field_77994_a);
		VehParCab cab = board(loco), clientCab = same(copy, cab);
		assertSame(cab.entityVehParSeat, player.field_70154_o);

		// Left screen to its next page; front pantograph, lights, two drive notches, then back to the first: it keeps the speed.
		keys("AF35WW");
		both(60);
		keys("X");
		double x = loco.field_70165_t, riderX = player.field_70165_t;
		both(20);
		assertEquals(2.9, loco.field_70165_t - x, 0.1);
		assertEquals(loco.field_70165_t - x, player.field_70165_t - riderX, 0.01);
		assertEquals(2.9F, loco.getSpeed(), 0.1F);
		assertEquals(Integer.valueOf(1), clientCab.getProperty(VehParCab.KEY_LEVER_L, Integer.class, null));
		assertEquals(1, clientCab.getLights());
		assertTrue(clientCab.buttonStates[12]);
		assertEquals(VehParCab.EScreenMode.ROUTE_DATA, clientCab.getScreenModeL());
		keys("S"); // the right screen's select button, not the left doors
		assertTrue(clientCab.buttonStates[6] && cab.getDoorsOpen() == 0 && !clientCab.buttonStates[10]);
		VehParPantograph front = part(loco, VehParPantograph.class, 1);
		assertTrue(same(copy, front).getProperty(VehParPantograph.KEY_EXTENDED, Boolean.class, false));
		assertFalse(part(copy, VehParPantograph.class, -1).getProperty(VehParPantograph.KEY_EXTENDED, Boolean.class, true));
		for (IVehiclePartBogie bogie : loco.getBogies())
		{
			assertEquals(bogie.getWorldPosition()[0], same(copy, bogie).getWorldPosition()[0], 0.5);
		}

		// Full service brake.
		keys("XXXXXXXXX");
		both(40);
		x = loco.field_70165_t;
		both(5);
		assertEquals(0.0F, loco.getSpeed(), 0.0F);
		assertEquals(x, loco.field_70165_t, 1.0E-6);
		assertEquals(0.875F, loco.getBrakeLevel(), 1.0E-6F);
	}

	@Test
	public void spawnRulesPresetsAndSaving() throws Exception
	{
		ItemStack stack = new ItemStack(ModCenter.ItemTrain);
		stack.func_77982_d(new BR101(true).nbt);
		assertFalse(use(stack, 0, 63, 0));
		assertFalse(use(new ItemStack(ModCenter.ItemTrain), 0, 64, 0));
		assertFalse(use(stack, 89, 64, 0));
		assertEquals("prinonor.text.itemTrain.notEnoughTrack", ((ChatComponentTranslation) player.chat.get(0)).key);
		player.field_71075_bZ.field_75098_d = true;
		assertTrue(use(stack, -20, 64, 0));
		assertEquals(1, stack.field_77994_a);

		// Every preset spawns; a blueprint only on maintenance track.
		int x = -5;
		EntityTrackBound cabCar = null;
		for (APreset preset : new APreset[] { new DBpza(true), new DBpzaCabCar(true), new FreightCarHopper(true), new FreightCarContainer(true), new FreightCarWood(true) })
		{
			EntityTrackBound vehicle = spawn(preset.nbt, x);
			cabCar = preset instanceof DBpzaCabCar ? vehicle : cabCar;
			assertEquals(preset.nbt.func_150295_c("VehicleParts", 10).func_74745_c(), vehicle.getPartsList().size());
			assertEquals(x + 0.5, vehicle.field_70165_t, 0.1);
			x += 15;
		}
		ItemStack blueprint = new ItemStack(ModCenter.ItemEngineersBlueprint);
		blueprint.func_77982_d(new FreightCarOpen(true).nbt);
		assertFalse(use(blueprint, 75, 64, 0));
		for (x = 68; x <= 82; x++)
		{
			world.func_147455_a(x, 64, 0, new TileEntityTrackBase(0, ERailwayState.FINISHED, EDirection.NONE, new ZnD_StraightMaint_0000_0000()));
		}
		int n = world.field_72996_f.size();
		assertTrue(use(blueprint, 75, 64, 0));
		EntityTrackBound car = (EntityTrackBound) world.field_72996_f.get(n);

		// Saved and loaded with the world.
		both(1);
		NBTTagCompound nbt = new NBTTagCompound();
		car.func_70109_d(nbt);
		EntityTrackBound loaded = new EntityTrackBound(world);
		loaded.func_70020_e(nbt);
		assertEquals(car.getPartsList().size(), loaded.getPartsList().size());
		assertEquals(car.getUVID().toString(), loaded.getUVID().toString());
		assertArrayEquals(car.getBogies().get(1).getWorldPosition(), loaded.getBogies().get(1).getWorldPosition(), 1.0E-6);
		part(cabCar, VehParChassisCabDBpza.class, 1).setMode((char) 2); // the cab car's lights
		cabCar.func_70109_d(nbt = new NBTTagCompound());
		loaded.func_70020_e(nbt);
		assertEquals(2, part(loaded, VehParChassisCabDBpza.class, 1).mode);
		// A vehicle made from a preset is saved before anything asked for its UVID: it gets one.
		new EntityTrackBound(world, "Tester", new BR101(true).nbt).func_70109_d(nbt = new NBTTagCompound());
		assertTrue(nbt.func_74779_i("PrinoNorUVID").length() > 0);
	}

	@Test
	public void generalSpeedLimitHoldsTheTrain() throws Exception
	{
		try (AutoCloseable restore = configure("Signalling - General Speed Limit=18"))
		{
			EntityTrackBound loco = spawn(new BR101(true).nbt, -25);
			board(loco);
			keys("WWWWW");
			both(60);
			double x = loco.field_70165_t;
			both(20);
			assertEquals(5F, loco.getSpeed(), 0.01F);
			assertEquals(5.0, loco.field_70165_t - x, 0.01);
		}
	}

	@Test
	public void couplesCarriesAndUncouples() throws Exception
	{
		EntityTrackBound loco = spawn(new BR101(true).nbt, 0), car = spawn(new DBpza(true).nbt, 12);
		AVehParCouplerBase coupler = part(loco, AVehParCouplerBase.class, 1);
		interact(loco, coupler);
		interact(car, part(car, AVehParCouplerBase.class, -1));
		board(loco);

		// The locomotive, held at the first notch after two, creeps against the coach, which it couples and then pushes.
		keys("WW");
		both(5);
		keys("X");
		both(5);
		assertEquals(0.277F, loco.getSpeed(), 0.01F);
		both(35);
		assertEquals(loco.getCoupled().get(0), car);
		assertSame(onClient(car), same(onClient(loco), coupler).getConnected());
		// Saved again before it has found the coach, a loaded locomotive keeps its coupling.
		NBTTagCompound saved = new NBTTagCompound(), resaved = new NBTTagCompound();
		loco.func_70109_d(saved);
		EntityTrackBound loaded = new EntityTrackBound(world);
		loaded.func_70020_e(saved);
		loaded.func_70109_d(resaved);
		assertTrue(resaved.toString().contains(car.func_110124_au().toString()));
		double gap = car.field_70165_t - loco.field_70165_t;
		both(20);
		assertTrue(car.getSpeed() > 0.25F);
		assertEquals(gap, car.field_70165_t - loco.field_70165_t, 0.01);

		// Doors released from the cab: a passenger opens one and takes a seat, and rides along.
		keys("12");
		both(1);
		EntityPlayerMP passenger = new EntityPlayerMP(world, "Passenger");
		VehParChassisDoorsDBpza door = part(car, VehParChassisDoorsDBpza.class, -1);
		AxisAlignedBB box = door.getBoundingBox();
		passenger.func_70107_b((box.field_72340_a + box.field_72336_d) / 2, 65, box.field_72334_f + 1);
		world.func_72838_d(passenger);
		car.interactFirstServer(passenger, door.getID());
		assertNull(passenger.field_70154_o);
		car.interactFirstServer(passenger, door.getID());
		both(1);
		double passengerX = passenger.field_70165_t, carX = car.field_70165_t;
		both(10);
		assertEquals(car.field_70165_t - carX, passenger.field_70165_t - passengerX, 0.01);

		// Stopped, it backs with the right lever and uncouples on the way: the coach rolls on back, the locomotive pulls away.
		keys("XXXXXXXX");
		both(20);
		keys("WWWWWWWRR");
		both(20);
		interact(loco, coupler);
		both(2);
		assertTrue(loco.getCoupled().isEmpty() && car.getCoupled().isEmpty());
		carX = car.field_70165_t;
		double locoX = loco.field_70165_t;
		both(20);
		assertTrue(car.field_70165_t < carX - 0.3);
		assertTrue(loco.field_70165_t - locoX < car.field_70165_t - carX - 0.3);
	}

	@Test
	public void sifaInduSiAndEmergencyBrake() throws Exception
	{
		EntityTrackBound loco = spawn(new BR101(true).nbt, -25);
		VehParCab cab = board(loco), clientCab = same(onClient(loco), cab);
		keys("WWW");
		both(45);
		keys("XX");

		// Dead man's switch: after 400 ticks above 2.8 m/s it asks, the driver answers.
		both(403);
		assertTrue(loco.getSpeed() > 2.8F);
		assertTrue(loco.getSiFaRequest() && clientCab.isRequestedSiFa);
		keys("8");
		both(2);
		assertFalse(loco.getSiFaRequest() || clientCab.isRequestedSiFa);
		assertEquals(599, loco.getSiFaTimer(), 1);

		// InduSi asked by the track side and not answered in 100 ticks: emergency brake to a stop.
		loco.requestDriverConfirmation();
		both(2);
		assertTrue(clientCab.isRequestedInduSi);
		both(98);
		assertTrue(loco.getEmergencyBrake());
		both(30);
		assertEquals(0.0F, loco.getSpeed(), 0.0F);

		// Released at a stop with the lever at 0 and the request answered; ENTER brakes again.
		keys("X");
		both(2);
		assertTrue(loco.getEmergencyBrake());
		keys("K");
		both(2);
		assertFalse(loco.getEmergencyBrake());
		keys("WW");
		both(5);
		keys("\n");
		both(1);
		assertTrue(loco.getEmergencyBrake() && cab.isEmergencyButtonDown());
		assertEquals(1.0F, loco.getBrakeLevel(), 0.0F);
	}
}
