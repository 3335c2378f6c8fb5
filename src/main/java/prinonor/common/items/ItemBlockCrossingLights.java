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
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.tileEntity.TileEntityCrossingLights;
import prinonor.common.core.ModCenter;
import prinonor.common.util.ZnDMathHelper;

/**
 * The item to place a crossing light
 */
public class ItemBlockCrossingLights
		extends Item {

	private IIcon[] icons = new IIcon[3];

	/**
	 * <b>ItemBlockCrossingLights</b>
	 */
	public ItemBlockCrossingLights() {
		this.func_77637_a(ModCenter.modTabGeneric);
		this.func_77627_a(true);
		this.func_77656_e(0);
		this.func_77625_d(1);
		this.func_77655_b("prinonor.items.blockCrossingLights");
	}

	@Override
	public IIcon func_77617_a(int i) {
		// Expects i within 0..2; the index is used without clamping.
		return this.icons[i];
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item item, CreativeTabs tabs, List list) {
		for (int i = 0; i < this.icons.length; i++) {
			// One stack per icon slot, so exactly the variants 0 to 2 are listed.
			list.add(new ItemStack(item, 1, i));
		}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconReg) {
		for (int i = 0; i < this.icons.length; i++) {
			this.icons[i] = iconReg.func_94245_a("prinonor:itemBlockCrossingLights_" + i);
		}
	}
	
	/**
	 * Returns the unlocalised name of this item.
	 */
	@Override
	public String func_77667_c(ItemStack itemStack) {
		// Clamped to 0..2, so 4 gives the suffix _2 and a negative value gives _0.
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
			// Only reached for blocks that are neither replaceable nor one of the three listed,
			// which are instead built into in place. 0 and 1 move y, 2 and 3 move z, 4 and 5 move
			// x.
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

		// A stack count of 0 stops here before the world is touched.
		if (itemStack != null && itemStack.field_77994_a != 0 && player.func_82247_a(x, y, z, side, itemStack)) {
			if (world.func_147472_a(ModCenter.BlockCrossingLights, x, y, z, false, side, player, itemStack)) {

				// Get rotation from placementSide
				int rotation = ModCenter.BlockCrossingLights.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, itemStack.func_77960_j());

				// The sound plays and one item is removed only when placeBlockAt reports that the
				// block was set.
				if (placeBlockAt(itemStack, player, world, x, y, z, side, hitX, hitY, hitZ, rotation)) {
					world.func_72908_a(x + 0.5, y + 0.5, z + 0.5, ModCenter.BlockCrossingLights.field_149762_H.func_150496_b(),
							(ModCenter.BlockCrossingLights.field_149762_H.func_150497_c() + 1.0F) / 2.0F, ModCenter.BlockCrossingLights.field_149762_H.func_150494_d() * 0.8F);
					--itemStack.field_77994_a;
				}
				// True even if placeBlockAt failed, so the default handling is not run once
				// func_147472_a has passed.
				return true;
			}
		}
		return false;
	}

	public boolean placeBlockAt(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int rotation) {

		// A failed set returns before the callbacks and the tile entity update, so nothing else
		// changes.
		if(!world.func_147465_d(x, y, z, ModCenter.BlockCrossingLights, rotation, 3))
			return false;

		// Check if BlockCrossingLights is placed
		if (world.func_147439_a(x, y, z) == ModCenter.BlockCrossingLights) {
			// On Block Placed
			ModCenter.BlockCrossingLights.func_149689_a(world, x, y, z, player, itemStack);

			// Post-placement callback
			ModCenter.BlockCrossingLights.func_149714_e(world, x, y, z, rotation);
		}

		// Update TileEntity rotation
		TileEntity tileEntity = world.func_147438_o(x, y, z);

		// Stores the player-facing rotation from ZnDMathHelper.getRotation on the tile entity,
		// apart from the block's rotation value. Any other tile entity is skipped, and the method
		// still returns true.
		if (tileEntity instanceof TileEntityCrossingLights) {
			((TileEntityCrossingLights) tileEntity).setRotationMeta(ZnDMathHelper.getRotation(player.field_70759_as));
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
			// The flag is static and set first, so recipes are added once across all instances and
			// repeated calls do nothing.
			registered = true;

			// Mirrored
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 0), "PC ", "YEA", "RNG", 'C', "circuitBasic",
					'P', new ItemStack(ModCenter.ItemPart, 1, 0),
					'N', Blocks.field_150323_B, 'R', "dustRedstone", 'G', "dustGlowstone", 'Y', "dyeYellow", 'E', "dyeRed", 'A', "dyeGray"));

			// Standing
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 1), "PCP", "MMM", "RNR", 'C', "circuitBasic",
					'P', new ItemStack(ModCenter.ItemPart, 1, 0),
					'M', new ItemStack(ModCenter.ItemPart, 1, 4), 'N', Blocks.field_150323_B, 'R', "dustRedstone"));


			// On-side
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 2), "PC ", "EYE", "RNG", 'C', "circuitBasic",
					'P', new ItemStack(ModCenter.ItemPart, 1, 0),
					'N', Blocks.field_150323_B, 'R', "dustRedstone", 'G', "dustGlowstone", 'Y', "dyeYellow", 'E', "dyeRed"));
		}
	}
}
