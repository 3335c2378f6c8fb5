// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Keeps blocks, metadata and tile entities by position (y 0..255) and its entities. Used as is it is a client
 * world (isRemote true); the server's world is a {@link WorldServer}. The host drives it with {@link #tick()}.
 */
public class World implements IBlockAccess
{
	public final boolean field_72995_K;
	public Random field_73012_v = new Random();
	public WorldProvider field_73011_w = new WorldProvider();
	public List field_72996_f = new ArrayList();
	/** The one biome of this world; the host may replace it. */
	public BiomeGenBase biome = new BiomeGenBase(BiomeGenBase.TempCategory.MEDIUM, false);

	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();
	private final Set<Long> powered = new HashSet<Long>();
	private final List<Object[]> scheduled = new ArrayList<Object[]>();
	private final WorldInfo info = new WorldInfo();
	private long time;

	public World()
	{
		this(true);
	}

	protected World(boolean remote)
	{
		field_72995_K = remote;
	}

	private static long key(int x, int y, int z)
	{
		return ((long) (x & 0xFFFFFF) << 36) | ((long) (z & 0xFFFFFF) << 12) | (y & 0xFFF);
	}

	/** Host driver: advances time, runs due block updates, updates tile entities and entities, drops dead ones. */
	public void tick()
	{
		time++;
		for (Object[] s : new ArrayList<Object[]>(scheduled))
		{
			if ((Long) s[4] <= time)
			{
				scheduled.remove(s);
				int x = (Integer) s[0], y = (Integer) s[1], z = (Integer) s[2];
				if (func_147439_a(x, y, z) == s[3])
				{
					((Block) s[3]).func_149674_a(this, x, y, z, field_73012_v);
				}
			}
		}
		// Random ticks: each block that takes them gets one with a chance of 1 in 1000 per tick.
		List<Long> due = new ArrayList<Long>();
		for (Map.Entry<Long, Block> e : blocks.entrySet())
		{
			if (e.getValue().func_149653_t() && field_73012_v.nextInt(1000) == 0)
			{
				due.add(e.getKey());
			}
		}
		for (long k : due)
		{
			Block block = blocks.get(k);
			if (block != null && block.func_149653_t())
			{
				block.func_149674_a(this, (int) (k >>> 36) << 8 >> 8, (int) (k & 0xFFF), (int) (k >>> 12) << 8 >> 8, field_73012_v);
			}
		}
		for (TileEntity te : new ArrayList<TileEntity>(tiles.values()))
		{
			if (!te.func_145837_r() && te.canUpdate())
			{
				te.func_145845_h();
			}
		}
		for (Iterator<TileEntity> it = tiles.values().iterator(); it.hasNext();)
		{
			if (it.next().func_145837_r())
			{
				it.remove();
			}
		}
		for (Object o : new ArrayList<Object>(field_72996_f))
		{
			Entity e = (Entity) o;
			Entity mount = e.field_70154_o;
			if (!e.field_70128_L && (mount == null || mount.field_70128_L || mount.field_70153_n != e))
			{
				update(e);
			}
		}
		for (Iterator<?> it = field_72996_f.iterator(); it.hasNext();)
		{
			if (((Entity) it.next()).field_70128_L)
			{
				it.remove();
			}
		}
	}

	/** Counts the entity's tick and updates it (a rider through updateRidden), then its rider. */
	private void update(Entity e)
	{
		++e.field_70173_aa;
		if (e.field_70154_o != null)
		{
			e.func_70098_U();
		}
		else
		{
			e.func_70071_h_();
		}
		Entity rider = e.field_70153_n;
		if (rider != null && !rider.field_70128_L && rider.field_70154_o == e)
		{
			update(rider);
		}
	}

	/** Host side: sets whether redstone power reaches a position. */
	public void setPowered(int x, int y, int z, boolean on)
	{
		if (on)
		{
			powered.add(key(x, y, z));
		}
		else
		{
			powered.remove(key(x, y, z));
		}
	}

	/** Schedules the block's updateTick after the given number of ticks, if it is still there then. */
	public void func_147464_a(int x, int y, int z, Block block, int delay)
	{
		scheduled.add(new Object[] { x, y, z, block, time + delay });
	}

	// ---------- blocks ----------

	@Override
	public Block func_147439_a(int x, int y, int z)
	{
		Block block = blocks.get(key(x, y, z));
		return block == null || y < 0 || y > 255 ? Blocks.field_150350_a : block;
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		Integer meta = metas.get(key(x, y, z));
		return meta == null || y < 0 || y > 255 ? 0 : meta;
	}

	@Override
	public boolean func_147437_c(int x, int y, int z)
	{
		return func_147439_a(x, y, z) == Blocks.field_150350_a;
	}

