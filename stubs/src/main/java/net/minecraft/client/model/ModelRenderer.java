// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** A model part: keeps its boxes, rotation point, angles, offsets and flags; renders nothing. */
public class ModelRenderer
{
	/** Each box: x, y, z, width, height, depth, texture u, texture v. */
	public final List<float[]> boxes = new ArrayList<float[]>();
	public final int textureU, textureV;
	public float textureWidth, textureHeight, pointX, pointY, pointZ;
	public float field_78795_f, field_78796_g, field_78808_h, field_82906_o, field_82907_q;
	public boolean field_78809_i, field_78807_k;

	public ModelRenderer(ModelBase model, int u, int v)
	{
		textureU = u;
		textureV = v;
		textureWidth = model.field_78090_t;
		textureHeight = model.field_78089_u;
		model.parts.add(this);
	}

	public ModelRenderer func_78789_a(float x, float y, float z, int w, int h, int d)
	{
		boxes.add(new float[] {x, y, z, w, h, d, textureU, textureV});
		return this;
	}

	public void func_78793_a(float x, float y, float z)
	{
		pointX = x;
		pointY = y;
		pointZ = z;
	}

	public ModelRenderer func_78787_b(int w, int h)
	{
		textureWidth = w;
		textureHeight = h;
		return this;
	}

	public void func_78785_a(float scale)
	{
	}
}
