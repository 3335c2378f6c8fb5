/*
 * Defines a driver's cab chassis part with four extra colors and a left and right door, all read
 * and written through integer property keys and saved to NBT. Once the part is finished, a click
 * is resolved to one side of the cab. Sneaking with a driver key toggles that door on the server,
 * which syncs the new state to tracking clients and plays a sound on closing. A plain click on an
 * open door seats the player in the cab found inside the bounding box and shuts both doors.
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
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.AVehicleHelper;
import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IDriverKey;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.packet.PacketVehiclePropertyBoolean;
import prinonor.api.vehicles.vehiclePart.IVehiclePartCab;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;
import prinonor.vehicleParts.client.render.VehParRenderer_ChassisCabBR101;

public class VehParChassisCabBR101 extends AVehParChassisCabBase {
    
    
    
    /** Variables: Keys */
    public static final int KEY_COLOR_CHASS_SIDE = 30;
    public static final int KEY_COLOR_CHASS_STRIPE = 31;
    public static final int KEY_COLOR_TABLE = 32;
    public static final int KEY_COLOR_DOORS = 33;
    /**
     * The door keys are handled by getProperty and setProperty but are not listed in
     * getAdditionalPropertyKeys.
     */
    public static final int KEY_DOOR_L = 34;
    public static final int KEY_DOOR_R = 35;
    
    /** Variables: Colors */
    public IVehiclePartColorable.ColorRGB color_chass_side = new IVehiclePartColorable.ColorRGB(KEY_COLOR_CHASS_SIDE);
    public IVehiclePartColorable.ColorRGB color_chass_stripe = new IVehiclePartColorable.ColorRGB(KEY_COLOR_CHASS_STRIPE);
    public IVehiclePartColorable.ColorRGB color_table = new IVehiclePartColorable.ColorRGB(KEY_COLOR_TABLE);
    public IVehiclePartColorable.ColorRGB color_doors = new IVehiclePartColorable.ColorRGB(KEY_COLOR_DOORS);
    
    
    /** Doors */
    public boolean doorOpenL, doorOpenR;
    
    
    /** Variables: Client-only */
    @SideOnly(Side.CLIENT)
    private IVehiclePartRenderer<VehParChassisCabBR101> renderer;
    
    
    
    @Override
    public HashMap<String, Integer> getAdditionalPropertyKeys() {
        // Builds a fresh map instead of extending the base class's, so only these six entries are
        // listed. Keys 10 and 11 are not handled here and reach the base class through getProperty
        // and setProperty.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("Color (Out/Front)", 10);
        hashMap.put("Color (Out/Sides)", KEY_COLOR_CHASS_SIDE);
        hashMap.put("Color (Out/Strip)", KEY_COLOR_CHASS_STRIPE);
        hashMap.put("Color (Out/Doors)", KEY_COLOR_DOORS);
        hashMap.put("Color (In/Table)", KEY_COLOR_TABLE);
        hashMap.put("Color (Inside)", 11);
        return hashMap;
    }
    
    @Override
    public String getName() {
        return "prinonor_VehParChassisCabBR101";
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(int key, Class<T> type, T defReturn) {
        T ret;
        // Each color is asked in turn and the first non-null answer wins, so door and base keys
        // are reached only when all four colors return null.
        if ((ret = color_chass_side.getProperty(key, type, defReturn)) != null) return ret;
        if ((ret = color_chass_stripe.getProperty(key, type, defReturn)) != null) return ret;
        if ((ret = color_table.getProperty(key, type, defReturn)) != null) return ret;
        if ((ret = color_doors.getProperty(key, type, defReturn)) != null) return ret;
        
        switch (key) {
            case KEY_DOOR_L:
                // The boxed flag is tested against the requested type: Boolean or Object gets the
                // flag, and any other type gets defReturn.
                return (type.isInstance(Boolean.valueOf(doorOpenL))) ? type.cast(doorOpenL) : defReturn;
            case KEY_DOOR_R:
                return (type.isInstance(Boolean.valueOf(doorOpenR))) ? type.cast(doorOpenR) : defReturn;
        }
        return super.getProperty(key, type, defReturn);
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part) {
        return (this.renderer == null) ? (IVehiclePartRenderer<P>)(this.renderer = new VehParRenderer_ChassisCabBR101()) : (IVehiclePartRenderer<P>)renderer;
    }
    
    @Override
    public float getWeight() {
        return 3.33f * weightScale;
    }
    
    @Override
    public AxisAlignedBB initBoundingBox(boolean applyOffset) {
        float[] vals = getScale();
        
        float xz = 0.75f * (0.5f * (Math.abs(vals[0]) + Math.abs(vals[2])));
        // For scale (1, 1, 1), xz is 0.75 and y is 0.74575.
        float y = 0.74575f * Math.abs(vals[1]);
        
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
            if (player == null) {
                return false;
            }
            
            // Center of the current bounding box, averaged from its min and max on each axis. The
            // player's squared distance to it is compared with 3 * 3, so a click from more than 3
            // units away is refused.
            final double x = .5d * (boundingBox.field_72336_d + boundingBox.field_72340_a);
            final double y = .5d * (boundingBox.field_72337_e + boundingBox.field_72338_b);
            final double z = .5d * (boundingBox.field_72334_f + boundingBox.field_72339_c);
            
            // Bounds check.
            if (player.func_70092_e(x, y, z) > 3 * 3) {
                return false;
            }
            
            // The owning vehicle must be an IEntityTrackBound here, or the cast throws. flag
            // records whether the click is consumed.
            IEntityTrackBound trTrain = (IEntityTrackBound)vehicle;
            boolean flag = true;
            
            
            // Position of the section containing this part.
            double[] bX = null;
            // Takes the position of the first section whose part list holds this part as the
            // reference for telling the sides apart. With no such section, the click is refused.
            for (IEntityTrackBoundSection compartment : trTrain.getSections()) {
                if (compartment.getSectionParts().contains(this)) {
                    bX = compartment.getPosition();
                    break;
                }
            }
            if (bX == null) {
                return false;
            }
            
            
            // Find out which door was clicked.
            Vec3 vA = Vec3.func_72443_a(x - bX[0], y - bX[1], z - bX[2]);
            // vA runs from the section position to the cab center, and vB from the cab center to
            // the player. vR and vL start as copies of vA.
            Vec3 vB = Vec3.func_72443_a(player.field_70165_t - x, player.field_70163_u - y, player.field_70161_v - z);
            Vec3 vR = Vec3.func_72443_a(vA.field_72450_a, vA.field_72448_b, vA.field_72449_c);
            Vec3 vL = Vec3.func_72443_a(vA.field_72450_a, vA.field_72448_b, vA.field_72449_c);
            // The copies are turned a quarter turn each way about the vertical axis in place,
            // which is why vA is copied rather than rotated itself.
            vR.func_72442_b(-1.5707964f);
            vL.func_72442_b(+1.5707964f);
            
            // The player counts as on the right when their offset lies nearer the vR direction
            // than the vL direction.
            boolean right = vB.func_72438_d(vR) < vB.func_72438_d(vL);
            
            
            // Figure out which action to perform.
            if (player.func_70093_af()) {
                // Sneaking with a driver key: toggle door.
                ItemStack itemStack = player.func_70694_bm();
                
                if (itemStack != null && itemStack.func_77973_b() instanceof IDriverKey) {
                    // On the client the click is reported as handled but nothing changes; only the
                    // server flips the door on the clicked side.
                    if (vehicle.field_70170_p.field_72995_K) {
                        return true;
                    }
                    
                    setDoorState(right, (right ? !doorOpenR : !doorOpenL));
                } else {
                    // Sneaking without a driver key does nothing and does not consume the click.
                    flag = false;
                }
            }
            else {
                // Not sneaking: enter the cab through an open door.
                if (right ? doorOpenR : doorOpenL) {
                    // Entry works only through a door already open on the clicked side.
                    // getCabInside must find a cab within this part's box, and setEntity must
                    // accept the player.
                    IVehiclePartCab cab = getCabInside((IEntityTrackBound)vehicle, getBoundingBox());
                    if (cab != null && cab.setEntity(player)) {
                        
                        // The server then closes the left door and then the right; each call sends
                        // a packet and plays the sound only if that door was open.
                        if (!vehicle.field_70170_p.field_72995_K) {
                            setDoorState(false, false);
                            setDoorState(true, false);
                        }
                        return true;
                    }
                }
                
                flag = false;
            }
            
            return flag;
        }
        
        return super.onActivated(player);
    }
    
    private void playSoundDoorClose(World world) {
        Vec3 vecPos = AVehicleHelper.getPosition(this);
        // Plays the close sound at the part position at full volume, with pitch picked at random
        // from 0.9 up to 1.0.
        world.func_72908_a(vecPos.field_72450_a, vecPos.field_72448_b, vecPos.field_72449_c, "prinonor:vehPar_chassisCabBR101_doorClose", 1.0f, (world.field_73012_v.nextFloat() * 0.1f) + 0.9f);
    }
    
    @Override
    public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall callType) {
        super.readFromNBT(nbt, callType);
        
        String name = getName();
        // Each tag key is the part name plus a suffix and must match writeToNBT exactly.
        color_chass_side.readFromNBT(nbt, name + "_color_chassis_side");
        color_chass_stripe.readFromNBT(nbt, name + "_color_chassis_stripe");
        color_table.readFromNBT(nbt, name + "_color_inside_table");
        color_doors.readFromNBT(nbt, name + "_color_doors");
        // Mode and door states are skipped for ITEM calls, so for an item these fields keep their
        // current values.
        if (callType != ETagCompoundCall.ITEM) {
            // The mode is stored as a byte and widened back to a char here.
            setMode((char)nbt.func_74771_c(name + "_mode"));
            doorOpenL = nbt.func_74767_n(name + "_doorL");
            doorOpenR = nbt.func_74767_n(name + "_doorR");
        }
    }
    
    @Override
    @SuppressWarnings("Duplicates")
    public void registerItemRecipe(ItemStack itemStack) {
        GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, new Object[] {
                "PPP",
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
    
    /**
     * Sets the right door when right is true, otherwise the left, and notes whether the value
     * actually changed.
     */
    protected void setDoorState(boolean right, boolean b) {
        boolean changed;
        if (right) {
            changed = doorOpenR != b;
            doorOpenR = b;
        }
        else {
            changed = doorOpenL != b;
            doorOpenL = b;
        }
        
        // Only the server broadcasts, and only on a real change. The packet carries the vehicle
        // entity ID, this part's ID, the door key as a byte and the new value, and closing also
        // plays the sound. On the client, only the local flag changes.
        if (!vehicle.field_70170_p.field_72995_K && changed) {
            if (changed) {
                sendPacketToTracking(vehicle, new PacketVehiclePropertyBoolean(vehicle.func_145782_y(), getID(), (byte)(right ? KEY_DOOR_R : KEY_DOOR_L), b));
            }
            
            if (!b) {
                playSoundDoorClose(vehicle.field_70170_p);
            }
        }
    }
    
    @Override
    public void setProperty(int key, Object property) {
        if (color_chass_side.setProperty(key, property)) return;
        if (color_chass_stripe.setProperty(key, property)) return;
        if (color_table.setProperty(key, property)) return;
        if (color_doors.setProperty(key, property)) return;
        
        switch (key) {
            // Direct door writes skip the packet and the sound that setDoorState produces; values
            // that are not Boolean are ignored.
            case KEY_DOOR_L:
                if (property instanceof Boolean) doorOpenL = (boolean)property;
                break;
            case KEY_DOOR_R:
                if (property instanceof Boolean) doorOpenR = (boolean)property;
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
        color_chass_side.writeToNBT(nbt, name + "_color_chassis_side");
        color_chass_stripe.writeToNBT(nbt, name + "_color_chassis_stripe");
        color_table.writeToNBT(nbt, name + "_color_inside_table");
        color_doors.writeToNBT(nbt, name + "_color_doors");
        // Mirrors readFromNBT: mode and doors are written only for calls that are not ITEM.
        if (callType != ETagCompoundCall.ITEM) {
            nbt.func_74774_a(name + "_mode", (byte)mode);
            nbt.func_74757_a(name + "_doorL", doorOpenL);
            nbt.func_74757_a(name + "_doorR", doorOpenR);
        }
    }
    
    
    
}
