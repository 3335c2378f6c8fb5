/*
 * A plough part with a dark grey starting colour, a constant weight, a small bounding box sized by
 * the part's scale and offset, and a crafting recipe.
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
import prinonor.vehicleParts.client.render.VehParRenderer_PloughBR101;

public class VehParPloughBR101 extends AVehParBasic
{
  /**
   * This {@link IVehiclePart}'s {@link IVehiclePartRenderer}.
   */
  @SideOnly(Side.CLIENT)
  private IVehiclePartRenderer<VehParPloughBR101> renderer;

  public VehParPloughBR101()
  {
    // Sets the inherited colour to an even 0.17 grey as the starting value.
    color.setColor(0.17f, 0.17f, 0.17f);
  }

  @Override
  public String getName()
  {
    return "prinonor_VehParPloughBR101";
  }

  @SideOnly(Side.CLIENT)
  @Override
  public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P vehPar)
  {
    return (renderer == null) ? (IVehiclePartRenderer)(renderer = new VehParRenderer_PloughBR101()) : (IVehiclePartRenderer)renderer;
  }

  @Override
  public float getWeight()
  {
    // Constant weight with no scale factor applied.
    return 0.6f;
  }

  @Override
  public AxisAlignedBB initBoundingBox(boolean update)
  {
    /* Scale */
    float width;

    {
      float[] scale = getScale();
      // Width is 0.25 times the mean absolute X/Z scale and the half-height is 0.125 times the
      // absolute Y scale; scale 2 on all axes gives ±0.5 by ±0.25.
      width = 0.25f * ((Math.abs(scale[0]) + Math.abs(scale[2])) * 0.5f);
      float length = 0.125f * Math.abs(scale[1]);
      boundingBox.func_72324_b(-width, -length, -width, width, length, width);
    }

    /* Offset */
    if (update)
    {
      float[] offset = getOffset();
      // The offset is applied only on update; otherwise the box stays centred on the origin.
      boundingBox.func_72317_d(offset[0], offset[1], offset[2]);
    }

    return boundingBox;
  }

  @Override
  public void registerItemRecipe(ItemStack itemStack)
  {
    GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, new Object[] { "   ", "PSP", "   ", 'P', "plateSteel", 'S', "ingotSteel" }));
  }
}
