// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity;

import cpw.mods.fml.common.registry.EntityRegistry;

import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class Entity
{
	private static int nextEntityID;
	private int entityId = nextEntityID++;
	private final UUID uniqueID = UUID.randomUUID();
	private float width = 0.6F, height = 1.8F;
	private int fire;
	private boolean sneaking, sprinting;

	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70142_S, field_70137_T, field_70136_U;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A, field_70126_B;
	public AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
	public boolean field_70122_E, field_70132_H, field_70133_I, field_70128_L, field_70158_ak, field_70171_ac;
	public float field_70143_R;
	public int field_70173_aa, field_71093_bK;
	public Entity field_70153_n, field_70154_o;
	protected Random field_70146_Z = new Random();
	protected DataWatcher field_70180_af = new DataWatcher();

	public Entity(World world)
	{
		field_70170_p = world;
		func_70107_b(0.0D, 0.0D, 0.0D);
		func_70088_a();
	}

	/** Registers the entity's data watcher values. */
	protected void func_70088_a()
	{
	}

	protected void func_70037_a(NBTTagCompound nbt)
	{
	}

	protected void func_70014_b(NBTTagCompound nbt)
	{
	}

	/** Writes position, motion, rotation and the entity's own data. */
	public void func_70109_d(NBTTagCompound nbt)
	{
		// These flat keys belong to this stub; the host writes Pos, Motion and Rotation as lists
		// and also saves fall distance, fire, air and the UUID.
		nbt.func_74780_a("PosX", field_70165_t);
		nbt.func_74780_a("PosY", field_70163_u);
		nbt.func_74780_a("PosZ", field_70161_v);
		nbt.func_74780_a("MotionX", field_70159_w);
		nbt.func_74780_a("MotionY", field_70181_x);
		nbt.func_74780_a("MotionZ", field_70179_y);
		nbt.func_74776_a("Yaw", field_70177_z);
		nbt.func_74776_a("Pitch", field_70125_A);
		func_70014_b(nbt);
	}

	public void func_70020_e(NBTTagCompound nbt)
	{
		field_70159_w = nbt.func_74769_h("MotionX");
		field_70181_x = nbt.func_74769_h("MotionY");
		field_70179_y = nbt.func_74769_h("MotionZ");
		func_70012_b(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"), nbt.func_74760_g("Yaw"), nbt.func_74760_g("Pitch"));
		func_70037_a(nbt);
	}

	/** Writes the entity with its registered name as "id"; false if it is not to be saved. */
	public boolean func_98035_c(NBTTagCompound nbt)
	{
		EntityRegistry.EntityRegistration r = EntityRegistry.lookup(getClass());
		// The host also refuses to save an entity that has a rider, but this stub checks only
		// death and registration.
		if (field_70128_L || r == null)
		{
			return false;
		}
		nbt.func_74778_a("id", r.entityName);
		func_70109_d(nbt);
		return true;
	}

	public void func_70071_h_()
	{
		func_70030_z();
	}

	/** Base update: remembers the previous position and rotation, counts ticks. */
	public void func_70030_z()
	{
		if (field_70154_o != null && field_70154_o.field_70128_L)
		{
			field_70154_o = null;
		}
		field_70142_S = field_70169_q = field_70165_t;
		field_70137_T = field_70167_r = field_70163_u;
		field_70136_U = field_70166_s = field_70161_v;
		field_70126_B = field_70177_z;
		// Fire only counts down here; on the host, a burning entity that is not immune also takes
		// fire damage once every 20 ticks.
		if (fire > 0)
		{
			--fire;
		}
	}

	public void func_70106_y()
	{
		field_70128_L = true;
	}

	protected void func_70105_a(float width, float height)
	{
		this.width = width;
		this.height = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		double w = width / 2.0F, b = y - func_70033_W();
		field_70121_D.func_72324_b(x - w, b, z - w, x + w, b + height, z + w);
	}

	protected void func_70101_b(float yaw, float pitch)
	{
		field_70177_z = yaw % 360.0F;
		field_70125_A = pitch % 360.0F;
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		field_70169_q = field_70165_t = x;
		field_70167_r = field_70163_u = y;
		field_70166_s = field_70161_v = z;
		field_70126_B = field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		field_70142_S = field_70169_q = field_70165_t = x;
		field_70137_T = field_70167_r = field_70163_u = y;
		field_70136_U = field_70166_s = field_70161_v = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	public void func_82149_j(Entity entity)
	{
		func_70012_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
	}

	/** Position and rotation as sent by the server. */
	public void func_70056_a(double x, double y, double z, float yaw, float pitch, int increments)
	{
		func_70107_b(x, y, z);
		func_70101_b(yaw, pitch);
	}

	public void func_70016_h(double x, double y, double z)
	{
		field_70159_w = x;
		field_70181_x = y;
		field_70179_y = z;
	}

	public void func_70024_g(double x, double y, double z)
	{
		field_70159_w += x;
		field_70181_x += y;
		field_70179_y += z;
	}

	/** Adds the input (strafe, forward) turned by the yaw to the motion. */
	public void func_70060_a(float strafe, float forward, float friction)
	{
		float f = (float) Math.sqrt(strafe * strafe + forward * forward);
		if (f >= 1.0E-4F)
		{
			f = friction / Math.max(f, 1.0F);
			double sin = Math.sin(Math.toRadians(field_70177_z)), cos = Math.cos(Math.toRadians(field_70177_z));
			field_70159_w += (strafe * cos - forward * sin) * f;
			field_70179_y += (forward * cos + strafe * sin) * f;
		}
	}

	/** Moves the box by the given amounts, axis by axis, stopping on an axis where a block's box is in the way. */
	public void func_70091_d(double dx, double dy, double dz)
	{
		double[] d = { dy, dx, dz };
		boolean[] hit = new boolean[3];
		for (int a = 0; a < 3; ++a)
		{
			AxisAlignedBB moved = field_70121_D.func_72329_c().func_72317_d(a == 1 ? d[1] : 0.0D, a == 0 ? d[0] : 0.0D, a == 2 ? d[2] : 0.0D);
			for (Object o : field_70170_p.func_72945_a(this, moved))
			{
				hit[a] |= d[a] != 0.0D && ((AxisAlignedBB) o).func_72326_a(moved);
			}
			// In this stub, an axis with any overlap does not move at all, whereas the host
			// shortens the move so the box stops against the block.
			if (!hit[a])
			{
				field_70121_D.func_72328_c(moved);
			}
		}
		field_70165_t = (field_70121_D.field_72340_a + field_70121_D.field_72336_d) / 2.0D;
		field_70163_u = field_70121_D.field_72338_b + func_70033_W();
		field_70161_v = (field_70121_D.field_72339_c + field_70121_D.field_72334_f) / 2.0D;
		field_70132_H = hit[0] || hit[1] || hit[2];
		field_70122_E = hit[0] && dy < 0.0D;
		func_70064_a(hit[0] ? 0.0D : dy, field_70122_E);
		if (hit[0])
		{
			field_70181_x = 0.0D;
		}
		func_145775_I();
	}

	/** Tells every block the box touches that this entity collides with it. */
	protected void func_145775_I()
	{
		AxisAlignedBB b = field_70121_D;
		for (int x = MathHelper.func_76128_c(b.field_72340_a + 0.001D); x <= MathHelper.func_76128_c(b.field_72336_d - 0.001D); ++x)
		{
			for (int y = MathHelper.func_76128_c(b.field_72338_b + 0.001D); y <= MathHelper.func_76128_c(b.field_72337_e - 0.001D); ++y)
			{
				for (int z = MathHelper.func_76128_c(b.field_72339_c + 0.001D); z <= MathHelper.func_76128_c(b.field_72334_f - 0.001D); ++z)
				{
					Block block = field_70170_p.func_147439_a(x, y, z);
					if (block != null)
					{
						block.func_149670_a(field_70170_p, x, y, z, this);
					}
				}
			}
		}
	}

	/** Sums the fall while in the air and lands it on the ground. */
	protected void func_70064_a(double dy, boolean onGround)
	{
		if (onGround)
		{
			if (field_70143_R > 0.0F)
			{
				func_70069_a(field_70143_R);
				field_70143_R = 0.0F;
			}
		}
		else if (dy < 0.0D)
		{
			field_70143_R -= dy;
		}
	}

	/** Landing after a fall; passed on to the rider. */
	protected void func_70069_a(float distance)
	{
		if (field_70153_n != null)
		{
			field_70153_n.func_70069_a(distance);
		}
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (!func_85032_ar())
		{
			func_70018_K();
		}
		return false;
	}

	public boolean func_85032_ar()
	{
		return false;
	}

	protected void func_70018_K()
	{
		field_70133_I = true;
	}

	public boolean func_70104_M()
	{
		return false;
	}

	public boolean func_70067_L()
	{
		return false;
	}

	/** The box another entity collides with, or null. */
	public AxisAlignedBB func_70114_g(Entity entity)
	{
		return null;
	}

	/** The solid box of this entity, or null. */
	public AxisAlignedBB func_70046_E()
	{
		return null;
	}

	/** Pushes this entity and the other apart, horizontally. */
	public void func_70108_f(Entity entity)
	{
		if (entity.field_70153_n == this || entity.field_70154_o == this)
		{
			return;
		}
		double dx = entity.field_70165_t - field_70165_t, dz = entity.field_70161_v - field_70161_v;
		double d = Math.sqrt(dx * dx + dz * dz);
		if (d >= 0.01D)
		{
			dx = dx / d * 0.05D;
			dz = dz / d * 0.05D;
			func_70024_g(-dx, 0.0D, -dz);
			entity.func_70024_g(dx, 0.0D, dz);
		}
	}

	/** Called when this entity killed the given one. */
	public void func_70074_a(EntityLivingBase entity)
	{
	}

	public boolean func_130002_c(EntityPlayer player)
	{
		return false;
	}

	public String func_70005_c_()
	{
		// The host instead translates "entity.<name>.name", using "generic" when the class has no
		// name; this stub gives back the raw registered name or the class name.
		EntityRegistry.EntityRegistration r = EntityRegistry.lookup(getClass());
		return r != null ? r.entityName : getClass().getSimpleName();
	}

	public IChatComponent func_145748_c_()
	{
		return new ChatComponentTranslation(func_70005_c_());
	}

	public int func_145782_y()
	{
		return entityId;
	}

	/** Host-side: a client's copy of a server entity takes that entity's ID. */
	public void setEntityId(int id)
	{
		entityId = id;
	}

	public UUID func_110124_au()
	{
		return uniqueID;
	}

	public boolean func_70028_i(Entity entity)
	{
		return this == entity;
	}

	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** Whether a viewer at this squared distance draws the entity: up to 64 box sizes. */
	public boolean func_70112_a(double distanceSq)
	{
		double d = (field_70121_D.field_72336_d - field_70121_D.field_72340_a + field_70121_D.field_72337_e - field_70121_D.field_72338_b + field_70121_D.field_72334_f - field_70121_D.field_72339_c) / 3.0D * 64.0D;
		return distanceSq < d * d;
	}

	public boolean func_145770_h(double x, double y, double z)
	{
		return func_70112_a(func_70092_e(x, y, z));
	}

	/** Drops the stack as an item entity at this entity's position, raised by offsetY. */
	public EntityItem func_70099_a(ItemStack stack, float offsetY)
	{
		if (stack == null || stack.field_77994_a == 0)
		{
			return null;
		}
		// The host also gives the dropped item a pickup delay of 10 ticks; this stub sets none.
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
		field_70170_p.func_72838_d(item);
		return item;
	}

	public double func_70033_W()
	{
		return 0.0D;
	}

	public double func_70042_X()
	{
		return height * 0.75D;
	}

	public float func_70053_R()
	{
		return height / 2.0F;
	}

	public void func_70078_a(Entity entity)
	{
		// On dismount this stub leaves the entity where it is, while the host's Entity first moves
		// it to the top of the vehicle.
		if (field_70154_o != null)
		{
			field_70154_o.field_70153_n = null;
		}
		field_70154_o = entity;
		if (entity != null)
		{
			if (entity.field_70153_n != null)
			{
				entity.field_70153_n.field_70154_o = null;
			}
			entity.field_70153_n = this;
		}
	}

	public void func_70043_V()
	{
		if (field_70153_n != null)
		{
			field_70153_n.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + field_70153_n.func_70033_W(), field_70161_v);
		}
	}

	/** Update while riding: the vehicle moves this entity. */
	public void func_70098_U()
	{
		field_70159_w = field_70181_x = field_70179_y = 0.0D;
		func_70071_h_();
		if (field_70154_o != null)
		{
			field_70154_o.func_70043_V();
		}
	}

	public boolean func_70115_ae()
	{
		return field_70154_o != null;
	}

	public boolean func_70058_J()
	{
		return field_70171_ac;
	}

	public boolean func_70072_I()
	{
		return field_70171_ac;
	}

	protected boolean func_70041_e_()
	{
		return true;
	}

	public boolean func_70093_af()
	{
		return sneaking;
	}

	public void func_70095_a(boolean flag)
	{
		sneaking = flag;
	}

	public boolean func_70051_ag()
	{
		return sprinting;
	}

	public void func_70031_b(boolean flag)
	{
		sprinting = flag;
	}

	public boolean func_70027_ad()
	{
		return fire > 0;
	}

	public boolean func_70113_ah()
	{
		return func_70027_ad();
	}

	/** Sets the entity on fire for the given seconds, if not burning longer already. */
	public void func_70015_d(int seconds)
	{
		fire = Math.max(fire, seconds * 20);
	}

	public void func_70066_B()
	{
		fire = 0;
	}

	/**
	 * This is empty here; the host deals lava damage and sets the entity on fire for 15 seconds.
	 */
	protected void func_70044_A()
	{
	}

	protected void func_70081_e(int damage)
	{
	}

	public void func_70077_a(EntityLightningBolt bolt)
	{
	}

	public int func_70086_ai()
	{
		// Air is always 0 here and the setter below ignores its value; the host keeps air in the
		// data watcher, starting at 300.
		return 0;
	}

	public void func_70050_g(int air)
	{
	}

	public void func_70019_c(boolean eating)
	{
	}

	/** Turns the view by mouse input; the stand-in has no mouse. */
	public void func_70082_c(float yaw, float pitch)
	{
	}

	public void func_70063_aa()
	{
	}

	public void func_70110_aj()
	{
	}

	protected boolean func_145771_j(double x, double y, double z)
	{
		return false;
	}
}