	/**
	 * Sets block and metadata. Flag 1 notifies the neighbours, flag 2 marks the block for clients. A replaced block
	 * gets breakBlock and loses its tile entity; the new one gets onBlockAdded (server) and its tile entity.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flag)
	{
		if (y < 0 || y > 255)
		{
			return false;
		}
		Block old = func_147439_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		if (old == block && oldMeta == meta)
		{
			return false;
		}
		long k = key(x, y, z);
		if (block == null || block == Blocks.field_150350_a)
		{
			block = Blocks.field_150350_a;
			blocks.remove(k);
			metas.remove(k);
		}
		else
		{
			blocks.put(k, block);
			metas.put(k, meta);
		}
		if (old != block)
		{
			if (!field_72995_K)
			{
				old.func_149749_a(this, x, y, z, old, oldMeta);
			}
			func_147475_p(x, y, z);
			if (!field_72995_K)
			{
				block.func_149726_b(this, x, y, z);
			}
		}
		else
		{
			setTileMeta(k, meta);
		}
		if (func_147439_a(x, y, z) == block && block.hasTileEntity(meta))
		{
			func_147438_o(x, y, z);
		}
		if ((flag & 2) != 0)
		{
			func_147471_g(x, y, z);
		}
		if ((flag & 1) != 0)
		{
			func_147459_d(x, y, z, block);
		}
		return true;
	}

	public boolean func_147449_b(int x, int y, int z, Block block)
	{
		return func_147465_d(x, y, z, block, 0, 3);
	}

	public boolean func_147468_f(int x, int y, int z)
	{
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flag)
	{
		long k = key(x, y, z);
		if (!blocks.containsKey(k) || y < 0 || y > 255 || metas.get(k) == meta)
		{
			return false;
		}
		metas.put(k, meta);
		setTileMeta(k, meta);
		if ((flag & 2) != 0)
		{
			func_147471_g(x, y, z);
		}
		if ((flag & 1) != 0)
		{
			func_147459_d(x, y, z, blocks.get(k));
		}
		return true;
	}

	private void setTileMeta(long k, int meta)
	{
		TileEntity te = tiles.get(k);
		if (te != null)
		{
			te.field_145847_g = meta;
		}
	}

	/** Marks a block for sending to clients; the stand-in has no client connection, so nothing is sent. */
	public void func_147471_g(int x, int y, int z)
	{
	}

	/** Tells comparators next to a block that its contents changed; the stand-in has no comparators. */
	public void func_147453_f(int x, int y, int z, Block block)
	{
	}

	public void func_147459_d(int x, int y, int z, Block block)
	{
		func_147460_e(x - 1, y, z, block);
		func_147460_e(x + 1, y, z, block);
		func_147460_e(x, y - 1, z, block);
		func_147460_e(x, y + 1, z, block);
		func_147460_e(x, y, z - 1, block);
		func_147460_e(x, y, z + 1, block);
	}

	public void func_147460_e(int x, int y, int z, Block neighbour)
	{
		if (!field_72995_K)
		{
			func_147439_a(x, y, z).func_149695_a(this, x, y, z, neighbour);
		}
	}

	public boolean isSideSolid(int x, int y, int z, ForgeDirection side)
	{
		return isSideSolid(x, y, z, side, false);
	}

