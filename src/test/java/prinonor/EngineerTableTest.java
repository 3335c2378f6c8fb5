/*
 * Tests the engineer's table with a server world and a client world that each hold a table at
 * 0,64,-5; st and ct are those two tile entities, and gui is the client screen opened by open.
 * Server state reaches the client only through sync, which hands st's update packet to ct and
 * updates the screen. A test must therefore call sync after a server-side change before it reads
 * client state. Mouse and button input goes through call with the screen's method names, with
 * frame draws in between. Pop-up menus are worked through entry, menu and yes.
 */
package prinonor;

import static org.junit.Assert.*;
import static prinonor.client.gui.buttons.EButtonDragDownType.*;

import java.io.File;
import java.lang.reflect.Method;
import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.init.*;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.*;
import org.junit.*;
import prinonor.api.structures.EEngineerTableTab;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.client.gui.GUIEngineerTable;
import prinonor.client.gui.buttons.*;
import prinonor.client.gui.trainModel.TrainModelRender;
import prinonor.common.blocks.tileEntity.TileEntityEngineerTable;
import prinonor.common.containers.ContainerEngineerTable;
import prinonor.common.core.ModCenter;
import prinonor.common.core.registry.*;
import prinonor.common.entity.EntityTrackOutline;
import prinonor.vehicleParts.common.VehParBasicCube;

/** The engineer's table crafts blueprints, and its model editor builds vehicles and keeps presets. */
public class EngineerTableTest extends ModTestBase
{
	/**
	 * st is the server table and ct the client table at the same position.
	 */
	private TileEntityEngineerTable st, ct;
	private GUIEngineerTable gui;
	/**
	 * Top-left corner of the 176 by 218 table frame on screen; set by open and used to place
	 * clicks.
	 */
	private int left, top;

	@Before
	public void table()
	{
		clientSide();
		// Gives both players the same entity id, so server-side ids can be compared with the
		// client player.
		clientPlayer.setEntityId(player.func_145782_y());
		world.func_147465_d(0, 64, -5, ModCenter.BlockEngineerTable, 0, 3);
		client.func_147465_d(0, 64, -5, ModCenter.BlockEngineerTable, 0, 3);
		st = tile(0, 64, -5);
		ct = (TileEntityEngineerTable) client.func_147438_o(0, 64, -5);
	}

