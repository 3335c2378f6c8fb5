/*
 * Models a roof pantograph that rises and lowers. isExtended is the target state, and extension
 * moves toward it between 0 and 1 by 0.0125 per update, so a full swing takes 80 updates. On the
 * server, onUpdate sends the flag to tracking clients after setExtended flags a change or when the
 * vehicle's tracker changes, and it plays a sound when raising finishes. Clients may spawn sparks
 * under a power line. The bounding box grows with extension, and both values are saved to NBT
 * except for item-type calls.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.structures.IPowerLine;
import prinonor.api.vehicles.AVehicleHelper;
import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.packet.PacketVehiclePropertyBoolean;
import prinonor.api.vehicles.vehiclePart.IVehiclePartPantograph;
import prinonor.client.ModProxyClient;
import prinonor.client.entityFX.EParticles;
import prinonor.common.core.ModConfiguration;
import prinonor.common.util.ZnDMathHelper;
import prinonor.vehicleParts.client.render.VehParRenderer_Pantograph;

public class VehParPantograph extends AVehParBase implements IVehiclePartPantograph
{
  /**
   * Property Keys.
   */
  public static final int KEY_EXTENSION = 10, KEY_EXTENDED = 11;

  /**
   * The extension status for transitions.
   */
  public float extension;

  /**
   * Whether this pantograph is extended or not.
   */
  protected boolean isExtended;

  /**
   * Whether said status has changed or not.
   */
  private boolean hasChanged;

  /**
   * Timer used for spark particle effects.
   */
  @SideOnly(Side.CLIENT)
  private int sparkTimer;

  /**
   * This {@link IVehiclePart}'s {@link IVehiclePartRenderer}.
   */
  @SideOnly(Side.CLIENT)
  private IVehiclePartRenderer<VehParPantograph> renderer;

  @Override
  public HashMap<String, Integer> getAdditionalPropertyKeys()
  {
    // Only the extended flag is offered by name; extension is reached through its numeric key
    // alone.
    HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
    hashMap.put("Extended", KEY_EXTENDED);
    return hashMap;
  }

  @Override
  public String getName()
  {
    return "prinonor_VehParPantograph";
  }

  @Override
  public <T> T getProperty(int key, Class<T> targetType, T defaultReturn)
  {
    switch (key)
    {
      case KEY_EXTENSION:
        // The float field is boxed to Float, so a Float, Number or Object target matches;
        // float.class or any other type gives defaultReturn.
        return (targetType.isInstance(extension)) ? targetType.cast(extension) : defaultReturn;

      case KEY_EXTENDED:
        return (targetType.isInstance(isExtended)) ? targetType.cast(isExtended) : defaultReturn;

      default:
        return super.getProperty(key, targetType, defaultReturn);
    }
  }

  @SideOnly(Side.CLIENT)
  @Override
  public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P vehPar)
  {
    return (renderer == null) ? (IVehiclePartRenderer)(renderer = new VehParRenderer_Pantograph()) : (IVehiclePartRenderer)renderer;
  }

  @Override
  public float getWeight()
  {
    return 0.27f * weightScale;
  }

  @Override
  public AxisAlignedBB initBoundingBox(boolean update)
  {
    /* Scale */
    float width;

    {
      float[] scale = getScale();
      // Width is 0.325 times the mean absolute X/Z scale, and the half-height grows from 0.25 to
      // 0.95 with extension; at scale 1 and extension 0.5 the box spans ±0.325 by ±0.6.
      width = 0.325f * ((Math.abs(scale[0]) + Math.abs(scale[2])) * 0.5f);
      float length = (0.25f + (0.7f * extension)) * Math.abs(scale[1]);
      boundingBox.func_72324_b(-width, -length, -width, width, length, width);
    }

    /* Offset */
    if (update)
    {
      float[] offset = getOffset();
      // Without update the box stays centred on the origin; with it, the part offset moves the box
      // into place.
      boundingBox.func_72317_d(offset[0], offset[1], offset[2]);
    }

    return boundingBox;
  }

  @Override
  public boolean onItemUse(ItemStack itemStack, EntityPlayer entityPlayer, World world, int x, int y, int z, int side, float a, float b, float c)
  {
    return false;
  }

  @Override
  public void onUpdate(@Nullable IEntityTrackBoundSection section)
  {
    IEntityTrackBound vehicle = (IEntityTrackBound)this.vehicle;
    // Server only; when the tracker changes, the current flag is resent so that newly tracking
    // clients learn it even with no change.
    if (!this.vehicle.field_70170_p.field_72995_K && (vehicle.hasEntityTrackerChanged() || hasChanged))
    {
      sendPacketToTracking(this.vehicle, new PacketVehiclePropertyBoolean(this.vehicle.func_145782_y(), getID(), (byte)KEY_EXTENDED, isExtended));
      // Cleared after sending so that each change goes out once.
      hasChanged = false;
    }

    if (isExtended)
    {
      if (extension < 1.f)
      {
        extension += 0.0125f;
        // Clamping to exactly 1 makes the outer check fail on later updates, so the sound plays
        // once per full raise and only on the server.
        if (extension >= 1.f)
        {
          if (!this.vehicle.field_70170_p.field_72995_K)
          {
            playSoundPantographUp(this.vehicle.field_70170_p);
          }
          extension = 1.f;
        }
      }
      if (ModConfiguration.PREFERENCES_RenderDetailVehicles > 0 && this.vehicle.field_70170_p.field_72995_K)
      {
        onUpdateSparkles(vehicle.getSpeed());
      }
    }
    else if (extension != 0.f)
    {
      // Lowering uses the same rate without a sound and clamps at 0 so that this branch stops once
      // the pantograph is retracted.
      extension -= 0.0125f;
      if (extension < 0.f)
      {
        extension = 0.f;
      }
    }
  }

  @SideOnly(Side.CLIENT)
  private void onUpdateSparkles(float vehicleSpeed)
  {
    // Sparks need a fully raised pantograph and a speed above 22; otherwise the timer is reset so
    // that no burst outlives these conditions.
    if (extension == 1.f && vehicleSpeed > 22.f)
    {
      // A burst starts only while it rains, with a 1 in 120 chance per update, and lasts
      // nextInt(6) updates, so a roll of 0 gives no sparks.
      if (sparkTimer == 0 && vehicle.field_70170_p.func_72912_H().func_76059_o() && ZnDMathHelper.ran.nextInt(120) == 0)
      {
        sparkTimer = ZnDMathHelper.ran.nextInt(6);
      }
      if (sparkTimer > 0)
      {
        --sparkTimer;

        // The spark point is the box centre in X and Z at its top face; for example, minX 2 and
        // maxX 3 give posX 2.5.
        double posX = boundingBox.field_72336_d - boundingBox.field_72340_a;
        posX *= 0.5d;
        posX += boundingBox.field_72340_a;
        double posY = boundingBox.field_72337_e;
        double posZ = boundingBox.field_72334_f - boundingBox.field_72339_c;
        posZ *= 0.5d;
        posZ += boundingBox.field_72339_c;

        // Sparks appear only if the block one unit above the top face is a power line.
        if (vehicle.field_70170_p.func_147439_a(MathHelper.func_76128_c(posX), MathHelper.func_76128_c(posY + 1.d), MathHelper.func_76128_c(posZ)) instanceof IPowerLine)
        {
          ModProxyClient.spawnParticles(EParticles.SPARKS, posX, posY, posZ);
        }
      }
    }
    else
    {
      sparkTimer = 0;
    }
  }

  private void playSoundPantographUp(World world)
  {
    Vec3 vecPos = AVehicleHelper.getPosition(this);
    // Full volume, with pitch randomised between 0.9 and 1.0.
    world.func_72908_a(vecPos.field_72450_a, vecPos.field_72448_b, vecPos.field_72449_c, "prinonor:vehPar_pantograph_up", 1.f, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
  }

  @Override
  public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall type)
  {
    super.readFromNBT(nbt, type);

    // Keys carry the part name as a prefix, for example prinonor_VehParPantograph_extension;
    // reading does not set hasChanged, so clients get the loaded state only when the tracker
    // changes.
    if (type != ETagCompoundCall.ITEM)
    {
      String base = getName();
      extension = nbt.func_74760_g(base + "_extension");
      isExtended = nbt.func_74767_n(base + "_extended");
    }
  }

  @Override
  public void registerItemRecipe(ItemStack itemStack)
  {
    GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, new Object[] { "III", "  S", "PSC", 'I', "ingotIron", 'S', "ingotSteel", 'C', "circuitBasic", 'P', "plateSteel" }));
  }

  @Override
  public void setExtended(boolean toExtend)
  {
    // Only a real change sets the flag, and it stays set until onUpdate sends, so toggling twice
    // before then still sends the current value.
    if (isExtended != toExtend && !hasChanged)
    {
      hasChanged = true;
    }

    isExtended = toExtend;
  }

  @Override
  public void setProperty(int key, Object obj)
  {
    switch (key)
    {
      case KEY_EXTENSION:
        if (obj instanceof Float)
        {
          // Values are clamped into 0..1, so 1.5 becomes 1; other types are ignored.
          extension = MathHelper.func_76131_a((float)obj, 0.f, 1.f);
        }
        break;

      case KEY_EXTENDED:
        if (obj instanceof Boolean)
        {
          // Goes through setExtended so that the change reaches clients.
          setExtended((boolean)obj);
        }
        break;

      default:
        super.setProperty(key, obj);
    }
  }

  @Override
  public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall type)
  {
    super.writeToNBT(nbt, type);

    if (type != ETagCompoundCall.ITEM)
    {
      String base = getName();
      nbt.func_74776_a(base + "_extension", extension);
      nbt.func_74757_a(base + "_extended", isExtended);
    }
  }
}
