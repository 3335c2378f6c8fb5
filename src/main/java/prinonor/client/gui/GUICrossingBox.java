/*
 * Non-container screen for a crossing box tile entity. It shows state lamps and a usage indicator,
 * an owner button, a toggle button and three numeric timer fields. Typed text lives in textFields,
 * and func_73866_w_ rebuilds the buttons and fields from it. A field's value goes to the server
 * only when a mouse click takes focus away from that field. Button clicks send owner or state
 * packets. func_73876_c re-fetches the tile entity from the world every 21 ticks and closes the
 * screen if it is gone.
 */
package prinonor.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.client.gui.buttons.ButtonCrossingBox;
import prinonor.client.gui.buttons.ButtonOwner;
import prinonor.common.blocks.tileEntity.TileEntityCrossingBox;
import prinonor.common.core.ModCenter;
import prinonor.common.network.packet.PacketOwner;
import prinonor.common.network.packet.gui.PacketGUICrossingBox;

@SideOnly(Side.CLIENT)
public class GUICrossingBox extends GuiScreen
{
	private TileEntityCrossingBox tileEntity;
	private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/guis/crossingBoxGui.png");
	/**
	 * Typed text for each timer, at the same index as timers_CL and the index sent in
	 * PacketGUICrossingBox; it outlives the field objects that func_73866_w_ replaces.
	 */
	private String[] textFields;
	private GuiTextField[] timers_CL;
	/**
	 * timer counts down ticks until the tile entity is re-fetched; lastLockMode holds the 0/1/2
	 * lock mode the owner button was last built with.
	 */
	private int timer, lastLockMode;
	public final int xTextureSize = 176, yTextureSize = 88;
	
	
	public GUICrossingBox(TileEntityCrossingBox tileEntity)
	{
		textFields = new String[3];
		timers_CL = new GuiTextField[3];	
		this.tileEntity = tileEntity;
		timer = 20;
		// 1 when the box is unlocked; when locked, 2 if getIsLocked with the player's name is
		// false, else 0.
		lastLockMode = !this.tileEntity.getIsLocked() ? 1 : (!this.tileEntity.getIsLocked(Minecraft.func_71410_x().field_71439_g.func_70005_c_()) ? 2 : 0);
		
		
		int[] timers = this.tileEntity.getTimerSettings();
		// Fills the field texts from the tile entity's timer settings.
		for(int i = timers.length-1; i>=0; i--)
		{
			textFields[i] = String.valueOf(timers[i]);
		}
	}
	
	
	@Override
	public void func_146284_a(GuiButton guiButton)
	{
		// Button 0 is the owner button and button 1 the state toggle, as added in func_73866_w_.
		switch(guiButton.field_146127_k)
		{
		case 0:
			ModCenter.modChannel.sendToServer(new PacketOwner(field_146297_k.field_71439_g.func_70005_c_()));
			break;
			
		// Any state below 3 requests 3; state 3 or above requests 0.
		case 1:
			// 1 = left button, 2 = right button, 3 = both
			if(tileEntity.getState() < 3)
			{
				ModCenter.modChannel.sendToServer(new PacketGUICrossingBox((byte)3));
			}
			else if(tileEntity.getState() > 0)
			{
				ModCenter.modChannel.sendToServer(new PacketGUICrossingBox((byte)0));
			}
			break;
		}
		// Rebuilds the controls after every click. The text fields are refilled from textFields,
		// so typed text survives, and keep their focus.
		this.func_73866_w_();
	}
	
	
	@Override
	public boolean func_73868_f() 
	{
		// Returning false keeps the game running while the screen is open.
		return false;
	}
	
	
	@Override
	public void func_73863_a(int x, int y, float par3f)
	{
		// Recomputed every frame; a change rebuilds the controls, which also stores the new mode
		// in lastLockMode.
		int lockMode = !tileEntity.getIsLocked() ? 1 : (!tileEntity.getIsLocked(field_146297_k.field_71439_g.func_70005_c_()) ? 2 : 0);
		if(lockMode != lastLockMode)
		{
			func_73866_w_();
		}
		int x0 = (this.field_146294_l-xTextureSize)/2, y0 = (this.field_146295_m-yTextureSize)/2;
		// A positive usage lights the upper mark; the lower mark is taken from u = 192 when usage
		// is 1, else from u = 184.
		int i = tileEntity.getObjectUsage();
		GL11.glColor4f(1F, 1F, 1F, 1F);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		func_73729_b(x0, y0, 0, 0, xTextureSize, yTextureSize);
		
		
		if(i > 0)
		{
			func_73729_b(x0 + 152, y0 + 60, 192, 8, 8, 3);
			if(i == 1)
			{
				//2
				func_73729_b(x0+152, y0+68, 192, 8, 8, 3);
			}
			else
			{
				//L
				func_73729_b(x0+152, y0+68, 184, 8, 8, 3);
			}
		}
		
		
		// Cases fall through: state 3 draws all three bars, state 2 draws two, and state 1 draws
		// one plus the lamp at u = 180. State 0 draws only the lamp at u = 176, and other values
		// draw nothing.
		switch(tileEntity.getState())
		{
		default:
			break;
		
		case 0:
			//Show Timer
			func_73729_b(x0 + 152, y0 + 14, 176, 0, 4, 12);
			break;
			
		case 3:
			//Flash Both
			func_73729_b(x0 + 112, y0 + 64, 184, 0, 24, 8);
		case 2:
			//Flash Right
			func_73729_b(x0 + 112, y0 + 40, 184, 0, 24, 8);
		case 1:
			//Flash Left
			func_73729_b(x0 + 152, y0 + 14, 180, 0, 4, 12);
			func_73729_b(x0 + 112, y0 + 16, 184, 0, 24, 8);
			break;
		}

		
		// Fields are drawn before super, which draws the buttons; i is reused from the usage
		// check.
		for(i = timers_CL.length-1; i>=0; i--)
		{
			timers_CL[i].func_146194_f();
		}
		super.func_73863_a(x, y, par3f);
	}

