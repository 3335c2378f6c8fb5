// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item
{
	/** Registered items; the index is the item id, 0 standing for none (air), as a stack read without an id has. */
	private static final List<Item> byId = new ArrayList<Item>(java.util.Collections.<Item>singletonList(null));
	private static final Map<Block, Item> byBlock = new HashMap<Block, Item>();

	protected int field_77777_bU = 64;
	private int maxDamage;
	protected boolean field_77787_bX;
	private Item containerItem;
	private String unlocalizedName;
	private CreativeTabs tab;
	protected IIcon field_77791_bV;
	private final Map<String, Integer> harvestLevels = new HashMap<String, Integer>();

	/** Host side: gives the item the next id (an ItemBlock also becomes its block's item); returns the id. */
	public static int register(Item item)
	{
		if (!byId.contains(item))
			byId.add(item);
		if (item instanceof ItemBlock)
			byBlock.put(((ItemBlock)item).field_150939_a, item);
		return byId.indexOf(item);
	}

	public static int func_150891_b(Item item)
	{
		return byId.indexOf(item);
	}

	public static Item func_150899_d(int id)
	{
		return id >= 0 && id < byId.size() ? byId.get(id) : null;
	}

	public static Item func_150898_a(Block block)
	{
		return byBlock.get(block);
	}

	public Item func_77625_d(int size)
	{
		field_77777_bU = size;
		return this;
	}

	public int func_77639_j()
	{
		return field_77777_bU;
	}

	public Item func_77656_e(int damage)
	{
		maxDamage = damage;
		return this;
	}

	public int func_77612_l()
	{
		return maxDamage;
	}

	public boolean func_77645_m()
	{
		return maxDamage > 0 && !field_77787_bX;
	}

	public Item func_77627_a(boolean subtypes)
	{
		field_77787_bX = subtypes;
		return this;
	}

	public Item func_77642_a(Item item)
	{
		containerItem = item;
		return this;
	}

	public ItemStack getContainerItem(ItemStack stack)
	{
		return containerItem == null ? null : new ItemStack(containerItem);
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	public CreativeTabs func_77640_w()
	{
		return tab;
	}

	public Item func_77655_b(String name)
	{
		unlocalizedName = name;
		return this;
	}

	public String func_77658_a()
	{
		return "item." + unlocalizedName;
	}

	public String func_77667_c(ItemStack stack)
	{
		return func_77658_a();
	}

	/** Display name: the translation of the stack's unlocalized name + ".name". */
	public String func_77653_i(ItemStack stack)
	{
		return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim();
	}

	public void setHarvestLevel(String toolClass, int level)
	{
		harvestLevels.put(toolClass, level);
	}

	public int getHarvestLevel(ItemStack stack, String toolClass)
	{
		Integer level = harvestLevels.get(toolClass);
		return level == null ? -1 : level;
	}

	/** onItemUse: true if the use did something. */
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	/** Called each tick for the stack in an entity's inventory; isHeld for the held stack. */
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld)
	{
	}

	/** Tooltip lines. */
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
	}

	/** Creative tab entries. */
	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		list.add(new ItemStack(item, 1, 0));
	}

	public boolean func_77651_p()
	{
		return false;
	}

	public void func_94581_a(IIconRegister reg)
	{
	}

	public IIcon func_77617_a(int damage)
	{
		return field_77791_bV;
	}

	public IIcon func_77650_f(ItemStack stack)
	{
		return func_77617_a(stack.func_77960_j());
	}

	public IIcon getIcon(ItemStack stack, int pass)
	{
		return func_77650_f(stack);
	}

	/** Sprite sheet: 0 blocks, 1 items. */
	public int func_94901_k()
	{
		return 1;
	}

	public boolean func_77623_v()
	{
		return false;
	}

	public int getRenderPasses(int damage)
	{
		return func_77623_v() ? 2 : 1;
	}

	public int func_82790_a(ItemStack stack, int pass)
	{
		return 0xFFFFFF;
	}

	public boolean hasEffect(ItemStack stack, int pass)
	{
		return stack.func_77942_o() && stack.func_77978_p().func_74764_b("ench");
	}

	/** Tool materials: uses and mining speed. */
	public static enum ToolMaterial
	{
		/**
		 * Only IRON here, without harvest level, damage or enchantability; the host also has WOOD,
		 * STONE, EMERALD and GOLD.
		 */
		IRON(250, 6.0F);

		public final int maxUses;
		public final float efficiency;

		ToolMaterial(int maxUses, float efficiency)
		{
			this.maxUses = maxUses;
			this.efficiency = efficiency;
		}
	}
}
