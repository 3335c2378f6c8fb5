/*
 * Provides a client screen for browsing, adding, editing and removing the schedule entries of a
 * TileEntityScheduleContainer, drawn as a 256x128 panel at the bottom centre of the screen. Button
 * presses move the scroll position, toggle edit mode, arm and confirm removal and cycle the
 * language, and they send PacketSchedule, PacketOwner or PacketScheduleSpeakerTest to the server.
 * Typed keys fill the eight-slot input array one field at a time; the tab index picks the field,
 * and a syllable buffer collects letters for Japanese station names. The draw method renders the
 * list and the edited entry, counts down the removal window and rebuilds the buttons when the lock
 * state changes.
 */
package prinonor.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.api.guiding.ScheduleData;
import prinonor.client.gui.buttons.ButtonOwner;
import prinonor.client.gui.buttons.schedule.ButtonSchedule;
import prinonor.client.gui.buttons.schedule.ButtonScheduleLang;
import prinonor.client.gui.buttons.schedule.ButtonScheduleMute;
import prinonor.common.blocks.tileEntity.TileEntityScheduleContainer;
import prinonor.common.blocks.tileEntity.TileEntitySpeaker;
import prinonor.common.core.ModCenter;
import prinonor.common.network.packet.PacketOwner;
import prinonor.common.network.packet.PacketSchedule;
import prinonor.common.network.packet.PacketScheduleSpeakerTest;
import prinonor.common.util.Helpers;
import prinonor.common.util.RomanJapaneseCharacterMap;

@SideOnly(Side.CLIENT)
public class GUISchedules extends GuiScreen{

    //Fields---------------------------------------------------------------------------
	
    public final int xTextureSize = 256;
    /**
     * The panel's drawn size: xPos centres it by width, and yPos puts its 128-pixel height flush
     * with the bottom of the screen.
     */
    public final int yTextureSize = 128;

    //BlockData
    private TileEntityScheduleContainer tileEntity;
    
    //Variables
    public int xPos;
    public int yPos;
    /**
     * Index of the entry in the top row. It wraps at both ends, and it is the index sent for
     * removal and speaker tests.
     */
    private int scroll = 0;
    /**
     * Frames left in which a second press of button 3 confirms removal. The draw method counts it
     * down and clears remove at zero.
     */
    private int remove_cd = 0;
    private int tab = 0;
    
    /**
     * Lock state at the last button rebuild: 1 unlocked, 2 locked but open to this player's name,
     * 0 otherwise.
     */
    private int lastLockMode;
    
    //Booleans
    private boolean mode = false;
    private boolean remove = false;
    private boolean mute = false;
    
    //Data
    private ScheduleData temp = null;
    /**
     * The entry and its index saved when edit mode opens, so a cancel can write them back.
     */
    private int tempIndex = 0;
    
    private String lang = "en";
    private String syll = "";
    /**
     * Slots 0 to 6 are the fields chosen by tab, and slot 7 carries the language.
     * ScheduleData.getFromStringArray parses the whole array.
     */
    private String[] input = new String[]{"", "", "", "", "", "", "", lang};
    
    //Constants
    private static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/guis/scheduleGui.png");

    //Constructor----------------------------------------------------------------------
    
    public GUISchedules(TileEntityScheduleContainer tE){
	
	// lastLockMode starts from the same 0/1/2 encoding that the draw and rebuild methods compare.
	this.tileEntity = tE;
	
	//The screen's own Minecraft reference is not set yet at construction time
	this.lastLockMode = !this.tileEntity.getIsLocked() ? 1 : !this.tileEntity.getIsLocked(Minecraft.func_71410_x().field_71439_g.func_70005_c_()) ? 2 : 0;

    }

    //Methods--------------------------------------------------------------------------
    
