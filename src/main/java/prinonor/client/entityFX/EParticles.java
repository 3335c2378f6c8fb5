package prinonor.client.entityFX;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 *
 * Simple enum of the custom particle types.
 * 
 */
@SideOnly(Side.CLIENT)
public enum EParticles
{
	/**
	 * The order of the constants fixes their ordinals: BLOOD is 0 and SPARKS is 1.
	 */
	BLOOD,
	SPARKS;
}
