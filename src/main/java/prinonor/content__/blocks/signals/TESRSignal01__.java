/*
 * Draws the railway signal model on the client, moving single lamp pieces of one shared model
 * according to two values read from the signal tile entity's data array. The render method binds
 * the texture, centres the model on the block and lifts it a little, flips it and turns it by the
 * block metadata. It then sets offsets for six main lamps from the first data value and for
 * fifteen extra indicator pieces from the second. The single model instance is reused for every
 * signal drawn, so each case writes every one of its pieces, and the model is drawn only after
 * both switches have run.
 */
package prinonor.content__.blocks.signals;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.client.render.tileEntity.models.ModelSignal01;

/**
 * Client-only renderer; every offset below is set to either 0 or 0.055, so a piece is either in
 * its base place or shifted by that fixed amount.
 */
@SideOnly(Side.CLIENT)
public class TESRSignal01__ extends TileEntitySpecialRenderer
{
	/**
	 * Texture bound before each draw, looked up in the prinonor resource domain under the models
	 * texture folder.
	 */
	private ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/BlockRailwaySignal01.png");
	/**
	 * One model instance shared by every signal this renderer draws, so offsets written during one
	 * call stay on it until a later call overwrites them.
	 */
	private ModelSignal01 model = new ModelSignal01();
	
