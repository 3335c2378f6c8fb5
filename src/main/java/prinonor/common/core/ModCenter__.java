package prinonor.common.core;

import cpw.mods.fml.common.registry.GameRegistry;

import prinonor.content__.blocks.signals.BlockSignal01__;
import prinonor.content__.blocks.signals.TileEntitySignal01__;

/**
 * Registers the signal content of {@code prinonor.content__}, which {@link ModCenter} does not register itself.
 */
public abstract class ModCenter__
{
	
	public static BlockSignal01__ BlockSignal01;
	
	
	/**
	 * Creates and registers the signal block.
	 */
	public static void registerBlocksAndItems()
	{
		BlockSignal01 = new BlockSignal01__();
		// This name is also the registry name on the next line. Saved worlds refer to the block by
		// it.
		BlockSignal01.func_149663_c("prinonor.blocks.signal01");
		BlockSignal01.func_149647_a(ModCenter.modTabGeneric);
		GameRegistry.registerBlock(BlockSignal01, BlockSignal01.func_149739_a());
	}
	
	/**
	 * Registers the signal's tile entity, which its block creates and the signal GUI and packet reach.
	 */
	public static void registerRegistries()
	{
		// Saved worlds store this id with each signal's tile entity. A different id leaves saved
		// signals unrecognised.
		GameRegistry.registerTileEntity(TileEntitySignal01__.class, "prinonor.tileEntity.signal01");
	}
}
