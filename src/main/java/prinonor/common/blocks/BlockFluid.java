package prinonor.common.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

/**
 * Block of one of the mod's fluids. The index is a FLUID_* id of ModCenter and names the block and its textures.
 * It also ticks at random, so that a still source gets its update tick (tar sets that way).
 */
public class BlockFluid extends BlockFluidClassic
{
	
	private final int fluidIndex;
	/** Index 0: still, index 1: flowing. */
	private IIcon[] icons = new IIcon[2];
	
	
	public BlockFluid(Fluid fluid, int fluidIndex)
	{
		super(fluid, Material.field_151586_h);
		this.fluidIndex = fluidIndex;
		// The index makes each fluid's block name distinct.
		func_149663_c("prinonor.blocks.fluid_" + fluidIndex);
		func_149675_a(true);
	}
	
	
	/**
	 * Loads the still and flowing textures; the still one is also the fluid's icon, which tanks in GUIs draw.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconReg)
	{
		// Texture names are built from the index, so every index needs a _still and a _flow
		// texture.
		icons[0] = iconReg.func_94245_a("prinonor:blockFluid_" + fluidIndex + "_still");
		icons[1] = iconReg.func_94245_a("prinonor:blockFluid_" + fluidIndex + "_flow");
		// This runs on the client only, when textures are registered, so the fluid gets its icon
		// there alone.
		getFluid().setIcons(icons[0]);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		// Top and bottom show the still texture, the sides the flowing one.
		return side < 2 ? icons[0] : icons[1];
	}
	
}