	@Test
	public void craftsATrackBlueprintFromTheGrid() throws Exception
	{
		assertTrue(activate(0, 64, -5));
		ContainerEngineerTable sc = (ContainerEngineerTable) player.field_71070_bA;
		assertEquals(player.func_145782_y(), st.getUsedBy());
		sc.func_75144_a(3, 0, 0, player); // the rail entry on the cursor, drawn into the grid's middle row
		// Container slot 18 + 12 = 30 lines up with st.slots[30], checked next.
		sc.func_75144_a(18 + 12, 0, 0, player);
		assertTrue(st.slots[30].func_77973_b() == ModCenter.ItemTrackPart && player.field_71071_by.func_70445_o() == null);
		// The same grid slot is clicked twice: the first click leaves the recipe invalid and the
		// second makes it valid again.
		sc.func_75144_a(18, 0, 0, player);
		assertFalse("a rail in the corner spoils the drawing", st.isRecipeValid());
		sc.func_75144_a(18, 0, 0, player);
		assertTrue(st.isRecipeValid());
		player.field_71071_by.func_70441_a(new ItemStack(Items.field_151121_aF, 3));
		player.field_71071_by.func_70441_a(new ItemStack(Items.field_151100_aR, 2, 0));
		// Shift-clicks each of the last 36 container slots in turn.
		for (int i = sc.field_75151_b.size() - 36; i < sc.field_75151_b.size(); ++i)
		{
			sc.func_75144_a(i, 0, 1, player); // shift-clicks paper and ink in
		}
		assertEquals("one paper taken, two kept", 2, player.field_71071_by.func_70301_a(0).field_77994_a);
		tick(102);
		ItemStack bp = st.slots[2];
		assertEquals("ZnD_Straight_0000_0000", bp.func_77978_p().func_74779_i("Instance"));
		assertTrue(bp.func_77973_b() == ModCenter.ItemEngineersBlueprint && st.slots[0] == null && st.slots[1] == null);
		sc.func_82846_b(player, 2); // shift-clicked out into the inventory
		bp = null;
		// Scans from 35 down to 0 and overwrites bp on each match, so the lowest-index blueprint
		// wins.
		for (int i = 35; i >= 0; --i)
		{
			ItemStack s = player.field_71071_by.func_70301_a(i);
			bp = s != null && s.func_77973_b() == ModCenter.ItemEngineersBlueprint ? s : bp;
		}
		assertTrue(bp != null && st.slots[2] == null);
		// After closing, the container is cleared and one tick runs before the release is checked.
		sc.func_75134_a(player);
		player.field_71070_bA = null;
		tick(1);
		assertEquals("released on close", -1, st.getUsedBy());
		// Paging ends on the last page with entries, also when they fill their pages exactly.
		st.notifyOfButtonPressed(1);
		// Pads presets until the entry count is a multiple of 15, so the last page is exactly
		// full; for example, 22 entries get 8 presets added to reach 30.
		while ((ModRecipeRegistry.getTabLength(1) + st.presets.size() + TileEntityEngineerTable.presetsImport.size()) % 15 != 0)
		{
			st.presets.add(new ItemStack(ModCenter.ItemTrain));
		}
		// Button 4 is pressed nine times whatever the page count; entry 14, the last of the 15 on
		// a page, must still be filled.
		for (int i = 0; i < 9; ++i)
		{
			st.notifyOfButtonPressed(4);
		}
		assertNotNull(sc.getEntry(14));
		// The part settings' scrollbar cursor follows a drag (20 px on a 56 px bar).
		ButtonScrollbar bar = new ButtonScrollbar(0, 0, 0, 56, 0F, null);
		// A bar at 0,0 with height 56 and scroll 0 is pressed at y 5.
		assertTrue(bar.func_146116_c(null, 1, 5));
		// The drag method is not public, so it is made accessible before being invoked.
		Method drag = GuiButton.class.getDeclaredMethod("func_146119_b", Minecraft.class, int.class, int.class);
		drag.setAccessible(true);
		drag.invoke(bar, null, 1, 25);
		// Dragging from y 5 to y 25 covers 20 px; the track is 56 - 16 = 40 px, so scroll must be
		// 0.5, and 0.5 times 40 gives 20.
		assertEquals(20F, bar.scroll * (56 - 16), 1E-4F);
	}

