// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRailBase;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.IMinecartCollisionHandler;

/** A cart that follows rails: each rail metadata names the two directions it leads to. */
public class EntityMinecart extends Entity
{
	/** Profiler of the host's entity updates. */
	public static final Profiler profiler = new Profiler();
	/** The collision handler a mod registered; none is registered in the stand-in. */
	private static IMinecartCollisionHandler collisionHandler;
	/** Exits {dx, dz, dx, dz} of rail metadata 0 to 9: straight, ascending, then curves. */
	private static final int[][] exits = { { 0, -1, 0, 1 }, { -1, 0, 1, 0 }, { -1, 0, 1, 0 }, { -1, 0, 1, 0 }, { 0, -1, 0, 1 }, { 0, -1, 0, 1 }, { 0, 1, 1, 0 }, { 0, 1, -1, 0 }, { 0, -1, -1, 0 }, { 0, -1, 1, 0 } };
	/** Whether the cart's yaw points against its travel. */
	private boolean field_70499_f;

	public EntityMinecart(World world)
	{
		super(world);
		func_70105_a(0.98F, 0.7F);
	}

	public static IMinecartCollisionHandler getCollisionHandler()
	{
		return collisionHandler;
	}

	/** Top speed on the rail the cart is on. */
	public float getCurrentCartSpeedCapOnRail()
	{
		return 0.4F;
	}

	@Override
	public boolean func_70104_M()
	{
		return true;
	}

	/** Base update, then gravity and rail or free movement. */
	@Override
	public void func_70071_h_()
	{
		profiler.func_76320_a("entityBaseTick");
		func_70030_z();
		profiler.func_76319_b();
		field_70181_x -= 0.04D;
		int x = MathHelper.func_76128_c(field_70165_t), y = MathHelper.func_76128_c(field_70163_u), z = MathHelper.func_76128_c(field_70161_v);
		Block block = field_70170_p.func_147439_a(x, y, z);
		if (block instanceof BlockRailBase)
		{
			func_145821_a(x, y, z, getCurrentCartSpeedCapOnRail(), 0.0D, block, field_70170_p.func_72805_g(x, y, z));
		}
		else
		{
			func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		}
		func_94101_h();
		func_145775_I();
	}

	/** Turns the horizontal speed along the rail's direction and moves the cart on it. */
	protected void func_145821_a(int x, int y, int z, double maxSpeed, double slopeAdjust, Block block, int meta)
	{
		this.field_70143_R = 0.0F;
		int[] e = exits[meta % exits.length];
		double dx = e[2] - e[0], dz = e[3] - e[1], length = Math.sqrt(dx * dx + dz * dz);
		double speed = Math.sqrt(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
		if (field_70159_w * dx + field_70179_y * dz < 0.0D)
		{
			speed = -speed;
		}
		field_70159_w = speed * dx / length;
		field_70179_y = speed * dz / length;
		field_70181_x = 0.0D;
		moveMinecartOnRail(x, y, z, maxSpeed);
	}

	/** Moves the cart by its motion, each horizontal part capped to maxSpeed. */
	public void moveMinecartOnRail(int x, int y, int z, double maxSpeed)
	{
		func_70091_d(Math.max(-maxSpeed, Math.min(maxSpeed, field_70159_w)), 0.0D, Math.max(-maxSpeed, Math.min(maxSpeed, field_70179_y)));
	}

	/** Slows the cart a little. */
	protected void func_94101_h()
	{
		// 0.95 here; the host uses 0.997 with a rider and 0.96 without.
		field_70159_w *= 0.95D;
		field_70181_x = 0.0D;
		field_70179_y *= 0.95D;
	}
}
