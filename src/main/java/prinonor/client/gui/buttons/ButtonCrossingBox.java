/*
 * Defines a 14 by 18 GuiButton with an empty label. Its func_146112_a override has an empty body,
 * so this class renders nothing itself.
 */
package prinonor.client.gui.buttons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

@SideOnly(Side.CLIENT)
public class ButtonCrossingBox extends GuiButton
{

    public ButtonCrossingBox(int id, int posX, int posY)
    {
        super(id, posX, posY, 14, 18, "");
    }

    @Override
    public void func_146112_a(Minecraft mc, int x, int y)
    {
        
    }
}
