package prinonor.common.core;

import cpw.mods.fml.common.IFuelHandler;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Burn times (ticks) of the mod's fuel items.
 */
public class ModFuelHandler implements IFuelHandler
{
	/**
	 * Burn time of a bucket or bottle (1000 mB each), indexed by the FLUID_* ids of {@link ModCenter}: diesel,
	 * petrol and creosote oil burn, in the ratio of their Railcraft boiler values.
	 */
	private static final int[] FLUID_BURN_TIME = { 21500, 24000, 0, 2400, 0, 0, 0, 0 };
	
	
	@Override
	public int getBurnTime(ItemStack fuel)
	{
		Item item = fuel.func_77973_b();
		if (item == ModCenter.ItemCoalCoke)
		{
			// Twice the 1600 ticks of vanilla coal.
			return 3200;
		}
		if (item == Item.func_150898_a(ModCenter.BlockCoalCoke))
		{
			// Ten times the coal coke item.
			return 32000;
		}
		if (item == ModCenter.ItemBottleFluid)
		{
			int meta = fuel.func_77960_j();
			// Unknown metadata burns for 0 instead of throwing.
			return meta >= 0 && meta < FLUID_BURN_TIME.length ? FLUID_BURN_TIME[meta] : 0;
		}
		if (item == ModCenter.ItemBucketFuelDiesel)
		{
			// Buckets index the table directly, so the FLUID_* ids must stay below its length of
			// 8.
			return FLUID_BURN_TIME[ModCenter.FLUID_DIESEL];
		}
		if (item == ModCenter.ItemBucketFuelPetrol)
		{
			return FLUID_BURN_TIME[ModCenter.FLUID_PETROL];
		}
		if (item == ModCenter.ItemBucketOilCreosote)
		{
			return FLUID_BURN_TIME[ModCenter.FLUID_CREOSOTE];
		}
		return 0;
	}
}
