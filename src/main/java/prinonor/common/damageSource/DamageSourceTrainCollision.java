/*
 * Damage source for entities run over by a train, carrying the causing entity so that its name
 * appears in the death message, with absolute damage set in the constructor.
 */
package prinonor.common.damageSource;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.StatCollector;

import prinonor.common.util.ZnDMathHelper;

/**
 * This damage source is for when entities are run over / killed by trains.
 *
 */
public class DamageSourceTrainCollision extends EntityDamageSource
{

	public DamageSourceTrainCollision(Entity entity)
	{
		super("prinonor.trainCollision", entity);
		func_151518_m();// = setDamageIsAbsolute()
	}

	@Override
	public IChatComponent func_151519_b(EntityLivingBase victim)
	{
		// Only a living source entity can hold an item; any other source gives null and rules out
		// the item-named message.
		ItemStack itemstack = this.field_76386_o instanceof EntityLivingBase ? ((EntityLivingBase)this.field_76386_o).func_70694_bm() : null;
		String s = "death.attack." + field_76373_n;
		String s1 = s + ".player";

		// The ".player" key, which adds the held stack's name, is used only when a stack exists,
		// passes func_82837_s and the key translates. Otherwise the base key with both names is
		// used, else one of four variants "_0" to "_3" from nextInt(4).
		return itemstack != null && itemstack.func_82837_s() && StatCollector.func_94522_b(s1) ? new ChatComponentTranslation(s1, new Object[] { victim.func_145748_c_(), this.field_76386_o.func_145748_c_(), itemstack.func_151000_E() }) : StatCollector.func_94522_b(s) ? new ChatComponentTranslation(s, new Object[] { victim.func_145748_c_(), this.field_76386_o.func_145748_c_() }) : new ChatComponentTranslation(
				s + "_" + ZnDMathHelper.ran.nextInt(4), new Object[] { victim.func_145748_c_(), this.field_76386_o.func_145748_c_() });
	}

}