    @Override
    protected void func_146284_a(GuiButton button){
	
	switch (button.field_146127_k){
	
	//scroll up
	case 0:
	    this.scroll--;
	    
	    if (scroll < 0){
		
		// Wraps to the last entry. With an empty list this gives -1, which the next check clamps
		// to 0. Example: with three entries, scroll 0 becomes -1 and then 2.
		scroll = tileEntity.getSchedules().size() - 1;
	    
	    }
	    
	    if (scroll < 0){
		
		scroll = 0;
	    
	    }
	    
	    if (scroll < tileEntity.getSchedules().size()){
		
		this.lang = tileEntity.getSchedules().get(scroll).language;
	    
	    }
	
	    break;
	
	//scroll down
	case 1:
	    this.scroll++;
	    
	    if (scroll >= tileEntity.getSchedules().size()){
		
		scroll = 0;
	    
	    }
	    
	    if (scroll < tileEntity.getSchedules().size()){
	    
		this.lang = tileEntity.getSchedules().get(scroll).language;
	    
	    }
	    
	    break;
	
	//new, save
	case 2:
	    // With entries present, entering edit mode copies the selected entry into temp and input.
	    // Leaving edit mode, or toggling with an empty list, takes the save branch.
	    this.mode = !this.mode;
	    
	    if (mode && tileEntity.getSchedules().size() > 0){
		
		this.tempIndex = this.scroll;
		this.temp = tileEntity.getSchedules().get(this.scroll);
		
		if (this.temp != null){
		
		    this.input = this.temp.getScheduleAsArray();
		
		}
		else{
		    
		    this.input = new String[]{"", "", "", "", "", "", "", this.lang};
		
		}
	    
	    }
	    else{
		
		this.temp = null;
		
		// Only an array with validity 2 is sent, as byte 0 with index -1, and input then resets to
		// blanks in the current language. An invalid entry stays in input.
		if (this.input != null && ScheduleData.getFromStringArray(this.input).getValidity() == 2){
		    
		    ModCenter.modChannel.sendToServer(new PacketSchedule(this.input, (byte) 0, -1));
		    this.func_73866_w_();
		    this.input = new String[]{"", "", "", "", "", "", "", this.lang};
		
		}
	    
	    }
	    
	    break;
	
	//cancel, remove
	case 3:
	    
	    if (this.mode){
		
		if (this.temp != null && this.tempIndex < tileEntity.getSchedules().size()){
		    
		    // Writes the unedited entry back at its saved index, as long as the list is still that
		    // long.
		    tileEntity.getSchedules().set(this.tempIndex, this.temp);
		    this.temp = null;
		
		}
		
		mode = !mode;
	    
	    }
	    else{
		
		// Removal takes two presses. The first arms it for 20 frames; a second press within that
		// window sends byte -1 for the selected index and moves the selection up one, clamped at
		// 0.
		if (remove && tileEntity.getSchedules().size() > 0){
		    
		    ModCenter.modChannel.sendToServer(new PacketSchedule(new String[]{"", "", "", "", "", "", "", ""}, (byte) -1, scroll));
		    
		    this.scroll--;
		    this.remove_cd = 0;
		    this.remove = false;
		    
		    if (scroll < 0){
			
			scroll = 0;
		    
		    }
		    
		}
		else{
			
		    this.remove = true;
		    this.remove_cd = 20;
		
		}
	    
	    }
	    
	    break;
	
	//lang
	case 4:
	    
	    // Cycles en, jp, de and back to en; any other value also returns to en.
	    lang = "en".equals(lang) ? "jp" : "jp".equals(lang) ? "de" : "en";
	    
	    input[7] = lang;
	    
	    syll = "";
	    
	    break;
	
	//lock mode
	case 5:
	    ModCenter.modChannel.sendToServer(new PacketOwner(field_146297_k.field_71439_g.func_70005_c_()));
	    
	    break;
	    
	//speaker test
      case 6: 
	    // Sent only for speakers, and only while this screen's mute flag is false.
	    if (!this.mute){
		
		if (tileEntity instanceof TileEntitySpeaker){
		    
		    ModCenter.modChannel.sendToServer(new PacketScheduleSpeakerTest(scroll));
		    
		}
		
	    }
	    
	}
	
	this.func_73866_w_();
	
    }

    @Override
    public boolean func_73868_f(){
    
	return false;
	
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float f){
	
	// The rebuild stores the new lock state, so this fires once per change.
	if ((!this.tileEntity.getIsLocked() ? 1 : !this.tileEntity.getIsLocked(field_146297_k.field_71439_g.func_70005_c_()) ? 2 : 0) != this.lastLockMode){
		
		this.func_73866_w_();
	
	}
	
	this.xPos = (this.field_146294_l - this.xTextureSize) / 2;
	this.yPos = this.field_146295_m - this.yTextureSize;
	
	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);	
		
	Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
	func_73729_b(this.xPos, this.yPos, 0, 0, this.xTextureSize, this.yTextureSize);
	
