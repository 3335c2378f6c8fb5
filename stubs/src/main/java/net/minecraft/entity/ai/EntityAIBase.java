// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity.ai;

public abstract class EntityAIBase
{
	/** Whether the task should start. */
	public abstract boolean func_75250_a();

	/** Whether a running task should go on. */
	public boolean func_75253_b()
	{
		return func_75250_a();
	}

	/** Starts the task. */
	public void func_75249_e()
	{
	}
}
