/*
 * Forwards every fluid and sided-inventory call to a master tile entity found through stored
 * coordinates. It acts as a proxy for the master. Each forwarding method first asks
 * refreshInterfacesWithCheck for the interface it needs. That check resolves the master lazily
 * through refreshInterfaces when the cached reference is null. The tick method also retries the
 * lookup at a configurable interval while nothing is resolved, and the coordinates persist through
 * NBT so the link survives reloads.
 */
package prinonor.common.blocks.tileEntity;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import prinonor.common.blocks.BlockBlastFurnace;
import prinonor.common.blocks.BlockCokeOven;
import prinonor.common.blocks.BlockRefinery;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.util.Helpers;

public class TileEntityItemFluidHandler extends TileEntity implements IFluidHandler, ISidedInventory {
	
	/**
	 * Cached views of the master, null until resolved; a master may implement one or both, so each
	 * is set independently.
	 */
	private IFluidHandler iFluidHandler;
	private ISidedInventory iSidedInventory;
	
	/**
	 * Position of the master, read and written as Coordinates_0 to Coordinates_2;
	 * refreshInterfaces may overwrite it with the position it discovers.
	 */
	private int[] coords = Helpers.getIntArray(3);
	/**
	 * Ticks remaining before the update method may retry the lookup.
	 */
	private int timer;
	
	
	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid){
		// Type 0 selects the fluid handler; when no master resolves, neutral values (false, null,
		// 0, empty arrays, "") are returned instead.
		return refreshInterfacesWithCheck(0) ? iFluidHandler.canDrain(from, fluid) : false;
	}
	
	@Override
	public boolean func_102008_b(int slot, ItemStack itemStack, int side){
		return refreshInterfacesWithCheck(1) ? iSidedInventory.func_102008_b(slot, itemStack, side) : false;
	}
	
	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid){
		return refreshInterfacesWithCheck(0) ? iFluidHandler.canFill(from, fluid) : false;
	}
	
	@Override
	public boolean func_102007_a(int slot, ItemStack itemStack, int side){
		return refreshInterfacesWithCheck(1) ? iSidedInventory.func_102007_a(slot, itemStack, side) : false;
	}
	
	@Override
	public void func_70305_f(){
		if (refreshInterfacesWithCheck(1)) {
			iSidedInventory.func_70305_f();
		}
	}
	
	@Override
	public ItemStack func_70298_a(int slot, int decr){
		return refreshInterfacesWithCheck(1) ? iSidedInventory.func_70298_a(slot, decr) : null;
	}
	
	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain){
		return refreshInterfacesWithCheck(0) ? iFluidHandler.drain(from, resource, doDrain) : null;
	}
	
	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain){
		return refreshInterfacesWithCheck(0) ? iFluidHandler.drain(from, maxDrain, doDrain) : null;
	}
	
	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill){
		return refreshInterfacesWithCheck(0) ? iFluidHandler.fill(from, resource, doFill) : 0;
	}
	
	@Override
	public int[] func_94128_d(int side){
		return refreshInterfacesWithCheck(1) ? iSidedInventory.func_94128_d(side) : new int[] {};
	}
	
	@Override
	public String func_145825_b(){
		return refreshInterfacesWithCheck(1) ? iSidedInventory.func_145825_b() : "";
	}
	
	@Override
	public int func_70297_j_(){
		return refreshInterfacesWithCheck(1) ? iSidedInventory.func_70297_j_() : 0;
	}
	
	@Override
	public int func_70302_i_(){
		return refreshInterfacesWithCheck(1) ? iSidedInventory.func_70302_i_() : 0;
	}
	
	@Override
	public ItemStack func_70301_a(int slot){
		return refreshInterfacesWithCheck(1) ? iSidedInventory.func_70301_a(slot) : null;
	}
	
	@Override
	public ItemStack func_70304_b(int slot){
		return refreshInterfacesWithCheck(1) ? iSidedInventory.func_70304_b(slot) : null;
	}
	
	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from){
		return refreshInterfacesWithCheck(0) ? iFluidHandler.getTankInfo(from) : new FluidTankInfo[] {};
	}
	
	@Override
	public boolean func_145818_k_(){
		return refreshInterfacesWithCheck(1) ? iSidedInventory.func_145818_k_() : false;
	}
	
	@Override
	public boolean func_94041_b(int slot, ItemStack itemStack){
		return refreshInterfacesWithCheck(1) ? iSidedInventory.func_94041_b(slot, itemStack) : false;
	}
	
	@Override
	public boolean func_70300_a(EntityPlayer player){
		return refreshInterfacesWithCheck(1) ? iSidedInventory.func_70300_a(player) : false;
	}
	
	@Override
	public void func_70295_k_(){
		if (refreshInterfacesWithCheck(1)) {
			iSidedInventory.func_70295_k_();
		}
	}
	
	@Override
	public void func_145839_a(NBTTagCompound nbt){
		super.func_145839_a(nbt);
		
		for (int i = 0; i < coords.length; i++) {
			// A missing key reads as 0, so a tag without coordinates points at the origin until
			// the fallback search corrects it.
			coords[i] = nbt.func_74762_e("Coordinates_" + i);
		}
	}
	
	/**
	 * Search for a master instance of this block.
	 */
	public void refreshInterfaces(){
		// Ensure a world is available.
		if (func_145830_o()) {
			// The stored coordinates are tried first; any interface found there is cached without
			// consulting the block.
			TileEntity tileEntity = field_145850_b.func_147438_o(coords[0], coords[1], coords[2]);
			if (tileEntity instanceof IFluidHandler) {
				iFluidHandler = (IFluidHandler) tileEntity;
			}
			if (tileEntity instanceof ISidedInventory) {
				iSidedInventory = (ISidedInventory) tileEntity;
			}
			// If target coordinates are invalid.
			if (iSidedInventory == null && iFluidHandler == null) {
				// Reached only when the stored position yields neither interface; the block type
				// then decides where the master lies relative to this block.
				Block block = func_145838_q();
				if (block == ModCenter.BlockBlastFurnace) {
					tileEntity = ((BlockBlastFurnace) block).getTileCoordinates(field_145850_b, field_145851_c, field_145848_d, field_145849_e);
				}
				else
					if (block == ModCenter.BlockCokeOven) {
						tileEntity = ((BlockCokeOven) block).getTileCoordinates(field_145850_b, field_145851_c, field_145848_d, field_145849_e);
					}
					else
						if (block == ModCenter.BlockRefinery) {
							// Unlike the blast furnace and coke oven lookups, the refinery lookup
							// also receives this block's metadata.
							tileEntity = ((BlockRefinery) block).getTileCoordinates(field_145850_b, field_145851_c, field_145848_d, field_145849_e, func_145832_p());
						}
						else
							if (block == ModCenter.BlockRetorter) {
								// Metadata chooses a horizontal neighbour, e.g. meta 3 looks at x
								// - 1 and meta 5 at x + 1.
								int meta = func_145832_p();
								switch (meta) {
								case 2:
									tileEntity = field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e - 1);
									break;
								case 3:
									tileEntity = field_145850_b.func_147438_o(field_145851_c - 1, field_145848_d, field_145849_e);
									break;
								case 4:
									tileEntity = field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e + 1);
									break;
								case 5:
									tileEntity = field_145850_b.func_147438_o(field_145851_c + 1, field_145848_d, field_145849_e);
									break;
								default:
									// Other metadata values leave tileEntity as whatever stood at
									// the stored coordinates, possibly null.
									;
								}
							}
				// If this instance should work.
				if (tileEntity != null) {
					// Verify type and set.
					if (tileEntity instanceof IFluidHandler) {
						iFluidHandler = (IFluidHandler) tileEntity;
					}
					if (tileEntity instanceof ISidedInventory) {
						iSidedInventory = (ISidedInventory) tileEntity;
					}
					
					// The coordinates take the found tile's position even if it implements neither
					// interface, so the next lookup starts there.
					coords[0] = tileEntity.field_145851_c;
					coords[1] = tileEntity.field_145848_d;
					coords[2] = tileEntity.field_145849_e;
				}
			}
			
			// Mark for update.
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
		}
	}
	
	/**
	 * Resolves the master only when the requested reference is missing. Returns whether that
	 * reference is now available, with 0 meaning fluid handler and any other value meaning sided
	 * inventory.
	 */
	private boolean refreshInterfacesWithCheck(int type){
		if (type == 0) {
			if (iFluidHandler == null) {
				refreshInterfaces();
			}
			// For a master that is only an inventory, every fluid call here runs a full
			// refreshInterfaces again, since iFluidHandler stays null.
			return iFluidHandler != null;
		}
		else {
			if (iSidedInventory == null) {
				refreshInterfaces();
			}
			return iSidedInventory != null;
		}
	}
	
	@Override
	public void func_70299_a(int slot, ItemStack itemStack){
		if (refreshInterfacesWithCheck(1)) {
			iSidedInventory.func_70299_a(slot, itemStack);
		}
	}
	
	@Override
	public void func_145845_h(){
		// The timer only throttles these tick-driven retries; forwarding calls still refresh
		// immediately whenever their reference is null.
		if (timer > 0) {
			timer--;
		}
		else
			if (iFluidHandler == null && iSidedInventory == null) {
				refreshInterfaces();
				// The next retry happens after the configured number of ticks, e.g. a value of 20
				// gives one lookup per 21 ticks.
				timer = ModConfiguration.BLOCKS_ITEMS_MultiBlockUpdate;
			}
	}
	
	@Override
	public void func_145841_b(NBTTagCompound nbt){
		super.func_145841_b(nbt);
		
		for (int i = 0; i < coords.length; i++) {
			// The keys match those read in func_145839_a, so the three coordinates round-trip in
			// order.
			nbt.func_74768_a("Coordinates_" + i, coords[i]);
		}
	}
	
}
