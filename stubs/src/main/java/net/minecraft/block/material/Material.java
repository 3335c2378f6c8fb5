// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.block.material;

/** What a block is made of: its map colour, whether it is air (replaceable) or see-through, whether it needs a tool. */
public class Material
{
	public static final Material field_151579_a = new Material(new MapColor(0)).air();
	public static final Material field_151575_d = new Material(new MapColor(0x8F7748));
	public static final Material field_151576_e = new Material(MapColor.field_151665_m).func_76221_f();
	public static final Material field_151573_f = new Material(MapColor.field_151668_h).func_76221_f();
	public static final Material field_151592_s = new Material(new MapColor(0)).translucent();
	/** Water: a liquid, replaceable and without collision. */
	public static final Material field_151586_h = new Material(new MapColor(0x4040FF)).liquid();

	public final MapColor color;
	private boolean isAir;
	private boolean isTranslucent;
	private boolean needsTool;
	private boolean isLiquid;

	public Material(MapColor color)
	{
		this.color = color;
	}

	private Material air()
	{
		isAir = true;
		return this;
	}

	private Material translucent()
	{
		isTranslucent = true;
		return this;
	}

	private Material liquid()
	{
		isLiquid = true;
		return this;
	}

	protected Material func_76221_f()
	{
		needsTool = true;
		return this;
	}

	/** Whether a block may be placed over it. */
	public boolean func_76222_j()
	{
		return isAir || isLiquid;
	}

	public boolean func_76220_a()
	{
		return !isAir && !isLiquid;
	}

	public boolean func_76218_k()
	{
		return func_76220_a() && !isTranslucent;
	}
}
