/*
 * Builds text-box editors for a vehicle part's properties. There is one nested class per boxed
 * primitive, String, and array of these. getButtonFromObject picks a class from classMap by the
 * value's exact runtime class and builds it reflectively. An array editor in turn builds one child
 * editor per element, with itself as parent, and addToList flattens that tree into the GUI's
 * button list. Focus changes drive editing: gaining focus pulls the stored value through
 * refreshData, and losing it runs parse and then setPropertyInPart. Children route these calls to
 * their parent, which parses every element and writes the whole array back under the shared
 * settingKey.
 */
package prinonor.client.gui.buttons.partEdit;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

import org.apache.commons.lang3.ArrayUtils;
import org.lwjgl.opengl.GL11;

import prinonor.api.structures.tracks.Expression;
import prinonor.api.vehicles.IVehiclePart;

/**
 * Generic setting button for all objects in a vehicle part's property list.
 */
@SideOnly(Side.CLIENT)
public abstract class ButtonPartEditSetting<T>
extends GuiTextField
{
	/** Values closer to zero (0.0) than this bound are set to zero. */
	public final static float BOUND_TO_ZERO = 0.0005f;
	
	/**
	 * Left edge of the name label. The text box itself starts widthHalf further right, as the
	 * constructor's super call shows. Only the draw method changes this value, doubling and then
	 * halving it within one call.
	 */
	protected int posX;
	/**
	 * The label truncation limit and the box offset both use this value, and the box width is
	 * widthHalf*2-10. For example, widthHalf 60 gives a box 110 wide placed at posX+60.
	 */
	protected final int widthHalf;
	/**
	 * Key passed to every getProperty and setProperty call. Array children receive the same key as
	 * their parent.
	 */
	protected int settingKey;
	protected FontRenderer fontRenderer;
	protected String settingName;
	/**
	 * Part that this editor reads from and writes to. Array children share it with their parent.
	 */
	protected IVehiclePart part;
	/**
	 * Last parsed or fetched value. parse writes it from the text, refreshData writes it from the
	 * part, and setPropertyInPart reads it. Array parents read their children's values by index
	 * rather than their own.
	 */
	protected T settingCurrent;
	
	
	/**
	 * Create a new button with the given information.
	 *
	 * @param fontRenderer This button's FontRenderer. Typically derived from the parent GUI.
	 * @param posX This part button's x positon. Note that this should account for width, that is, to equal its bounds' leftmost x value.
	 * @param posY This part button's y position. Note that this should account for height, that is, to equal its bounds' uppermost y value.
	 * @param widthHalf Half this button's width. Used to calculate button's bounds and x position.
	 * @param settingKey Key to be used when modifying <code>part</code>'s properties.
	 * @param part This button's associated part.
	 * @param settingName Name of this setting, to be displayed in GUI.
	 * @param settingCurrent Starting value.
	 */
	public ButtonPartEditSetting(FontRenderer fontRenderer, int posX, int posY, int widthHalf, int settingKey, IVehiclePart part, String settingName, T settingCurrent)
	{
		// The box starts at posX+widthHalf with height 12. Drawn at half scale it appears 6 high,
		// which matches the 6-unit row step in setPosition.
		super(fontRenderer, posX+widthHalf, posY, widthHalf*2-10, 12);
		super.func_146185_a(false);
		this.posX = posX;
		this.widthHalf = widthHalf;
		this.settingKey = settingKey;
		this.fontRenderer = fontRenderer;
		this.part = part;
		this.settingName = settingName;
		this.settingCurrent = settingCurrent;
	}
	
	
	/**
	 * Add this object (and possibly its children) to the given list.
	 */
	public abstract int addToList(List<ButtonPartEditSetting<?>> buttonList);
	
	
	/**
	 * Draw the text box at half scale, followed by the (possibly shortened) setting name.
	 */
	@Override
	public void func_146194_f()
	{
		// Nothing is drawn unless func_146176_q returns true. The same check guards the click
		// handler below.
		if(super.func_146176_q())
		{
			// 1. Draw top layer and name.
			GL11.glPushMatrix();
			// Under this scale every coordinate is halved on screen, so the next lines double the
			// positions first to keep the box and label where they were laid out.
			GL11.glScalef(0.5F, 0.5F, 1.0F);
			
			// The super draw reads the inherited position fields, so they must be doubled before
			// it runs. Example: an x of 70 becomes 140, which the 0.5 scale renders back at 70.
			posX *= 2;
			super.field_146209_f *= 2;
			super.field_146210_g *= 2;
			super.func_146194_f();
			
			String name = settingName;
			// Widths are measured in the scaled space, and the string width is compared directly
			// with widthHalf.
			int widthString = fontRenderer.func_78256_a(name);
			int widthMantissa = fontRenderer.func_78256_a("..");
			// A name is shortened only when it is wider than both widthHalf and "..". A name
			// narrower than the ellipsis is therefore never replaced by one.
			if(widthString > widthHalf && widthString > widthMantissa)
			{
				// Cuts the name to widthHalf minus the ellipsis width, trims surrounding spaces,
				// then appends "..". Example: with widthHalf 60 and ".." 4 wide, 56 units remain
				// for the name's start.
				name = fontRenderer.func_78269_a(name, widthHalf-widthMantissa).trim()+"..";
			}
			// The label uses the box's doubled y and sits one unit right of the doubled posX,
			// drawn in a fixed colour value.
			super.func_73731_b(fontRenderer, name, posX+1, super.field_146210_g, 14737632);
			
			// Halving an int that was just doubled restores it exactly. Without these three lines
			// the fields would stay doubled for the next frame and for click handling.
			posX /= 2;
			super.field_146209_f /= 2;
			super.field_146210_g /= 2;
			// Restores the matrix saved before scaling, so later GUI drawing is at full scale
			// again.
			GL11.glPopMatrix();
		 }
	}
	
	
	/**
	 * Get a setting button from the given Object, with given information, object and possible parent.
	 *
	 * @param fontRenderer FontRenderer to use.
	 * @param posX Button's x position.
	 * @param posY Button's y position.
	 * @param widthHalf Button's half width.
	 * @param settingKey Key to be used when modifying <code>part</code>'s properties.
	 * @param part Part to modify with this button later.
	 * @param settingName Name of this setting, to be displayed in GUI.
	 * @param obj Primitive object to be used to create setting.
	 * @param parent Parent of this button, if any. May be null.
	 * @return The appropriate ButtonPartEditSetting implementation.
	 */
	public static final ButtonPartEditSetting<?> getButtonFromObject(FontRenderer fontRenderer, int posX, int posY, int widthHalf, int settingKey, IVehiclePart part, String settingName, Object obj, ButtonPartEditSettingArray<?> parent)
	{
		// A null value gets no editor. An array editor with a null element therefore gets a null
		// child slot.
		if(obj == null)
		{
			return null;
		}
		// The lookup uses the exact runtime class, so only the 18 key types registered below
		// match. Any other class, including a subclass of a key, falls through to return null.
		// Example: Integer maps to ButtonPartEditSettingInteger, and int[] maps to
		// ButtonPartEditSettingIntegerArr.
		Class<?> clazz = classMap.get(obj.getClass()); 
		if(clazz != null)
		{
			try
			{
				// With a parent, the nine-argument constructor is looked up, taking the boxed
				// element class as its value parameter. Only the scalar editors declare that form,
				// with the parent as the last parameter.
				if(parent != null)
				{
					// The scalar editors' generic parent parameter erases to
					// ButtonPartEditSettingArray, so passing ButtonPartEditSettingArray.class
					// finds it.
					return (ButtonPartEditSetting<?>)clazz.cast(clazz.getDeclaredConstructor(FontRenderer.class, int.class, int.class, int.class, int.class, IVehiclePart.class, String.class, obj.getClass(), ButtonPartEditSettingArray.class).newInstance(fontRenderer, posX, posY, widthHalf, settingKey, part, settingName, obj, parent));
				}
				else
				{
					// Without a parent, the eight-argument constructor is used. For arrays,
					// obj.getClass() is the primitive array class, such as int[].class, which
					// matches the array editors' constructors.
					return (ButtonPartEditSetting<?>)clazz.cast(clazz.getDeclaredConstructor(FontRenderer.class, int.class, int.class, int.class, int.class, IVehiclePart.class, String.class, obj.getClass()).newInstance(fontRenderer, posX, posY, widthHalf, settingKey, part, settingName, obj));
				}
			}
			catch(Throwable t)
			{
				/* Fail silently. */
			}
		}
		// Reached when the class is unmapped, or when lookup or construction threw. Every
		// Throwable is swallowed above, so callers only ever see null.
		return null;
	}
	
	
	/**
	 * Handle mouse clicks with this button's height halved, matching the half scale it is drawn at.
	 */
	@Override
	public void func_146192_a(int mouseX, int mouseY, int b)
	{
		if(super.func_146176_q())
		{
			// The height is halved only for the super call, so the clickable height matches the
			// 6-unit drawn height. It is then restored so drawing still sees 12.
			int heightPrev = super.field_146219_i;
			super.field_146219_i /= 2;
			super.func_146192_a(mouseX, mouseY, b);
			super.field_146219_i = heightPrev;
		}
	}
	
	
	/**
	 * Parse this button's current input and notify parent, if any exists.
	 */
	protected abstract void parse(boolean notifyParent);
	
	
	/**
	 * Refresh this button's associated data and possibly notify parent, if any exists.
	 * <br><br>
	 * Typical implementations set {@link #settingCurrent} to {@link #part}.{@link IVehiclePart#getProperty(int, Class, Object)} and set the displayed value.
	 */
	protected abstract void refreshData();
	
	
	/**
	 * Parse and store the input when focus is lost, refresh the data when focus is gained.
	 */
	@Override
	public void func_146195_b(boolean flag)
	{
		// wasFocused is read before the super call changes the state, so the branches act only on
		// real transitions. A call with an unchanged state does nothing.
		boolean wasFocused = super.func_146206_l();
		super.func_146195_b(flag);
		// The text is parsed into settingCurrent first because setPropertyInPart stores
		// settingCurrent; reversing the order would store the previous value. Passing true lets a
		// child hand parsing to its parent.
		if(!flag && wasFocused)
		{
			parse(true);
			setPropertyInPart();
		}
		else if(flag && !wasFocused)
		{
			// Reloads the value from the part so the box starts from what the part holds.
			refreshData();
		}
	}
	
	
	/**
	 * Set this button's value in its associated part.
	 */
	protected abstract void setPropertyInPart();
	
	
	/**
	 * Modify setText (on GUI button press etc.) to allow cursor to stay the same.
	 */
	@Override
	public void func_146180_a(String text)
	{
		// Both values are captured before the super call and reapplied after it, undoing whatever
		// that call does to them. Subclasses calling super.func_146180_a reach this override, not
		// the inherited one.
		int cursorPos = super.func_146198_h();
		int selectEnd = super.func_146186_n();
		super.func_146180_a(text);
		super.func_146190_e(cursorPos);
		super.func_146199_i(selectEnd);
	}
	
	
	/** Map of boxed classes and their respective ButtonPartEditSetting implementation. */
	public static final HashMap<Class<?>, Class<?>> classMap = new HashMap<Class<?>, Class<?>>();
	/**
	 * Runs after classMap's initializer, in textual order. A new editor type needs an entry here,
	 * plus constructors with the argument shapes getButtonFromObject looks up.
	 */
	static
	{
		classMap.put(Boolean.class, ButtonPartEditSettingBoolean.class);
		classMap.put(boolean[].class, ButtonPartEditSettingBooleanArr.class);
		classMap.put(Byte.class, ButtonPartEditSettingByte.class);
		classMap.put(byte[].class, ButtonPartEditSettingByteArr.class);
		classMap.put(Character.class, ButtonPartEditSettingChar.class);
		classMap.put(char[].class, ButtonPartEditSettingCharArr.class);
		classMap.put(Double.class, ButtonPartEditSettingDouble.class);
		classMap.put(double[].class, ButtonPartEditSettingDoubleArr.class);
		classMap.put(Float.class, ButtonPartEditSettingFloat.class);
		classMap.put(float[].class, ButtonPartEditSettingFloatArr.class);
		classMap.put(Integer.class, ButtonPartEditSettingInteger.class);
		classMap.put(int[].class, ButtonPartEditSettingIntegerArr.class);
		classMap.put(Long.class, ButtonPartEditSettingLong.class);
		classMap.put(long[].class, ButtonPartEditSettingLongArr.class);
		classMap.put(Short.class, ButtonPartEditSettingShort.class);
		classMap.put(short[].class, ButtonPartEditSettingShortArr.class);
		classMap.put(String.class, ButtonPartEditSettingString.class);
		classMap.put(String[].class, ButtonPartEditSettingStringArr.class);
	}
	
	
	/**
	 * ButtonPartEditSetting base class for arrays.
	 */
	@SideOnly(Side.CLIENT)
	public static abstract class ButtonPartEditSettingArray<U>
	extends ButtonPartEditSetting<U[]>
	{
		/**
		 * One child editor per element, in index order. Array editors add only these children to
		 * the button list, never themselves.
		 */
		final ButtonPartEditSetting<?>[] buttons;
		
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingArray(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, U[] settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			// Sized from the boxed array before any child exists, so children built below with
			// this as parent already see an assigned field.
			buttons = (ButtonPartEditSetting<?>[])new ButtonPartEditSetting[settingCurrent.length];
			for(int i=0; i<buttons.length; ++i)
			{
				// Every child gets the same position and key; calling setPosition on each child
				// later places element i at posY+i*6. Children come from the nine-argument path,
				// so each element's boxed class needs a scalar editor.
				buttons[i] = getButtonFromObject(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent[i], this);
			}
		}
		
		@Override
		public int addToList(List<ButtonPartEditSetting<?>> buttonList)
		{
			// Adds each slot as is, so the returned count equals the element count, null slots
			// included.
			for(int i=0; i<buttons.length; ++i)
			{
				buttonList.add(buttons[i]);
			}
			return buttons.length;
		}
		
		
		/**
		 * Do not draw. The individual element buttons draw themselves.
		 */
		@Override
		public void func_146194_f()
		{
			/* Do nothing. */
		}
		
		
		@Override
		public void func_146192_a(int mouseX, int mouseY, int mouseButton)
		{
			// Runs the base half-height click handling, then reloads every child from the part.
			super.func_146192_a(mouseX, mouseY, mouseButton);
			refreshData();
		}
		
		
		@Override
		protected void parse(boolean notifyParent)
		{
			// Each child parses its own text with notifyParent false, which keeps it from calling
			// back here. With true, child and parent would call each other without end. This
			// method's own notifyParent argument is not used.
			for(int i=0; i<buttons.length; ++i)
			{
				buttons[i].parse(false);
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for Boolean objects.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingBoolean
	extends ButtonPartEditSettingSeparate<Boolean>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingBoolean(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Boolean settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			// Shows the starting value as "true" or "false", then calls func_146190_e with 0, as
			// every scalar editor does after setting its text.
			super.func_146180_a(Boolean.toString(settingCurrent));
			super.func_146190_e(0);
		}
		
		public ButtonPartEditSettingBoolean(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Boolean settingCurrent, ButtonPartEditSettingArray<Boolean> parent)
		{
			this(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			// Assigned after the chained constructor finishes, so parent is still null while that
			// constructor runs.
			this.parent = parent;
		}
		
		
		@Override
		protected void parse(boolean notifyParent)
		{
			// A child parsed on focus loss goes through Separate.parse, which asks the parent to
			// parse every element. The parent then calls back here with false.
			if(notifyParent && parent != null)
			{
				super.parse(notifyParent);
				return;
			}
			
			// Boolean.parseBoolean accepts "true" in any letter case, and anything else, such as
			// "yes" or empty text, becomes false. The text is then rewritten to the canonical
			// word.
			if(Boolean.parseBoolean(super.func_146179_b()))
			{
				super.func_146180_a(Boolean.TRUE.toString());
				settingCurrent = true;
			}
			else
			{
				super.func_146180_a(Boolean.FALSE.toString());
				settingCurrent = false;
			}
		}
		
		@Override
		protected void refreshData()
		{
			// A child does not read the part itself. The parent reads the whole array and updates
			// every child.
			if(parent != null)
			{
				parent.refreshData();
			}
			else
			{
				// The current value is passed as getProperty's third argument, and the box text is
				// replaced by the result.
				settingCurrent = part.getProperty(settingKey, Boolean.class, settingCurrent);
				super.func_146180_a(settingCurrent.toString());
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for boolean arrays.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingBooleanArr
	extends ButtonPartEditSettingArray<Boolean>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingBooleanArr(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, boolean[] settingCurrent)
		{
			// ArrayUtils.toObject boxes each boolean, so the generic base constructor can build
			// one Boolean child per element.
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, ArrayUtils.toObject(settingCurrent));
		}
		
		
		@Override
		protected void setPropertyInPart()
		{
			// Re-reads the array from the part, overwrites it element by element with the
			// children's values, then stores it. If the part holds no array under the key, nothing
			// is written.
			boolean[] arr = part.getProperty(settingKey, boolean[].class, null);
			if(arr != null)
			{
				// The loop runs over the stored array's length and indexes buttons with it, so the
				// stored array must not be longer than the child count. Each child value is cast
				// to Boolean before unboxing.
				for(int i=0; i<arr.length; ++i)
				{
					arr[i] = (Boolean)buttons[i].settingCurrent;
				}
				part.setProperty(settingKey, arr);
			}
		}
		
		@Override
		protected void refreshData()
		{
			// The loop below runs over buttons.length and indexes the stored array with it, so
			// that array must be at least as long as the child count.
			boolean[] arr = part.getProperty(settingKey, boolean[].class, null);
			if(arr != null)
			{
				for(int i=0; i<buttons.length; ++i)
				{
					// Children whose func_146206_l returns true are left untouched and keep their
					// typed text. All others get the stored element and matching text.
					if(!buttons[i].func_146206_l())
					{
						((ButtonPartEditSettingBoolean)buttons[i]).settingCurrent = arr[i];
						buttons[i].func_146180_a(buttons[i].settingCurrent.toString());
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Parent class for ButtonPartEditSetting with primitive and primitive-esque types.
	 */
	@SideOnly(Side.CLIENT)
	public static abstract class ButtonPartEditSettingSeparate<U>
	extends ButtonPartEditSetting<U>
	{
		/**
		 * Set only by the parent-taking constructors. It is null for a standalone editor, which
		 * then reads and writes the part itself.
		 */
		protected ButtonPartEditSettingArray<U> parent = null;
		
		/**
		 * Create a new {@link ButtonPartEditSetting}.
		 */
		public ButtonPartEditSettingSeparate(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, U settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
		}
		
		@Override
		public int addToList(List<ButtonPartEditSetting<?>> buttonList)
		{
			buttonList.add(this);
			// One row per scalar editor.
			return 1;
		}
		
		
		@Override
		public void func_146192_a(int mouseX, int mouseY, int mouseButton)
		{
			super.func_146192_a(mouseX, mouseY, mouseButton);
			// After the base click handling, an editor whose func_146206_l is false reloads its
			// value, either from the part or, as a child, through its parent.
			if(!super.func_146206_l())
			{
				refreshData();
			}
		}
		
		
		@Override
		protected void parse(boolean notifyParent)
		{
			// Parsing is always done by the parent, which calls each child's parse(false). A
			// standalone editor reaching here does nothing.
			if(parent != null)
			{
				parent.parse(false);
			}
		}
		
		
		/**
		 * Set this button's position, depending on its index.
		 */
		public void setPosition(int posX, int posY, int index)
		{
			// Mirrors the constructor's x offset, with posX taken as the label's left edge.
			super.field_146209_f = posX+widthHalf;
			// Rows step 6 units, the on-screen height of a 12-high box at half scale. Example:
			// index 3 with posY 20 lands at y 38.
			super.field_146210_g = posY+(index*6);
		}
		
		
		@Override
		protected void setPropertyInPart()
		{
			if(parent != null)
			{
				parent.setPropertyInPart();
			}
			else
			{
				// Reads the stored value untyped, only to test its class.
				Object obj = part.getProperty(settingKey, Object.class, null);
				// Writes only when nothing is stored, or the stored value is an instance of this
				// editor's value class. Example: a stored Integer is left unchanged by a Double
				// editor.
				if(obj == null || settingCurrent.getClass().isInstance(obj))
				{
					part.setProperty(settingKey, settingCurrent);
				}
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for Byte objects.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingByte
	extends ButtonPartEditSettingSeparate<Byte>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingByte(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Byte settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			super.func_146180_a(Byte.toString(settingCurrent));
			super.func_146190_e(0);
		}
		
		
		public ButtonPartEditSettingByte(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Byte settingCurrent, ButtonPartEditSettingArray<Byte> parent)
		{
			this(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			this.parent = parent;
		}
		
		
		@Override
		protected void parse(boolean notifyParent)
		{
			if(notifyParent && parent != null)
			{
				super.parse(notifyParent);
				return;
			}
			
			byte b;
			try
			{
				// Byte.parseByte accepts only decimal text from -128 to 127. "200", "0x10" or
				// empty text throws and falls back to 0.
				b = Byte.parseByte(super.func_146179_b());
			}
			catch(Throwable t)
			{
				b = (byte)0;
			}
			
			// The text is rewritten from the parsed value, so rejected input visibly becomes "0".
			super.func_146180_a(Byte.toString(b));
			settingCurrent = b;
		}
		
		@Override
		protected void refreshData()
		{
			if(parent != null)
			{
				parent.refreshData();
			}
			else
			{
				settingCurrent = part.getProperty(settingKey, Byte.class, settingCurrent);
				super.func_146180_a(settingCurrent.toString());
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for byte arrays.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingByteArr
	extends ButtonPartEditSettingArray<Byte>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingByteArr(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, byte[] settingCurrent)
		{
			// Boxes each byte into a Byte element for the generic base.
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, ArrayUtils.toObject(settingCurrent));
		}
		
		
		@Override
		protected void setPropertyInPart()
		{
			byte[] arr = part.getProperty(settingKey, byte[].class, null);
			if(arr != null)
			{
				for(int i=0; i<arr.length; ++i)
				{
					// Each child's value is cast to Byte before unboxing into the stored array.
					arr[i] = (Byte)buttons[i].settingCurrent;
				}
				part.setProperty(settingKey, arr);
			}
		}
		
		@Override
		protected void refreshData()
		{
			byte[] arr = part.getProperty(settingKey, byte[].class, null);
			if(arr != null)
			{
				for(int i=0; i<buttons.length; ++i)
				{
					// As with booleans, children whose func_146206_l returns true keep their text.
					if(!buttons[i].func_146206_l())
					{
						((ButtonPartEditSettingByte)buttons[i]).settingCurrent = arr[i];
						buttons[i].func_146180_a(buttons[i].settingCurrent.toString());
					}
				}
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for Character objects.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingChar
	extends ButtonPartEditSettingSeparate<Character>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingChar(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Character settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			super.func_146180_a(Character.toString(settingCurrent));
			super.func_146190_e(0);
		}
		
		public ButtonPartEditSettingChar(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Character settingCurrent, ButtonPartEditSettingArray<Character> parent)
		{
			this(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			this.parent = parent;
		}
		
		
		@Override
		protected void parse(boolean notifyParent)
		{
			if(notifyParent && parent != null)
			{
				super.parse(notifyParent);
				return;
			}
			
			char c;
			try
			{
				// Only the first character is kept: "abc" stores 'a' and the text becomes "a".
				c = super.func_146179_b().charAt(0);
			}
			catch(Throwable t)
			{
				// Empty text makes charAt throw, and character zero is stored.
				c = (char)0;
			}
			
			super.func_146180_a(Character.toString(c));
			settingCurrent = c;
		}
		
		@Override
		protected void refreshData()
		{
			if(parent != null)
			{
				parent.refreshData();
			}
			else
			{
				settingCurrent = part.getProperty(settingKey, Character.class, settingCurrent);
				super.func_146180_a(settingCurrent.toString());
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for char arrays.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingCharArr
	extends ButtonPartEditSettingArray<Character>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingCharArr(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, char[] settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, ArrayUtils.toObject(settingCurrent));
		}
		
		
		@Override
		protected void setPropertyInPart()
		{
			char[] arr = part.getProperty(settingKey, char[].class, null);
			if(arr != null)
			{
				for(int i=0; i<arr.length; ++i)
				{
					// Each child's value is cast to Character before unboxing.
					arr[i] = (Character)buttons[i].settingCurrent;
				}
				part.setProperty(settingKey, arr);
			}
		}
		
		@Override
		protected void refreshData()
		{
			char[] arr = part.getProperty(settingKey, char[].class, null);
			if(arr != null)
			{
				for(int i=0; i<buttons.length; ++i)
				{
					if(!buttons[i].func_146206_l())
					{
						((ButtonPartEditSettingChar)buttons[i]).settingCurrent = arr[i];
						buttons[i].func_146180_a(buttons[i].settingCurrent.toString());
					}
				}
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for Double objects.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingDouble
	extends ButtonPartEditSettingSeparate<Double>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingDouble(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Double settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			super.func_146180_a(Double.toString(settingCurrent));
			super.func_146190_e(0);
		}
		
		public ButtonPartEditSettingDouble(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Double settingCurrent, ButtonPartEditSettingArray<Double> parent)
		{
			this(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			this.parent = parent;
		}
		
		
		@Override
		protected void parse(boolean notifyParent)
		{
			if(notifyParent && parent != null)
			{
				super.parse(notifyParent);
				return;
			}
			
			double d;
			String text = super.func_146179_b();
			try
			{
				// Plain numeric text such as "1.5" or "1e3" parses directly. Null text throws here
				// as well and takes the fallback below.
				d = Double.parseDouble(text);
			}
			catch(Throwable t0)
			{
				// Only non-null text is tried as an Expression evaluated with value(0D). A failure
				// there, or null text, gives 0.
				if(text != null)
				{
					try
					{
						d = new Expression(text).value(0D);
					}
					catch(Throwable t1)
					{
						d = 0D;
					}
				}
				else
				{
					d = 0D;
				}
			}
			
			// Values strictly between -0.0005 and 0.0005 become zero. Example: 0.0003 becomes 0.0,
			// while 0.0005 and 0.001 are kept.
			if(d < BOUND_TO_ZERO && d > -BOUND_TO_ZERO)
			{
				d = 0D;
			}
			
			// Double.toString form is shown, so "2" is rewritten as "2.0".
			super.func_146180_a(Double.toString(d));
			settingCurrent = d;
		}
		
		@Override
		protected void refreshData()
		{
			if(parent != null)
			{
				parent.refreshData();
			}
			else
			{
				// Passing Double.class makes the fetched value a Double.
				settingCurrent = part.getProperty(settingKey, Double.class, settingCurrent);
				super.func_146180_a(settingCurrent.toString());
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for double arrays.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingDoubleArr
	extends ButtonPartEditSettingArray<Double>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingDoubleArr(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, double[] settingCurrent)
		{
			// Boxes each double into a Double child value.
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, ArrayUtils.toObject(settingCurrent));
		}
		
		
		@Override
		protected void setPropertyInPart()
		{
			double[] arr = part.getProperty(settingKey, double[].class, null);
			if(arr != null)
			{
				for(int i=0; i<arr.length; ++i)
				{
					arr[i] = (Double)buttons[i].settingCurrent;
				}
				part.setProperty(settingKey, arr);
			}
		}
		
		@Override
		protected void refreshData()
		{
			double[] arr = part.getProperty(settingKey, double[].class, null);
			if(arr != null)
			{
				for(int i=0; i<buttons.length; ++i)
				{
					if(!buttons[i].func_146206_l())
					{
						((ButtonPartEditSettingDouble)buttons[i]).settingCurrent = arr[i];
						buttons[i].func_146180_a(buttons[i].settingCurrent.toString());
					}
				}
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for Float objects.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingFloat
	extends ButtonPartEditSettingSeparate<Float>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingFloat(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Float settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			super.func_146180_a(Float.toString(settingCurrent));
			super.func_146190_e(0);
		}
		
		public ButtonPartEditSettingFloat(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Float settingCurrent, ButtonPartEditSettingArray<Float> parent)
		{
			this(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			this.parent = parent;
		}
		
		
		@Override
		protected void parse(boolean notifyParent)
		{
			if(notifyParent && parent != null)
			{
				super.parse(notifyParent);
				return;
			}
			
			float f;
			String text = super.func_146179_b();
			try
			{
				// Follows the double editor's path but parses with Float.parseFloat and narrows
				// the Expression result to float.
				f = Float.parseFloat(text);
			}
			catch(Throwable t0)
			{
				if(text != null)
				{
					try
					{
						f = (float)new Expression(text).value(0D);
					}
					catch(Throwable t1)
					{
						f = 0F;
					}
				}
				else
				{
					f = 0F;
				}
			}
			
			// The comparison widens the float value and the float bound to double. Example:
			// 0.0004f becomes 0, and 0.0006f stays.
			if(f < BOUND_TO_ZERO && f > -BOUND_TO_ZERO)
			{
				f = 0F;
			}
			
			super.func_146180_a(Float.toString(f));
			settingCurrent = f;
		}
		
		@Override
		protected void refreshData()
		{
			if(parent != null)
			{
				parent.refreshData();
			}
			else
			{
				settingCurrent = part.getProperty(settingKey, Float.class, settingCurrent);
				super.func_146180_a(settingCurrent.toString());
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for float arrays.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingFloatArr
	extends ButtonPartEditSettingArray<Float>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingFloatArr(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, float[] settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, ArrayUtils.toObject(settingCurrent));
		}
		
		
		@Override
		protected void setPropertyInPart()
		{
			float[] arr = part.getProperty(settingKey, float[].class, null);
			if(arr != null)
			{
				for(int i=0; i<arr.length; ++i)
				{
					// Each child's value is cast to Float before unboxing.
					arr[i] = (Float)buttons[i].settingCurrent;
				}
				part.setProperty(settingKey, arr);
			}
		}
		
		@Override
		protected void refreshData()
		{
			float[] arr = part.getProperty(settingKey, float[].class, null);
			if(arr != null)
			{
				for(int i=0; i<buttons.length; ++i)
				{
					if(!buttons[i].func_146206_l())
					{
						((ButtonPartEditSettingFloat)buttons[i]).settingCurrent = arr[i];
						buttons[i].func_146180_a(buttons[i].settingCurrent.toString());
					}
				}
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for Integer objects.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingInteger
	extends ButtonPartEditSettingSeparate<Integer>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingInteger(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Integer settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			super.func_146180_a(Integer.toString(settingCurrent));
			super.func_146190_e(0);
		}
		
		public ButtonPartEditSettingInteger(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Integer settingCurrent, ButtonPartEditSettingArray<Integer> parent)
		{
			this(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			this.parent = parent;
		}
		
		
		@Override
		protected void parse(boolean notifyParent)
		{
			if(notifyParent && parent != null)
			{
				super.parse(notifyParent);
				return;
			}
			
			int i;
			String text = super.func_146179_b();
			try
			{
				// Integer.decode also accepts "0x1F" or "#1F" (31), and a leading 0 means octal,
				// so "010" is 8. Values outside the int range throw and go to the Expression
				// fallback.
				i = Integer.decode(text);
			}
			catch(Throwable t0)
			{	
				if(text != null)
				{
					try
					{
						// Rounds the Expression result to the nearest whole number: 2.5 gives 3
						// and -2.5 gives -2. Math.round returns a long here, and the int cast
						// keeps its low 32 bits.
						i = (int)Math.round(new Expression(text).value(0D));
					}
					catch(Throwable t1)
					{
						i = 0;
					}
				}
				else
				{
					i = 0;
				}
			}
			
			// The text is rewritten in decimal, so "0x10" becomes "16".
			super.func_146180_a(Integer.toString(i));
			settingCurrent = i;
		}
		
		@Override
		protected void refreshData()
		{
			if(parent != null)
			{
				parent.refreshData();
			}
			else
			{
				settingCurrent = part.getProperty(settingKey, Integer.class, settingCurrent);
				super.func_146180_a(settingCurrent.toString());
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for int arrays.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingIntegerArr
	extends ButtonPartEditSettingArray<Integer>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingIntegerArr(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, int[] settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, ArrayUtils.toObject(settingCurrent));
		}
		
		
		@Override
		protected void setPropertyInPart()
		{
			int[] arr = part.getProperty(settingKey, int[].class, null);
			if(arr != null)
			{
				for(int i=0; i<arr.length; ++i)
				{
					// Each child's value is cast to Integer before unboxing.
					arr[i] = (Integer)buttons[i].settingCurrent;
				}
				part.setProperty(settingKey, arr);
			}
		}
		
		@Override
		protected void refreshData()
		{
			int[] arr = part.getProperty(settingKey, int[].class, null);
			if(arr != null)
			{
				for(int i=0; i<buttons.length; ++i)
				{
					if(!buttons[i].func_146206_l())
					{
						((ButtonPartEditSettingInteger)buttons[i]).settingCurrent = arr[i];
						buttons[i].func_146180_a(buttons[i].settingCurrent.toString());
					}
				}
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for Long objects.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingLong
	extends ButtonPartEditSettingSeparate<Long>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingLong(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Long settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			super.func_146180_a(Long.toString(settingCurrent));
			super.func_146190_e(0);
		}
		
		public ButtonPartEditSettingLong(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Long settingCurrent, ButtonPartEditSettingArray<Long> parent)
		{
			this(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			this.parent = parent;
		}
		
		
		@Override
		protected void parse(boolean notifyParent)
		{
			if(notifyParent && parent != null)
			{
				super.parse(notifyParent);
				return;
			}
			
			long i;
			String text = super.func_146179_b();
			try
			{
				// Long.decode takes the same hex, "#" and octal forms as the int editor, over the
				// long range.
				i = Long.decode(text);
			}
			catch(Throwable t0)
			{
				if(text != null)
				{
					try
					{
						// Math.round on a double already yields a long, so no cast is needed.
						// Example: 7.49 gives 7.
						i = Math.round(new Expression(text).value(0D));
					}
					catch(Throwable t1)
					{
						i = 0;
					}
				}
				else
				{
					i = 0;
				}
			}
			
			super.func_146180_a(Long.toString(i));
			settingCurrent = i;
		}
		
		@Override
		protected void refreshData()
		{
			if(parent != null)
			{
				parent.refreshData();
			}
			else
			{
				settingCurrent = part.getProperty(settingKey, Long.class, settingCurrent);
				super.func_146180_a(settingCurrent.toString());
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for long arrays.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingLongArr
	extends ButtonPartEditSettingArray<Long>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingLongArr(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, long[] settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, ArrayUtils.toObject(settingCurrent));
		}
		
		
		@Override
		protected void setPropertyInPart()
		{
			long[] arr = part.getProperty(settingKey, long[].class, null);
			if(arr != null)
			{
				for(int i=0; i<arr.length; ++i)
				{
					// Each child's value is cast to Long before unboxing.
					arr[i] = (Long)buttons[i].settingCurrent;
				}
				part.setProperty(settingKey, arr);
			}
		}
		
		@Override
		protected void refreshData()
		{
			long[] arr = part.getProperty(settingKey, long[].class, null);
			if(arr != null)
			{
				for(int i=0; i<buttons.length; ++i)
				{
					if(!buttons[i].func_146206_l())
					{
						((ButtonPartEditSettingLong)buttons[i]).settingCurrent = arr[i];
						buttons[i].func_146180_a(buttons[i].settingCurrent.toString());
					}
				}
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for Short objects.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingShort
	extends ButtonPartEditSettingSeparate<Short>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingShort(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Short settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			super.func_146180_a(Short.toString(settingCurrent));
			super.func_146190_e(0);
		}
		
		public ButtonPartEditSettingShort(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, Short settingCurrent, ButtonPartEditSettingArray<Short> parent)
		{
			this(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			this.parent = parent;
		}
		
		
		@Override
		protected void parse(boolean notifyParent)
		{
			if(notifyParent && parent != null)
			{
				super.parse(notifyParent);
				return;
			}
			
			short s;
			try
			{
				// Short.parseShort takes only decimal text from -32768 to 32767. "40000" falls
				// back to 0.
				s = Short.parseShort(super.func_146179_b());
			}
			catch(Throwable t)
			{
				s = (short)0;
			}
			
			super.func_146180_a(Short.toString(s));
			settingCurrent = s;
		}
		
		@Override
		protected void refreshData()
		{
			if(parent != null)
			{
				parent.refreshData();
			}
			else
			{
				settingCurrent = part.getProperty(settingKey, Short.class, settingCurrent);
				super.func_146180_a(settingCurrent.toString());
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for short arrays.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingShortArr
	extends ButtonPartEditSettingArray<Short>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingShortArr(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, short[] settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, ArrayUtils.toObject(settingCurrent));
		}
		
		
		@Override
		protected void setPropertyInPart()
		{
			short[] arr = part.getProperty(settingKey, short[].class, null);
			if(arr != null)
			{
				for(int i=0; i<arr.length; ++i)
				{
					// Each child's value is cast to Short before unboxing.
					arr[i] = (Short)buttons[i].settingCurrent;
				}
				part.setProperty(settingKey, arr);
			}
		}
		
		@Override
		protected void refreshData()
		{
			short[] arr = part.getProperty(settingKey, short[].class, null);
			if(arr != null)
			{
				for(int i=0; i<buttons.length; ++i)
				{
					if(!buttons[i].func_146206_l())
					{
						((ButtonPartEditSettingShort)buttons[i]).settingCurrent = arr[i];
						buttons[i].func_146180_a(buttons[i].settingCurrent.toString());
					}
				}
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for String objects.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingString
	extends ButtonPartEditSettingSeparate<String>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingString(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, String settingCurrent)
		{
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			// The string is shown unchanged, with no conversion.
			super.func_146180_a(settingCurrent);
			super.func_146190_e(0);
		}
		
		public ButtonPartEditSettingString(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, String settingCurrent, ButtonPartEditSettingArray<String> parent)
		{
			this(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
			this.parent = parent;
		}
		
		
		@Override
		protected void parse(boolean notifyParent)
		{
			if(notifyParent && parent != null)
			{
				super.parse(notifyParent);
				return;
			}
			
			// The text is stored verbatim, without trimming, and unlike the other scalar editors
			// the box text is not rewritten.
			settingCurrent = super.func_146179_b();
		}
		
		@Override
		protected void refreshData()
		{
			if(parent != null)
			{
				parent.refreshData();
			}
			else
			{
				settingCurrent = part.getProperty(settingKey, String.class, settingCurrent);
				super.func_146180_a(settingCurrent.toString());
			}
		}
	}
	
	
	
	/**
	 * ButtonPartEditSetting class for String arrays.
	 */
	@SideOnly(Side.CLIENT)
	public static class ButtonPartEditSettingStringArr
	extends ButtonPartEditSettingArray<String>
	{
		/**
		 * Create a new setting button.
		 */
		public ButtonPartEditSettingStringArr(FontRenderer fontRenderer, int posX, int posY, int sizeX, int settingKey, IVehiclePart part, String settingName, String[] settingCurrent)
		{
			// String[] is already an object array, so it is passed to the base without boxing.
			super(fontRenderer, posX, posY, sizeX, settingKey, part, settingName, settingCurrent);
		}
		
		
		@Override
		protected void setPropertyInPart()
		{
			String[] arr = part.getProperty(settingKey, String[].class, null);
			if(arr != null)
			{
				for(int i=0; i<arr.length; ++i)
				{
					arr[i] = (String)buttons[i].settingCurrent;
				}
				part.setProperty(settingKey, arr);
			}
		}
		
		@Override
		protected void refreshData()
		{
			String[] arr = part.getProperty(settingKey, String[].class, null);
			if(arr != null)
			{
				// Unlike the primitive array editors, this loop makes no func_146206_l check, so
				// every child's value and text are replaced from the stored array.
				for(int i=0; i<buttons.length; ++i)
				{
					((ButtonPartEditSettingString)buttons[i]).settingCurrent = arr[i];
					buttons[i].func_146180_a(buttons[i].settingCurrent.toString());
				}
			}
		}
	}
}
