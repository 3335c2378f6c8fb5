// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.model;

/** A model part: keeps its angles, offsets and flags; renders nothing. */
public class ModelRenderer
{
	public float field_78795_f, field_78796_g, field_78808_h, field_82906_o, field_82907_q;
	public boolean field_78809_i, field_78807_k;

	public ModelRenderer(ModelBase model, int u, int v)
	{
	}

	public ModelRenderer func_78789_a(float x, float y, float z, int w, int h, int d)
	{
		return this;
	}

	public void func_78793_a(float x, float y, float z)
	{
	}

	public ModelRenderer func_78787_b(int w, int h)
	{
		return this;
	}

	public void func_78785_a(float scale)
	{
	}
}
