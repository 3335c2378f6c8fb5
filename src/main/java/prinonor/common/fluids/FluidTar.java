package prinonor.common.fluids;

import net.minecraftforge.fluids.Fluid;

/**
 * Tar, the heaviest refinery product: very thick, and its source blocks set into tar blocks.
 */
public class FluidTar extends Fluid
{
	
	public FluidTar()
	{
		super("prinonor.tar");
		// 10000, the thickest: twice shale crude's 5000.
		setViscosity(10000);
	}
	
}
