package prinonor.common.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.rmi.UnexpectedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import prinonor.api.structures.tracks.ITrackBase;
import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.core.ModProxyCommon;
import prinonor.common.entity.trackBound.EntityTrackBound;
import prinonor.common.entity.trackBound.EntityTrackBoundModel;
import prinonor.presets.APreset;
import prinonor.trackpack.common.section.ZnD_StraightMaint_0000_0000;

/**
 * Representation of a vehicle object.<br>
 * <br>
 * This {@link Item} has a number of properties grouped inside a unique NBT object.<br>
 * 
 */
public class ItemTrain extends Item {
	
	/**
	 * Maps {@link NBTTagCompound}s to entity instances by hashing to draw them as images.
	 */
	@SideOnly(Side.CLIENT)
	private static HashMap<Integer, EntityTrackBoundModel> vehicleMap;
	
	
	public ItemTrain(){
		func_77637_a(ModCenter.modTabPresets);
		func_77625_d(1);
		func_77655_b("prinonor.items.itemTrain");
	}
	
	
	/**
	 * Allows items to add custom lines of information to the tooltip of their item stacks.
	 * Add all information lines to the given list and it will be drawn one after another.
	 * 
	 * @param stack
	 *            This vehicle's {@link ItemStack}.
	 * @param player
	 *            The player viewing the tooltip.
	 * @param list
	 *            The list of strings the information will be added to.
	 * @param advanced
	 *            If the tooltip is extended (advanced tooltips enabled in settings).
	 */
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced){
		if(stack.func_77942_o()){
			NBTTagCompound nbt = stack.func_77978_p();
			
			// A missing or non-positive value adds no tooltip line.
			if(nbt.func_74764_b("MaxSpeed")){
				int val = nbt.func_74762_e("MaxSpeed");
				if(val > 0)
					list.add("Max. "+val+"km/h");
			}
			if(nbt.func_74764_b("Weight")){
				int val = nbt.func_74762_e("Weight");
				if(val > 0)
					list.add(val+"t");
			}
		}
	}
	
	/**
	 * Attempt to place a vehicle on a track. Spawns the used item's vehicle on a {@link ITrackBase} instance's track, if found.
	 * 
	 * @param stack
	 *            The {@link ItemStack} used for this action. Must have {@link NBTTagCompound} properties.
	 * @param player
	 *            The {@link EntityPlayer} performing this action.
	 * @param world
	 *            The current {@link World}.
	 * @param x
	 *            X - coordinate of the affected track.
	 * @param y
	 *            Y - coordinate of the affected track.
	 * @param z
	 *            Z - coordinate of the affected track.
	 * @return True if the action completed successfully, false otherwise. Client-side, this returns true if (a) the {@link ItemStack} has a {@link NBTTagCompound} and (b) an instance of {@link ITrackBase} is found.
	 */
	public static boolean checkAndDoSpawnVehicle(ItemStack stack, EntityPlayer player, World world, int x, int y, int z){
		NBTTagCompound nbt = stack.func_77978_p();
		
		// A stack without NBT or without "VehicleName" never spawns anything.
		if(nbt != null && nbt.func_74764_b("VehicleName")){
			/*
			 * <Check condition>
			 * Get a possible instance of Track for creating a trainBound entity.
			 */
			ITrackBase te = (world.func_147438_o(x, y, z) instanceof ITrackBase) ? (ITrackBase)world.func_147438_o(x, y, z) : null;
			// This method is static and may be called with other items. Those other items are
			// restricted to the maintenance straight track.
			boolean isTrainItem = ModCenter.ItemTrain.equals(stack.func_77973_b());
			
			// && binds tighter than ||. So this fails when no track is found, or when the track is
			// not a maintenance straight and the stack is not this item. Train items can spawn on
			// any track.
			if(te == null || !(te.getInstanceOfShape() instanceof ZnD_StraightMaint_0000_0000) && !isTrainItem){
				return(false);
			}
			
			/*
			 * Don't do anything on client sides, just return TRUE.
			 */
			if(world.field_72995_K){
				return(true);
			}
			
			/*
			 * <Construct vehicle>
			 * Try to get and place a new trainBound entity, using the given NBTTagCompound.
			 */
			EntityTrackBound ent = null;
			try{
				ent = new EntityTrackBound(world, player.func_70005_c_(), nbt);
				// The stack's own compound is modified here. It gets the new entity's UVID before
				// the entity reads its state back from it.
				nbt.func_74778_a("PrinoNorUVID", ent.getUVID().toString());
				ent.readEntityFromNBT(nbt, ETagCompoundCall.ITEM);
				
				// With the config option on, creative players get every part marked finished
				// straight away.
				if(ModConfiguration.BLOCKS_ITEMS_EnableInstantVehiclePlacement && player.field_71075_bZ.field_75098_d){
					ArrayList<IVehiclePart> list = ent.getPartsList();
					for(int i=list.size()-1;i>=0;--i){
						list.get(i).setFinished(true);
					}
				}
			}catch(Exception e){
				ModCenter.modLog.warn("[ModPartRegistry] Spawning of vehicle failed (@ "+x+"x "+y+"y "+z+"z; "+nbt.func_74779_i("VehicleName")+ ")", e);
				ModProxyCommon.sendMessageToPlayer(player, EnumChatFormatting.DARK_RED, ".text.itemTrain.exception");
				return(false);
			}

			/*
			 * <Spawn vehicle>
			 * After a final check to the prepared entity (size, water - collision), spawn it in the world.
			 */
			if(ent.prepareAndCheckSpawn(world, x, y, z, !isTrainItem, player)){
				world.func_72838_d(ent);
				return(true);
			}
			
			return(false);
		}
		
		return(false);
	}
	
	
	/**
	 * Returns the real name of a vehicle.
	 */
	@Override
	public String func_77653_i(ItemStack stack){
		if(stack.func_77942_o()){
			NBTTagCompound nbt = stack.func_77978_p();
			
			if(nbt.func_74764_b("VehicleName")){
				/*
				 * Expect a title-compatible NBTTagCompound to generate a name from.
				 */
				String name = nbt.func_74779_i("VehicleName");
				
				if(nbt.func_74767_n("isEpic")){
					// Prefixes a formatting code to the name when "isEpic" is set.
					name = "\u00a7d"+name;
				}
				
				return(name);
			}
		}
		
		/*
		 * Everything else has no title which is to be generated.
		 */
		return(super.func_77653_i(stack));
	}
	
	/**
	 * Return true so that this {@link Item}'s NBT data is sent to clients.
	 */
	@Override
	public boolean func_77651_p(){
		return(true);
	}
	
	/**
	 * Called by a creative inventory and adds sub-items to it.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list){
		/*
		 * Presets available? If so, collect them and put them into the tab.
		 */
		ArrayList<NBTTagCompound> al = APreset.getPresetList(true);
		
		// Each preset becomes one stack carrying that preset's compound. An empty preset list
		// leaves the tab empty.
		for(NBTTagCompound nbt : al){
			ItemStack is = new ItemStack(ModCenter.ItemTrain);
			is.func_77982_d(nbt);
			list.add(is);
		}
		
		/*
		 * Nothing else will show up here - this tab is exclusively for vehicles.
		 */
	}
	
	/**
	 * Return an {@link EntityTrackBoundModel} instance for a given {@link NBTTagCompound}. Caches instances.
	 */
	@SideOnly(Side.CLIENT)
	public EntityTrackBoundModel getVehicle(NBTTagCompound nbt){
		if(nbt == null){
			return(null);
		}
		if(vehicleMap == null){
			vehicleMap = new HashMap<Integer, EntityTrackBoundModel>();
		}
		
		// Keyed by the compound's hash alone. Equal compounds share one model, and two different
		// vehicles whose hashes collide would also share one. Within this class, entries are only
		// ever added, never removed.
		EntityTrackBoundModel ret = vehicleMap.get(nbt.hashCode());
		
		/*
		 * This 3D model doesn't exist for this vehicle, yet? Then create and cache it.
		 */
		if(ret == null){
			// If a failure is caught here, nothing is cached, so the next call for the same
			// compound tries again.
			try{
				ret = new EntityTrackBoundModel(Minecraft.func_71410_x().field_71441_e);
				ret.func_70020_e(nbt);
				vehicleMap.put(nbt.hashCode(), ret);
			}catch(UnexpectedException e){
				
			}
		}
		
		return(ret);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconReg){
		/*
		 * No icons here.
		 */
	}
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float xOffset, float yOffset, float zOffset){
		// Null, empty or tagless stacks fail before any spawn attempt.
		if(stack == null || stack.field_77994_a == 0 || !stack.func_77942_o()){
			return(false);
		}
		
		/*
		 * Attempt to spawn the vehicle.
		 */
		if(checkAndDoSpawnVehicle(stack, player, world, x, y, z)){
			/*
			 * On success consume the used item.
			 */
			if(!world.field_72995_K && !player.field_71075_bZ.field_75098_d){
				--stack.field_77994_a;
			}
			return(true);
		}
		
		/*
		 * On failure don't do anything.
		 */
		return(false);
	}
	
}
