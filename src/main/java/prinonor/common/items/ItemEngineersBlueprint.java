package prinonor.common.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.common.blocks.BlockTrackBase;
import prinonor.common.core.ModCenter;
import prinonor.common.core.registry.ModRecipeRegistry;
import prinonor.common.core.registry.ModTrackRegistry;
import prinonor.common.entity.EntityTrackOutline;
import prinonor.common.instances.EngineerTableRecipe;

/**
 * Blueprint made at the engineer's table. A track blueprint ("Instance": section name, "Flag": direction) lays out
 * that section's guide where it is used, shown by an outline while held; a vehicle blueprint ("VehicleName" and the vehicle's parts) spawns the
 * vehicle on a maintenance track, and opens the table's model editor with it.
 */
public class ItemEngineersBlueprint extends Item
{
	
	/** The outline shown on the client. */
	private static EntityTrackOutline outline;
	
	public ItemEngineersBlueprint()
	{
		func_77637_a(ModCenter.modTabTracks);
		func_77625_d(1);
		func_77655_b("prinonor.items.engineersBlueprint");
	}
	
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null)
		{
			return;
		}
		// When a stack has both a vehicle name and a track instance, the vehicle name is shown.
		if (nbt.func_74764_b("VehicleName"))
		{
			list.add(nbt.func_74779_i("VehicleName"));
		}
		else if (nbt.func_74764_b("Instance"))
		{
			EDirection dir = EDirection.fromString(nbt.func_74779_i("Flag"));
			// Direction NONE adds nothing. Any other direction is appended in brackets.
			list.add(nbt.func_74779_i("Instance") + (dir != EDirection.NONE ? " (" + dir + ")" : ""));
		}
	}
	
	/**
	 * Lists one blueprint of each track recipe.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		// getResult returns copies, so these listed stacks share nothing with the recipes.
		for (EngineerTableRecipe recipe : ModRecipeRegistry.getRecipesTracks())
		{
			list.add(recipe.getResult());
		}
	}
	
	@Override
	public boolean func_77651_p()
	{
		return true;
	}
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		// A stack with no tag, or a count below one, does nothing.
		if (nbt == null || stack.field_77994_a < 1)
		{
			return false;
		}
		// This branch runs on both sides. consume is called only after a successful spawn, and it
		// skips clients itself.
		if (nbt.func_74764_b("VehicleName"))
		{
			// Spawns only on a maintenance track, see ItemTrain.
			if (ItemTrain.checkAndDoSpawnVehicle(stack, player, world, x, y, z))
			{
				consume(stack, player, world);
				return true;
			}
			return false;
		}
		// An unregistered name gives no section, and the use fails.
		IRailwaySection section = ModTrackRegistry.getSection(nbt.func_74779_i("Instance"));
		if (section == null)
		{
			return false;
		}
		int[] pos = getOrigin(world, x, y, z, side);
		EDirection dir = EDirection.fromString(nbt.func_74779_i("Flag"));
		int orientation = BlockTrackBase.getOrientation(player.field_70759_as, dir);
		// The client only checks the fit, the same check the outline colours by. Placing is left
		// to the server.
		if (world.field_72995_K)
		{
			return BlockTrackBase.canPlaceSection(world, pos[0], pos[1], pos[2], section, dir, orientation);
		}
		// The blueprint is used up only if the section was placed.
		if (BlockTrackBase.placeSection(world, pos[0], pos[1], pos[2], section, dir, orientation))
		{
			consume(stack, player, world);
			return true;
		}
		return false;
	}
	
	/**
	 * Returns where a section starts when the blueprint is used on that block's side: on the block if it can be
	 * replaced, else next to the side.
	 */
	private static int[] getOrigin(World world, int x, int y, int z, int side)
	{
		// A solid block moves the origin one step out of the clicked side. For example, side 1 on
		// a block at y 64 gives y 65. A replaceable block is built into directly.
		if (!world.func_147439_a(x, y, z).isReplaceable(world, x, y, z))
		{
			switch (side)
			{
				case 0: --y; break;
				case 1: ++y; break;
				case 2: --z; break;
				case 3: ++z; break;
				case 4: --x; break;
				case 5: ++x; break;
			}
		}
		return new int[] { x, y, z };
	}
	
	/**
	 * While the player holds a track blueprint, an outline shows where its section would go.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld)
	{
		// Only stacks with a tag reach showOutline, which reads the tag without a null check.
		if (world.field_72995_K && isHeld && stack.func_77942_o())
		{
			showOutline(stack, world, entity);
		}
	}
	
	@SideOnly(Side.CLIENT)
	private static void showOutline(ItemStack stack, World world, Entity entity)
	{
		Minecraft mc = Minecraft.func_71410_x();
		MovingObjectPosition target = mc.field_71476_x;
		IRailwaySection section = ModTrackRegistry.getSection(stack.func_77978_p().func_74779_i("Instance"));
		// Only the local player's held blueprint draws an outline, and only while a block is
		// targeted.
		if (entity != mc.field_71439_g || section == null || target == null || target.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK)
		{
			return;
		}
		// One static outline is reused across ticks. A new one is spawned when the kept one is
		// flagged or belongs to another world.
		if (outline == null || outline.field_70128_L || outline.field_70170_p != world)
		{
			outline = new EntityTrackOutline(world);
			world.func_72838_d(outline);
		}
		int[] pos = getOrigin(world, target.field_72311_b, target.field_72312_c, target.field_72309_d, target.field_72310_e);
		EDirection dir = EDirection.fromString(stack.func_77978_p().func_74779_i("Flag"));
		// Setting it every tick keeps it alive. It uses the same origin and orientation rules as
		// placing.
		outline.setOutline(pos[0], pos[1], pos[2], section, dir, BlockTrackBase.getOrientation(mc.field_71439_g.field_70759_as, dir));
	}
	
	private static void consume(ItemStack stack, EntityPlayer player, World world)
	{
		// Only the server lowers the count, and creative players keep the blueprint.
		if (!world.field_72995_K && !player.field_71075_bZ.field_75098_d)
		{
			--stack.field_77994_a;
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		field_77791_bV = iconReg.func_94245_a("prinonor:itemEngineersBlueprint");
	}
}
