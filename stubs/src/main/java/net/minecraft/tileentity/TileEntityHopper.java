// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.tileentity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/** The hopper's item moving, used by other inventories. */
public class TileEntityHopper extends TileEntity
{
	/** Puts the stack into the inventory (side -1: any slot); returns what did not fit, or null. */
	public static ItemStack func_145889_a(IInventory inv, ItemStack stack, int side)
	{
		int[] slots = inv instanceof ISidedInventory && side > -1 ? ((ISidedInventory)inv).func_94128_d(side) : null;
		int n = slots != null ? slots.length : inv.func_70302_i_();
		for (int k = 0; k < n && stack != null && stack.field_77994_a > 0; k++)
		{
			int slot = slots != null ? slots[k] : k;
			if (!inv.func_94041_b(slot, stack) || slots != null && !((ISidedInventory)inv).func_102007_a(slot, stack, side))
				continue;
			ItemStack in = inv.func_70301_a(slot);
			// Also capped by the inventory's limit; Minecraft caps only by the item's stack size.
			int max = Math.min(stack.func_77976_d(), inv.func_70297_j_());
			if (in == null)
				inv.func_70299_a(slot, stack.func_77979_a(Math.min(stack.field_77994_a, max)));
			else if (in.func_77969_a(stack) && ItemStack.func_77970_a(in, stack) && in.field_77994_a < max)
			{
				int m = Math.min(stack.field_77994_a, max - in.field_77994_a);
				in.field_77994_a += m;
				stack.field_77994_a -= m;
			}
			else
				continue;
			inv.func_70296_d();
		}
		return stack != null && stack.field_77994_a <= 0 ? null : stack;
	}

	/** The inventory at a point: the tile entity of that block, else an entity there that is an inventory. */
	public static IInventory func_145893_b(World world, double x, double y, double z)
	{
		TileEntity te = world.func_147438_o(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
		if (te instanceof IInventory)
			return (IInventory)te;
		for (Object e : world.func_72872_a(Entity.class, box(x, y, z)))
			if (e instanceof IInventory)
				return (IInventory)e;
		return null;
	}

	/** A living item entity at a point, or null. */
	public static EntityItem func_145897_a(World world, double x, double y, double z)
	{
		for (Object e : world.func_72872_a(EntityItem.class, box(x, y, z)))
			if (!((EntityItem)e).field_70128_L)
				return (EntityItem)e;
		return null;
	}

	/** Takes what fits of the item entity's stack into the inventory; true if anything moved. */
	public static boolean func_145898_a(IInventory inv, EntityItem item)
	{
		int before = item.func_92059_d().field_77994_a;
		ItemStack rest = func_145889_a(inv, item.func_92059_d().func_77946_l(), -1);
		if (rest == null)
		{
			item.func_70106_y();
			return true;
		}
		item.func_92058_a(rest);
		// True on a partial take here; Minecraft returns true only when all was taken.
		return rest.field_77994_a != before;
	}

	private static AxisAlignedBB box(double x, double y, double z)
	{
		return AxisAlignedBB.func_72330_a(x - 0.5D, y - 0.5D, z - 0.5D, x + 0.5D, y + 0.5D, z + 0.5D);
	}
}
