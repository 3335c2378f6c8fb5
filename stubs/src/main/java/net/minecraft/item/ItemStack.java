// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.IIcon;

/** An item with a stack size, a damage (metadata) and an optional tag. */
public final class ItemStack
{
	public int field_77994_a;
	private Item item;
	private int damage;
	public NBTTagCompound field_77990_d;

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int size)
	{
		this(block, size, 0);
	}

	public ItemStack(Block block, int size, int damage)
	{
		this(Item.func_150898_a(block), size, damage);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int size)
	{
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage)
	{
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage < 0 ? 0 : damage;
	}

	public static ItemStack func_77949_a(NBTTagCompound nbt)
	{
		ItemStack stack = new ItemStack((Item)null, 0, 0);
		stack.func_77963_c(nbt);
		return stack.item != null ? stack : null;
	}

	public void func_77963_c(NBTTagCompound nbt)
	{
		item = Item.func_150899_d(nbt.func_74765_d("id"));
		field_77994_a = nbt.func_74771_c("Count");
		damage = Math.max(0, nbt.func_74765_d("Damage"));
		field_77990_d = nbt.func_150297_b("tag", 10) ? nbt.func_74775_l("tag") : null;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt)
	{
		nbt.func_74777_a("id", (short)Item.func_150891_b(item));
		nbt.func_74774_a("Count", (byte)field_77994_a);
		nbt.func_74777_a("Damage", (short)damage);
		if (field_77990_d != null)
			nbt.func_74782_a("tag", field_77990_d);
		return nbt;
	}

	public Item func_77973_b()
	{
		return item;
	}

	public int func_77960_j()
	{
		return damage;
	}

	public void func_77964_b(int damage)
	{
		this.damage = damage < 0 ? 0 : damage;
	}

	public int func_77958_k()
	{
		return item.func_77612_l();
	}

	public int func_77976_d()
	{
		return item.func_77639_j();
	}

	public boolean func_77985_e()
	{
		return func_77976_d() > 1 && !(item.func_77645_m() && damage > 0);
	}

	/** Adds damage (not in creative mode); a stack worn past its maximum loses one item. */
	public void func_77972_a(int amount, EntityLivingBase entity)
	{
		if (!item.func_77645_m() || entity instanceof EntityPlayer && ((EntityPlayer)entity).field_71075_bZ.field_75098_d)
			return;
		// Unlike vanilla, no Unbreaking enchantment can cancel the damage, and a break shows no
		// effect, adds no stat and does not clamp the stack size at zero.
		damage += amount;
		if (damage > item.func_77612_l())
		{
			field_77994_a--;
			damage = 0;
		}
	}

	public ItemStack func_77979_a(int amount)
	{
		ItemStack part = new ItemStack(item, amount, damage);
		if (field_77990_d != null)
			part.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		field_77994_a -= amount;
		return part;
	}

	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(item, field_77994_a, damage);
		if (field_77990_d != null)
			copy.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		return copy;
	}

	public boolean func_77942_o()
	{
		return field_77990_d != null;
	}

	public NBTTagCompound func_77978_p()
	{
		return field_77990_d;
	}

	public void func_77982_d(NBTTagCompound nbt)
	{
		field_77990_d = nbt;
	}

	/** Same item and damage. */
	public boolean func_77969_a(ItemStack other)
	{
		return other != null && item == other.item && damage == other.damage;
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		return a == null ? b == null : b != null && (a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d));
	}

	/** Same item, damage, size and tag (both null counts as equal). */
	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		return a == null ? b == null : b != null && a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
	}

	public boolean func_82837_s()
	{
		return field_77990_d != null && field_77990_d.func_74775_l("display").func_150297_b("Name", 8);
	}

	public String func_82833_r()
	{
		return func_82837_s() ? field_77990_d.func_74775_l("display").func_74779_i("Name") : item.func_77653_i(this);
	}

	public IChatComponent func_151000_E()
	{
		// Vanilla wraps the display name in square brackets, colours it and adds a hover that
		// shows the item; here the bare name is used as a translation key.
		return new ChatComponentTranslation(func_82833_r(), new Object[0]);
	}

	public IIcon func_77954_c()
	{
		return item.func_77650_f(this);
	}

	public int func_94608_d()
	{
		return item.func_94901_k();
	}

	public boolean hasEffect(int pass)
	{
		return item.hasEffect(this, pass);
	}

	public String toString()
	{
		return field_77994_a + "x" + (item == null ? "null" : item.func_77658_a()) + "@" + damage;
	}
}