	/**
	 * Called with the block position relative to the viewer; the tile entity is cast to
	 * TileEntitySignal01__, so this renderer must only be given that type, or the cast throws.
	 */
	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float scale)
	{
		// Binds the texture first so the model draw at the end uses it.
		func_147499_a(texture);
		
		// The outer matrix holds only the move to the block: +0.5 on x and z centres the model in
		// the block, and +0.0625 lifts it by one sixteenth of a block.
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x + .5F, (float)y + .0625F, (float)z + .5F);
		
		// The inner matrix holds the flip and facing turns; both matrices are popped after the
		// draw, so later renderers see the state as it was before.
		GL11.glPushMatrix();
		// Half a turn about the z axis flips the model upside down before the facing turn is
		// applied.
		GL11.glRotatef(180F, 0F, 0F, 1F);
		// Facing angle is metadata modulo 4, times 90, minus 90: metadata 0 gives -90, 1 gives 0,
		// 2 gives 90, 3 gives 180, and 6 wraps to 2 and gives 90.
		GL11.glRotatef(tileEntity.func_145832_p() % 4 * 90 - 90, 0F, 1F, 0F);
		
		// Main lamp offsets, selected by the first data value
		switch (((TileEntitySignal01__)tileEntity).data[0])
		{
			// Values 0 to 6 are handled; any other value matches no case and leaves the lamp
			// offsets as the previous draw left them. Case 0 puts all six lamps back to zero.
			case 0:	{	// 1 unlit
				model.LampR1.field_82906_o = 0.0F;
				model.LampR2.field_82906_o = 0.0F;
				model.LampG1.field_82906_o = 0.0F;
				model.LampG2.field_82906_o = 0.0F;
				model.LampY1.field_82906_o = 0.0F;
				model.LampY2.field_82906_o = 0.0F;
				break;
			}
			// Both red pieces shifted, all others reset.
			case 1:	{	// 2 red
				model.LampR1.field_82906_o = 0.055F;
				model.LampR2.field_82906_o = 0.055F;
				model.LampG1.field_82906_o = 0.0F;
				model.LampG2.field_82906_o = 0.0F;
				model.LampY1.field_82906_o = 0.0F;
				model.LampY2.field_82906_o = 0.0F;
				break;
			}
			case 2:	{	// 3 green
				model.LampR1.field_82906_o = 0.0F;
				model.LampR2.field_82906_o = 0.0F;
				model.LampG1.field_82906_o = 0.055F;
				model.LampG2.field_82906_o = 0.055F;
				model.LampY1.field_82906_o = 0.0F;
				model.LampY2.field_82906_o = 0.0F;
				break;
			}
			case 3:	{	// 4 yellow
				model.LampR1.field_82906_o = 0.0F;
				model.LampR2.field_82906_o = 0.0F;
				model.LampG1.field_82906_o = 0.0F;
				model.LampG2.field_82906_o = 0.0F;
				model.LampY1.field_82906_o = 0.055F;
				model.LampY2.field_82906_o = 0.055F;
				break;
			}
			// Only LampG1 shifted; LampG2 stays at zero, so one green piece moves alone.
			case 4:	{
				model.LampR1.field_82906_o = 0.0F;
				model.LampR2.field_82906_o = 0.0F;
				model.LampG1.field_82906_o = 0.055F;
				model.LampG2.field_82906_o = 0.0F;
				model.LampY1.field_82906_o = 0.0F;
				model.LampY2.field_82906_o = 0.0F;
				break;
			}
			// Only LampY2 shifted.
			case 5:	{
				model.LampR1.field_82906_o = 0.0F;
				model.LampR2.field_82906_o = 0.0F;
				model.LampG1.field_82906_o = 0.0F;
				model.LampG2.field_82906_o = 0.0F;
				model.LampY1.field_82906_o = 0.0F;
				model.LampY2.field_82906_o = 0.055F;
				break;
			}
			// LampG1 and LampY2 shifted together, joining the single pieces of cases 4 and 5.
			case 6:{
				model.LampR1.field_82906_o = 0.0F;
				model.LampR2.field_82906_o = 0.0F;
				model.LampG1.field_82906_o = 0.055F;
				model.LampG2.field_82906_o = 0.0F;
				model.LampY1.field_82906_o = 0.0F;
				model.LampY2.field_82906_o = 0.055F;
				break;
			}
		}

		// Additional indicator offsets, selected by the second data value
		switch (((TileEntitySignal01__)tileEntity).data[1])
		{
			// Values 0 to 14 are handled, each writing all fifteen pieces in the AddL, AddM and
			// AddR groups of five; any other value keeps the previous draw's offsets. Case 0
			// resets all fifteen.
			case 0:	{	// 1 unlit
				model.AddL1.field_82906_o = 0.0F;
				model.AddL2.field_82906_o = 0.0F;
				model.AddL3.field_82906_o = 0.0F;
				model.AddL4.field_82906_o = 0.0F;
				model.AddL5.field_82906_o = 0.0F;
				model.AddM1.field_82906_o = 0.0F;
				model.AddM2.field_82906_o = 0.0F;
				model.AddM3.field_82906_o = 0.0F;
				model.AddM4.field_82906_o = 0.0F;
				model.AddM5.field_82906_o = 0.0F;
				model.AddR1.field_82906_o = 0.0F;
				model.AddR2.field_82906_o = 0.0F;
				model.AddR3.field_82906_o = 0.0F;
				model.AddR4.field_82906_o = 0.0F;
				model.AddR5.field_82906_o = 0.0F;
				break;
			}
			// Only the five AddR pieces shifted.
			case 1:	{
				model.AddL1.field_82906_o = 0.0F;
				model.AddL2.field_82906_o = 0.0F;
				model.AddL3.field_82906_o = 0.0F;
				model.AddL4.field_82906_o = 0.0F;
				model.AddL5.field_82906_o = 0.0F;
				model.AddM1.field_82906_o = 0.0F;
				model.AddM2.field_82906_o = 0.0F;
				model.AddM3.field_82906_o = 0.0F;
				model.AddM4.field_82906_o = 0.0F;
				model.AddM5.field_82906_o = 0.0F;
				model.AddR1.field_82906_o = 0.055F;
				model.AddR2.field_82906_o = 0.055F;
				model.AddR3.field_82906_o = 0.055F;
				model.AddR4.field_82906_o = 0.055F;
				model.AddR5.field_82906_o = 0.055F;
				break;
			}
			// Eleven pieces shifted; L2, M2, M4 and R4 stay at zero.
			case 2:	{
				model.AddL1.field_82906_o = 0.055F;
				model.AddL2.field_82906_o = 0.0F;
				model.AddL3.field_82906_o = 0.055F;
				model.AddL4.field_82906_o = 0.055F;
				model.AddL5.field_82906_o = 0.055F;
				model.AddM1.field_82906_o = 0.055F;
				model.AddM2.field_82906_o = 0.0F;
				model.AddM3.field_82906_o = 0.055F;
				model.AddM4.field_82906_o = 0.0F;
				model.AddM5.field_82906_o = 0.055F;
				model.AddR1.field_82906_o = 0.055F;
				model.AddR2.field_82906_o = 0.055F;
				model.AddR3.field_82906_o = 0.055F;
				model.AddR4.field_82906_o = 0.0F;
				model.AddR5.field_82906_o = 0.055F;
				break;
			}
			// Eleven shifted; L2, L4, M2 and M4 stay at zero, so it differs from case 2 at L4 and
			// R4.
			case 3:	{
				model.AddL1.field_82906_o = 0.055F;
				model.AddL2.field_82906_o = 0.0F;
				model.AddL3.field_82906_o = 0.055F;
				model.AddL4.field_82906_o = 0.0F;
				model.AddL5.field_82906_o = 0.055F;
				model.AddM1.field_82906_o = 0.055F;
				model.AddM2.field_82906_o = 0.0F;
				model.AddM3.field_82906_o = 0.055F;
				model.AddM4.field_82906_o = 0.0F;
				model.AddM5.field_82906_o = 0.055F;
				model.AddR1.field_82906_o = 0.055F;
				model.AddR2.field_82906_o = 0.055F;
				model.AddR3.field_82906_o = 0.055F;
				model.AddR4.field_82906_o = 0.055F;
				model.AddR5.field_82906_o = 0.055F;
				break;
			}
			// Nine shifted; L4, L5, M1, M2, M4 and M5 stay at zero.
			case 4:	{
				model.AddL1.field_82906_o = 0.055F;
				model.AddL2.field_82906_o = 0.055F;
				model.AddL3.field_82906_o = 0.055F;
				model.AddL4.field_82906_o = 0.0F;
				model.AddL5.field_82906_o = 0.0F;
				model.AddM1.field_82906_o = 0.0F;
				model.AddM2.field_82906_o = 0.0F;
				model.AddM3.field_82906_o = 0.055F;
				model.AddM4.field_82906_o = 0.0F;
				model.AddM5.field_82906_o = 0.0F;
				model.AddR1.field_82906_o = 0.055F;
				model.AddR2.field_82906_o = 0.055F;
				model.AddR3.field_82906_o = 0.055F;
				model.AddR4.field_82906_o = 0.055F;
				model.AddR5.field_82906_o = 0.055F;
				break;
			}
			// Eleven shifted; L4, M2, M4 and R2 stay at zero.
			case 5:	{
				model.AddL1.field_82906_o = 0.055F;
				model.AddL2.field_82906_o = 0.055F;
				model.AddL3.field_82906_o = 0.055F;
				model.AddL4.field_82906_o = 0.0F;
				model.AddL5.field_82906_o = 0.055F;
				model.AddM1.field_82906_o = 0.055F;
				model.AddM2.field_82906_o = 0.0F;
				model.AddM3.field_82906_o = 0.055F;
				model.AddM4.field_82906_o = 0.0F;
				model.AddM5.field_82906_o = 0.055F;
				model.AddR1.field_82906_o = 0.055F;
				model.AddR2.field_82906_o = 0.0F;
				model.AddR3.field_82906_o = 0.055F;
				model.AddR4.field_82906_o = 0.055F;
				model.AddR5.field_82906_o = 0.055F;
				break;
			}
			// Twelve shifted; M2, M4 and R2 stay at zero.
			case 6:	{
				model.AddL1.field_82906_o = 0.055F;
				model.AddL2.field_82906_o = 0.055F;
				model.AddL3.field_82906_o = 0.055F;
				model.AddL4.field_82906_o = 0.055F;
				model.AddL5.field_82906_o = 0.055F;
				model.AddM1.field_82906_o = 0.055F;
				model.AddM2.field_82906_o = 0.0F;
				model.AddM3.field_82906_o = 0.055F;
				model.AddM4.field_82906_o = 0.0F;
				model.AddM5.field_82906_o = 0.055F;
				model.AddR1.field_82906_o = 0.055F;
				model.AddR2.field_82906_o = 0.0F;
				model.AddR3.field_82906_o = 0.055F;
				model.AddR4.field_82906_o = 0.055F;
				model.AddR5.field_82906_o = 0.055F;
				break;
			}
			// Seven shifted: L1, M1 and all five AddR pieces.
			case 7:	{
				model.AddL1.field_82906_o = 0.055F;
				model.AddL2.field_82906_o = 0.0F;
				model.AddL3.field_82906_o = 0.0F;
				model.AddL4.field_82906_o = 0.0F;
				model.AddL5.field_82906_o = 0.0F;
				model.AddM1.field_82906_o = 0.055F;
				model.AddM2.field_82906_o = 0.0F;
				model.AddM3.field_82906_o = 0.0F;
				model.AddM4.field_82906_o = 0.0F;
				model.AddM5.field_82906_o = 0.0F;
				model.AddR1.field_82906_o = 0.055F;
				model.AddR2.field_82906_o = 0.055F;
				model.AddR3.field_82906_o = 0.055F;
				model.AddR4.field_82906_o = 0.055F;
				model.AddR5.field_82906_o = 0.055F;
				break;
			}
			// Thirteen shifted; only M2 and M4 stay at zero, so it differs from case 6 only at R2.
			case 8:	{
				model.AddL1.field_82906_o = 0.055F;
				model.AddL2.field_82906_o = 0.055F;
				model.AddL3.field_82906_o = 0.055F;
				model.AddL4.field_82906_o = 0.055F;
				model.AddL5.field_82906_o = 0.055F;
				model.AddM1.field_82906_o = 0.055F;
				model.AddM2.field_82906_o = 0.0F;
				model.AddM3.field_82906_o = 0.055F;
				model.AddM4.field_82906_o = 0.0F;
				model.AddM5.field_82906_o = 0.055F;
				model.AddR1.field_82906_o = 0.055F;
				model.AddR2.field_82906_o = 0.055F;
				model.AddR3.field_82906_o = 0.055F;
				model.AddR4.field_82906_o = 0.055F;
				model.AddR5.field_82906_o = 0.055F;
				break;
			}
			// Twelve shifted; L4, M2 and M4 stay at zero, one piece fewer than case 8.
			case 9:	{
				model.AddL1.field_82906_o = 0.055F;
				model.AddL2.field_82906_o = 0.055F;
				model.AddL3.field_82906_o = 0.055F;
				model.AddL4.field_82906_o = 0.0F;
				model.AddL5.field_82906_o = 0.055F;
				model.AddM1.field_82906_o = 0.055F;
				model.AddM2.field_82906_o = 0.0F;
				model.AddM3.field_82906_o = 0.055F;
				model.AddM4.field_82906_o = 0.0F;
				model.AddM5.field_82906_o = 0.055F;
				model.AddR1.field_82906_o = 0.055F;
				model.AddR2.field_82906_o = 0.055F;
				model.AddR3.field_82906_o = 0.055F;
				model.AddR4.field_82906_o = 0.055F;
				model.AddR5.field_82906_o = 0.055F;
				break;
			}
			// Six shifted: L3, M2, M3, M4, R2 and R4.
			case 10: {
				model.AddL1.field_82906_o = 0.0F;
				model.AddL2.field_82906_o = 0.0F;
				model.AddL3.field_82906_o = 0.055F;
				model.AddL4.field_82906_o = 0.0F;
				model.AddL5.field_82906_o = 0.0F;
				model.AddM1.field_82906_o = 0.0F;
				model.AddM2.field_82906_o = 0.055F;
				model.AddM3.field_82906_o = 0.055F;
				model.AddM4.field_82906_o = 0.055F;
				model.AddM5.field_82906_o = 0.0F;
				model.AddR1.field_82906_o = 0.0F;
				model.AddR2.field_82906_o = 0.055F;
				model.AddR3.field_82906_o = 0.0F;
				model.AddR4.field_82906_o = 0.055F;
				model.AddR5.field_82906_o = 0.0F;
				break;
			}
			// Six shifted: L2, L4, M2, M3, M4 and R3.
			case 11:{
				model.AddL1.field_82906_o = 0.0F;
				model.AddL2.field_82906_o = 0.055F;
				model.AddL3.field_82906_o = 0.0F;
				model.AddL4.field_82906_o = 0.055F;
				model.AddL5.field_82906_o = 0.0F;
				model.AddM1.field_82906_o = 0.0F;
				model.AddM2.field_82906_o = 0.055F;
				model.AddM3.field_82906_o = 0.055F;
				model.AddM4.field_82906_o = 0.055F;
				model.AddM5.field_82906_o = 0.0F;
				model.AddR1.field_82906_o = 0.0F;
				model.AddR2.field_82906_o = 0.0F;
				model.AddR3.field_82906_o = 0.055F;
				model.AddR4.field_82906_o = 0.0F;
				model.AddR5.field_82906_o = 0.0F;
				break;
			}
			// Five shifted: L2, M2, M3, M4 and R2.
			case 12:{
				model.AddL1.field_82906_o = 0.0F;
				model.AddL2.field_82906_o = 0.055F;
				model.AddL3.field_82906_o = 0.0F;
				model.AddL4.field_82906_o = 0.0F;
				model.AddL5.field_82906_o = 0.0F;
				model.AddM1.field_82906_o = 0.0F;
				model.AddM2.field_82906_o = 0.055F;
				model.AddM3.field_82906_o = 0.055F;
				model.AddM4.field_82906_o = 0.055F;
				model.AddM5.field_82906_o = 0.0F;
				model.AddR1.field_82906_o = 0.0F;
				model.AddR2.field_82906_o = 0.055F;
				model.AddR3.field_82906_o = 0.0F;
				model.AddR4.field_82906_o = 0.0F;
				model.AddR5.field_82906_o = 0.0F;
				break;
			}
			// Six shifted: L3, M1, M2, M4, M5 and R3.
			case 13:{
				model.AddL1.field_82906_o = 0.0F;
				model.AddL2.field_82906_o = 0.0F;
				model.AddL3.field_82906_o = 0.055F;
				model.AddL4.field_82906_o = 0.0F;
				model.AddL5.field_82906_o = 0.0F;
				model.AddM1.field_82906_o = 0.055F;
				model.AddM2.field_82906_o = 0.055F;
				model.AddM3.field_82906_o = 0.0F;
				model.AddM4.field_82906_o = 0.055F;
				model.AddM5.field_82906_o = 0.055F;
				model.AddR1.field_82906_o = 0.0F;
				model.AddR2.field_82906_o = 0.0F;
				model.AddR3.field_82906_o = 0.055F;
				model.AddR4.field_82906_o = 0.0F;
				model.AddR5.field_82906_o = 0.0F;
				break;
			}
			// Four shifted: L3, M2, M4 and R3.
			case 14: {
				model.AddL1.field_82906_o = 0.0F;
				model.AddL2.field_82906_o = 0.0F;
				model.AddL3.field_82906_o = 0.055F;
				model.AddL4.field_82906_o = 0.0F;
				model.AddL5.field_82906_o = 0.0F;
				model.AddM1.field_82906_o = 0.0F;
				model.AddM2.field_82906_o = 0.055F;
				model.AddM3.field_82906_o = 0.0F;
				model.AddM4.field_82906_o = 0.055F;
				model.AddM5.field_82906_o = 0.0F;
				model.AddR1.field_82906_o = 0.0F;
				model.AddR2.field_82906_o = 0.0F;
				model.AddR3.field_82906_o = 0.055F;
				model.AddR4.field_82906_o = 0.0F;
				model.AddR5.field_82906_o = 0.0F;
				break;
			}
		}

		// Drawn after both switches so the offsets set above apply, and inside both matrices so
		// the move, flip and turn apply; the entity argument is null.
		model.func_78088_a(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.1F);
		// Pops the inner flip and facing matrix, then the outer move, matching the two pushes in
		// reverse order.
		GL11.glPopMatrix();
		GL11.glPopMatrix();
	}
}
