/*
 * Defines a flat section of the modular freight baseplate that adds a UV-texture toggle under key
 * 11 and its own width, height and weight to AVehParBaseplateModFreight. getProperty and
 * setProperty handle key 11 here and pass all other keys to the superclass. NBT load and save let
 * the superclass run first before storing the flag under getName() plus _renderUVID. The client
 * renderer is created on first request and cached.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartChassis;
import prinonor.vehicleParts.client.render.VehParRenderer_BaseplateModFreightFlat;

public class VehParBaseplateModFreightFlat extends AVehParBaseplateModFreight implements IVehiclePartChassis{

	/** Property keys for this VehiclePart class. **/
	public static final int KEY_RENDER_UVID = 11;
	
	/** True if UV mapped texture should be rendered instead of{@link Textures#VEHICLEPART_DEFAULT}. **/
	public boolean renderUVID = true;
	/** This type's renderer. **/
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParBaseplateModFreightFlat> renderer;
	

	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys(){
		// Starts from the superclass map and adds one entry, so keys listed there still appear.
		HashMap<String, Integer> map = super.getAdditionalPropertyKeys();
		map.put("Render UVID", KEY_RENDER_UVID);
		return map;
	}
	
	@Override
	public float getHeight(){
		// Returns a constant that ignores the part's scale.
		return 0.047501f;
	}
	
	@Override
	public String getName(){
		return "prinonor_VehParBaseplateModFreightFlat";
	}
	
	@Override
	public <T> T getProperty(int key, Class<T> clazz, T defReturn){
		switch (key){
			case KEY_RENDER_UVID:
				// A request for Boolean.class yields the flag; any other class yields defReturn.
				return (clazz.isInstance(renderUVID) ? clazz.cast(renderUVID) : defReturn);
			
			default:
				return super.getProperty(key, clazz, defReturn);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part){
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_BaseplateModFreightFlat()) : renderer);
	}
	
	@Override
	public float getWeight(){
		return (1 * weightScale);
	}
	
	@Override
	public float getWidth(){
		return 0.5f;
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall nbtPurpose){
		super.readFromNBT(nbt, nbtPurpose);
		
		// Read properties.
		String name = getName() +"_renderUVID";
		// Read after super.readFromNBT, and falls back to true when the presence check fails.
		renderUVID = (nbt.func_74764_b(name) ? nbt.func_74767_n(name) : true);
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void registerItemRecipe(ItemStack itemStack){
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack,
				"PPP", " S ","   ",
				'P', "plateSteel",
				'S', "ingotSteel"));
	}
	
	@Override
	public void setProperty(int key, Object value){
		switch (key){
			case KEY_RENDER_UVID:
				// Non-Boolean values are ignored without reaching the superclass.
				if (value instanceof Boolean){
					renderUVID = (Boolean)value;
				}
				break;
			
			default:
				super.setProperty(key, value);
				break;
		}
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall nbtPurpose){
		super.writeToNBT(nbt, nbtPurpose);
		
		// Write properties.
		nbt.func_74757_a(getName() +"_renderUVID", renderUVID);
	}

}
