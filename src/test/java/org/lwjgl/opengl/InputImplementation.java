// Stands in for the graphics device in tests: LWJGL's sealed org.lwjgl.opengl package can't mix with GL11/GL12 here.
package org.lwjgl.opengl;

/** The type of LWJGL's Keyboard and Mouse input back end; never created in tests. */
public interface InputImplementation
{
}
