/*
 * Drives the railway sign post and the railway box through player actions, the way a player uses
 * them. On the post, two signs go on with the player facing two ways. The test then reads each
 * slot's sign id and rotation, renders it, and breaks it so drops() can list what falls. The box
 * opens only with the railway tool. A schedule is entered through clicks and typed fields,
 * survives an NBT round trip, and is rendered. An @After hook closes any screen left open.
 */
package prinonor;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import cpw.mods.fml.client.registry.ClientRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import prinonor.common.blocks.tileEntity.TileEntityRailwayBox;
import prinonor.common.blocks.tileEntity.TileEntityRailwaySign;
import prinonor.common.core.ModCenter;

/** The railway sign post takes two signs, gives them back and draws them; the railway box holds schedules. */
public class RailwaySignTest extends ModTestBase
{
	@After
	public void closeScreen()
	{
		// Without this, the box test's open GUI would still be the current screen in the next
		// test.
		Minecraft.func_71410_x().func_147108_a(null);
	}

	/** The sign stacks dropped in the world so far. */
	private String drops()
	{
		// Concatenates the damage value of each dropped sign stack, in entity list order. Any
		// other dropped item adds "?", so a stray drop breaks the comparison.
		String s = "";
		for (Object o : world.field_72996_f)
		{
			if (o instanceof EntityItem)
			{
				ItemStack stack = ((EntityItem) o).func_92059_d();
				s += stack.func_77973_b() == ModCenter.ItemRailwaySign ? stack.func_77960_j() : "?";
			}
		}
		return s;
	}

	@Test
	public void signsGoOnThePostAndComeOff()
	{
		assertTrue(use(new ItemStack(ModCenter.BlockRailwaySign), 0, 63, 0));
		TileEntityRailwaySign post = tile(0, 64, 0);
		ItemStack signs = new ItemStack(ModCenter.ItemRailwaySign, 3, 5);
		player.field_71071_by.func_70299_a(0, signs);
		// The value set before each activation becomes the stored rotation, as checked below: 90
		// gives 3, and 180 gives 0.
		player.field_70759_as = 90;
		assertTrue(activate(0, 64, 0));
		signs.func_77964_b(2);
		player.field_70759_as = 180;
		assertTrue(activate(0, 64, 0));
		// The post holds only two signs. This third activation still returns true, but takes
		// nothing, so 1 of the 3 signs is left.
		assertTrue(activate(0, 64, 0));
		assertEquals(1, signs.field_77994_a);
		assertArrayEquals(new int[] { 5, 3, 2, 0 }, new int[] { post.getSignID(0), post.getRotationMetadata(0), post.getSignID(1), post.getRotationMetadata(1) });
		ClientRegistry.tileEntityRenderers.get(TileEntityRailwaySign.class).func_147500_a(post, 0, 0, 0, 0);

		// Breaking the post drops what it holds.
		world.func_147468_f(0, 64, 0);
		// "52": sign 5 from slot 0, then sign 2 from slot 1.
		assertEquals("52", drops());
	}

	@Test
	public void railwayBoxHoldsSchedules()
	{
		assertTrue(use(new ItemStack(ModCenter.BlockRailwayBox), 0, 63, 0));
		TileEntityRailwayBox box = tile(0, 64, 0);
		assertFalse(activate(0, 64, 0));
		player.field_71071_by.func_70299_a(0, new ItemStack(ModCenter.ItemRailwayTool));
		assertTrue(activate(0, 64, 0));
		GuiScreen gui = openScreen(2, 0, 64, 0);
		// Gives x 115 and y 222. The first click opens a new entry; the second, after typing,
		// stores it as schedule 0.
		int x = (427 - 256) / 2 + 30, y = 240 - 128 + 110;
		input(gui, true, x, y);
		type(gui, "12\t\t\tLine-7\t09\t05\te");
		input(gui, true, x, y);
		// Each tab moves to the next field; empty fields come out as "-", and the line name is
		// stored lowercased.
		assertEquals("12 - | line-7 | 09:05 | e", box.getSchedules().get(0).toString());
		NBTTagCompound nbt = new NBTTagCompound();
		box.func_145841_b(nbt);
		TileEntityRailwayBox copy = new TileEntityRailwayBox();
		copy.func_145839_a(nbt);
		assertEquals(box.getSchedules(), copy.getSchedules());
		ClientRegistry.tileEntityRenderers.get(TileEntityRailwayBox.class).func_147500_a(box, 0, 0, 0, 0);
	}
}
