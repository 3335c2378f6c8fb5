// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDeadBush;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockHopper;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockRailBase;
import net.minecraft.block.BlockSand;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemCloth;

/** The vanilla blocks the mod names, each with its item. */
public class Blocks
{
	public static final Block field_150350_a = new Block(Material.field_151579_a) {}.func_149663_c("air");
	public static final Block field_150348_b = add(new Block(Material.field_151576_e) {}, "stone");
	public static final Block field_150323_B = add(new Block(Material.field_151575_d) {}, "musicBlock");
	public static final BlockTallGrass field_150329_H = add(new BlockTallGrass(), "tallgrass");
	public static final BlockDeadBush field_150330_I = add(new BlockDeadBush(), "deadbush");
	public static final Block field_150339_S = add(new Block(Material.field_151573_f) {}, "blockIron");
	public static final Block field_150344_f = add(new Block(Material.field_151575_d) {}, "wood");
	public static final Block field_150351_n = add(new Block(Material.field_151576_e) {}, "gravel");
	public static final Block field_150365_q = add(new Block(Material.field_151576_e) {}, "oreCoal");
	/**
	 * Vine, snow and lever are built here with the same material as stone, while vanilla gives
	 * each of them its own material.
	 */
	public static final Block field_150395_bd = add(new Block(Material.field_151576_e) {}, "vine");
	public static final Block field_150402_ci = add(new Block(Material.field_151576_e) {}, "blockCoal");
	public static final Block field_150404_cg = new Block(Material.field_151576_e) {}.func_149663_c("woolCarpet");
	public static final Block field_150431_aC = add(new Block(Material.field_151576_e) {}, "snow");
	public static final BlockHopper field_150438_bZ = add(new BlockHopper(), "hopper");
	public static final Block field_150442_at = add(new Block(Material.field_151576_e) {}, "lever");
	public static final Block field_150448_aq = add(new BlockRailBase(false) {}, "rail");
	public static final BlockSand field_150354_m = add(new BlockSand(), "sand");
	public static final Block field_150336_V = add(new Block(Material.field_151576_e) {}, "brick");
	/** Fire, still lava and flowing lava: no item, no collision. */
	public static final BlockFire field_150480_ab = (BlockFire) new BlockFire().func_149663_c("fire");
	public static final Block field_150353_l = new Block(Material.field_151586_h) {}.func_149663_c("lava");
	public static final BlockLiquid field_150356_k = (BlockLiquid) new BlockLiquid(Material.field_151586_h).func_149663_c("flowingLava");

	static
	{
		Item.register(new ItemCloth(field_150404_cg));
	}

	private static <T extends Block> T add(T block, String name)
	{
		// Item ids here come from the order in which items are registered, so they depend on which
		// classes and fields initialise first; vanilla blocks and items keep fixed ids.
		Item.register(new ItemBlock(block.func_149663_c(name)));
		return block;
	}
}