	@Override
	public void func_73866_w_()
	{
		int x = (this.field_146294_l-xTextureSize)/2, y = (this.field_146295_m-yTextureSize)/2;
		field_146292_n.clear();
		// The assignment inside the argument refreshes lastLockMode, so the frame check stops
		// rebuilding.
		field_146292_n.add(new ButtonOwner(0, x + 165, y + 3, lastLockMode = !tileEntity.getIsLocked() ? 1 : (!tileEntity.getIsLocked(field_146297_k.field_71439_g.func_70005_c_()) ? 2 : 0)));
		field_146292_n.add(new ButtonCrossingBox(1, x + 149, y + 11));
		
		for(int i = timers_CL.length-1; i>=0; i--)
		{
			// A field keeps its focus, so a value typed before a button click is still sent when
			// the field loses it.
			boolean isFocused = timers_CL[i] != null && timers_CL[i].func_146206_l();
			// Fields stack 24 pixels apart, at y + 12, y + 36 and y + 60.
			timers_CL[i] = new GuiTextField(field_146289_q, x + 8, y + 12 + (i*24), 70, 16);
			timers_CL[i].func_146195_b(isFocused);
			// At most four characters, so a timer can hold up to 9999.
			timers_CL[i].func_146203_f(4);
			timers_CL[i].func_146180_a(textFields[i]);
		}
	}
	
	
	@Override
	protected void func_73869_a(char c, int keyCode)
	{
		if(keyCode == 1) //escape Key
		{
			field_146297_k.field_71439_g.func_71053_j();
		}
		
		else if(keyCode == field_146297_k.field_71474_y.field_151445_Q.func_151463_i())
		{
			// While any field has focus, the inventory key is ignored: it neither closes the
			// screen nor reaches the field.
			for(int i = timers_CL.length-1; i>=0; i--)
			{
				if(timers_CL[i].func_146206_l())
				{
					return;
				}
			}
			field_146297_k.field_71439_g.func_71053_j();
		}
		
		else if(!tileEntity.getIsLocked(field_146297_k.field_71439_g.func_70005_c_()))
		{
			// Typing reaches a focused field only when getIsLocked with the player's name is
			// false, and the result is copied into textFields.
			for(int i = timers_CL.length-1; i>=0; i--)
			{
				if(timers_CL[i].func_146206_l())
				{
					timers_CL[i].func_146201_a(c, keyCode);
					textFields[i] = timers_CL[i].func_146179_b();
				}
			}
		}
	}
	
	
	@Override
	public void func_73864_a(int x, int y, int k)
	{
		// super handles button clicks first; then each field handles the click, and a field that
		// goes from focused to unfocused submits its value.
		super.func_73864_a(x, y, k);
		for(int i = timers_CL.length-1; i>=0; i--)
		{
			boolean isFocused = timers_CL[i].func_146206_l();
			timers_CL[i].func_146192_a(x, y, k);
			if(!timers_CL[i].func_146206_l() && isFocused)
			{
				int value = parseValue(timers_CL[i].func_146179_b());
				// Empty, non-numeric and negative texts are not sent, since parseValue gives -1
				// for the first two and -5 fails the test.
				if(value > -1)
				{
					ModCenter.modChannel.sendToServer(new PacketGUICrossingBox((byte)i, value));
				}
			}
		}
	}
	
	
	private int parseValue(String text)
	{
		try
		{
			return Integer.parseInt(text);
		}
		catch(NumberFormatException e)
		{
			return -1;
		}
	}
	
	
	@Override
	public void func_73876_c()
	{
		// Counts 20 down to 0 and refreshes on the next tick, so the tile entity is re-fetched
		// every 21 ticks.
		if(timer > 0)
		{
			timer--;
		}
		else
		{
			// Looks up whatever is now at the stored coordinates; anything but a
			// TileEntityCrossingBox closes the screen.
			TileEntity tileEntity = field_146297_k.field_71441_e.func_147438_o(this.tileEntity.field_145851_c, this.tileEntity.field_145848_d, this.tileEntity.field_145849_e);
			if(tileEntity instanceof TileEntityCrossingBox)
			{
				this.tileEntity = (TileEntityCrossingBox)tileEntity;
				timer = 20;
			}
			else
			{
				field_146297_k.field_71439_g.func_71053_j();
			}
		}
	}
}
