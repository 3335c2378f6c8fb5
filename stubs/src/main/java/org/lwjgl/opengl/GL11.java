// Stands in for the graphics device: the real LWJGL needs a native library and a GL context that this machine lacks.
package org.lwjgl.opengl;

import java.nio.FloatBuffer;

/** The GL calls the mod and the stand-in make; each does nothing. */
public final class GL11
{
	public static final int GL_LINES = 1, GL_ONE = 1, GL_EQUAL = 514, GL_LEQUAL = 515, GL_GREATER = 516, GL_SRC_COLOR = 768, GL_SRC_ALPHA = 770,
			GL_ONE_MINUS_SRC_ALPHA = 771, GL_CULL_FACE = 2884, GL_LIGHTING = 2896, GL_DEPTH_TEST = 2929, GL_ALPHA_TEST = 3008, GL_BLEND = 3042,
			GL_TEXTURE_2D = 3553, GL_MODELVIEW = 5888, GL_TEXTURE = 5890;

	public static void glAlphaFunc(int func, float ref) {}
	public static void glBegin(int mode) {}
	public static void glEnd() {}
	public static void glBlendFunc(int src, int dst) {}
	public static void glColor3f(float r, float g, float b) {}
	public static void glColor4f(float r, float g, float b, float a) {}
	public static void glDepthFunc(int func) {}
	public static void glDepthMask(boolean flag) {}
	public static void glEnable(int cap) {}
	public static void glDisable(int cap) {}
	/**
	 * This stub always returns false and reads no state, unlike LWJGL, whose glGetBoolean returns
	 * the queried value from the current GL context.
	 */
	public static boolean glGetBoolean(int name) { return false; }
	public static void glMatrixMode(int mode) {}
	public static void glMultMatrix(FloatBuffer m) {}
	public static void glNormal3f(float x, float y, float z) {}
	public static void glPushAttrib(int mask) {}
	public static void glPopAttrib() {}
	public static void glPushMatrix() {}
	public static void glPopMatrix() {}
	public static void glRotatef(float angle, float x, float y, float z) {}
	public static void glScalef(float x, float y, float z) {}
	public static void glTranslatef(float x, float y, float z) {}
	public static void glTranslated(double x, double y, double z) {}
	public static void glVertex3f(float x, float y, float z) {}
	public static void glVertex3d(double x, double y, double z) {}
}
