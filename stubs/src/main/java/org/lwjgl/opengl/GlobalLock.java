// Stands in for the graphics device: LWJGL seals org.lwjgl.opengl, so this type comes from the same jar as the stand-in GL11 and GL12.
package org.lwjgl.opengl;

/** The lock LWJGL's Keyboard and Mouse look up by reflection. */
final class GlobalLock
{
	static final Object lock = new Object();
}
