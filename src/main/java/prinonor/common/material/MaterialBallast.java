/*
 * Block material built from map colour field_151665_m, with func_76221_f called on it during
 * construction.
 */
package prinonor.common.material;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

/**
 * Material pertaining to ZnD ballast.
 */
public class MaterialBallast extends Material {

	public MaterialBallast() {
		super(MapColor.field_151665_m);
		func_76221_f();
	}

}
