/*
 * Defines a cab chassis part with a stripe color and two header texts, each exposed through
 * integer property keys added to the base class's keys and saved to NBT with the base data. Once
 * the part is finished, clicking it seats the player in the cab found inside its bounding box,
 * with no distance or door check; before that, clicks go to the base class. Its box is sized from
 * the part scale, and the client keeps one renderer created on first use.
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
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartCab;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;
import prinonor.common.util.Helpers;
import prinonor.vehicleParts.client.render.VehParRenderer_ChassisCabDBpza;

public class VehParChassisCabDBpza extends AVehParChassisCabBase {
    
    
    /** Variables: Keys */
    public static final int KEY_COLOR_STRIPES = 30;
    public static final int KEY_HEADER_TOP = 31;
    public static final int KEY_HEADER_BOT = 32;
    
    /** Colors */
    public IVehiclePartColorable.ColorRGB colorStripes = new IVehiclePartColorable.ColorRGB(KEY_COLOR_STRIPES);
    
    /** Headers */
    public String headerTop = "";
    public String headerBot = "";
    
    
    /** Variables: Client-only */
    @SideOnly(Side.CLIENT)
    private IVehiclePartRenderer<VehParChassisCabDBpza> renderer;
    
    
    @Override
    public HashMap<String, Integer> getAdditionalPropertyKeys() {
        // Extends the base class's map, so inherited entries stay listed next to the stripe color
        // and both headers.
        HashMap<String, Integer> hashMap = super.getAdditionalPropertyKeys();
        hashMap.put("Color (Stripes)", KEY_COLOR_STRIPES);
        hashMap.put("Header (Top)", KEY_HEADER_TOP);
        hashMap.put("Header (Bottom)", KEY_HEADER_BOT);
        return hashMap;
    }
    
    @Override
    public String getName() {
        return "prinonor_VehParChassisCabDBpza";
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(int key, Class<T> type, T defReturn) {
        // The stripe color answers first; a null result moves on to the header keys and then to
        // the base class.
        T ret = colorStripes.getProperty(key, type, defReturn);
        if (ret != null) {
            return ret;
        }
        
        switch (key) {
            case KEY_HEADER_TOP:
                // A header is returned only when the requested type accepts a String, such as
                // String or Object; otherwise defReturn is returned.
                return type.isInstance(headerTop) ? type.cast(headerTop) : defReturn;
            case KEY_HEADER_BOT:
                return type.isInstance(headerBot) ? type.cast(headerBot) : defReturn;
        }
        return super.getProperty(key, type, defReturn);
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
        return (this.renderer == null) ? (IVehiclePartRenderer<P>)(this.renderer = new VehParRenderer_ChassisCabDBpza()) : (IVehiclePartRenderer<P>)renderer;
    }
    
    @Override
    public float getWeight() {
        return 4.29f * weightScale;
    }
    
    @Override
    public AxisAlignedBB initBoundingBox(boolean applyOffset) {
        float[] vals = getScale();
        
        // For scale (1, 1, 1): xz = 0.877 * 0.5 * 2 = 0.877 and y = 1.38, so the box is taller
        // than it is wide.
        float xz = 0.877f * (0.5f * (Math.abs(vals[0]) + Math.abs(vals[2])));
        float y = 1.38f * Math.abs(vals[1]);
        
        boundingBox.func_72324_b(-xz, -y, -xz, xz, y, xz);
        if (applyOffset) {
            vals = getOffset();
            boundingBox.func_72317_d(vals[0], vals[1], vals[2]);
        }
        
        return boundingBox;
    }
    
    @Override
    public boolean onActivated(EntityPlayer player) {
        if (getFinished()) {
            if (player != null) {
                // The player enters when getCabInside finds a cab and setEntity accepts them. A
                // null player, no cab or a refusal all return false.
                IVehiclePartCab cab = getCabInside((IEntityTrackBound)vehicle, getBoundingBox());
                if (cab != null && cab.setEntity(player)) {
                    return true;
                }
            }
            return false;
        }
        return super.onActivated(player);
    }
    
    @Override
    public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall callType) {
        super.readFromNBT(nbt, callType);
        
        String name = getName();
        colorStripes.readFromNBT(nbt, name + "_color_stripes");
        if (callType != ETagCompoundCall.ITEM) {
            // The mode is read only for calls that are not ITEM, and is widened from a byte to a
            // char.
            setMode((char)nbt.func_74771_c(name + "_mode"));
        }
        // Headers are read for every call type, but only when their tag exists; a missing tag
        // leaves the current header unchanged.
        if (nbt.func_74764_b(name + "_headerTop")) {
            setProperty(KEY_HEADER_TOP, nbt.func_74779_i(name + "_headerTop"));
        }
        if (nbt.func_74764_b(name + "_headerBot")) {
            setProperty(KEY_HEADER_BOT, nbt.func_74779_i(name + "_headerBot"));
        }
    }
    
    @Override
    @SuppressWarnings("Duplicates")
    public void registerItemRecipe(ItemStack itemStack) {
        GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, new Object[] {
                "PPG",
                "PCG",
                "PPP",
                
                'P',
                "plateSteel",
                
                'C',
                "circuitBasic",
                
                'G',
                "paneGlass"
        }));
    }
    
    @Override
    public void setProperty(int key, Object property) {
        if (colorStripes.setProperty(key, property)) {
            return;
        }
        
        switch (key) {
            case KEY_HEADER_TOP:
                // Values that are not Strings are ignored and leave the header as it was.
                if (property instanceof String) headerTop = (String)property;
                break;
            case KEY_HEADER_BOT:
                if (property instanceof String) headerBot = (String)property;
                break;
            default:
                super.setProperty(key, property);
                break;
        }
    }
    
    @Override
    public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall callType) {
        super.writeToNBT(nbt, callType);
        
        String name = getName();
        colorStripes.writeToNBT(nbt, name + "_color_stripes");
        // The light mode is written under the key and call types that readFromNBT reads it from.
        if (callType != ETagCompoundCall.ITEM) {
            nbt.func_74774_a(name + "_mode", (byte)mode);
        }
        // Headers that Helpers.isUndefined rejects are not written. On the next read the tag is
        // absent, so the header keeps its existing value, which is empty for a new part.
        if (!Helpers.isUndefined(headerTop)) {
            nbt.func_74778_a(name + "_headerTop", headerTop);
        }
        if (!Helpers.isUndefined(headerBot)) {
            nbt.func_74778_a(name + "_headerBot", headerBot);
        }
    }
    
    
}