	super.func_73863_a(mouseX, mouseY, f);
	
	GL11.glPushMatrix();
	
	// Runs once per drawn frame, so the removal window lasts about 20 frames.
	if (remove_cd > 0){
	    
	    remove_cd--;
	
	}
	else{
	    
	    if (remove){
		
		remove = false;
	    
	    }
	
	}
	
	// The font renderer flag is saved, set true for all the text drawn here, and restored at the
	// end.
	boolean flag = field_146289_q.func_82883_a();
	field_146289_q.func_78264_a(true);
	
	if (tileEntity.getSchedules().size() > 0){
	
	    // Nine rows, 8 pixels apart from y 28. In edit mode row 0 is left for the edited entry.
	    // Row i shows entry i + scroll; an index past the end throws, and the resulting empty
	    // string fails the length check.
	    for (int i = mode ? 1 : 0 ; i < 9 ; i++){
		
		String str;
		
		try{
		    
		     str = tileEntity.getSchedules().get(i + scroll).toString();
		
		}
		catch(Throwable e){
		    
		    str = "";
		    
		}
		
		// The last 11 characters go in a column at x 150 and the rest at x 28; a 25-character
		// string splits into 14 and 11. The top row is a brighter green.
		if (str.length() > 10){
		   
		    field_146289_q.func_78276_b(str.substring(0, str.length() - 11), this.xPos + 28, this.yPos + (28 + 8 * i), i == 0 ? 0xCC00 : 0x6600);
		    field_146289_q.func_78276_b(str.substring(str.length() - 11), this.xPos + 150, this.yPos + (28 + 8 * i), i == 0 ? 0xCC00 : 0x6600);
		    
		}
	    
	    }
	
	}
	
	if (mode){
	    
	    ScheduleData current = ScheduleData.getFromStringArray(input);
	    String str = current.toString();
	    
	    field_146289_q.func_78276_b(str.substring(0, str.length() - 11), this.xPos + 28, this.yPos + 28, 0xCC00);
	    field_146289_q.func_78276_b(str.substring(str.length() - 11), this.xPos + 150, this.yPos + 28, 0xCC00);
	
	    String[] current1 = current.getScheduleAsArray();
	    String temp = "";
	    
	    // The highlight sits after the width of the preceding fields. For tabs 4 to 6 the prefix
	    // joins fields from 4 with ':' and puts ' | ' after field 5, measured from x 155. For tab
	    // 5 the prefix is the hour plus ':'.
	    if (tab > 3){
		
		for (int i = 4 ; i < tab ; i++){
		    
		   temp += current1[i] + (i == 5 ? " | " : ":");
		
		}
		
		field_146289_q.func_78276_b(current1[tab], this.xPos + field_146289_q.func_78256_a(temp) + 155, this.yPos + 28, 0x77FF77);
	    
	    }
	    else{
		
		// For tabs 0 to 3 the separators are ' ' after field 0, '-' after field 1 and ' | ' after
		// field 2, measured from x 28. At tab 3 the pending syllables follow the name.
		for (int i = 0 ; i < tab ; i++){
		    
		    temp += current1[i] + (i == 0 ? " " : i == 1 ? "-" : " | ");
		    
		}
		
		field_146289_q.func_78276_b(current1[tab] + (tab == 3 ? syll : ""), this.xPos + field_146289_q.func_78256_a(temp) + 28, this.yPos + 28, 0x77FF77);
	    
	    }
	    
	    boolean valid = ScheduleData.getFromStringArray(input).getValidity() == 2;
	    
	    GL11.glPushMatrix();    
	    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	    
	    Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
	    func_73729_b(this.xPos + 189, this.yPos + 39, 20, valid ? 160 : 150, 5, 9);
	    
	    GL11.glPopMatrix();
	    
	    // Hovering the icon while the entry is invalid draws a panel with four localised help
	    // lines.
	    if (!valid && (mouseX > this.xPos + 188 && mouseX < this.xPos + 198) && (mouseY > this.yPos + 38 && mouseY < this.yPos + 50)){
		
		func_73729_b(this.xPos + 26, this.yPos + 36, 26, 26, 162, 68);
		
		for (int i = 0 ; i < 4 ; i++){
		    
		    field_146289_q.func_78276_b(I18n.func_135052_a("prinonor.text.guiSchedules0" + i), this.xPos + 28, this.yPos + 44 + 8 * i, 0xFFFFFF);
		
		}
	    
	    }
	
	}
	
