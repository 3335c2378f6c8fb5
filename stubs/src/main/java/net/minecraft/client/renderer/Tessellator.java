// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.renderer;

/** Collects vertices between start and draw; draws nothing visible. */
public class Tessellator
{
	public static final Tessellator field_78398_a = new Tessellator();

	public boolean drawing;
	public int vertexCount;
	/** Whether the vertices take a brightness of their own; each start clears it, as on the host. */
	public boolean hasBrightness;

	public void func_78382_b()
	{
		func_78371_b(7);
	}

	public void func_78371_b(int mode)
	{
		if (drawing)
		{
			throw new IllegalStateException("Already tesselating!");
		}
		drawing = true;
		vertexCount = 0;
		hasBrightness = false;
	}

	public void func_78374_a(double x, double y, double z, double u, double v)
	{
		++vertexCount;
	}

	public void func_78375_b(float x, float y, float z)
	{
	}

	public void func_78380_c(int brightness)
	{
		hasBrightness = true;
	}

	public void func_78386_a(float r, float g, float b)
	{
	}

	/** Ends the shape; gives the number of vertices drawn. */
	public int func_78381_a()
	{
		if (!drawing)
		{
			throw new IllegalStateException("Not tesselating!");
		}
		drawing = false;
		return vertexCount;
	}
}
