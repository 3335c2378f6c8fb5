// Stands in for the graphics device in tests: LWJGL's sealed org.lwjgl.opengl package can't mix with GL11/GL12 here.
package org.lwjgl.opengl;

/** The lock LWJGL's Keyboard and Mouse look up by reflection. */
final class GlobalLock
{
	static final Object lock = new Object();
}