	this.field_146289_q.func_78264_a(flag);
	
	GL11.glPopMatrix();

    }

    @Override
    public void func_73866_w_(){

	this.xPos = (this.field_146294_l - this.xTextureSize) / 2;
	this.yPos = this.field_146295_m - this.yTextureSize;
	
	this.field_146292_n.clear();

	this.field_146292_n.add(new ButtonSchedule(0, this.xPos + 188, this.yPos + 26, 9, 10, "", 0));
	this.field_146292_n.add(new ButtonSchedule(1, this.xPos + 188, this.yPos + 92, 9, 10, "", 0));
	
	this.field_146292_n.add(new ButtonSchedule(2, this.xPos + 25, this.yPos + 104, 88, 16, (this.mode ? I18n.func_135052_a("prinonor.text.guiSchedules04") : I18n.func_135052_a("prinonor.text.guiSchedules05")), 0xD8D8D8));
	this.field_146292_n.add(new ButtonSchedule(3, this.xPos + 112, this.yPos + 104, 88, 16, (this.mode ? I18n.func_135052_a("prinonor.text.guiSchedules06") : I18n.func_135052_a("prinonor.text.guiSchedules07")), 0xD8D8D8));

	this.field_146292_n.add(new ButtonScheduleLang(4, this.xPos + 188, this.yPos + 52, this.lang.toLowerCase().equals("jp") ? 1 : this.lang.toLowerCase().equals("de") ? 2 : 0));
	
	// The assignment also refreshes lastLockMode, which the draw method compares against.
	this.field_146292_n.add(new ButtonOwner(5, this.xPos + 188, this.yPos + 60, this.lastLockMode = !this.tileEntity.getIsLocked() ? 1 : !this.tileEntity.getIsLocked(field_146297_k.field_71439_g.func_70005_c_()) ? 2 : 0));
	
	if (this.tileEntity instanceof TileEntitySpeaker){
	    
	    this.field_146292_n.add(new ButtonScheduleMute(6, this.xPos + 188, this.yPos + 72, ((TileEntitySpeaker) this.tileEntity).getIsMuted()));
	    
	}
	
    }
    
    @Override
    protected void func_73869_a(char c, int i){
	
	// Key code 1 closes the screen through the player, but the rest of the handler still runs.
	if (i == 1){
	    
	    this.field_146297_k.field_71439_g.func_71053_j();
	
	}
	
	if (mode){
	    
	    // Key code 15 steps through fields 0 to 6 and wraps to 0. The same key is then passed to
	    // the new field's case.
	    if (i == 15){
		
		this.tab++;
	    
		if (tab > 6){
		
		    tab = 0;
	    
		}
	
	    }
	    
	    switch (tab){
	    
	    case 0:
		
		// At most two digits, and the first comes only from key codes 2 to 6 or 11.
		if (Character.isDigit(c) && input[0].length() < 2){
		    
		    if (input[0].length() == 0){
			
			if ((i > 1 && i < 7) || i == 11){
			    
			    input[0] += c;
			    
			}
			
		    }
		    else{
			
			input[0] += c;
		    
		    }
		
		}
		else{
		    
		    if (i == 14){
			
			// Drops one character. For a string of length 0 or 1 the end index is 0, giving an
			// empty string.
			input[0] = input[0].substring(0, input[0].length() - 1 > 0 ? input[0].length() - 1 : 0);
		    
		    }
		    
		}
		
		break;
	    
	    case 1:
		
		// Fields 1 and 2 each hold one letter from a to g. A new letter replaces the old one, and
		// key code 14 clears it.
		if (Character.isAlphabetic(c) && (c == 'a' || c == 'b' || c == 'c' || c == 'd' || c == 'e' || c == 'f' || c == 'g')){
		    
		    input[1] = c + "";
		    
		}
		else{
		    
		    if (i == 14){
			
			input[1] = "";
		    
		    }
		
		}
		
		break;
	    
	    case 2:
		
		if (Character.isAlphabetic(c) && (c == 'a' || c == 'b' || c == 'c' || c == 'd' || c == 'e' || c == 'f' || c == 'g')){
		    
		    input[2] = c + "";
		    
		}
		else{
		    
		    if (i == 14){
			
			input[2] = "";
		    
		    }
		
		}
		
		break;
	    
	    //Station
	    case 3:
		
		// A disallowed character, a name already 10 long, or 4 buffered letters lands here, where
		// only key codes 14 and 28 have an effect.
		if (!(Character.isAlphabetic(c) || Character.isDigit(c) || c == '-' || c == '_') || input[3].length() >= 10 || syll.length() >= 4){
		    
		    //Special chars
		    if (i == 14){
			
			if ("jp".equals(lang)){
			    
			    // In Japanese, deletion takes from the syllable buffer first and from the name
			    // only once the buffer is empty.
			    if (syll.isEmpty()){
				
				input[3] = input[3].substring(0, input[3].length() - 1 > 0 ? input[3].length() - 1 : 0);
			    
			    }
			    else{
				
				syll = syll.substring(0, syll.length() - 1 > 0 ? syll.length() - 1 : 0);
			    
			    }
			
			}
			else{
			    
			    input[3] = input[3].substring(0, input[3].length() - 1 > 0 ? input[3].length() - 1 : 0);
			
			}
		
		    }
		    else if (i == 28){
			
			if ("jp".equals(lang)){
			
			    this.parseJapanese();
			
			}
			
		    }
		    
		    break;
		
		}
		
		// Letters are stored in lower case. In Japanese they go to the buffer, while digits, '-'
		// and '_' go straight into the name.
		if (Character.isUpperCase(c)){
		    
		    c = Character.toLowerCase(c);
		
		}
		
		if (lang.equals("jp")){
		    
		    if (Character.isAlphabetic(c)){
			
			this.syll += c;
			
			break;
		    
		    }
			
		}
		
		input[3] += c;
		
		break;
	    
	    //Time H
	    case 4:
		
		// The hour's first digit comes only from key codes 57, 2, 3 or 11, and its second from any
		// of 2 to 11.
		if (Character.isDigit(c) && (i == 57 || i == 2 || i == 3 || i == 11) && input[4].length() == 0){
		    
		    input[4] += c;
		    		    
		}
		else{
		    
		    if (Character.isDigit(c) && i > 1 && i < 12 && input[4].length() == 1){
			
			input[4] += c;
			
		    }
		    else{
			    
			if (i == 14){
			    
			    input[4] = input[4].substring(0, input[4].length() - 1 > 0 ? input[4].length() - 1 : 0);
		    
			}
		    
		    }
		    
		}
		
		break;
	    
	    //Time M
	    case 5:
		
		// The minute's first digit comes only from key codes 2 to 6 or 11, and its second from any
		// of 2 to 11.
		if (Character.isDigit(c) && ((i > 1 && i < 7) || i == 11) && input[5].length() == 0){
		    
		    input[5] += c;
		    		    
		}
		else{
		    
		    if (Character.isDigit(c) && i > 1 && i < 12 && input[5].length() == 1){
		    
			input[5] += c;
			
		    }
		    else{
			    
			if (i == 14){
			    
			    input[5] = input[5].substring(0, input[5].length() - 1 > 0 ? input[5].length() - 1 : 0);
		    
			}
		    
		    }
		    
		}
		
		break;
		
	    case 6:
		
		// Accepts only 'a', 'd' or 'e', each replacing the last; this field has no deletion.
		if (c == 'a' || c == 'd' || c == 'e'){
		    
		    input[6] = c + "";
		
		}
	
	    }
	
	}
	
    }
	
    /**
     * Converts the buffer through RomanJapaneseCharacterMap. When Helpers.isUndefined rejects the
     * result, the buffer is kept so more letters can be typed.
     */
    private void parseJapanese(){
	
	String valid = RomanJapaneseCharacterMap.getJapanese(syll.toLowerCase());
	
	if (!Helpers.isUndefined(valid)){
	    
	    input[3] += valid;
	    syll = "";
	
	}
	
    }
    
}
