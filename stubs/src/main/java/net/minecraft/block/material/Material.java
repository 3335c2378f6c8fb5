// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.block.material;

/** What a block is made of: whether it is air (replaceable), a liquid or see-through. */
public class Material
{
	public static final Material field_151579_a = new Material(null).air();
	public static final Material field_151575_d = new Material(null);
	public static final Material field_151576_e = new Material(MapColor.field_151665_m).func_76221_f();
	public static final Material field_151573_f = new Material(MapColor.field_151668_h).func_76221_f();
	public static final Material field_151592_s = new Material(null).translucent();
	/** Water: a liquid, replaceable and without collision. */
	public static final Material field_151586_h = new Material(null).liquid();

	private boolean isAir;
	private boolean isTranslucent;
	private boolean isLiquid;

	public Material(MapColor color)
	{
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
		// Does nothing here. The real method makes the material need a tool to harvest.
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
