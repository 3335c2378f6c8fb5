// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/** A block type: keeps its settings (name, resistance, tab, material, bounds, sound); hooks default to plain answers. */
public class Block
{
	public static class SoundType
	{
		private final String name;
		private final float volume;
		private final float pitch;

		public SoundType(String name, float volume, float pitch)
		{
			this.name = name;
			this.volume = volume;
			this.pitch = pitch;
		}

		/** The sound played when the block is placed. */
		public String func_150496_b()
		{
			return "dig." + name;
		}

		public float func_150497_c()
		{
			return volume;
		}

		public float func_150494_d()
		{
			return pitch;
		}
	}

	public static final SoundType field_149767_g = new SoundType("gravel", 1.0F, 1.0F);
	public static final SoundType field_149780_i = new SoundType("stone", 1.0F, 1.0F);

	protected double field_149759_B;
	protected double field_149760_C;
	protected double field_149754_D;
	protected double field_149755_E;
	protected double field_149756_F;
	protected double field_149757_G;
	protected boolean field_149758_A;
	protected IIcon field_149761_L;
	public SoundType field_149762_H = field_149780_i;

	private final Material material;
	private String name;
	private float resistance;
	private CreativeTabs tab;
	private boolean tickRandomly;

	public Block(Material material)
	{
		this.material = material;
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	/** The block of an item block; air for any other item. */
	public static Block func_149634_a(Item item)
	{
		return item instanceof ItemBlock ? ((ItemBlock) item).field_150939_a : Blocks.field_150350_a;
	}

	// ---------- settings ----------

	public Block func_149663_c(String name)
	{
		this.name = name;
		return this;
	}

	public String func_149739_a()
	{
		return "tile." + name;
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	public Block func_149711_c(float hardness)
	{
		// The hardness is ignored here; vanilla stores it and raises the resistance to at least
		// five times the hardness.
		return this;
	}

	public Block func_149722_s()
	{
		return func_149711_c(-1.0F);
	}

	public Block func_149752_b(float resistance)
	{
		// The value is stored as given, whereas vanilla stores three times it, so a resistance of
		// 10 gives an explosion resistance of 2 here and 6 in vanilla.
		this.resistance = resistance;
		return this;
	}

	/** Whether the world gives this block update ticks at random. */
	public Block func_149675_a(boolean random)
	{
		tickRandomly = random;
		return this;
	}

	public boolean func_149653_t()
	{
		return tickRandomly;
	}

	public float func_149638_a(Entity exploder)
	{
		return resistance / 5.0F;
	}

	public Block func_149672_a(SoundType sound)
	{
		field_149762_H = sound;
		return this;
	}

	/**
	 * This is empty here; Forge records which tool and level a player needs to harvest the block.
	 */
	public void setHarvestLevel(String tool, int level)
	{
	}

	public Material func_149688_o()
	{
		return material;
	}

	public void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		field_149759_B = minX;
		field_149760_C = minY;
		field_149754_D = minZ;
		field_149755_E = maxX;
		field_149756_F = maxY;
		field_149757_G = maxZ;
	}

	// ---------- shape and rendering ----------

	/** An opaque full cube, as its material is opaque. */
	public boolean func_149662_c()
	{
		// Vanilla answers true for every block, while this stub goes by the material.
		return material.func_76218_k();
	}

	public boolean func_149686_d()
	{
		return true;
	}

	public int func_149645_b()
	{
		return 0;
	}

	public int func_149701_w()
	{
		return 0;
	}

	public boolean func_149751_l()
	{
		return true;
	}

	public boolean func_149744_f()
	{
		return false;
	}

	/** A full opaque cube that gives no power. */
	public boolean func_149721_r()
	{
		return material.func_76218_k() && func_149686_d() && !func_149744_f();
	}

	public boolean isNormalCube(IBlockAccess world, int x, int y, int z)
	{
		return func_149721_r();
	}

	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
	{
		return isNormalCube(world, x, y, z);
	}

	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
	}

