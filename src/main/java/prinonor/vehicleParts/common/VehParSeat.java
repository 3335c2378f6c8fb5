/*
 * Makes a seat part rideable. On its first server update it spawns an EntityVehParSeat, and each
 * later update moves that entity to the part's world position, drops riders that died or got off,
 * and keeps the current rider in place. getEntity and setEntity read and mount that entity's
 * rider. On the client, the angle of the track section's front vector is kept as a current and a
 * previous value. Colour goes through a ColorRGB unit, and a static helper moves a passenger onto
 * a nearby platform block.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.structures.IPlatformBlock;
import prinonor.api.vehicles.AVehicleHelper;
import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;
import prinonor.api.vehicles.vehiclePart.IVehiclePartSeat;
import prinonor.common.entity.EntityVehParSeat;
import prinonor.common.util.ZnDMathHelper;
import prinonor.vehicleParts.client.render.VehParRenderer_Seat;

public class VehParSeat extends AVehParBase implements IVehiclePartSeat, IVehiclePartColorable
{
  /**
   * Property Keys.
   */
  public static final int KEY_COLOR = 10;

  /**
   * Used to render the spinning front vector without it flipping the last rotation.
   */
  @SideOnly(Side.CLIENT)
  public float lastFrontVecRota, currFrontVecRota;

  /**
   * This {@link IVehiclePart}'s {@link IVehiclePartRenderer}.
   */
  @SideOnly(Side.CLIENT)
  private IVehiclePartRenderer<VehParSeat> renderer;

  /** Colour handler unit. */
  public ColorRGB color = new ColorRGB(KEY_COLOR);

  /**
   * This {@link IVehiclePart}'s representing {@link EntityVehParSeat}.
   */
  public EntityVehParSeat entityVehParSeat;


  @Override
  public HashMap<String, Integer> getAdditionalPropertyKeys()
  {
    HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
    hashMap.put("Color", KEY_COLOR);
    return hashMap;
  }

  @Override
  public Entity getEntity()
  {
    // The passenger is whatever rides the seat entity, or null while that entity does not exist.
    return (entityVehParSeat != null) ? entityVehParSeat.field_70153_n : null;
  }

  @Override
  public double getMountedYOffset()
  {
    return 0.7d;
  }

  @Override
  public String getName()
  {
    return "prinonor_VehParSeat";
  }

  @Override
  public <T> T getProperty(int key, Class<T> targetType, T defaultReturn)
  {
    T ret;
    // A non-null answer from the colour unit wins; a null answer passes the key on to the base
    // class.
    if ((ret = color.getProperty(key, targetType, defaultReturn)) != null)
    {
      return ret;
    }

    return super.getProperty(key, targetType, defaultReturn);
  }

  @SideOnly(Side.CLIENT)
  @Override
  public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P vehPar)
  {
    return (renderer == null) ? (IVehiclePartRenderer)(renderer = new VehParRenderer_Seat()) : (IVehiclePartRenderer)renderer;
  }

  @Override
  public float getWeight()
  {
    return 0.08f * weightScale;
  }

  @Override
  public AxisAlignedBB initBoundingBox(boolean update)
  {
    /* Scale */
    float width;

    {
      float[] scale = getScale();
      // Width is 0.25 times the mean absolute X/Z scale and the half-height is 0.575 times the
      // absolute Y scale, so at scale 1 the box spans ±0.25 by ±0.575.
      width = 0.25f * ((Math.abs(scale[0]) + Math.abs(scale[2])) * 0.5f);
      float length = 0.575f * Math.abs(scale[1]);
      boundingBox.func_72324_b(-width, -length, -width, width, length, width);
    }

    /* Offset */
    if (update)
    {
      float[] offset = getOffset();
      boundingBox.func_72317_d(offset[0], offset[1], offset[2]);
    }

    return boundingBox;
  }

  /**
   * Moves the passed {@link EntityLivingBase} to a block that can be safely used as a platform for entities.
   *
   * @param riding      : The seat {@link Entity} the passenger is riding.
   * @param passenger   : The entity to move.
   * @return boolean    : True if a valid location was found.
   */
  public static boolean movePassengerToSafePlace(Entity riding, EntityLivingBase passenger)
  {
    if (riding instanceof EntityVehParSeat)
    {
      // Searches a 9×9×9 cube around the block that holds the seat entity; any other riding type
      // returns false.
      int xRef = MathHelper.func_76128_c(riding.field_70165_t);
      int yRef = MathHelper.func_76128_c(riding.field_70163_u);
      int zRef = MathHelper.func_76128_c(riding.field_70161_v);
      int range = 4;

      World world = riding.field_70170_p;
      double distTmp, dist = Double.MAX_VALUE;
      int xRel = 0, yRel = 0, zRel = 0;

      for (int i = -range; i <= range; ++i)
      {
        for (int j = -range; j <= range; ++j)
        {
          for (int k = -range; k <= range; ++k)
          {
            // A candidate is a platform block with two air blocks above it.
            if (world.func_147439_a(xRef + i, yRef + j, zRef + k) instanceof IPlatformBlock && world.func_147437_c(xRef + i, yRef + j + 1, zRef + k) && world.func_147437_c(xRef + i, yRef + j + 2, zRef + k))
            {
              // Distance is measured from the reference block's base centre to the candidate's
              // base centre.
              distTmp = Vec3.func_72443_a(xRef + i + 0.5d, yRef + j, zRef + k + 0.5d).func_72444_a(Vec3.func_72443_a(xRef + 0.5d, yRef, zRef + 0.5d)).func_72433_c();
              // The first candidate found is always kept, and later ones replace it only if they
              // are nearer and more than 1 away, so a platform directly below, at distance 1,
              // survives only if it was found first.
              if (dist == Double.MAX_VALUE || (distTmp < dist && distTmp > 1.d))
              {
                dist = distTmp;
                xRel = i;
                yRel = j;
                zRel = k;
              }
            }
          }
        }
      }

      if (dist < Double.MAX_VALUE)
      {
        // Places the passenger centred on the chosen block and one unit above its base, keeping
        // yaw and pitch.
        passenger.func_70080_a(xRef + xRel + 0.5d, yRef + yRel + 1.d, zRef + zRel + 0.5d, passenger.field_70177_z, passenger.field_70125_A);
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean onItemUse(ItemStack itemStack, EntityPlayer entityPlayer, World world, int x, int y, int z, int side, float a, float b, float c)
  {
    return false;
  }

  @Override
  public void onUpdate(@Nullable IEntityTrackBoundSection section)
  {
    /* Initialize seat. */
    if (!vehicle.field_70170_p.field_72995_K && entityVehParSeat == null)
    {
      vehicle.field_70170_p.func_72838_d(entityVehParSeat = new EntityVehParSeat(this, vehicle));
    }

    onUpdateSeat(section);
  }

  protected void onUpdateSeat(IEntityTrackBoundSection section)
  {
    /* Adjust position. */
    if (entityVehParSeat != null)
    {
      /* Set position. */
      Vec3 vecPos = AVehicleHelper.getPosition(this);
      entityVehParSeat.func_70107_b(vecPos.field_72450_a, vecPos.field_72448_b, vecPos.field_72449_c);

      // A rider that died or no longer rides anything is dropped; its own riding link is cleared
      // only if it still points at this seat.
      if (entityVehParSeat.field_70153_n != null && (entityVehParSeat.field_70153_n.field_70128_L || entityVehParSeat.field_70153_n.field_70154_o == null))
      {
        if (entityVehParSeat.equals(entityVehParSeat.field_70153_n.field_70154_o))
        {
          entityVehParSeat.field_70153_n.field_70154_o = null;
        }

        entityVehParSeat.field_70153_n = null;
      }

      /* Lock riding entity to seat. */
      if (entityVehParSeat.field_70153_n != null)
      {
        entityVehParSeat.func_70043_V();
      }
    }

    /* Update last and current front vector. */
    if (vehicle.field_70170_p.field_72995_K)
    {
      // The previous angle is saved before the new one is computed as atan2(z, x) scaled by
      // DEG_MULTIPLIER_FLOAT and wrapped positive.
      if (section != null && getEntity() != null)
      {
        Vec3 vec = section.getFrontVector();
        if (vec != null)
        {
          lastFrontVecRota = currFrontVecRota;
          currFrontVecRota = ZnDMathHelper.wrapAnglePositive((float)Math.atan2(vec.field_72449_c, vec.field_72450_a) * ZnDMathHelper.DEG_MULTIPLIER_FLOAT);
        }
      }
      else
      {
        // Without a section or a passenger, both angles are reset to -1.
        lastFrontVecRota = currFrontVecRota = -1.f;
      }
    }
  }

  @Override
  public void readFromNBT(NBTTagCompound nbt, ETagCompoundCall type)
  {
    super.readFromNBT(nbt, type);
    // The colour is read for every call type under the part name plus _color, the same key
    // writeToNBT uses.
    color.readFromNBT(nbt, getName() + "_color");
  }

  @Override
  public void registerItemRecipe(ItemStack itemStack)
  {
    // Also registers the item in the ore dictionary under vehparSeat.
    OreDictionary.registerOre("vehparSeat", itemStack);
    GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, new Object[] { " CP", " CP", " P ", 'C', new ItemStack(Item.func_150898_a(Blocks.field_150404_cg), 1), 'P', "plateSteel", 'S', "ingotSteel" }));
  }

  @Override
  public boolean setEntity(Entity riding)
  {
    // Mounting fails until the seat entity has been created.
    if (entityVehParSeat == null)
    {
      return false;
    }

    // Only an empty seat takes a rider; the mount happens on the server, but both sides report
    // success.
    if (riding != null && getEntity() == null)
    {
      if (!entityVehParSeat.field_70170_p.field_72995_K)
      {
        riding.func_70078_a(entityVehParSeat);
      }
      return true;
    }

    return false;
  }

  @Override
  public void setProperty(int key, Object property)
  {
    if (color.setProperty(key, property))
    {
      return;
    }

    /* Nullify specific Rotation values to allow only proper vanilla values to be written. */
    if (IVehiclePart.EVehicleData.ROTATION.val == key && floatArrClass.isInstance(property))
    {
      float[] rotation = (float[])property;
      rotation[0] = rotation[2] = 0.f;
      property = rotation;
    }
    super.setProperty(key, property);
  }

  @Override
  public void writeToNBT(NBTTagCompound nbt, ETagCompoundCall type)
  {
    super.writeToNBT(nbt, type);
    color.writeToNBT(nbt, getName() + "_color");
  }
}
