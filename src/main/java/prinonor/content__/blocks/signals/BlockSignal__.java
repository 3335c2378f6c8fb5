/*
 * Placeable signal block backed by a TileEntitySignal01__. On placement the player's facing is
 * stored in the block metadata, and that metadata then selects a thin post, 4.8 blocks tall, for
 * both the collision box and the block bounds. Right-clicking with the railway tool opens the
 * signal's settings GUI.
 */
package prinonor.content__.blocks.signals;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import prinonor.common.core.ModCenter;

public class BlockSignal__ extends BlockContainer {

	public BlockSignal__() {
		// The material and the two strength values set here are applied once for every instance.
		super(Material.field_151573_f);
		func_149752_b(7.0F);
		func_149711_c(6.0F);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// Each placed signal gets a fresh TileEntitySignal01__, whatever the metadata.
		return new TileEntitySignal01__();
	}

	@Override
	public int func_149645_b() {
		return -1;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

    public boolean func_149744_f() {
        return true;
    }

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack) {
		// Turns yaw into a quarter-turn index from 0 to 3: yaw 0 gives floor(2.5)=2, yaw 90 gives
		// 3, yaw 180 gives floor(4.5)=4, which masks to 0, and yaw -90 gives 1. The & 3 also wraps
		// negative or very large yaws into range.
		int meta = MathHelper.func_76128_c((double) (entity.field_70177_z * 4.0F / 360.0F) + 2.5) & 3;
		// The stored metadata is what the box methods below read back to orient the post.
		world.func_72921_c(x, y, z, meta, 2);
	}

	@Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		// Each facing places the 0.1 by 0.1 post in a different corner around the block centre:
		// facing 0 spans x 0.5 to 0.6 and z 0.5 to 0.6.
		switch (world.func_72805_g(x, y, z) % 4) {
			case 0:
				return AxisAlignedBB.func_72330_a(x + 0.5, y, z + 0.5, x + 0.6, y + 4.8, z + 0.6);
			case 1:
				return AxisAlignedBB.func_72330_a(x + 0.4, y, z + 0.5, x + 0.5, y + 4.8, z + 0.6);
			case 2:
				return AxisAlignedBB.func_72330_a(x + 0.4, y, z + 0.4, x + 0.5, y + 4.8, z + 0.5);
			case 3:
				return AxisAlignedBB.func_72330_a(x + 0.5, y, z + 0.4, x + 0.6, y + 4.8, z + 0.5);
			default:
			    return AxisAlignedBB.func_72330_a(x + 0.45, y, z+0.45, x + 0.55, y + 1, z + 0.55);
		}
	}

	@Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
		// These bounds must stay in step with the collision boxes above, or the outline and the
		// solid part of the post will differ.
		switch (world.func_72805_g(x, y, z) % 4) {
			case 0:
				func_149676_a(0.5F, 0F, 0.5F, 0.6F, 4.8F, 0.6F);
				break;
			case 1:
				func_149676_a(0.4F, 0F, 0.5F, 0.5F, 4.8F, 0.6F);
				break;
			case 2:
				func_149676_a(0.4F, 0F, 0.4F, 0.5F, 4.8F, 0.5F);
				break;
			case 3:
				func_149676_a(0.5F, 0F, 0.4F, 0.6F, 4.8F, 0.5F);
				break;
		}
	}

	@Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Despite its name, holdsItem is true when the player's hand is empty, so !holdsItem means
		// an item is held.
		boolean holdsItem = player.func_70694_bm() == null;
		// Only the railway tool opens the GUI; other items fall through and return false.
		if (!holdsItem && player.field_71071_by.func_70448_g().func_77973_b() == ModCenter.ItemRailwayTool) {
			// Requires the tile entity to be present before the signal GUI is opened at these
			// coordinates.
			if (world.func_147438_o(x, y, z) != null) {
				player.openGui(ModCenter.instance, ModCenter.GUI_RAILWAYSIGNAL01, world, x, y, z);
				return true;
			}
		}
		return false;
	}
	
	@Override
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
		return super.getDrops(world, x, y, z, meta, fortune);
	}

	@SideOnly(Side.CLIENT)
	@Override
    public void func_149651_a(IIconRegister icon) {
		// The block registers this one icon name, whatever its facing.
		this.field_149761_L = icon.func_94245_a("prinonor:blockIconRailwaySignal01");
	}
}
