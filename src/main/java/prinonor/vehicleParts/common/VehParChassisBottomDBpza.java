/*
 * Defines a lower chassis part with no properties of its own beyond its base class. It supplies
 * its name, weight, a bounding box sized from the scale, a shaped steel-and-glass recipe and a
 * client renderer created on first use.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.vehicleParts.client.render.VehParRenderer_ChassisBottomDBpza;

public class VehParChassisBottomDBpza extends AVehParChassisBase {
    
    
    /** Client-only */
    @SideOnly(Side.CLIENT)
    private IVehiclePartRenderer<VehParChassisBottomDBpza> renderer;
    
    
    @Override
    public String getName() {
        return "prinonor_VehParChassisBottomDBpza";
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
        // Builds the renderer once and reuses it on later calls.
        return (this.renderer == null) ? (IVehiclePartRenderer<P>)(this.renderer = new VehParRenderer_ChassisBottomDBpza()) : (IVehiclePartRenderer<P>)renderer;
    }
    
    @Override
    public float getWeight() {
        return 2.86f * weightScale;
    }
    
    @Override
    public AxisAlignedBB initBoundingBox(boolean applyOffset) {
        float[] vals = getScale();
        
        // Uses the same sizing rule as the other chassis parts, but with a 0.63622 height factor:
        // scale (1, 2, 1) gives xz 0.75 and y 1.27244.
        float xz = 0.75f * (0.5f * (Math.abs(vals[0]) + Math.abs(vals[2])));
        float y = 0.63622f * Math.abs(vals[1]);
        
        boundingBox.func_72324_b(-xz, -y, -xz, xz, y, xz);
        if (applyOffset) {
            vals = getOffset();
            boundingBox.func_72317_d(vals[0], vals[1], vals[2]);
        }
        
        return boundingBox;
    }
    
    @Override
    public void registerItemRecipe(ItemStack itemStack) {
        // Ore dictionary names let any registered steel plate or glass pane fill the P and G
        // slots; the two top corners stay empty.
        GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, new Object[] {
                " P ",
                "PGP",
                "PPP",
                
                'P',
                "plateSteel",
                
                'G',
                "paneGlass"
        }));
    }
    
}
