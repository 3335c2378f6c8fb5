/*
 * Places catenary blocks from a four-variant item whose damage value (0 to 3) chooses the block
 * and the value written at the target. It also supplies one icon and one creative-tab stack per
 * variant, and registers its recipes once. On use, the clicked side shifts the target one block
 * and the target is tested before placing. Variant 3 clicked on a BlockCatenaryA holding 15
 * instead stacks a new pole above it. One item is consumed only when a block was actually set.
 */
package prinonor.common.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.common.blocks.BlockCatenaryA;
import prinonor.common.core.ModCenter;
import prinonor.common.util.ZnDMathHelper;

/**
 * <b>ItemBlockCatenary</b><br>
 * An item representing several different catenary blocks.<br>
 * Also responsible for placing the blocks.
 * 
 */
@SuppressWarnings("javadoc")
public class ItemBlockCatenary
		extends Item {
	
	/** The item's icons, replaces registered icon. **/
	private IIcon[] icons = new IIcon[4];


	/**
	 * <b>ItemBlockCatenary</b>
	 */
	public ItemBlockCatenary() {
		this.func_77637_a(ModCenter.modTabGeneric);
		this.func_77627_a(true);
		this.func_77656_e(0);
		this.func_77625_d(8);
		this.func_77655_b("prinonor.items.blockCatenary");
	}
	

	/**
	 * Returns the unlocalised name of this item.
	 */
	@Override
	public String func_77667_c(ItemStack itemStack) {
		// Clamps the damage value into 0..3 so any stack still gets a name; for example, damage 7
		// yields the suffix "_3".
		int i = ZnDMathHelper.clamp_int(itemStack.func_77960_j(), 0, this.icons.length - 1);
		return super.func_77658_a() + "_" + i;
	}
	
	@Override
	public IIcon func_77617_a(int i) {
		// Indexes the array filled by func_94581_a directly, so i must lie in 0..3.
		return this.icons[i];
	}
	
	@SuppressWarnings({"unchecked", "rawtypes"})
	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item item, CreativeTabs tabs, List list) {
		// Adds one stack per icon, so damage values 0 to 3 are listed.
		for (int i = 0; i < this.icons.length; i++) {
			list.add(new ItemStack(item, 1, i));
		}
	}
	
	@Override
	public boolean func_77648_a(ItemStack item, EntityPlayer player, World world, int x, int y, int z, int side, float px, float py,
			float pz) {

		/*Skip if unknown item*/
		if (item == null || !(item.func_77973_b() instanceof ItemBlockCatenary)) {
			return false;
		}

		/*Basics*/
		boolean placeable=false, placed=false, stackTop=false;
		// meta comes from the player's field_70759_as via ZnDMathHelper.getRotation and is only
		// used by variants 1 and 2.
		int meta = ZnDMathHelper.getRotation(player.field_70759_as);
		int itemMeta = item.func_77960_j();

		/*Complex placement with correct rotation*/
		if (itemMeta == 3 && (world.func_147439_a(x, y, z) instanceof BlockCatenaryA) && world.func_72805_g(x, y, z) == 15) {
			// The stacking path leaves placeable false, so normal placement is skipped and x, y, z
			// stay at the clicked pole.
			stackTop = true;
		} else {
			// Sides 0 to 5 move the target one block toward -y, +y, -z, +z, -x, +x; any other side
			// leaves placeable false and nothing is placed.
			switch (side) {
				case 0:
					y--; placeable = world.func_147437_c(x, y, z); break;
				case 1:
					y++; placeable = world.func_147437_c(x, y, z); break;
				case 2:
					z--; placeable = world.func_147437_c(x, y, z); break;
				case 3:
					z++; placeable = world.func_147437_c(x, y, z); break;
				case 4:
					x--; placeable = world.func_147437_c(x, y, z); break;
				case 5:
					x++; placeable = world.func_147437_c(x, y, z); break;
				default:
					break;
			}
		}

		/*Place block (in approriate rotation/meta-set)*/
		if (placeable) {
			if (itemMeta == 0) {
				world.func_147449_b(x, y, z, ModCenter.BlockCatenaryA);
				world.func_72921_c(x, y, z, 0, 2);
				world.func_147460_e(x, y, z, ModCenter.BlockCatenaryA);
				placed = true;
			} else if (itemMeta == 1) {
				world.func_147449_b(x, y, z, ModCenter.BlockCatenaryB);
				// Variants 1 and 2 share BlockCatenaryB and differ only by the value written: meta
				// 2 gives 2 here and 10 for variant 2.
				world.func_72921_c(x, y, z, meta, 2);
				world.func_147460_e(x, y, z, ModCenter.BlockCatenaryB);
				placed = true;
			} else if (itemMeta == 2) {
				world.func_147449_b(x, y, z, ModCenter.BlockCatenaryB);
				world.func_72921_c(x, y, z, 8 + meta, 2);
				world.func_147460_e(x, y, z, ModCenter.BlockCatenaryB);
				placed = true;
			} else if (itemMeta == 3) {
				// The 15 written here is the value the stacking check tests for; unlike the other
				// variants, no func_147460_e call follows.
				world.func_147449_b(x, y, z, ModCenter.BlockCatenaryA);
				world.func_72921_c(x, y, z, 15, 2);
				placed = true;
			}
		}

		/*Stack poles*/
		if (stackTop) {
			// Scans i = 1..5 for a pair y+i and y+i+1 that both pass func_147437_c and places at
			// the upper one. For example, if y+1 and y+2 pass, the pole goes at y+2. At most one
			// block is placed, and none if no pair fits up to y+6.
			for (int i = 1; i < 6; i++) {
				if (world.func_147437_c(x, y + i, z) && world.func_147437_c(x, y + (i + 1), z)) {
					world.func_147449_b(x, y + (i + 1), z, ModCenter.BlockCatenaryA);
					world.func_72921_c(x, y + (i + 1), z, 15, 2);
					placed = true;
					break;
				}
			}
		}

		/*Decrement stack-size*/
		if (placed) {
			// Consumes one item only when a block was set, in either the placement or the stacking
			// path.
			item.field_77994_a--;
		}
		return placed;

	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconReg) {
		for (int i = 0; i < this.icons.length; i++) {
			this.icons[i] = iconReg.func_94245_a("prinonor:itemBlockCatenary_" + i);
		}
	}
	

	/** Whether recipes are registered yet. **/
	private static boolean registered = false;
	
	/**
	 * Registers crafting recipes for this item.<br>
	 * Ensures they are only registered once.
	 */
	public void registerRecipes() {
		// The flag is static, so recipes register once for the whole class, however many instances
		// call this.
		if (!registered) {
			registered = true;
			
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 4, 0), new Object[] { "   ", "SSS", "   ", 'S',
					"ingotIron" }));
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 1, 1), new Object[] { "SSS", " SG", "  S", 'S',
					"ingotSteel", 'G', "dyeGreen" }));
			// Variant 2 has three recipes, one for each row a line of steel can fill.
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 2, 2), new Object[] { "SSS", "   ", "   ", 'S',
					"ingotSteel" }));
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 2, 2), new Object[] { "   ", "SSS", "   ", 'S',
					"ingotSteel" }));
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 2, 2), new Object[] { "   ", "   ", "SSS", 'S',
					"ingotSteel" }));
			
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(this, 4, 3), new Object[] { " SS", " SS", " SS", 'S',
					"stone" }));
		}
	}
	
}