	@Test
	public void editorBuildsAVehicleAndKeepsItAsPreset() throws Exception
	{
		open();
		press(1); // trains tab
		assertTrue(st.tab.isTrainTab() && ct.tab.isTrainTab() && gui.field_147002_h.field_75151_b.size() == 18 + 36);
		Slot cube;
		// Pages forward with button 4 until a filled entry holds a basic cube part.
		while ((cube = find(s -> s.func_77973_b() == ModCenter.ItemVehiclePart && ModPartRegistry.getPartFromItemStack(s) instanceof VehParBasicCube)) == null)
		{
			press(4);
		}
		entry(cube, ITEM_ADD_TO_MODEL);
		TrainModelRender r = gui.getRender();
		// The part just added is expected at index 0 of the selection.
		IVehiclePart part = r.model.selection.get(0);
		frame(200, 100);
		// 'g' is pressed with the mouse at x 200; moving to 240 and pressing Enter keeps the move.
		key('g', 34);
		frame(240, 100);
		key('\r', 28);
		float[] moved = part.getOffset().clone();
		assertTrue("grabbed and kept", (moved[0] != 0F || moved[2] != 0F) && r.getChangesMade());
		key('r', 19);
		frame(270, 100);
		// The mouse moves 30 px (240 to 270) and the expected angle on index 1 is 30.
		assertEquals(30F, part.getRotation()[1], 0F);
		// ESC, as char 27 with key code 1, is expected to undo the rotation while leaving the
		// screen open.
		key((char) 27, 1);
		assertTrue("ESC cancels, the screen stays", part.getRotation()[1] == 0F && gui.field_146297_k.field_71462_r == gui);
		key('s', 31);
		frame(320, 100);
		key('\r', 28);
		// 's' starts at x 270; at 320 Enter keeps the scale, read back from property 2 at index 1.
		assertEquals(1.5F, part.getProperty(2, float[].class, null)[1], 1E-4F);
		// part settings: the offset's x box of the panel drawn beside the editor
		click(left + 233, top + 39, 0);
		key((char) 0, 207);
		// Twelve backspaces empty the box; "1+1.5" and Enter must leave 2.5, so the box evaluates
		// the sum.
		type("\b\b\b\b\b\b\b\b\b\b\b\b1+1.5\r");
		assertEquals(2.5F, part.getOffset()[0], 0F);
		moved = part.getOffset().clone();
		// save as preset through the editor's menu: PacketGUIEngineerTablePreset adds it on the server
		menu(MENU_SAVE_AS_PRESET);
		// The first Ok runs on the untouched name, and the click that follows empties the field,
		// so the second Ok runs on an empty name.
		click(gui.field_146294_l / 2 + 55, gui.field_146295_m / 2 - 6, 0); // Ok on the untouched name, then on an empty one
		click(gui.field_146294_l / 2 - 35, gui.field_146295_m / 2 - 4, 0);
		click(gui.field_146294_l / 2 + 55, gui.field_146295_m / 2 - 6, 0);
		assertTrue("no name, nothing saved", st.presets.isEmpty());
		click(gui.field_146294_l / 2 - 35, gui.field_146295_m / 2 - 4, 0);
		type("My Cube");
		click(gui.field_146294_l / 2 + 55, gui.field_146295_m / 2 - 6, 0);
		assertEquals("My Cube", st.presets.get(0).func_77978_p().func_74779_i("VehicleName"));
		// Without this sync the client page would not yet list the new preset.
		sync();
		menu(MENU_CLEAR_MODEL);
		yes();
		assertTrue(r.model.getPartsList().isEmpty() && r.model.selection.isEmpty());
		// Pages back until the server reports page 0.
		while (st.page > 0)
		{
			press(3);
		}
		// Slot 3 is the first page entry; find scans slots 3 to 17.
		Slot first = gui.field_147002_h.func_75139_a(3);
		entry(first, PRESET_LOAD);
		assertEquals(1, r.model.getPartsList().size());
		assertEquals(moved[0], r.model.getPartsList().get(0).getOffset()[0], 0F);
		// export to a .zndpreset file, which is imported at once; a second export asks to override
		int imported = TileEntityEngineerTable.presetsImport.size();
		File file = new File(ModCenter.DIR_ADDONS + "My Cube" + ModPartRegistry.PRESET_SUFFIX);
		try
		{
			entry(first, PRESET_EXPORT);
			assertTrue(file.exists() && TileEntityEngineerTable.presetsImport.size() == imported + 1);
			entry(first, PRESET_EXPORT);
			assertTrue(gui.buttonPopUp instanceof ButtonPopUpOverrideConfirm);
			yes();
			entry(find(s -> s.func_77978_p().func_74762_e("PresetFile") == 1), PRESET_REMOVE_FILE);
			yes();
			assertFalse(file.exists());
			assertEquals(imported, TileEntityEngineerTable.presetsImport.size());
		}
		finally
		{
			// Deleting in finally removes the file even if an assertion above fails.
			file.delete();
		}
		// a blueprint of the preset, crafted from paper and ink
		entry(first, PRESET_CREATE_BLUEPRINT);
		// Paper and ink go into slots 0 and 1, and the result is read from slot 2 after the ticks.
		st.func_70299_a(0, new ItemStack(Items.field_151121_aF));
		st.func_70299_a(1, new ItemStack(Items.field_151100_aR, 1, 0));
		tick(102);
		assertEquals("My Cube", st.slots[2].func_77978_p().func_74779_i("VehicleName"));
		entry(first, PRESET_REMOVE);
		yes();
		assertTrue(st.presets.isEmpty());
		sync();
		// With the changed flag set, a load must ask before replacing the model.
		r.setChangesMade(true);
		entry(first, PRESET_LOAD);
		assertTrue("unsaved changes: asks first", gui.buttonPopUp instanceof ButtonPopUpSaveLoad);
		yes();
		// After the removal, slot 3 holds a different entry, expected to have more than one part.
		assertTrue(r.model.getPartsList().size() > 1 && !r.getChangesMade());
	}

