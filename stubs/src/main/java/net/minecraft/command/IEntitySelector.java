// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.command;

/** Picks entities out of a search; the mod passes none (null), so no member is needed. */
public interface IEntitySelector
{
}
