/*
 * Draws a platform tile entity as a flat textured quad layered under one of four models, choosing
 * the shape from the block metadata. The render method centres and flips the view, then reads the
 * metadata and an icon from the tile entity; any other tile entity gives -1 and the default icon.
 * A switch then picks inner corner (9 to 12), outer corner (5 to 8), end (1 to 4) or the full
 * piece for every other value. Each branch first tessellates the icon on the block texture atlas,
 * skipping that step when the icon is null. It then binds the matching entry of the static texture
 * and model arrays, which the static initializer fills in the same index order.
 */
package prinonor.client.render.tileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import prinonor.client.render.tileEntity.models.ModelPlatform;
import prinonor.client.render.tileEntity.models.ModelPlatformCornerInner;
import prinonor.client.render.tileEntity.models.ModelPlatformCornerOuter;
import prinonor.client.render.tileEntity.models.ModelPlatformEnd;
import prinonor.common.blocks.tileEntity.TileEntityPlatform;

/**
 * TESR for {@link TileEntityPlatform}
 */
@SideOnly(Side.CLIENT)
public class TESRPlatform extends TileEntitySpecialRenderer
{
	/**
	 * Model textures indexed by shape: 0 full piece, 1 end, 2 outer corner, 3 inner corner; the
	 * switch below depends on this order.
	 */
	private static final ResourceLocation[] textures;
	/**
	 * Shared model instances, one per shape in the same order as the textures, created once and
	 * reused for every tile entity drawn.
	 */
	private static final ModelBase[] models;
	
	
	
	
	
