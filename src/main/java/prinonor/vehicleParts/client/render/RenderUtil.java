/*
 * Draws an ItemStack at the current GL transform for use inside other renderers. renderItemStack
 * binds the stack's texture sheet and lets the Forge hook draw first. If the hook declines,
 * renderItemStackAsBlock tries the block shape; if that also declines, renderItemStackAsItem
 * passes one coloured icon per pass to renderDroppedItem. All paths share one static dummy
 * EntityItem, a seeded Random and the global RenderManager.
 */
package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemCloth;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public abstract class RenderUtil
{
	
	
	/** Standard white texture. */
	public static final ResourceLocation texture_white = new ResourceLocation("prinonor", "textures/basic/white.png");
	/** Enchantment resource */
	private static final ResourceLocation RES_ITEM_GLINT = new ResourceLocation("textures/misc/enchanted_item_glint.png");
	/** EntityItem dummy to render ItemStacks. */
	private static final EntityItem entityItem = new EntityItem(Minecraft.func_71410_x().field_71441_e);
	/** Render Manager */
	private static final RenderManager renderManager = RenderManager.field_78727_a;
	/** Random for Item Render */
	private static final Random ran = new Random(187L);
	
	

	/**
	 * Renders a dropped {@link ItemStack} in the world. <i>(Client-only!)</i>
	 */
	private static void renderDroppedItem(ItemStack itemStack, IIcon iIcon, float colR, float colG, float colB, int pass)
	{
		Object icon = iIcon;
		Tessellator t = Tessellator.field_78398_a;
		float width = 0.5F;
		float height = 0.25F;
		float in = 1.0F / 16.0F;
		float out = 0.021875F;

		// A null icon falls back to the sprite "missingno" in the texture map for this stack's
		// func_94608_d value.
		if (icon == null) {
			TextureManager textures = Minecraft.func_71410_x().func_110434_K();
			ResourceLocation location = textures.func_130087_a(itemStack.func_94608_d());
			icon = ((TextureMap)textures.func_110581_b(location)).func_110572_b("missingno");
		}

		float minU = ((IIcon)icon).func_94209_e();
		float maxU = ((IIcon)icon).func_94212_f();
		float minV = ((IIcon)icon).func_94206_g();
		float maxV = ((IIcon)icon).func_94210_h();
		// When this settings flag is set, the icon is drawn as a slab 1/16 deep with the glint
		// overlay; otherwise it is one flat quad spanning x -0.5..0.5 and y -0.25..0.75.
		if (renderManager.field_78733_k.field_74347_j) {
			GL11.glPushMatrix();
			
			GL11.glTranslatef(-width, -height, (in + out) * 0.0F);
			switch (itemStack.func_94608_d()) {
			case 0: renderManager.field_78724_e.func_110577_a(TextureMap.field_110575_b); break;
			default : renderManager.field_78724_e.func_110577_a(TextureMap.field_110576_c);
			}
			GL11.glColor4f(colR, colG, colB, 1.0f);
			ItemRenderer.func_78439_a(t, maxU, minV, minU, maxV, ((IIcon)icon).func_94211_a(), ((IIcon)icon).func_94216_b(), in);
			
			// Special Enchantment Glint Rendering
			if (itemStack.hasEffect(pass)) {
				// GL_EQUAL depth testing limits the glint to pixels the slab just wrote, and
				// lighting is off so the tint is not shaded; both are restored at the end of this
				// block.
				GL11.glDepthFunc(GL11.GL_EQUAL);
				GL11.glDisable(GL11.GL_LIGHTING);
				renderManager.field_78724_e.func_110577_a(RES_ITEM_GLINT);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_COLOR, GL11.GL_ONE);
				float f7 = 0.38F;
				float f8 = 0.19F;
				float f9 = 0.608F;
				GL11.glColor4f(f7, f8, f9, 1.0F);
				GL11.glMatrixMode(GL11.GL_TEXTURE);
				GL11.glPushMatrix();
				float f10 = 0.125F;
				GL11.glScalef(f10, f10, f10);
				// The texture matrix scrolls with time: a remainder of 1500 out of 3000 gives 1500
				// / 3000 * 8 = 4 units in the 1/8-scaled texture space, so this layer repeats
				// every 3000 units of that clock.
				float f11 = Minecraft.func_71386_F() % 3000L / 3000.0F * 8.0F;
				GL11.glTranslatef(f11, 0.0F, 0.0F);
				GL11.glRotatef(-50.0F, 0.0F, 0.0F, 1.0F);
				ItemRenderer.func_78439_a(t, 0.0F, 0.0F, 1.0F, 1.0F, 255, 255, in);
				GL11.glPopMatrix();
				GL11.glPushMatrix();
				GL11.glScalef(f10, f10, f10);
				// The second layer uses a period of 4873, scrolls the other way and is tilted
				// differently, so the two layers do not move in step.
				f11 = Minecraft.func_71386_F() % 4873L / 4873.0F * 8.0F;
				GL11.glTranslatef(-f11, 0.0F, 0.0F);
				GL11.glRotatef(10.0F, 0.0F, 0.0F, 1.0F);
				ItemRenderer.func_78439_a(t, 0.0F, 0.0F, 1.0F, 1.0F, 255, 255, in);
				GL11.glPopMatrix();
				// The mode must return to GL_MODELVIEW before the outer glPopMatrix, or that pop
				// would act on the texture stack.
				GL11.glMatrixMode(GL11.GL_MODELVIEW);
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glDepthFunc(GL11.GL_LEQUAL);
			}
			GL11.glPopMatrix();
			
		} else {
			
			GL11.glPushMatrix();
			GL11.glColor4f(colR, colG, colB, 1.0f);
			t.func_78382_b();
			t.func_78375_b(0.0F, 1.0F, 0.0F);
			t.func_78374_a(-width, -height, 0.0D, minU, maxV);
			t.func_78374_a(width, -height, 0.0D, maxU, maxV);
			t.func_78374_a(width, 0.75D, 0.0D, maxU, minV);
			t.func_78374_a(-width, 0.75D, 0.0D, minU, minV);
			t.func_78381_a();
			GL11.glPopMatrix();
		}
	}

	/**
	 * Renders an independent ItemStack in the world. <i>(Client-only!)</i>
	 */
	public static void renderItemStack(ItemStack itemStack)
	{
		TextureManager t = renderManager.field_78724_e;
		
		// Null stacks, stacks whose field_77994_a is not positive, and a missing texture manager
		// all draw nothing.
		if (itemStack != null && itemStack.field_77994_a > 0 && t != null) {
			ResourceLocation location = t.func_130087_a(itemStack.func_94608_d());
			float scale = 1.0F;
			EntityItem entityItem = RenderUtil.entityItem;
			entityItem.func_92058_a(itemStack);
			
			t.func_110577_a(location);
			TextureUtil.func_152777_a(false, false, scale);
			GL11.glEnable(GL12.GL_RESCALE_NORMAL);
			
			// Forge Special Rendering
			if (!ForgeHooksClient.renderEntityItem(entityItem, itemStack, 0.0F, 0.0F, RenderUtil.ran, t, AVehParRendererBase_Transport.renderBlocks, 1))
			{
				// Normal ItemStack Rendering
				if (!RenderUtil.renderItemStackAsBlock(itemStack)) {
					RenderUtil.renderItemStackAsItem(itemStack);
				}
			}
			
			// The stack's sheet is bound again after drawing, since the block, glint and Forge
			// paths may bind other textures.
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
			t.func_110577_a(location);
			TextureUtil.func_147945_b();
		}
	}
	
	/**
	 * Render a specific ItemStack in its real block shape. <i>(Client-only!)</i>
	 */
	private static boolean renderItemStackAsBlock(ItemStack itemStack)
	{
		// Block Render
		if (itemStack.func_94608_d() == 0 && itemStack.func_77973_b() instanceof ItemBlock) {
			Block block = Block.func_149634_a(itemStack.func_77973_b());
			int shape = block.func_149645_b();
			
			if (RenderBlocks.func_147739_a(shape))
			{
				// Scale Blocks
				float scale;
				switch (shape)
				{
				// Shapes 1, 2, 12 and 19 are drawn at half size, and any other accepted shape at a
				// quarter.
				case 1: case 2: case 12: case 19: scale = 0.5F; break;
				default: scale = 0.25F; break;
				}
				
				// Render Handler
				if (block.func_149701_w() > 0) {
					// Blocks with func_149701_w() above 0 get alpha testing above 0.1 and blending
					// with factors 770 and 771, the GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA
					// constants; blending is switched off after the draw.
					GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
					GL11.glEnable(GL11.GL_BLEND);
					OpenGlHelper.func_148821_a(770, 771, 1, 0);
				}
				
				// Render
				GL11.glScalef(scale, scale, scale);
				// The scale above is applied without a push, so it remains on the current matrix
				// after the method returns.
				AVehParRendererBase_Transport.renderBlocks.func_147800_a(block, itemStack.func_77960_j(), 1.0F);
				if (block.func_149701_w() > 0) {
					GL11.glDisable(GL11.GL_BLEND);
				}
				return true;
			}
		}
		// Reached for non-ItemBlock stacks, a non-zero func_94608_d value, or a shape that
		// RenderBlocks.func_147739_a rejects; the caller then draws the stack as a flat item.
		return false;
	}

	/**
	 * Render a specific ItemStack in its real item shape. <i>(Client-only!)</i>
	 */
	private static void renderItemStackAsItem(ItemStack itemStack)
	{
		Item item = itemStack.func_77973_b();
		// 0.003921569 is 1/255, which maps each 8-bit channel to 0..1: a colour of 0xFF8000 gives
		// R 1.0, G 128/255 ≈ 0.502 and B 0.0.
		float colStr = 0.003921569F;
		GL11.glScalef(0.5F, 0.5F, 0.5F);
		
		// Items answering true to func_77623_v draw one icon per render pass in that pass's
		// colour; the pass number also decides the glint in renderDroppedItem.
		if (item.func_77623_v()) {
			int maxPasses = item.getRenderPasses(itemStack.func_77960_j());
			for (int pass = 0; pass < maxPasses; ++pass) {
				int hex = item.func_82790_a(itemStack, pass);
				float colR = (float) (hex >> 16 & 255) * colStr;
				float colG = (float) (hex >> 8 & 255) * colStr;
				float colB = (float) (hex >> 0 & 255) * colStr;
				
				GL11.glColor4f(colR, colG, colB, 1.0F);
				RenderUtil.renderDroppedItem(itemStack, item.getIcon(itemStack, pass), colR, colG, colB, pass);
			}
		} else {
			// Single-pass items use the stack's func_77954_c icon and the pass-0 colour; ItemCloth
			// items also get alpha blending, which is switched off after the draw.
			boolean cloth = item instanceof ItemCloth;
			if (cloth) {
				GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
				GL11.glEnable(GL11.GL_BLEND);
				OpenGlHelper.func_148821_a(770, 771, 1, 0);
			}
			
			int hex = item.func_82790_a(itemStack, 0);
			float colR = (float) (hex >> 16 & 255) * colStr;
			float colG = (float) (hex >> 8 & 255) * colStr;
			float colB = (float) (hex >> 0 & 255) * colStr; 
			RenderUtil.renderDroppedItem(itemStack, itemStack.func_77954_c(), colR, colG, colB, 0);
			
			if (cloth) {
				GL11.glDisable(GL11.GL_BLEND);
			}
		}
	}
	
}
