/*
 * Defines a steel chassis baseplate vehicle part with a UV-texture toggle and one color, layered
 * over AVehParBase. Lookups and updates offer each key to the ColorRGB first, then handle the
 * toggle, and pass anything else to the superclass. Saving and loading let the superclass go
 * first, then store both values under keys built from getName(). It also supplies a lazily created
 * client renderer, a weight, a scale-based collision box and two crafting recipes.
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
import prinonor.vehicleParts.client.render.VehParRenderer_BaseplateDBpza;

public class VehParBaseplateDBpza extends AVehParBase implements IVehiclePartChassis, IVehiclePartColorable{

	/** Property keys for this VehiclePart class. **/
	public static final int KEY_RENDER_UVID = 10;
	/**
	 * KEY_COLOR is derived as 10 + 1 = 11, so changing KEY_RENDER_UVID moves both keys.
	 */
	public static final int KEY_COLOR = (KEY_RENDER_UVID +1);
	
	/** True if UV mapped texture should be rendered instead of{@link Textures#VEHICLEPART_DEFAULT}. **/
	public boolean renderUVID = true;
	/** Colors for this component. **/
	public ColorRGB color = new ColorRGB(0.25f, 0.25f, 0.25f, KEY_COLOR);
	/** This type's renderer. **/
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParBaseplateDBpza> renderer;
	

	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys(){
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		map.put("Render UVID", KEY_RENDER_UVID);
		map.put("Color", KEY_COLOR);
		return map;
	}
	
	@Override
	public String getName(){
		return "prinonor_VehParBaseplateDBpza";
	}
	
	@Override
	public <T> T getProperty(int key, Class<T> clazz, T defReturn){
		T ret = color.getProperty(key, clazz, defReturn);
		
		if (ret != null){
			return ret;
		}
		
		switch (key){
			case KEY_RENDER_UVID:
				return (clazz.isInstance(renderUVID) ? clazz.cast(renderUVID) : defReturn);
			
			default:
				return super.getProperty(key, clazz, defReturn);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part){
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_BaseplateDBpza()) : renderer);
	}
	
	@Override
	public float getWeight(){
		return (1.43f * weightScale);
	}
	
	@Override
	public AxisAlignedBB initBoundingBox(boolean updateOffset){
		float[] scale = getScale();
		float xz = 0.75f * ((Math.abs(scale[0]) + Math.abs(scale[2])) * 0.5f);
		// Half the height of the BR101 plates: 0.115 against 0.215, so scale {1, 2, 1} gives y =
		// 0.23 and xz = 0.75.
		float y = 0.115f * Math.abs(scale[1]);
		boundingBox.func_72324_b(-xz, -y, -xz, xz, y, xz);
		
		if (updateOffset){
			float[] offset = getOffset();
			// Without updateOffset the box stays centred on the origin.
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
		color.readFromNBT(nbt, name +"_color");
		name = name +"_renderUVID";
		// Falls back to true when the presence check fails, matching the field default.
		renderUVID = (nbt.func_74764_b(name) ? nbt.func_74767_n(name) : true);
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void registerItemRecipe(ItemStack itemStack){
		// The shape fills two rows; ShapedOreRecipe counts blank rows, so this one only matches in
		// the top two rows of the grid.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack,
				"PPP", "SSS", "   ",
				'P', "plateSteel",
				'S', "ingotSteel"));
		
		// The mirrored registration covers the bottom two rows, so the plates-over-ingots shape
		// works at either height.
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack,
				"   ", "PPP", "SSS",
				'P', "plateSteel",
				'S', "ingotSteel"));
	}
	
	@Override
	public void setProperty(int key, Object value){
		if (color.setProperty(key, value)){
			return;
		}
		
		switch (key){
			case KEY_RENDER_UVID:
				// Values of any other type are dropped silently and the flag keeps its current
				// value.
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
		String name = getName();
		// The tag holds the flag before the color, but reads go by key, so the order does not
		// matter.
		nbt.func_74757_a(name +"_renderUVID", renderUVID);
		color.writeToNBT(nbt, name +"_color");
	}
	
}
