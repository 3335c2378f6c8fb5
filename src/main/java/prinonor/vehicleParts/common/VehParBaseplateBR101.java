/*
 * Defines a steel chassis baseplate vehicle part that adds a UV-texture toggle and one color to
 * what AVehParBase supplies. Property reads and writes offer each key to the ColorRGB first, then
 * to the toggle switch, and pass anything left to the superclass. Saving and loading let the
 * superclass go first, then store both values under keys built from getName(). The client gets one
 * lazily built renderer, and the part also sizes a box from its scale, reports a weight and
 * registers a crafting recipe.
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
import prinonor.vehicleParts.client.render.VehParRenderer_BaseplateBR101;

public class VehParBaseplateBR101 extends AVehParBase implements IVehiclePartChassis, IVehiclePartColorable{

	/** Property keys for this VehiclePart class. **/
	public static final int KEY_RENDER_UVID = 10;
	/**
	 * Keys 10 and 11 are the ones handled here; any other key passes through to AVehParBase in
	 * getProperty and setProperty.
	 */
	public static final int KEY_COLOR = (KEY_RENDER_UVID +1);
	
	/** True if UV mapped texture should be rendered instead of{@link Textures#VEHICLEPART_DEFAULT}. **/
	public boolean renderUVID = true;
	/** Colors for this component. **/
	public ColorRGB color = new ColorRGB(0.25f, 0.25f, 0.25f, KEY_COLOR);
	/** This type's renderer. **/
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParBaseplateBR101> renderer;
	

	@Override
	public HashMap<String, Integer> getAdditionalPropertyKeys(){
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		map.put("Render UVID", KEY_RENDER_UVID);
		map.put("Color", KEY_COLOR);
		return map;
	}
	
	@Override
	public String getName(){
		return "prinonor_VehParBaseplateBR101";
	}
	
	@Override
	public <T> T getProperty(int key, Class<T> clazz, T defReturn){
		// A non-null result from the color means it owned the key, so its answer wins; a null
		// result sends the lookup on to the switch below.
		T ret = color.getProperty(key, clazz, defReturn);
		
		if (ret != null){
			return ret;
		}
		
		switch (key){
			case KEY_RENDER_UVID:
				// Returns defReturn when the caller asks for a type that a Boolean is not, e.g.
				// clazz String.
				return (clazz.isInstance(renderUVID) ? clazz.cast(renderUVID) : defReturn);
				
			default:
				return super.getProperty(key, clazz, defReturn);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	@SideOnly(Side.CLIENT)
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part){
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_BaseplateBR101()) : renderer);
	}
	
	@Override
	public float getWeight(){
		return (3.198f * weightScale);
	}
	
	@Override
	public AxisAlignedBB initBoundingBox(boolean updateOffset){
		float[] scale = getScale();
		// Half-extents: scale {2, 1, 4} gives xz = 0.75 * ((2 + 4) * 0.5) = 2.25 and y = 0.215;
		// abs keeps a negative scale from inverting the box.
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
		color.readFromNBT(nbt, name +"_color");
		name = name +"_renderUVID";
		// When the presence check fails the flag falls back to true, the same as the field
		// default.
		renderUVID = (nbt.func_74764_b(name) ? nbt.func_74767_n(name) : true);
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void registerItemRecipe(ItemStack itemStack){
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack,
				"PPP", "SSS","P P",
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
		nbt.func_74757_a(name +"_renderUVID", renderUVID);
		color.writeToNBT(nbt, name +"_color");
	}
	
}
