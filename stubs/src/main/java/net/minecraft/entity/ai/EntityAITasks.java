// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks
{
	public List<EntityAITaskEntry> field_75782_a = new ArrayList<EntityAITaskEntry>();

	public void func_75776_a(int priority, EntityAIBase task)
	{
		field_75782_a.add(new EntityAITaskEntry(priority, task));
	}

	/** Starts the tasks that should start and stops running ones that should not go on. */
	public void func_75774_a()
	{
		// Unlike the host, this stub ignores priority and mutex bits.
		for (EntityAITaskEntry e : field_75782_a)
		{
			if (e.running)
			{
				e.running = e.field_75733_a.func_75253_b();
			}
			else if (e.field_75733_a.func_75250_a())
			{
				e.field_75733_a.func_75249_e();
				e.running = true;
			}
		}
	}

	public static class EntityAITaskEntry
	{
		public EntityAIBase field_75733_a;
		public int field_75731_b;
		private boolean running;

		public EntityAITaskEntry(int priority, EntityAIBase task)
		{
			field_75731_b = priority;
			field_75733_a = task;
		}
	}
}
