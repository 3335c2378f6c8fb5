package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.RenderBlocks;

/**
 * Base class with several pre-made functions and fields in order to render stuff that has a container.
 * 
 */
@SideOnly(Side.CLIENT)
public abstract class AVehParRendererBase_Transport {
	
	//////////////////////////////////////////////////////////////////////////
	
	///// Renderer fields
	protected static final RenderBlocks renderBlocks = RenderBlocks.getInstance();
	
	//////////////////////////////////////////////////////////////////////////
	
}