	@Test
	public void editorSelectsDeletesCopiesAndTurnsTheView() throws Exception
	{
		open();
		press(1);
		entry(gui.field_147002_h.func_75139_a(3), PRESET_LOAD);
		TrainModelRender r = gui.getRender();
		int parts = r.model.getPartsList().size(), hx = -1, hy = -1;
		frame(0, 0);
		// Samples every second position of a 106 by 46 area in rows 2 px apart; for example, i =
		// 108 gives x = left + 9 and y = top + 19. The loop stops at the first hit, and hy keeps
		// that row.
		for (int i = 0; hx < 0 && i < 106 * 46; i += 2)
		{
			hx = r.pick(left + 7 + i % 106, top + 17 + i / 106 * 2) != null ? left + 7 + i % 106 : -1;
			hy = top + 17 + i / 106 * 2;
		}
		click(hx, hy, 0);
		// Selecting takes the part out of the parts list, hence parts - 1.
		assertTrue("mouse L selects the part under it", r.model.selection.size() == 1 && r.model.getPartsList().size() == parts - 1);
		key('x', 45);
		assertTrue(r.model.selection.isEmpty() && r.model.getPartsList().size() == parts - 1);
		// Undo brings the deleted part back, so the count returns to parts.
		r.undo();
		assertEquals(parts, r.model.getPartsList().size());
		click(hx, hy, 0);
		r.copy();
		r.paste();
		assertTrue(r.model.selection.size() == 1 && r.model.getPartsList().size() == parts);
		gui.func_73863_a(hx, hy, 0F);
		call(gui, "func_73864_a", left + 20, top + 100, 0);
		call(gui, "func_146273_a", left + 40, top + 90, 0, 0L);
		// A press at left+20, top+100, a drag to left+40, top+90 and a release are expected to
		// leave yaw 65 and pitch 15.
		call(gui, "func_146286_b", left + 40, top + 90, 0);
		assertTrue("mouse L drag turns the view", r.model.selection.size() == 1 && r.camera.yaw == 65F && r.camera.pitch == 15F);
		click(left + 10, top + 20, 0);
		// Clicking an empty spot clears the selection and returns the pasted copy to the list,
		// hence parts + 1.
		assertTrue(r.model.selection.isEmpty() && r.model.getPartsList().size() == parts + 1);
		for (EButtonDragDownType t : new EButtonDragDownType[] { MENU_TOGGLE_ORTHO, MENU_TOGGLE_GRID, MENU_TOGGLE_WORLD })
		{
			menu(t); // each drawn after: a parallel view, no grid, a track beneath
		}
		assertTrue(r.camera.ortho);
		// a vehicle blueprint in hand opens the trains tab with its vehicle
		ItemStack bp = new ItemStack(ModCenter.ItemEngineersBlueprint);
		// The blueprint carries the tag of the first imported preset.
		bp.func_77982_d(TileEntityEngineerTable.presetsImport.get(0).func_77978_p());
		clientPlayer.field_71071_by.func_70299_a(0, bp);
		// The server tab is set to TRACKS first, so opening with the blueprint must switch it back
		// to trains.
		st.tab = EEngineerTableTab.TRACKS;
		sync();
		assertTrue(ModCenter.BlockEngineerTable.func_149727_a(client, 0, 64, -5, clientPlayer, 1, 0F, 0F, 0F));
		GUIEngineerTable gui1 = (GUIEngineerTable) Minecraft.func_71410_x().field_71462_r;
		assertTrue(gui1 != gui && ct.tab.isTrainTab() && gui1.getRender().model.getPartsList().size() == parts);
		// a track blueprint in hand shows an outline where it would lay its section, for as long as it is held
		ItemStack tbp = ModRecipeRegistry.getRecipesTracks().get(0).getResult();
		// The hit result is set directly, pointing at block 2,63,3.
		Minecraft.func_71410_x().field_71476_x = new MovingObjectPosition(2, 63, 3, 1, Vec3.func_72443_a(2.5, 64, 3.5));
		client.func_147449_b(2, 63, 3, Blocks.field_150348_b);
		// A block sits at 2,64,3, where the outline appears, so the outline starts invalid.
		client.func_147449_b(2, 64, 3, Blocks.field_150348_b);
		tbp.func_77973_b().func_77663_a(tbp, client, clientPlayer, 0, true);
		EntityTrackOutline outline = (EntityTrackOutline) client.field_72996_f.stream().filter(e -> e instanceof EntityTrackOutline).findFirst().get();
		assertTrue("blocked", !outline.isValid && (int) outline.field_70165_t == 2 && (int) outline.field_70163_u == 64);
		client.func_147449_b(2, 64, 3, Blocks.field_150350_a);
		// After 2,64,3 is set to field_150350_a, the same update call makes the outline valid.
		tbp.func_77973_b().func_77663_a(tbp, client, clientPlayer, 0, true);
		assertTrue(outline.isValid);
		// Four client ticks pass without another update call; field_70128_L must then be set on
		// the outline.
		for (int i = 0; i < 4; ++i)
		{
			client.tick();
		}
		assertTrue(outline.field_70128_L);
	}

