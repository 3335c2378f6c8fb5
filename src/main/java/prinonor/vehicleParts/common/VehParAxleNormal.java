/*
 * A wheelset part with no bogie of its own. Each update it takes its world position from the
 * vehicle helper and copies the rotation and the front vector of the section that carries it. Its
 * circumference, weight and box are scaled constants. The client renderer is built on the first
 * request and reused after that, and its item is crafted from steel and iron in one row.
 */
package prinonor.vehicleParts.common;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraftforge.oredict.ShapedOreRecipe;

import prinonor.api.vehicles.AVehicleHelper;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.vehicleParts.client.render.VehParRenderer_AxleNormal;

/**
 * A single wheelset fixed in its section (no bogie of its own): it rolls with the section, which carries it.
 */
public class VehParAxleNormal extends AVehParBogieBase
{
	@SideOnly(Side.CLIENT)
	private IVehiclePartRenderer<VehParAxleNormal> renderer;


	@Override
	public float getCircumference()
	{
		// The absolute value keeps the size positive for a negative second scale component: a
		// scale of -2 gives 2.89 × 2 = 5.78.
		return 2.89F * Math.abs(getScale()[1]);
	}

	@Override
	public String getName()
	{
		return "prinonor_VehParAxleNormal";
	}

	@SuppressWarnings("unchecked")
	@SideOnly(Side.CLIENT)
	@Override
	public <P extends IVehiclePart> IVehiclePartRenderer<P> getRenderer(P part)
	{
		// The renderer is created on the first call and cached; the unchecked cast lets that one
		// instance serve whatever part type the caller asks for.
		return (IVehiclePartRenderer<P>)(renderer == null ? (renderer = new VehParRenderer_AxleNormal()) : renderer);
	}

	@Override
	public float getWeight()
	{
		return 1.2F * weightScale;
	}

	@Override
	public AxisAlignedBB initBoundingBox(boolean applyOffset)
	{
		return initBox(0.5F, 0.45F, applyOffset);
	}

	/**
	 * Follows its section: position, rotation and front.
	 */
	@Override
	public void onUpdate(IEntityTrackBoundSection section)
	{
		Vec3 pos = AVehicleHelper.getPosition(this);
		setWorldPosition(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		if (section != null)
		{
			// Takes a clone rather than the section's own rotation object.
			setBogieRotation(section.getRotation().clone());
			// Without a front vector from the section, the last one kept stays in place.
			if (section.getFrontVector() != null)
			{
				lastFrontVec = section.getFrontVector().func_72432_b();
			}
		}
	}

	@Override
	public void registerItemRecipe(ItemStack itemStack)
	{
		GameRegistry.addRecipe(new ShapedOreRecipe(itemStack, "   ", "SIS", "   ", 'S', "ingotSteel", 'I', "ingotIron"));
	}
}
