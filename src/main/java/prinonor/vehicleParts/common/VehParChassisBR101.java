/*
 * Adds a roof color to the base chassis properties. The roof key is checked first, and every other
 * key, plus each save and load step, goes on to the base class. The bounding box is sized from the
 * part scale and can be moved by the part offset. On the client, one renderer is created on first
 * use and then kept.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;
import prinonor.vehicleParts.client.render.VehParRenderer_ChassisBR101;

public class VehParChassisBR101 extends AVehParChassisBase {
    
    
    /** Variables: Object Keys */
    public static final int KEY_COLOR_ROOF = 20;
    
    
    /** Variables: Colors */
    public IVehiclePartColorable.ColorRGB colorRoof = new IVehiclePartColorable.ColorRGB(0.25f, 0.25f, 0.25f, KEY_COLOR_ROOF);
    
    
    /** Variables: Client-only */
    @SideOnly(Side.CLIENT)
    private IVehiclePartRenderer<VehParChassisBR101> renderer;
    
    
    @Override
    public HashMap<String, Integer> getAdditionalPropertyKeys() {
        // Starts from the base class's map, so the roof entry is listed with the inherited keys.
        HashMap<String, Integer> hashMap = super.getAdditionalPropertyKeys();
        hashMap.put("Color (Roof)", KEY_COLOR_ROOF);
        return hashMap;
    }
    
    @Override
    public String getName() {
        return "prinonor_VehParChassisBR101";
    }
    
    @Override
    public <T> T getProperty(int key, Class<T> type, T defReturn) {
        // A non-null answer from the roof color is returned as is; only null falls through to the
        // base class.
        T ret = colorRoof.getProperty(key, type, defReturn);
        return (ret != null) ? ret : super.getProperty(key, type, defReturn);
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
        // Creates the renderer on the first call and returns the cached instance after that.
        return (this.renderer == null) ? (IVehiclePartRenderer<P>)(this.renderer = new VehParRenderer_ChassisBR101()) : (IVehiclePartRenderer<P>)renderer;
    }
    
    @Override
    public float getWeight() {
        return 4.264f * weightScale;
    }
    
    @Override
    public AxisAlignedBB initBoundingBox(boolean applyOffset) {
        float[] vals = getScale();
        
        // Half-width is 0.75 times the mean of the absolute X and Z scales, and half-height is
        // 0.72 times the absolute Y scale. For scale (2, 1, 2) this gives xz 1.5 and y 0.72.
        float xz = 0.75f * (0.5f * (Math.abs(vals[0]) + Math.abs(vals[2])));
        float y = 0.72f * Math.abs(vals[1]);
        
        boundingBox.func_72324_b(-xz, -y, -xz, xz, y, xz);
        if (applyOffset) {
            vals = getOffset();
            boundingBox.func_72317_d(vals[0], vals[1], vals[2]);
        }
        
        return boundingBox;
    }
    
    @Override
    public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall callType) {
        super.readFromNBT(nbt, callType);
        // The tag key is getName() plus a suffix and must match writeToNBT exactly, or saved roof
        // colors will not load.
        colorRoof.readFromNBT(nbt, getName() + "_color_roof");
    }
    
    @Override
    @SuppressWarnings("Duplicates")
    public void registerItemRecipe(ItemStack itemStack) {
        GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, new Object[] {
                "PPP",
                "SSS",
                "PPP",
                
                'P',
                "plateSteel",
                
                'S',
                "ingotSteel"
        }));
    }
    
    @Override
    public void setProperty(int key, Object property) {
        // The roof color reports whether it claimed the key; keys it does not claim go to the base
        // class.
        if (!colorRoof.setProperty(key, property)) {
            super.setProperty(key, property);
        }
    }
    
    @Override
    public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall callType) {
        super.writeToNBT(nbt, callType);
        colorRoof.writeToNBT(nbt, getName() + "_color_roof");
    }
    
}
