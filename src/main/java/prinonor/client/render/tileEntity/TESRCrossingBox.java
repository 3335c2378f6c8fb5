package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.client.render.tileEntity.models.ModelCrossingBox;
import prinonor.common.blocks.tileEntity.TileEntityCrossingBox;
import prinonor.common.util.ZnDMathHelper;

/**
 * Draws the crossing box cabinet turned by its metadata, with the doors swung open as far as its
 * tile entity's rotationDoor (degrees) says.
 */
@SideOnly(Side.CLIENT)
public class TESRCrossingBox extends TileEntitySpecialRenderer
{
	/** Shared by every cabinet, so the doors are set before each render. */
	private static final ModelCrossingBox model = new ModelCrossingBox();
	/**
	 * The texture is per instance so that subclasses draw the same cabinet in their own texture.
	 */
	private final ResourceLocation texture;
	
	
	public TESRCrossingBox()
	{
		this(new ResourceLocation("prinonor", "textures/models/BlockCrossingBox.png"));
	}
	
	protected TESRCrossingBox(ResourceLocation texture)
	{
		this.texture = texture;
	}
	
	
	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		// Without a tile entity, as an item, the cabinet stands unturned with its doors shut.
		int meta = tileEntity != null ? tileEntity.func_145832_p() : 0;
		// Model angles are in radians, so the degrees are converted. Any other tile entity gets
		// shut doors.
		float door = tileEntity instanceof TileEntityCrossingBox ? ((TileEntityCrossingBox) tileEntity).rotationDoor * ZnDMathHelper.RAD_MULTIPLIER_FLOAT : 0.0F;
		
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		GL11.glPushMatrix();
		// The model reaches 5 pixels below its origin, so it is lifted to stand on the ground.
		GL11.glTranslated(x + 0.5D, y + 0.3125D, z + 0.5D);
		// Turns the model, whose y axis points down, the right way up.
		GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
		// The doors face the player who placed the box.
		GL11.glRotatef(meta * 90.0F + 180.0F, 0.0F, 1.0F, 0.0F);
		
		// Both doors swing outwards about their outer hinges.
		model.Door1.field_78796_g = door;
		model.Door2.field_78796_g = -door;
		// One model pixel is a sixteenth of a block.
		model.func_78088_a(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}
}
