package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.tileEntity.TileEntityCrossingBarriers;
import prinonor.common.core.ModCenter;
import prinonor.common.util.ZnDMathHelper;

/**
 * The item to place a crossing barrier
 */
public class ItemBlockCrossingBarriers
		extends Item {

	private IIcon[] icons = new IIcon[4];


	/**
	 * <b>ItemBlockCrossingBarriers</b>
	 */
	public ItemBlockCrossingBarriers() {
		this.func_77637_a(ModCenter.modTabGeneric);
		this.func_77627_a(true);
		this.func_77656_e(0);
		this.func_77625_d(1);
		this.func_77655_b("prinonor.items.blockCrossingBarriers");
	}
	
	@Override
	public IIcon func_77617_a(int i) {
		// Expects i within 0..3; unlike the name lookup, this index is not clamped.
		return this.icons[i];
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item item, CreativeTabs tabs, List list) {
		for (int i = 0; i < this.icons.length; i++) {
			list.add(new ItemStack(item, 1, i));
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconReg) {
		for (int i = 0; i < this.icons.length; i++) {
			this.icons[i] = iconReg.func_94245_a("prinonor:itemBlockCrossingBarriers_" + i);
		}
	}

	/**
	 * Returns the unlocalised name of this item.
	 */
	@Override
	public String func_77667_c(ItemStack itemStack) {
		// Values outside 0..3 clamp to the nearest end, so 5 gives the suffix _3 and -2 gives _0.
		int i = ZnDMathHelper.clamp_int(itemStack.func_77960_j(), 0, this.icons.length - 1);
		return super.func_77658_a() + "_" + i;
	}

	/**
	 * Callback for item usage. If the item does something special on click (like placing a block on the block that was clicked), the return
	 * should be true. A return value of false will cause default behavior (like placing the selected item block on the clicked block) to occur.
	 */
	@Override
	public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		Block block = world.func_147439_a(x, y, z);

		// Check for presence of snow
		// Set side to default (up) if true
		if (block == Blocks.field_150431_aC && (world.func_72805_g(x, y, z) & 7) < 1) {
			side = 1;
		}
		// or when block is not snow, add offset to the given side
		else if (block != Blocks.field_150395_bd && block != Blocks.field_150329_H && block != Blocks.field_150330_I &&
				!block.isReplaceable(world, x, y, z)) {
			// Only reached for blocks that are neither replaceable nor one of the three listed;
			// those are built into in place. 0 and 1 move y, 2 and 3 move z, 4 and 5 move x.
			switch (side) {
				case 0: --y; break;
				case 1: ++y; break;
				case 2: --z; break;
				case 3: ++z; break;
				case 4: --x; break;
				case 5: ++x; break;
				default:
			}
		}

		// A stack count of 0 stops here, before any world change or rotation lookup.
		if (itemStack != null && itemStack.field_77994_a != 0 && player.func_82247_a(x, y, z, side, itemStack)) {

			if (world.func_147472_a(ModCenter.BlockCrossingBarriers, x, y, z, false, side, player, itemStack)) {

				// Require a solid block below the crossing barriers
				if (!world.isSideSolid(x, y - 1, z, ForgeDirection.UP)) {
					// This check runs after func_147472_a has passed, so a spot without solid
					// ground below returns false and falls back to the default handling.
					return false;
				}

				// Get rotation from light placement
				int rotation = ModCenter.BlockCrossingLights.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, itemStack.func_77960_j());

				// The sound and the decrement of exactly one item happen only when the block was
				// actually set.
				if (placeBlockAt(itemStack, player, world, x, y, z, side, hitX, hitY, hitZ, rotation)) {
					world.func_72908_a(x + 0.5, y + 0.5, z + 0.5, ModCenter.BlockCrossingBarriers.field_149762_H.func_150496_b(),
							(ModCenter.BlockCrossingBarriers.field_149762_H.func_150497_c() + 1.0F) / 2.0F, ModCenter.BlockCrossingBarriers.field_149762_H.func_150494_d() * 0.8F);
					--itemStack.field_77994_a;
				}
				// Returns true even when placeBlockAt failed, so the default handling is skipped
				// once func_147472_a has passed.
				return true;
			}
		}
		return false;
	}

	public boolean placeBlockAt(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int rotation) {

		// If the block cannot be set, no callbacks run and the tile entity is left untouched.
		if(!world.func_147465_d(x, y, z, ModCenter.BlockCrossingBarriers, rotation, 3))
			return false;

		// Check if BlockCrossingBarriers is placed
		if (world.func_147439_a(x, y, z) == ModCenter.BlockCrossingBarriers) {
			// On Block Placed
			ModCenter.BlockCrossingLights.func_149689_a(world, x, y, z, player, itemStack);

			// Post-placement callback
			ModCenter.BlockCrossingLights.func_149714_e(world, x, y, z, rotation);
		}

		// Update TileEntity rotation
		TileEntity tileEntity = world.func_147438_o(x, y, z);

		// The tile entity gets the player-facing rotation from ZnDMathHelper.getRotation, which is
		// separate from the rotation value passed to func_147465_d. A missing or different tile
		// entity is skipped, yet the method still reports success.
		if (tileEntity instanceof TileEntityCrossingBarriers) {
			((TileEntityCrossingBarriers) tileEntity).setRotationMetadata(ZnDMathHelper.getRotation(player.field_70759_as));
		}

		return true;
	}

	/** Whether recipes are registered yet. **/
	private static boolean registered = false;

	/**
	 * Registers crafting recipes for this item.<br>
	 * Ensures they are only registered once.
	 */
	public void registerRecipes() {
		if (!registered) {
			// The flag is set before any recipe is added, so a repeated call adds nothing.
			// Variants 1 and 3 are crafted from variants 0 and 2, so those metas must stay in
			// step.
			registered = true;

			// Normal crossing barrier
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 0), "YPB", "III", "BCY", 'Y', "dyeYellow", 'B', "dyeBlack", 'I', "ingotIron",
					'P', new ItemStack(ModCenter.ItemPart, 1, 0), 'C', "circuitBasic"));

			// Reverse-mirrored crossing barrier
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 2), "WPR", "III", "RCW", 'W', "dyeWhite", 'R', "dyeRed", 'I', "ingotIron",
					'P', new ItemStack(ModCenter.ItemPart, 1, 0), 'C', "circuitBasic"));

			// Normal crossing barrier on-side
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 1), "   ", " B ", "III", 'B', new ItemStack(this, 1, 0), 'I', "ingotIron"));

			// Reverse-mirrored crossing barrier on-side
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 3), "   ", " B ", "III", 'B', new ItemStack(this, 1, 2), 'I', "ingotIron"));
		}
	}
	
}