	public void func_149683_g()
	{
	}

	/** Called with the position of the neighbour that the side faces. */
	public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side)
	{
		// Vanilla also draws a face whenever the block's bounds stop short of that side, while
		// this stub looks only at the neighbour.
		return !world.func_147439_a(x, y, z).func_149662_c();
	}

	public int getLightValue(IBlockAccess world, int x, int y, int z)
	{
		// This is always 0 here; Forge returns the light value set on the block.
		return 0;
	}

	public int func_149677_c(IBlockAccess world, int x, int y, int z)
	{
		return world.func_72802_i(x, y, z, getLightValue(world, x, y, z));
	}

	public void func_149651_a(IIconRegister register)
	{
	}

	public IIcon func_149691_a(int side, int meta)
	{
		return field_149761_L;
	}

	public void func_149734_b(World world, int x, int y, int z, Random rand)
	{
	}

	// ---------- collision ----------

	/** The block's bounds at its position; none for a material that does not block movement (air). */
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// Vanilla returns the box for any material, and only blocks that override this give null.
		return !material.func_76220_a() ? null : AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}

	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
	{
		AxisAlignedBB bb = func_149668_a(world, x, y, z);
		if (bb != null && mask.func_72326_a(bb))
		{
			list.add(bb);
		}
	}

	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
	}

	// ---------- placing, changes, breaking ----------

	public boolean isReplaceable(IBlockAccess world, int x, int y, int z)
	{
		return material.func_76222_j();
	}

	public boolean func_149742_c(World world, int x, int y, int z)
	{
		return world.func_147439_a(x, y, z).isReplaceable(world, x, y, z);
	}

	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		return meta;
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
	}

	public void func_149714_e(World world, int x, int y, int z, int meta)
	{
	}

	public void func_149726_b(World world, int x, int y, int z)
	{
	}

	public void func_149695_a(World world, int x, int y, int z, Block neighbour)
	{
	}

	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public boolean func_149696_a(World world, int x, int y, int z, int id, int arg)
	{
		return false;
	}

	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
	}

	public void func_149725_f(World world, int x, int y, int z, int meta)
	{
	}

	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest)
	{
		return world.func_147468_f(x, y, z);
	}

	// ---------- drops ----------

	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		return Item.func_150898_a(this);
	}

	public int func_149692_a(int meta)
	{
		return 0;
	}

	public int func_149745_a(Random rand)
	{
		return 1;
	}

	public int quantityDropped(int meta, int fortune, Random rand)
	{
		return func_149745_a(rand);
	}

	public int getExpDrop(IBlockAccess world, int meta, int fortune)
	{
		return 0;
	}

	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		for (int i = quantityDropped(meta, fortune, world.field_73012_v); i > 0; i--)
		{
			Item item = func_149650_a(meta, world.field_73012_v, fortune);
			if (item != null)
			{
				drops.add(new ItemStack(item, 1, func_149692_a(meta)));
			}
		}
		return drops;
	}

	/** Drops a stack as an item entity in the middle of the block (server only). */
	protected void func_149642_a(World world, int x, int y, int z, ItemStack stack)
	{
		if (!world.field_72995_K && stack != null)
		{
			// Vanilla scatters the drop randomly within the block, adds a pickup delay and checks
			// the doTileDrops rule; this stub does none of these.
			world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
		}
	}

	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
	{
		Item item = Item.func_150898_a(this);
		return item == null ? null : new ItemStack(item, 1, func_149692_a(world.func_72805_g(x, y, z)));
	}

	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player)
	{
		return getPickBlock(target, world, x, y, z);
	}

	// ---------- tile entities ----------

	public boolean hasTileEntity(int meta)
	{
		return field_149758_A;
	}

	public TileEntity createTileEntity(World world, int meta)
	{
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, meta) : null;
	}
}
