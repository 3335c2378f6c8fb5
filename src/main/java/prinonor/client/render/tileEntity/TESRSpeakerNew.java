/*
 * Draws the speaker block's departure display. The model is tinted with the tile's colour, then
 * each face gets text: the next scheduled train, its delay, a terminating note, the platform
 * numbers and the current time. The entry method sends TileEntitySpeakerNew instances to
 * renderTileEntity and draws any other tile entity as a fixed, untinted model. Both paths reuse
 * one static model. The arm flags left by the previous draw stay on its parts, so each path sets
 * all four before drawing.
 */
package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.api.guiding.ScheduleData;
import prinonor.api.vehicles.vehiclePart.IVehiclePartColorable;
import prinonor.client.render.tileEntity.models.ModelSpeakerNew;
import prinonor.common.blocks.tileEntity.TileEntitySpeaker;
import prinonor.common.blocks.tileEntity.TileEntitySpeakerNew;

@SideOnly(Side.CLIENT)
public class TESRSpeakerNew extends TileEntitySpecialRenderer
{
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/BlockSpeakerNew.png");
	private static final ModelSpeakerNew model = new ModelSpeakerNew();


	
    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
    {
    	if (tileEntity instanceof TileEntitySpeakerNew)
    		renderTileEntity((TileEntitySpeakerNew)tileEntity, x, y, z, partialTicks);
    	else
    	{
		    // Fallback for other tile entities. It binds the texture through the client's texture
		    // manager, centres the model in the block, flips it about Z, turns it 90 degrees and
		    // sets all four arm flags true.
		    Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		    GL11.glPushMatrix();
		    GL11.glTranslated(x+0.5, y+0.5, z+0.5);
		    GL11.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);
		    GL11.glRotatef(90.0f, 0.0f, 1.0f, 0.0f);
		    GL11.glScalef(0.65f, 0.5f, 0.65f);
		    
		    model.MetalArmTop.field_78807_k = true;
		    model.MetalArmBot.field_78807_k = true;
		    model.MetalArmLeft.field_78807_k = true;
		    model.MetalArmRight.field_78807_k = true;
		
		    // Scale 0.0625 makes one model unit one sixteenth of a block.
		    model.func_78088_a(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		    GL11.glPopMatrix();
		}
    }

    
    private void renderTileEntity(TileEntitySpeakerNew tileEntity, double x, double y, double z, float partialTicks)
    {
		// Metadata drives both the facing (meta % 4, in 90-degree steps) and the arm layout (meta
		// / 4 band). For meta 9 the model turns 90 degrees and takes the 8 to 11 arm setup.
		int meta = tileEntity.func_145832_p();
		
    	/* Scaling and Rotation */
    	
		float[] rgb = IVehiclePartColorable.ColorRGB.encodeHEXtoRGB(tileEntity.getColor());
	    this.func_147499_a(texture);
	    GL11.glPushMatrix();
	    GL11.glTranslated(x+0.5, y+0.8125, z+0.5);
	    GL11.glScalef(1.0f, 0.75f, 1.0f);
	    GL11.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);
	    GL11.glRotatef(meta%4 * 90.0f, 0.0f, 1.0f, 0.0f);
	    // The tile's hex colour tints only the model; it is reset to white before any text is
	    // drawn.
	    GL11.glColor4f(rgb[0], rgb[1], rgb[2], 1.0F);
	    // Arm flags by meta band: 12 and up set Top and Bot false, 8 to 11 set Left and Right
	    // false, 4 to 7 set all false, and 0 to 3 set all true.
	    if (meta > 11)
	    {
		    model.MetalArmTop.field_78807_k = false;
		    model.MetalArmBot.field_78807_k = false;
		    model.MetalArmLeft.field_78807_k = true;
		    model.MetalArmRight.field_78807_k = true;
	    }
	    else if (meta > 7)
	    {
		    model.MetalArmTop.field_78807_k = true;
		    model.MetalArmBot.field_78807_k = true;
		    model.MetalArmLeft.field_78807_k = false;
		    model.MetalArmRight.field_78807_k = false;
	    }
	    else if (meta > 3)
	    {
		    model.MetalArmTop.field_78807_k = false;
		    model.MetalArmBot.field_78807_k = false;
		    model.MetalArmLeft.field_78807_k = false;
		    model.MetalArmRight.field_78807_k = false;
	    }
	    else
	    {
		    model.MetalArmTop.field_78807_k = true;
		    model.MetalArmBot.field_78807_k = true;
		    model.MetalArmLeft.field_78807_k = true;
		    model.MetalArmRight.field_78807_k = true;
	    }
	    model.func_78088_a(null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		FontRenderer fontRendererObj = this.func_147498_b();
		// The font's Unicode setting is saved, forced on for the display and restored once both
		// faces are done.
		boolean unicodeFlag = fontRendererObj.func_82883_a();
	    fontRendererObj.func_78264_a(true);
	    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Runs twice, with i = -1 and then 1, once per face. i mirrors every horizontal text
		// offset. The -1 face is moved to +0.115 and turned 180 degrees so its text reads the
		// right way round.
		for (int i = -1; i < 2; i += 2)
		{
		    GL11.glPushMatrix();
		    GL11.glNormal3f(1.0f, 1.0f, 1.0f);
		    GL11.glDisable(GL11.GL_LIGHTING);
		    if (i == -1)
		    {
		    	GL11.glTranslatef(0.0f, 0.0f, 0.115f);
		    	GL11.glRotatef(180.0f,  0.0f,  1.0f,  0.0f);
		    }
		    else
		    	GL11.glTranslatef(0.0f, 0.0f, -0.115f);
		    // A zero Z scale flattens the text onto the face plane.
		    GL11.glScalef(0.0384f, 0.0384f, 0.0f);
		    
	    	/* Rendering */
	    	
		    ScheduleData schedule = tileEntity.getNextScheduleOrAnnotated();
	    	// A schedule with a non-zero platform shows time, line, delay and end note. A schedule
	    	// on platform 0 shows two fixed messages. With no schedule, only the block below is
	    	// drawn.
	    	if (schedule != null && schedule.platform != 0)
	    	{
		    	String s0, s1, s2, s3;
		    	s0 = schedule.timeDue;
		    	s1 = schedule.line.toUpperCase();
		        s2 = TileEntitySpeaker.getDelay(schedule, TileEntitySpeakerNew.time[0] + (TileEntitySpeakerNew.time[1] < 10 ? ":0" : ":") + TileEntitySpeakerNew.time[1]);
		        // The delay is taken against the clock formatted with a zero-padded minute, so
		        // time {9, 5} gives "9:05". The line stays empty for language "jp" or when no
		        // delay comes back. "ex" becomes a translated word; a number n becomes "-<label> n
		        // min-".
		        s2 = schedule.language.equals("jp") || s2.isEmpty() ? "" : "-" + I18n.func_135052_a("prinonor.text.speaker02", new Object[0]) + " " + (s2.equals("ex") ? I18n.func_135052_a("prinonor.text.speaker04", new Object[0]) : s2) + "min-";
			    // The terminating note appears only when end equals 2.
			    s3 = schedule.end == 2 ? "-" + I18n.func_135052_a("prinonor.text.speaker03", new Object[0]) + "-" : "";


			    GL11.glPushMatrix();
			    GL11.glScalef(0.75f, 0.75f, 1.0f);
			    fontRendererObj.func_78276_b(s0, 13*i - fontRendererObj.func_78256_a(s0)/2+25, 1, 15108608);
	            GL11.glPopMatrix();

	            GL11.glPushMatrix();
			    int s1_width = fontRendererObj.func_78256_a(s1);
			    // Long line names are squeezed to 50 font pixels wide. The x position is divided
			    // by the same factor so the text stays centred at 10*i; for example, width 80
			    // gives scale 0.625.
			    float s1_scale = s1_width < 50 ? 1 : 50/(float)s1_width;
	            GL11.glScalef(s1_scale, 1.0f,  1.0f);
	            fontRendererObj.func_78276_b(s1,  (int) (10*i / s1_scale) - s1_width/2, 8, 15108608);
	            GL11.glPopMatrix();
	            
                if (!s2.isEmpty())
                {
		            GL11.glPushMatrix();
		            GL11.glScalef(0.35f, 0.35f,  1.0f);
		            fontRendererObj.func_78276_b(s2,  26*i -fontRendererObj.func_78256_a(s2)/2, 50, 15108608);
		            GL11.glPopMatrix();
                }
                
                if (!s3.isEmpty())
                {
		            GL11.glPushMatrix();
		            GL11.glScalef(0.35f, 0.35f,  1.0f);
		            fontRendererObj.func_78276_b(s3,  26*i -fontRendererObj.func_78256_a(s3)/2, 60, 15108608);
		            GL11.glPopMatrix();
                }
	    	}
	    	else if (schedule != null)
	    	{
		    	String s1, s2;
	            s1 = I18n.func_135052_a("prinonor.text.speaker00", new Object[0]);
	            s2 = I18n.func_135052_a("prinonor.text.speaker01", new Object[0]);

			    GL11.glPushMatrix();
	            fontRendererObj.func_78276_b(s1, 10*i - fontRendererObj.func_78256_a(s1)/2, 8, 15108608);
		        GL11.glPopMatrix();
		        
			    GL11.glPushMatrix();
		        GL11.glScalef(0.35f, 0.35f,  1.0f);
		        fontRendererObj.func_78276_b(s2,  26*i -fontRendererObj.func_78256_a(s2)/2, 60, 15108608);
		        GL11.glPopMatrix();
	    	}
	    	{
		    	// Runs for both faces whatever the schedule. It shows the platform, subplatform
		    	// and current time in the second colour, placed on the side opposite the schedule
		    	// text.
		    	String s0, s1, s2;
		    	s0 = tileEntity.platform + "";
		    	s1 = tileEntity.subplatform + "";
		        s2 = TileEntitySpeakerNew.time[0] + (TileEntitySpeakerNew.time[1] < 10 ? ":0" : ":") + TileEntitySpeakerNew.time[1];
		        
			    GL11.glPushMatrix();
			    fontRendererObj.func_78276_b(s1, -25*i - fontRendererObj.func_78256_a(s1)/2+3*i, 3, 6750054);
			    GL11.glScalef(1.3f, 1.3f, 1.0f);
	            fontRendererObj.func_78276_b(s0, -25*i - fontRendererObj.func_78256_a(s0)/2, 1, 6750054);
	            GL11.glPopMatrix();

	            GL11.glPushMatrix();
	            GL11.glScalef(0.75f, 0.75f, 1.0f);
	            fontRendererObj.func_78276_b(s2, 13*i - fontRendererObj.func_78256_a(s2)/2 - 25, 1, 6750054);
	            GL11.glPopMatrix();
	            // Lighting was turned off at the start of this face's pass and is switched back on
	            // before the face's matrix is popped.
	            GL11.glEnable(GL11.GL_LIGHTING);
           	}
    	    GL11.glPopMatrix();
		}
	    
		fontRendererObj.func_78264_a(unicodeFlag);
		GL11.glPopMatrix();
    }
}