	@After
	public void closeScreen()
	{
		// Clears the hit result that a test may have set, so it does not carry over.
		Minecraft.func_71410_x().field_71476_x = null;
		Minecraft.func_71410_x().func_147108_a(null);
	}

	/** Opens the table on both sides, the client's screen over the server's container. */
	private void open() throws Exception
	{
		activate(0, 64, -5);
		// The client table receives the server's state before its screen is opened.
		ct.onDataPacket(null, (S35PacketUpdateTileEntity) st.func_145844_m());
		ModCenter.BlockEngineerTable.func_149727_a(client, 0, 64, -5, clientPlayer, 1, 0F, 0F, 0F);
		gui = (GUIEngineerTable) Minecraft.func_71410_x().field_71462_r;
		// Centres the frame; for example, a width of 427 gives (427 - 176) / 2 = 125 after integer
		// division.
		left = (gui.field_146294_l - 176) / 2;
		top = (gui.field_146295_m - 218) / 2;
	}

	/** The host hands the server table's update packet to the client's. */
	private void sync()
	{
		ct.onDataPacket(null, (S35PacketUpdateTileEntity) st.func_145844_m());
		// Updates the screen so it picks up the packet's data.
		gui.func_73876_c();
	}

	/** A frame with the mouse at x, y: the screen is drawn (on the stand-in GL) and updated. */
	private void frame(int x, int y)
	{
		gui.func_73863_a(x, y, 0F);
		gui.func_73876_c();
	}

	private void key(char c, int key)
	{
		// false marks keyboard input: a character and a key code.
		input(gui, false, c, key);
	}

	/** Types the text; backspace and ENTER as their keys. */
	private void type(String text) throws Exception
	{
		for (char c : text.toCharArray())
		{
			// Backspace maps to code 14 and ENTER to 28; every other character is sent with code
			// 0.
			key(c, c == '\b' ? 14 : c == '\r' ? 28 : 0);
		}
	}

	/** The filled page entry that matches, or null. */
	private Slot find(Predicate<ItemStack> p)
	{
		// Page entries occupy container slots 3 to 17, which is 15 per page.
		for (int i = 3; i < 18; ++i)
		{
			if (gui.field_147002_h.func_75139_a(i).func_75216_d() && p.test(gui.field_147002_h.func_75139_a(i).func_75211_c()))
			{
				return gui.field_147002_h.func_75139_a(i);
			}
		}
		return null;
	}

	private void click(int x, int y, int button) throws Exception
	{
		// A frame is drawn before the press, between press and release, and after the release.
		frame(x, y);
		call(gui, "func_73864_a", x, y, button);
		frame(x, y);
		call(gui, "func_146286_b", x, y, button);
		frame(x, y);
	}

	private void press(int id) throws Exception
	{
		// Presses every button with that id, then syncs so the client sees the server's result.
		for (Object b : gui.field_146292_n)
		{
			if (((GuiButton) b).field_146127_k == id)
			{
				call(gui, "func_146284_a", b);
			}
		}
		sync();
	}

	private void menu(EButtonDragDownType type) throws Exception
	{
		// The menu is opened with a right click (button 1) only when no pop-up is showing.
		if (gui.buttonPopUp == null)
		{
			click(left + 60, top + 60, 1);
		}
		for (Object b : gui.field_146292_n)
		{
			if (b instanceof ButtonDragDown && ((ButtonDragDown) b).type == type)
			{
				GuiButton g = (GuiButton) b;
				// Clicks 2 px inside the button's top-left corner.
				click(g.field_146128_h + 2, g.field_146129_i + 2, 0);
				return;
			}
		}
		// Fails the test when no drop-down entry of that type is showing.
		throw new AssertionError("no menu entry " + type);
	}

	/** Opens the menu of a page entry and picks the option. */
	private void entry(Slot slot, EButtonDragDownType type) throws Exception
	{
		frame(0, 0);
		call(gui, "func_73864_a", left + slot.field_75223_e + 8, top + slot.field_75221_f + 8, 0);
		// Clicking an entry must open its drop-down menu before an option can be picked.
		assertTrue(gui.buttonPopUp instanceof ButtonPopUpDragDownMenu);
		menu(type);
	}

	private void yes() throws Exception
	{
		// The confirm button is taken as index 1 of the screen's button list.
		GuiButton yes = (GuiButton) gui.field_146292_n.get(1);
		click(yes.field_146128_h + 2, yes.field_146129_i + 2, 0);
	}
}
