package prinonor.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.client.gui.buttons.ButtonOwner;
import prinonor.common.core.ModCenter;
import prinonor.common.network.packet.PacketOwner;
import prinonor.common.network.packet.gui.PacketGUISignal01__;
import prinonor.content__.blocks.signals.TileEntitySignal01__;

/**
 * Screen for editing the three signal settings and the movement mode. Edits reach the text fields
 * only while the player is not locked out, and each accepted change is sent to the server at once.
 */
@SideOnly(Side.CLIENT)
public class GUIRailwaySignal01__ extends GuiScreen
{
	/** Resource location for the GUI */
	private final ResourceLocation texture = new ResourceLocation("prinonor", "textures/guis/speakerBaseGui.png");
	/** The tileEntity for this GUI */
	private TileEntitySignal01__ tileEntity;
	/** Text fields for the three signal settings. */
	private GuiTextField TF_S0, TF_S1, TF_S2;
	/** x size of the texture */
	final int xTextureSize = 176;
	/** y size of the texture */
	final int yTextureSize = 88;
	/**The displayed text value in each text field.*/
	public String content0, content1, content2;
	/** True if the signal should move minecarts. */
	public boolean moveMinecarts;
	/** Lock mode shown by the owner button when the GUI was last initialized. */
	private int lastLockMode;


	/**Constructor for the signal GUI.
	 * @param tileEntity, The signal tile entity edited by this GUI.
	 */
	public GUIRailwaySignal01__(TileEntitySignal01__ tileEntity)
	{
		this.tileEntity = tileEntity;
		content0 = String.valueOf(tileEntity.settings[0]);
		content1 = String.valueOf(tileEntity.settings[1]);
		content2 = String.valueOf(tileEntity.settings[2]);
		// Lock mode is 1 when the signal is unlocked, 2 when it is locked but not for this player,
		// and 0 when it is locked for this player. The same formula appears in the draw and init
		// methods and must stay the same in all three places.
		this.lastLockMode = (!this.tileEntity.getIsLocked()) ? 1 : (!this.tileEntity.getIsLocked(Minecraft.func_71410_x().field_71439_g.func_70005_c_())) ? 2 : 0;
		this.moveMinecarts = tileEntity.isMovingCarts;
	}

	
	/**Draws the background, the text fields and their values.
	 * Re-initializes the GUI if the lock mode has changed. */
	@Override
	public void func_73863_a(int xSize, int ySize, float parTicks)
	{
		// Checked every frame so that a lock change coming from the server rebuilds the owner
		// button. The init method stores the new mode, so each change causes only one rebuild.
		int newLockMode = (!this.tileEntity.getIsLocked()) ? 1 : (!this.tileEntity.getIsLocked(this.field_146297_k.field_71439_g.func_70005_c_())) ? 2 : 0;
		if (newLockMode != this.lastLockMode)
		{
			this.func_73866_w_();
		}
		
		// Set the GUI texture.
		Minecraft.func_71410_x().field_71446_o.func_110577_a(this.texture);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		
		// Create a box in the center, with a certain width/height
		this.func_73729_b((this.field_146294_l - this.xTextureSize) / 2, (this.field_146295_m - this.yTextureSize) / 2, 0, 0, this.xTextureSize, this.yTextureSize);
		
		// Draw all the text fields.
		this.TF_S0.func_146194_f();
		this.TF_S1.func_146194_f();
		this.TF_S2.func_146194_f();
		
		// Draw each setting's value inside its text field
		this.field_146289_q.func_78276_b(this.content0, (this.field_146294_l - this.xTextureSize) / 2 + 29, (this.field_146295_m - this.yTextureSize) / 2 + 21, 16777215);
		this.field_146289_q.func_78276_b(this.content1, (this.field_146294_l - this.xTextureSize) / 2 + 29, (this.field_146295_m - this.yTextureSize) / 2 + 44, 16777215);
		this.field_146289_q.func_78276_b(this.content2, (this.field_146294_l - this.xTextureSize) / 2 + 29, (this.field_146295_m - this.yTextureSize) / 2 + 67, 16777215);
		
		// Draw everything else.
		super.func_73863_a(xSize, ySize, parTicks);
	}

	
	/**Creates the buttons and text fields.*/
	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		// Cleared first because this method runs again after every button press and lock change.
		// Without the clear, buttons would pile up.
		this.field_146292_n.clear();
        // The assignment inside the constructor argument also updates lastLockMode. The draw
        // method relies on this to stop re-initializing every frame.
        this.field_146292_n.add(new ButtonOwner(0,
        		(this.field_146294_l - this.xTextureSize)/2 + 165,
        		(this.field_146295_m - this.yTextureSize)/2 + 3,
        		this.lastLockMode = (!this.tileEntity.getIsLocked()
        		? 1 : (!this.tileEntity.getIsLocked(this.field_146297_k.field_71439_g.func_70005_c_()))
        		? 2 : 0)));
        this.field_146292_n.add(new GuiButton(2, (this.field_146294_l - this.xTextureSize) / 2 + 25, (this.field_146295_m - this.yTextureSize) / 2 + 2, 100, 10, (this.moveMinecarts) ? "Move Minecarts" : "Ignore Movement"));
		
