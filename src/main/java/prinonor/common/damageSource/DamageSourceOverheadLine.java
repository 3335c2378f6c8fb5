/*
 * Damage source for electrocution by an overhead line, flagged in the constructor and naming its
 * victim in a death message built from translation keys.
 */
package prinonor.common.damageSource;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.StatCollector;

import prinonor.common.util.ZnDMathHelper;

/**
 * This damage source is for when entities get electrocuted by an overhead line.
 *
 */
public class DamageSourceOverheadLine extends DamageSource
{
	public DamageSourceOverheadLine()
	{
		super("prinonor.overheadLine");
		func_76348_h();
		func_151518_m();// = setDamageIsAbsolute()
	}

	@Override
	public IChatComponent func_151519_b(EntityLivingBase entity)
	{
		// When this is null, the two-name message is skipped.
		EntityLivingBase entitylivingbase1 = entity.func_94060_bK();
		String s = "death.attack." + field_76373_n;
		String s1 = s + ".player";

		// The message is chosen in order: the ".player" key with both names when the second entity
		// exists and that key translates, then the base key, else a random variant "_0" or "_1",
		// since nextInt(2) returns only 0 or 1.
		return entitylivingbase1 != null && StatCollector.func_94522_b(s1) ? new ChatComponentTranslation(s1, new Object[] { entity.func_145748_c_(), entitylivingbase1.func_145748_c_() }) :
			StatCollector.func_94522_b(s) ? new ChatComponentTranslation(s, new Object[] { entity.func_145748_c_() }) :
			new ChatComponentTranslation(s + "_" + ZnDMathHelper.ran.nextInt(2), new Object[] { entity.func_145748_c_() });
	}
}
