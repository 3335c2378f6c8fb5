/*
 * Block material built from map colour field_151668_h, with func_76221_f called on it during
 * construction.
 */
package prinonor.common.material;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

/**
 * Material pertaining to ZnD tracks.
 */
public class MaterialTrack extends Material {

	public MaterialTrack() {
		super(MapColor.field_151668_h);
		func_76221_f();
	}

}
