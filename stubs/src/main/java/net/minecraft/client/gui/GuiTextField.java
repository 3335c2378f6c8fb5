// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.gui;

/** Keeps text, cursor, selection and focus; typing edits the text; drawing does nothing. */
public class GuiTextField extends Gui
{
	private final FontRenderer font;
	public int field_146209_f, field_146210_g, field_146219_i;
	private final int width;
	private String text = "";
	private int maxLength = 32, cursor, selection, color;
	private boolean focused, visible = true, background = true;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height)
	{
		this.font = font;
		field_146209_f = x;
		field_146210_g = y;
		this.width = width;
		field_146219_i = height;
	}

	public String func_146179_b()
	{
		return text;
	}

	public void func_146180_a(String s)
	{
		text = s.length() > maxLength ? s.substring(0, maxLength) : s;
		func_146190_e(text.length());
	}

	public void func_146203_f(int max)
	{
		maxLength = max;
		if (text.length() > max)
		{
			text = text.substring(0, max);
		}
	}

	public int func_146198_h()
	{
		return cursor;
	}

	public int func_146186_n()
	{
		return selection;
	}

	/** Moves the cursor and clears the selection. */
	public void func_146190_e(int pos)
	{
		cursor = Math.max(0, Math.min(pos, text.length()));
		selection = cursor;
	}

	public void func_146199_i(int pos)
	{
		selection = Math.max(0, Math.min(pos, text.length()));
	}

	public void func_146195_b(boolean focused)
	{
		this.focused = focused;
	}

	public boolean func_146206_l()
	{
		return focused;
	}

	public void func_146189_e(boolean visible)
	{
		this.visible = visible;
	}

	public boolean func_146176_q()
	{
		return visible;
	}

	public void func_146185_a(boolean background)
	{
		this.background = background;
	}

	public void func_146193_g(int color)
	{
		this.color = color;
	}

	public void func_146194_f()
	{
	}

	/** A click focuses the field when inside it (else unfocuses) and places the cursor. */
	public void func_146192_a(int x, int y, int button)
	{
		func_146195_b(x >= field_146209_f && x < field_146209_f + width && y >= field_146210_g && y < field_146210_g + field_146219_i);
		if (focused && button == 0)
		{
			func_146190_e(font.func_78269_a(text, x - field_146209_f - (background ? 4 : 0)).length());
		}
	}

	/** Typing when focused: backspace, delete, arrows, home, end, printable characters. */
	public boolean func_146201_a(char c, int key)
	{
		if (!focused)
		{
			return false;
		}
		// Ctrl and shift shortcuts (select all, copy, cut, paste, word moves, shift selection) do
		// nothing here, unlike the real field.
		if (key == 14 || key == 211)
		{
			if (selection != cursor)
			{
				write("");
			}
			else if (key == 14 ? cursor > 0 : cursor < text.length())
			{
				func_146199_i(key == 14 ? cursor - 1 : cursor + 1);
				write("");
			}
		}
		else if (key == 203 || key == 205)
		{
			func_146190_e(cursor + (key == 203 ? -1 : 1));
		}
		else if (key == 199 || key == 207)
		{
			func_146190_e(key == 199 ? 0 : text.length());
		}
		else if (c >= ' ' && c != 127 && c != '\u00a7')
		{
			write(String.valueOf(c));
		}
		else
		{
			return false;
		}
		return true;
	}

	/** Replaces the selection with s, as far as the length limit allows. */
	private void write(String s)
	{
		int a = Math.min(cursor, selection), b = Math.max(cursor, selection);
		int room = maxLength - text.length() + b - a;
		if (s.length() > room)
		{
			s = s.substring(0, Math.max(0, room));
		}
		text = text.substring(0, a) + s + text.substring(b);
		func_146190_e(a + s.length());
	}
}
