/*
 * Defines a steel chassis baseplate vehicle part with two independent colors, one for stripes and
 * one for the plate, and no texture toggle. Both getProperty and setProperty offer the key to the
 * stripe color, then the plate color, then AVehParBase, stopping at the first that claims it, so a
 * key claimed by a color never reaches the superclass. NBT load and save run the superclass first,
 * then store each color under its own name-prefixed key. The client renderer is built once on
 * first request and reused.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartChassis;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;
import prinonor.vehicleParts.client.render.VehParRenderer_BaseplateCabBR101;

public class VehParBaseplateCabBR101 extends AVehParBase implements IVehiclePartChassis, IVehiclePartColorable{

	/** Property keys for this VehiclePart class. **/
	public static final int KEY_COLOR_STRIPES = 10;
	public static final int KEY_COLOR_PLATE = (KEY_COLOR_STRIPES +1);
	/** Colors for this component. **/
	public ColorRGB color_Stripes = new ColorRGB(KEY_COLOR_STRIPES);
	public ColorRGB color_Plate = new ColorRGB(0.25f, 0.25f, 0.25f, KEY_COLOR_PLATE);
	/** This type's renderer. **/
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParBaseplateCabBR101> renderer;
	

	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys(){
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		map.put("Color (Stripes)", KEY_COLOR_STRIPES);
		map.put("Color (Plate)", KEY_COLOR_PLATE);
		return map;
	}
	
	@Override
	public String getName(){
		return "prinonor_VehParBaseplateCabBR101";
	}
	
	@Override
	public <T> T getProperty(int key, Class<T> clazz, T defReturn){
		T ret;
		
		ret = color_Stripes.getProperty(key, clazz, defReturn);
		if (ret != null){
			return ret;
		}
		
		ret = color_Plate.getProperty(key, clazz, defReturn);
		if (ret != null){
			return ret;
		}
		
		return super.getProperty(key, clazz, defReturn);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part){
		// The part argument is not consulted; the cast is unchecked because the cached field is
		// typed for this class while callers choose P.
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_BaseplateCabBR101()) : renderer);
	}
	
	@Override
	public float getWeight(){
		return (2 * weightScale);
	}
	
	@Override
	public AxisAlignedBB initBoundingBox(boolean updateOffset){
		float[] scale = getScale();
		// Same box as the BR101 plate: scale {1, 1, 1} gives half-extents 0.75 across and 0.215
		// high, i.e. a 1.5 by 0.43 by 1.5 box before any offset.
		float xz = 0.75f * ((Math.abs(scale[0]) + Math.abs(scale[2])) * 0.5f);
		float y = 0.215f * Math.abs(scale[1]);
		boundingBox.func_72324_b(-xz, -y, -xz, xz, y, xz);
		
		if (updateOffset){
			float[] offset = getOffset();
			boundingBox.func_72317_d(offset[0], offset[1], offset[2]);
		}
		
		return boundingBox;
	}
	
	@Override
	public boolean onItemUse(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float px, float py, float pz){
		return false;
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall nbtPurpose){
		super.readFromNBT(nbt, nbtPurpose);
		
		// Read properties.
		String name = getName();
		// The stripes keep the plain _color suffix and the plate uses _color_plate, so the two
		// never overwrite each other in one tag.
		color_Stripes.readFromNBT(nbt, name +"_color");
		color_Plate.readFromNBT(nbt, name +"_color_plate");
	}
	
	@Override
	public void registerItemRecipe(ItemStack itemStack){
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack,
				"PPP", "S S","   ",
				'P', "plateSteel",
				'S', "ingotSteel"));
	}
	
	@Override
	public void setProperty(int key, Object value){
		if (color_Stripes.setProperty(key, value)){
			return;
		}
		
		if (color_Plate.setProperty(key, value)){
			return;
		}
		
		super.setProperty(key, value);
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall nbtPurpose){
		super.writeToNBT(nbt, nbtPurpose);
		
		// Write properties.
		String name = getName();
		color_Stripes.writeToNBT(nbt, name +"_color");
		color_Plate.writeToNBT(nbt, name +"_color_plate");
	}
	
}
