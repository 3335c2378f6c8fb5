// Stands in for the graphics device: LWJGL seals org.lwjgl.opengl, so this type comes from the same jar as the stand-in GL11 and GL12.
package org.lwjgl.opengl;

/** The type of LWJGL's Keyboard and Mouse input back end; never created here. */
public interface InputImplementation
{
}