		// Create the text fields at a certain x/y position
        this.TF_S0 = new GuiTextField(this.field_146289_q, (this.field_146294_l - this.xTextureSize) / 2 + 25,(this.field_146295_m - this.yTextureSize) / 2 + 15, 100, 20);
		// Each rebuild replaces the fields with empty ones. The first key typed afterwards
		// therefore replaces the shown value instead of extending it.
		this.TF_S0.func_146195_b(false);
		this.TF_S0.func_146203_f(1);
		
		this.TF_S1 = new GuiTextField(this.field_146289_q, (this.field_146294_l - this.xTextureSize) / 2 + 25,(this.field_146295_m - this.yTextureSize) / 2 + 38, 100, 20);
		this.TF_S1.func_146195_b(false);
		this.TF_S1.func_146203_f(3);

		this.TF_S2 = new GuiTextField(this.field_146289_q, (this.field_146294_l - this.xTextureSize) / 2 + 25,(this.field_146295_m - this.yTextureSize) / 2 + 61, 100, 20);
		this.TF_S2.func_146195_b(false);
		this.TF_S2.func_146203_f(3);
	}

	
	/**This GUI does not pause the game. */
	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	
	/**Handles key input; a null character only sends the current state to the server. */
	@Override
	protected void func_73869_a(char keyChar, int keyCode)
	{
		// Escape always closes the screen. The other key closes it only while no field has focus,
		// since && binds tighter than ||.
		if (keyCode == 1 || keyCode == this.field_146297_k.field_71474_y.field_151445_Q.func_151463_i() && !this.TF_S0.func_146206_l() && !this.TF_S1.func_146206_l() && !this.TF_S2.func_146206_l())
		{
			this.field_146297_k.field_71439_g.func_71053_j();
		}
		
		// Key input reaches a field only while the player is not locked out. The close check above
		// applies either way.
		boolean canEdit = !this.tileEntity.getIsLocked(this.field_146297_k.field_71439_g.func_70005_c_());
		
		// The null character comes from the movement button and resends setting 0 with the current
		// flag. If content0 is not a number, nothing is sent, so the new flag is not sent either.
		if (keyChar == '\0')
		{
			// Send the current value and movement mode to the server.
			try {
				ModCenter.modChannel.sendToServer(new PacketGUISignal01__(this.tileEntity.field_145851_c, this.tileEntity.field_145848_d, this.tileEntity.field_145849_e, 0, Integer.parseInt(this.content0), this.moveMinecarts));
			} catch (NumberFormatException e) {}
		}
		else if (this.TF_S0.func_146206_l() && canEdit)
		{
			// Empty or non-numeric text fails to parse. The field keeps that text, but no packet
			// is sent until it parses.
			this.TF_S0.func_146201_a(keyChar, keyCode);
			this.content0 = this.TF_S0.func_146179_b();
	
			// Send new value to the server
			try {
				ModCenter.modChannel.sendToServer(new PacketGUISignal01__(this.tileEntity.field_145851_c, this.tileEntity.field_145848_d, this.tileEntity.field_145849_e, 0, Integer.parseInt(this.content0), this.moveMinecarts));
			} catch (NumberFormatException e) {}
		}
		else if (this.TF_S1.func_146206_l() && canEdit)
		{
			this.TF_S1.func_146201_a(keyChar, keyCode);
			this.content1 = this.TF_S1.func_146179_b();
		
			// Send new value to server
			try {
				ModCenter.modChannel.sendToServer(new PacketGUISignal01__(this.tileEntity.field_145851_c, this.tileEntity.field_145848_d, this.tileEntity.field_145849_e, 1, Integer.parseInt(this.content1), this.moveMinecarts));
			} catch (NumberFormatException e) {}
		}
		else if (this.TF_S2.func_146206_l() && canEdit)
		{
			this.TF_S2.func_146201_a(keyChar, keyCode);
			this.content2 = this.TF_S2.func_146179_b();
			
			// Send new value to server
			try {
				ModCenter.modChannel.sendToServer(new PacketGUISignal01__(this.tileEntity.field_145851_c, this.tileEntity.field_145848_d, this.tileEntity.field_145849_e, 2, Integer.parseInt(this.content2), this.moveMinecarts));
			} catch (NumberFormatException e) {}
		}
	}

	
	/**Handles mouse clicks on the buttons and text fields. */
	@Override
	public void func_73864_a(int x, int y, int mouseId)
	{
		// Buttons are handled first, then each field gets the click so a click on a field can take
		// focus.
		super.func_73864_a(x, y, mouseId);
		
		// Also send the mouse click to the text fields:
		this.TF_S0.func_146192_a(x, y, mouseId);
		this.TF_S1.func_146192_a(x, y, mouseId);
		this.TF_S2.func_146192_a(x, y, mouseId);
	}
	
	
	/**
	 * Button 0 asks the server to change ownership and button 2 toggles movement. Both rebuild the
	 * screen so labels are refreshed.
	 */
	@Override
	public void func_146284_a(GuiButton guiButton)
	{
		if (guiButton.field_146127_k == 0)
		{
			// The screen is rebuilt before the server answers. The per-frame lock check rebuilds
			// it again once the tile's lock state actually changes.
			ModCenter.modChannel.sendToServer(new PacketOwner(this.field_146297_k.field_71439_g.func_70005_c_()));
			this.func_73866_w_();
		}
		else if (guiButton.field_146127_k == 2)
		{
			this.moveMinecarts = !this.moveMinecarts;
			// Reuses the null-character branch of the key handler to send the toggled flag.
			this.func_73869_a('\0', 0);
			this.func_73866_w_();
		}
	}
}