	/* Render TESR */
	@Override
	public void func_147500_a(TileEntity te, double x, double y, double z, float tick)
	{
		// Every push in this method is paired with a pop, so the caller gets its transform back
		// unchanged; this outermost push is closed by the last line of the method.
		GL11.glPushMatrix();
		// Moves the origin to the block centre, since the renderer is handed the block's lower
		// corner relative to the camera.
		GL11.glTranslated((x + .5d), (y + .5d), (z + .5d));
		// Turns the scene upside down around Z, so every quad offset and model below works on a
		// flipped Y axis.
		GL11.glRotatef(180, 0, 0, 1);
		
		int meta;
		IIcon type;
		// Only a platform tile entity supplies metadata and an icon; for anything else meta stays
		// -1, which falls to the default case and draws the full piece with the default icon.
		if (te instanceof TileEntityPlatform)
		{
			meta = te.func_145832_p();
			type = ((TileEntityPlatform) te).getTextureType();
		}
		else
		{
			meta = -1;
			type = TileEntityPlatform.getTextureTypeDefault();
		}





		// 9 to 12 is the inner corner, 5 to 8 the outer corner and 1 to 4 the end; 0, -1 and any
		// value above 12 or below -1 reach default.
		switch (meta)
		{
		/* Corner Inner */
		case 9:
		case 10:
		case 11:
		case 12:
			// A null icon skips only the flat quad; the model below is still drawn.
			if (type != null)
			{
				GL11.glPushMatrix();
				// The quads use the icon's coordinates on the block texture atlas, so the atlas is
				// bound here rather than a model texture.
				Minecraft.func_71410_x().field_71446_o.func_110577_a(TextureMap.field_110575_b);
				
				/* Translate */
				GL11.glRotatef((90 * (meta % 4)), 0, 1, 0);
				// After the quarter turn of 90 × (meta % 4) degrees (meta 10 gives 180, meta 9
				// gives 90), this shift puts the quad's corner at the block's corner and sets it
				// 0.249 from the centre on the flipped Y axis.
				GL11.glTranslatef(-.5f, -.249f, -.5f);
				
				/* Render */
				GL11.glDisable(GL11.GL_LIGHTING);
				// With GL lighting off, the fixed-function lights do not shade the quads; lighting
				// is turned back on right after the draw.
				Tessellator t = Tessellator.field_78398_a;
				// Brightness comes from the world at the block's position, set after the start,
				// which clears it; without a tile entity the quad takes none of its own.
				t.func_78382_b();
				if (te != null)
				{
					int brightness = te.func_145838_q().func_149677_c(te.func_145831_w(), te.field_145851_c, te.field_145848_d, te.field_145849_e);
					t.func_78380_c(brightness);
				}
				
				// Half of the icon's U span and half of its V span, used to map half a block onto
				// half the texture; for example, an icon spanning 0.25 to 0.5 in U gives diffU
				// 0.125.
				double diffU = (type.func_94212_f() - type.func_94209_e()) / 2d;
				double diffV = (type.func_94210_h() - type.func_94206_g()) / 2d;
				
				// Parity and then the exact meta pick one of four UV layouts. The geometry is the
				// same in all four: a quad over x 0 to 0.5 and z 0 to 0.5, plus a strip over x 0.5
				// to 1 and z 0 to 1.
				if (meta % 2 == 0)
				{
					if (meta == 10)
					{
						// Each call adds one vertex with its UV, four per quad.
						t.func_78374_a(.5d, 0, 0, type.func_94209_e(), (type.func_94210_h() - diffV));
						t.func_78374_a(.5d, 0, .5d, type.func_94209_e(), type.func_94206_g());
						t.func_78374_a(0, 0, .5d, (type.func_94212_f() - diffU), type.func_94206_g());
						t.func_78374_a(0, 0, 0, (type.func_94212_f() - diffU), (type.func_94210_h() - diffV));

						// Second quad: the strip x 0.5 to 1, z 0 to 1, with half the icon in U and
						// all of it in V.
						t.func_78374_a(1d, 0, 0, (type.func_94209_e() + diffU), type.func_94210_h());
						t.func_78374_a(1d, 0, 1d, (type.func_94209_e() + diffU), type.func_94206_g());
						t.func_78374_a(.5d, 0, 1d, type.func_94212_f(), type.func_94206_g());
						t.func_78374_a(.5d, 0, 0, type.func_94212_f(), type.func_94210_h());
					}
					else
					{
						t.func_78374_a(.5d, 0, 0, (type.func_94212_f() - diffU), type.func_94206_g());
						t.func_78374_a(.5d, 0, .5d, (type.func_94212_f() - diffU), (type.func_94210_h() - diffV));
						t.func_78374_a(0, 0, .5d, type.func_94209_e(), (type.func_94210_h() - diffV));
						t.func_78374_a(0, 0, 0, type.func_94209_e(), type.func_94206_g());
						
						t.func_78374_a(1d, 0, 0, type.func_94212_f(), type.func_94206_g());
						t.func_78374_a(1d, 0, 1d, type.func_94212_f(), type.func_94210_h());
						t.func_78374_a(.5d, 0, 1d, (type.func_94209_e() + diffU), type.func_94210_h());
						t.func_78374_a(.5d, 0, 0, (type.func_94209_e() + diffU), type.func_94206_g());
					}
				}
				else
				{
					if (meta == 9)
					{
						t.func_78374_a(.5d, 0, 0, type.func_94209_e(), type.func_94206_g());
						t.func_78374_a(.5d, 0, .5d, (type.func_94212_f() - diffU), type.func_94206_g());
						t.func_78374_a(0, 0, .5d, (type.func_94212_f() - diffU), (type.func_94210_h() - diffV));
						t.func_78374_a(0, 0, 0, type.func_94209_e(), (type.func_94210_h() - diffV));
						
						t.func_78374_a(1d, 0, 0, type.func_94209_e(), (type.func_94206_g() + diffV));
						t.func_78374_a(1d, 0, 1d, type.func_94212_f(), (type.func_94206_g() + diffV));
						t.func_78374_a(.5d, 0, 1d, type.func_94212_f(), type.func_94210_h());
						t.func_78374_a(.5d, 0, 0, type.func_94209_e(), type.func_94210_h());
					}
					else
					{
						t.func_78374_a(.5d, 0, 0, (type.func_94212_f() - diffU), (type.func_94210_h() - diffV));
						t.func_78374_a(.5d, 0, .5d, type.func_94209_e(), (type.func_94210_h() - diffV));
						t.func_78374_a(0, 0, .5d, type.func_94209_e(), type.func_94206_g());
						t.func_78374_a(0, 0, 0, (type.func_94212_f() - diffU), type.func_94206_g());
						
						t.func_78374_a(1d, 0, 0, type.func_94212_f(), type.func_94210_h());
						t.func_78374_a(1d, 0, 1d, type.func_94209_e(), type.func_94210_h());
						t.func_78374_a(.5d, 0, 1d, type.func_94209_e(), (type.func_94206_g() + diffV));
						t.func_78374_a(.5d, 0, 0, type.func_94212_f(), (type.func_94206_g() + diffV));
					}
				}
				// Sends the eight vertices as two quads.
				t.func_78381_a();
				
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glPopMatrix();
			}
			
			/* Model */
			GL11.glPushMatrix();
			// The model gets its own texture and a turn of ((meta - 1) % 4) × 90 + 180 degrees,
			// separate from the quad's turn; meta 9 gives 180 and meta 10 gives 270. It is drawn
			// with no entity at scale 1/16.
			func_147499_a(textures[3]);
			
			/* Translate */
			GL11.glRotatef(((meta - 1) % 4) * 90 + 180, 0.0f, 1.0f, 0.0f);
			
			/* Render */
			models[3].func_78088_a(null, 0, 0, -.1f, 0, 0, 1f / 16f);
			
			GL11.glPopMatrix();
			break;

		/* Corner Outer */
		case 5:
		case 6:
		case 7:
		case 8:
			// Outer corner: same setup as the inner corner, but a single quad covering a quarter
			// of the block.
			if (type != null)
			{
				GL11.glPushMatrix();
				Minecraft.func_71410_x().field_71446_o.func_110577_a(TextureMap.field_110575_b);
				
				/* Translate */
				GL11.glRotatef((90 * (meta % 4)), 0, 1, 0);
				// Unlike the inner corner there is no X shift, so the quarter quad spans x 0 to
				// 0.5 from the rotated centre.
				GL11.glTranslatef(0, -.249f, -.5f);
				
				/* Render */
				GL11.glDisable(GL11.GL_LIGHTING);
				Tessellator t = Tessellator.field_78398_a;
				t.func_78382_b();
				if (te != null)
				{
					int brightness = te.func_145838_q().func_149677_c(te.func_145831_w(), te.field_145851_c, te.field_145848_d, te.field_145849_e);
					t.func_78380_c(brightness);
				}
				// The four layouts only change which half of the icon in U and in V each vertex
				// takes, so the quarter-size quad always shows a quarter of the icon.
				double diffU = (type.func_94212_f() - type.func_94209_e()) / 2d;
				double diffV = (type.func_94210_h() - type.func_94206_g()) / 2d;
				
				if (meta % 2 == 0)
				{
					if (meta == 6)
					{
						t.func_78374_a(.5d, 0, 0, type.func_94209_e(), (type.func_94210_h() - diffV));
						t.func_78374_a(.5d, 0, .5d, type.func_94209_e(), type.func_94206_g());
						t.func_78374_a(0, 0, .5d, (type.func_94212_f() - diffU), type.func_94206_g());
						t.func_78374_a(0, 0, 0, (type.func_94212_f() - diffU), (type.func_94210_h() - diffV));
					}
					else
					{
						t.func_78374_a(.5d, 0, 0, (type.func_94212_f() - diffU), type.func_94206_g());
						t.func_78374_a(.5d, 0, .5d, (type.func_94212_f() - diffU), (type.func_94210_h() - diffV));
						t.func_78374_a(0, 0, .5d, type.func_94209_e(), (type.func_94210_h() - diffV));
						t.func_78374_a(0, 0, 0, type.func_94209_e(), type.func_94206_g());
					}
				}
				else
				{
					if (meta == 5)
					{
						t.func_78374_a(.5d, 0, 0, type.func_94209_e(), type.func_94206_g());
						t.func_78374_a(.5d, 0, .5d, (type.func_94212_f() - diffU), type.func_94206_g());
						t.func_78374_a(0, 0, .5d, (type.func_94212_f() - diffU), (type.func_94210_h() - diffV));
						t.func_78374_a(0, 0, 0, type.func_94209_e(), (type.func_94210_h() - diffV));
					}
					else
					{
						t.func_78374_a(.5d, 0, 0, (type.func_94212_f() - diffU), (type.func_94210_h() - diffV));
						t.func_78374_a(.5d, 0, .5d, type.func_94209_e(), (type.func_94210_h() - diffV));
						t.func_78374_a(0, 0, .5d, type.func_94209_e(), type.func_94206_g());
						t.func_78374_a(0, 0, 0, (type.func_94212_f() - diffU), type.func_94206_g());
					}
				}
				t.func_78381_a();
				
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glPopMatrix();
			}
			
			/* Model */
			GL11.glPushMatrix();
			// Uses the outer corner's texture and model, index 2, with the same turn formula as
			// the other shaped pieces.
			func_147499_a(textures[2]);
			
			/* Translate */
			GL11.glRotatef((((meta - 1) % 4) * 90) + 180, 0.0f, 1.0f, 0.0f);
			
			/* Render */
			models[2].func_78088_a(null, 0, 0, -0.1f, 0, 0, 1f / 16f);
			
			GL11.glPopMatrix();
			break;

		/* End */
		case 1:
		case 2:
		case 3:
		case 4:
			// End: a half-width strip over x 0 to 0.5 and z 0 to 1.
			if (type != null)
			{
				GL11.glPushMatrix();
				Minecraft.func_71410_x().field_71446_o.func_110577_a(TextureMap.field_110575_b);
				
				/* Translate */
				GL11.glRotatef((90 * (meta % 4)), 0, 1, 0);
				GL11.glTranslatef(0, -.249f, -.5f);
				
				/* Render */
				GL11.glDisable(GL11.GL_LIGHTING);
				Tessellator t = Tessellator.field_78398_a;
				t.func_78382_b();
				if (te != null)
				{
					int brightness = te.func_145838_q().func_149677_c(te.func_145831_w(), te.field_145851_c, te.field_145848_d, te.field_145849_e);
					t.func_78380_c(brightness);
				}
				
				// Even metas halve the icon in U only and odd metas halve it in V only, so each
				// strip shows half the icon; each branch computes just the half span it needs.
				if (meta % 2 == 0)
				{
					double diffU = (type.func_94212_f() - type.func_94209_e()) / 2d;

					if (meta == 2)
					{
						t.func_78374_a(.5d, 0, 0, type.func_94209_e(), type.func_94210_h());
						t.func_78374_a(.5d, 0, 1d, type.func_94209_e(), type.func_94206_g());
						t.func_78374_a(0, 0, 1d, (type.func_94212_f() - diffU), type.func_94206_g());
						t.func_78374_a(0, 0, 0, (type.func_94212_f() - diffU), type.func_94210_h());
					}
					else
					{
						t.func_78374_a(.5d, 0, 0, (type.func_94212_f() - diffU), type.func_94206_g());
						t.func_78374_a(.5d, 0, 1d, (type.func_94212_f() - diffU), type.func_94210_h());
						t.func_78374_a(0, 0, 1d, type.func_94209_e(), type.func_94210_h());
						t.func_78374_a(0, 0, 0, type.func_94209_e(), type.func_94206_g());
					}
				}
				else
				{
					double diffV = (type.func_94210_h() - type.func_94206_g()) / 2d;

					if (meta == 1)
					{
						t.func_78374_a(.5d, 0, 0, type.func_94209_e(), type.func_94206_g());
						t.func_78374_a(.5d, 0, 1d, type.func_94212_f(), type.func_94206_g());
						t.func_78374_a(0, 0, 1d, type.func_94212_f(), (type.func_94210_h() - diffV));
						t.func_78374_a(0, 0, 0, type.func_94209_e(), (type.func_94210_h() - diffV));
					}
					else
					{
						t.func_78374_a(.5d, 0, 0, type.func_94212_f(), (type.func_94210_h() - diffV));
						t.func_78374_a(.5d, 0, 1d, type.func_94209_e(), (type.func_94210_h() - diffV));
						t.func_78374_a(0, 0, 1d, type.func_94209_e(), type.func_94206_g());
						t.func_78374_a(0, 0, 0, type.func_94212_f(), type.func_94206_g());
					}
				}
				t.func_78381_a();
				
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glPopMatrix();
			}
			
			/* Model */
			GL11.glPushMatrix();
			// End model and texture with the shared turn; meta 1 gives 180 degrees and meta 4
			// gives 450, which is a quarter turn.
			func_147499_a(textures[1]);
			
			/* Translate */
			GL11.glRotatef((((meta - 1) % 4) * 90) + 180, 0.0f, 1.0f, 0.0f);
			
			/* Render */
			models[1].func_78088_a(null, 0, 0, -0.1f, 0, 0, 1f / 16f);
			
			GL11.glPopMatrix();
			break;

		/* Normal */
		default:
			/* Texture */
			if (type != null)
			{
				// Full piece: the whole icon over the whole block face.
				GL11.glPushMatrix();
				// Colour is reset to opaque white in this branch only, so leftover colour state
				// does not tint this quad.
				GL11.glColor4f(1, 1, 1, 1);
				// The shift below puts meta 0 at 0.249 and any other value that reaches here at
				// 0.251 on the flipped Y axis, a gap of 0.002.
				Minecraft.func_71410_x().field_71446_o.func_110577_a(TextureMap.field_110575_b);
				
				/* Translate */
				/* Avoid z-fighting */
				GL11.glTranslatef(-.5f, ((meta == 0) ? -.249f : -.251f), -.5f);
				
				/* Render */
				GL11.glDisable(GL11.GL_LIGHTING);
				Tessellator t = Tessellator.field_78398_a;
				t.func_78382_b();
				if (te != null)
				{
					int brightness = te.func_145838_q().func_149677_c(te.func_145831_w(), te.field_145851_c, te.field_145848_d, te.field_145849_e);
					t.func_78380_c(brightness);
				}
				// The four corners of a 1 × 1 quad, mapped to the icon's full U and V range.
				t.func_78374_a(1d, 0, 0, type.func_94212_f(), type.func_94206_g());
				t.func_78374_a(1d, 0, 1d, type.func_94212_f(), type.func_94210_h());
				t.func_78374_a(0, 0, 1d, type.func_94209_e(), type.func_94210_h());
				t.func_78374_a(0, 0, 0, type.func_94209_e(), type.func_94206_g());
				t.func_78381_a();
				
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glPopMatrix();
			}
			
			/* Model */
			GL11.glPushMatrix();
			// The full piece model gets no turn, so its look does not depend on meta.
			Minecraft.func_71410_x().field_71446_o.func_110577_a(textures[0]);
			
			/* Render */
			models[0].func_78088_a(null, 0, 0, -0.1f, 0, 0, 1f / 16f);
			
			GL11.glPopMatrix();
			break;
		}
		
		// Closes the push made at the top of the method.
		GL11.glPopMatrix();
	}
	
	/**
	 * Runs once when the class loads, before any render call reads the arrays.
	 */
	static
	{
		final String model = "prinonor:textures/models/BlockPlatform";
		// Suffixes 0 to 3 give one texture per model slot.
		textures = new ResourceLocation[] { new ResourceLocation(model + "0.png"), new ResourceLocation(model + "1.png"), new ResourceLocation(model + "2.png"), new ResourceLocation(model + "3.png") };
		
		// This order must match the textures and the indexes used in the switch.
		models = new ModelBase[] { new ModelPlatform(), new ModelPlatformEnd(), new ModelPlatformCornerOuter(), new ModelPlatformCornerInner() };
	}
	
}
