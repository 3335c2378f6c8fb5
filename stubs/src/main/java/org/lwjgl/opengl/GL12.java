// Stands in for the graphics device: the real LWJGL needs a native library and a GL context that this machine lacks.
package org.lwjgl.opengl;

public final class GL12
{
	public static final int GL_RESCALE_NORMAL = 32826;
}
