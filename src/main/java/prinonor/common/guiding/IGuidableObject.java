package prinonor.common.guiding;

import prinonor.common.guiding.transmission.ASTTransmitted;

/**
 * <b>{@link IGuidableObject}</b><br>
 * Indicates a object is used by the mod guiding system.
 */
public interface IGuidableObject
{
	
	/**
	 * By giving this object a usage flag through this method, other can see if the object is already used, or available.
	 */
	public void setUsageFlag(int usageFlag);
	
	/**
	 * Overrides the last given AST in the guiding queue. <br>
	 * Use when to give this object a new task. <br>
	 * Returns <b>true</b> if overriding last task is successful, and false if not. Unsuccessful may also indicate that the {@link Object} can't be put into a guiding queue.
	 * @param ast
	 *            ASTTransmitted to override old task.
	 * @return <b>true</b> if the task was set.
	 */
	public boolean setInQueue(ASTTransmitted ast);
	
	/**
	 * Returns the current usage flag of this {@link IGuidableObject}.
	 * @return the object's usage flag.
	 */
	public int getObjectUsage();
}