	@Override
	public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default)
	{
		return y < 0 || y > 255 ? _default : func_147439_a(x, y, z).isSideSolid(this, x, y, z, side);
	}

	public boolean func_72864_z(int x, int y, int z)
	{
		return powered.contains(key(x, y, z));
	}

	/** Whether a block may be placed here: the spot is replaceable, the block allows it, no living entity or cart is in the way. */
	public boolean func_147472_a(Block block, int x, int y, int z, boolean skipCollision, int side, Entity placer, ItemStack stack)
	{
		AxisAlignedBB bb = skipCollision ? null : block.func_149668_a(this, x, y, z);
		if (bb != null)
		{
			for (Object o : func_72839_b(placer, bb))
			{
				if (!((Entity) o).field_70128_L && (o instanceof EntityLivingBase || o instanceof EntityMinecart))
				{
					return false;
				}
			}
		}
		return block.func_149742_c(this, x, y, z);
	}

	/** Breaks the blocks within the radius (size) that resist less than the size; if flaming, sets fire on the cleared spots above solid ground. */
	public Explosion func_72885_a(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean smoking)
	{
		int r = (int) Math.ceil(size), cx = MathHelper.func_76128_c(x), cy = MathHelper.func_76128_c(y), cz = MathHelper.func_76128_c(z);
		List<int[]> cleared = new ArrayList<int[]>();
		for (int i = -r; i <= r; i++)
			for (int j = -r; j <= r; j++)
				for (int k = -r; k <= r; k++)
					if (i * i + j * j + k * k <= size * size && !func_147437_c(cx + i, cy + j, cz + k) && func_147439_a(cx + i, cy + j, cz + k).func_149638_a(exploder) < size)
					{
						func_147468_f(cx + i, cy + j, cz + k);
						cleared.add(new int[] { cx + i, cy + j, cz + k });
					}
		for (int[] p : cleared)
			if (flaming && func_147437_c(p[0], p[1], p[2]) && func_147439_a(p[0], p[1] - 1, p[2]).func_149688_o().func_76220_a())
				func_147449_b(p[0], p[1], p[2], Blocks.field_150480_ab);
		return new Explosion();
	}

	// ---------- tile entities ----------

	/** The tile entity here; one is made for a block that has one and lacks it (or whose old one was invalidated). */
	@Override
	public TileEntity func_147438_o(int x, int y, int z)
	{
		long k = key(x, y, z);
		TileEntity te = tiles.get(k);
		if (te != null && te.func_145837_r())
		{
			tiles.remove(k);
			te = null;
		}
		if (te == null)
		{
			Block block = func_147439_a(x, y, z);
			int meta = func_72805_g(x, y, z);
			if (!block.hasTileEntity(meta) || (te = block.createTileEntity(this, meta)) == null)
			{
				return null;
			}
			func_147455_a(x, y, z, te);
		}
		return te;
	}

	/** Puts a tile entity at a position whose block has one, replacing (and invalidating) the old one. */
	public void func_147455_a(int x, int y, int z, TileEntity te)
	{
		int meta = func_72805_g(x, y, z);
		if (te == null || !func_147439_a(x, y, z).hasTileEntity(meta))
		{
			return;
		}
		TileEntity old = tiles.put(key(x, y, z), te);
		if (old != null && old != te)
		{
			old.func_145843_s();
		}
		te.func_145834_a(this);
		te.field_145851_c = x;
		te.field_145848_d = y;
		te.field_145849_e = z;
	}

	public void func_147475_p(int x, int y, int z)
	{
		TileEntity te = tiles.remove(key(x, y, z));
		if (te != null)
		{
			te.func_145843_s();
		}
	}

	// ---------- entities ----------

	/** Adds the entity and tells the handlers of the entity-joins-world event. */
	public boolean func_72838_d(Entity entity)
	{
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinWorldEvent(entity));
		field_72996_f.add(entity);
		return true;
	}

	public Entity func_73045_a(int id)
	{
		for (Object o : field_72996_f)
		{
			if (((Entity) o).func_145782_y() == id)
			{
				return (Entity) o;
			}
		}
		return null;
	}

	public List func_72839_b(Entity except, AxisAlignedBB aabb)
	{
		List list = new ArrayList();
		for (Object o : field_72996_f)
		{
			Entity e = (Entity) o;
			if (e != except && e.field_70121_D != null && e.field_70121_D.func_72326_a(aabb))
			{
				list.add(e);
			}
		}
		return list;
	}

	public List func_72872_a(Class type, AxisAlignedBB aabb)
	{
		return func_82733_a(type, aabb, null);
	}

	/** Entities of a type within a box; the mod passes no selector (null). */
	public List func_82733_a(Class type, AxisAlignedBB aabb, IEntitySelector selector)
	{
		List list = new ArrayList();
		for (Object e : func_72839_b(null, aabb))
		{
			if (type.isInstance(e))
			{
				list.add(e);
			}
		}
		return list;
	}

	/** Collision boxes of the blocks within a box. */
	public List func_147461_a(AxisAlignedBB aabb)
	{
		List list = new ArrayList();
		int x1 = MathHelper.func_76128_c(aabb.field_72336_d + 1.0D), y1 = MathHelper.func_76128_c(aabb.field_72337_e + 1.0D), z1 = MathHelper.func_76128_c(aabb.field_72334_f + 1.0D);
		for (int x = MathHelper.func_76128_c(aabb.field_72340_a); x < x1; x++)
		{
			for (int y = MathHelper.func_76128_c(aabb.field_72338_b) - 1; y < y1; y++)
			{
				for (int z = MathHelper.func_76128_c(aabb.field_72339_c); z < z1; z++)
				{
					func_147439_a(x, y, z).func_149743_a(this, x, y, z, aabb, list, null);
				}
			}
		}
		return list;
	}

	/** Collision boxes of the blocks and of the other entities within a box. */
	public List func_72945_a(Entity entity, AxisAlignedBB aabb)
	{
		List list = func_147461_a(aabb);
		for (Object o : func_72839_b(entity, aabb.func_72314_b(0.25D, 0.25D, 0.25D)))
		{
			AxisAlignedBB bb = ((Entity) o).func_70046_E();
			if (bb != null && bb.func_72326_a(aabb))
			{
				list.add(bb);
			}
			bb = entity.func_70114_g((Entity) o);
			if (bb != null && bb.func_72326_a(aabb))
			{
				list.add(bb);
			}
		}
		return list;
	}

	// ---------- time, weather, light, effects ----------

	public long func_82737_E()
	{
		return time;
	}

	public WorldInfo func_72912_H()
	{
		return info;
	}

	public boolean func_72896_J()
	{
		return info.func_76059_o();
	}

	public BiomeGenBase func_72807_a(int x, int z)
	{
		return biome;
	}

	/** Packed sky and block light; the stand-in has full daylight everywhere. */
	@Override
	public int func_72802_i(int x, int y, int z, int minBlockLight)
	{
		return 15 << 20 | Math.max(minBlockLight, 0) << 4;
	}

	/** Sounds and particles are not played by the stand-in. */
	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch)
	{
	}

	public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delayed)
	{
	}

	public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz)
	{
	}
}
