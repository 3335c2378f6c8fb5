package prinonor.common.core.asm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityMinecart;

import prinonor.api.asm.EMethods;
import prinonor.common.core.ModConfiguration;

/**
 * Handles access (getting, setting, method invocation) to minecraft members.
 *
 */
public abstract class Accessors
{

	/**
	 * {@link EntityMinecart#applyDrag}
	 */
	public static final void applyDrag(EntityMinecart minecart)
	{
		Method applyDrag = null;
		String methodName = EMethods.M_applyDrag.toString(ModConfiguration.GENERAL_isDeobfuscated);
		// depth caps the walk at ten classes. The loop also stops once clazz reaches
		// EntityMinecart's superclass, which is therefore never searched. For example, with a
		// direct subclass of EntityMinecart, the subclass is tried, then EntityMinecart, and then
		// the walk ends.
		int depth = 10;
		Class<?> clazz = minecart.getClass();

		do
		{
			// Any Throwable, whether from a missing method or from the invoked method itself, is
			// swallowed, and the search moves one class up.
			try
			{
				if ((applyDrag = clazz.getDeclaredMethod(methodName)) != null)
				{
					applyDrag.setAccessible(true);
					applyDrag.invoke(minecart);
					return;
				}
			}
			catch (Throwable e)
			{
			}

			clazz = clazz.getSuperclass();
		}
		while (--depth > 0 && !clazz.equals(EntityMinecart.class.getSuperclass()));
	}

	/**
	 * {@link Entity#fall}
	 */
	public static final void fall(Entity entity, float distance)
	{
		Method fall = null;
		String methodName = EMethods.M_fall.toString(ModConfiguration.GENERAL_isDeobfuscated);
		// This walk ends at Entity's superclass, so Entity itself is still searched.
		int depth = 10;
		Class<?> clazz = entity.getClass();

		do
		{
			try
			{
				// distance is boxed to a Float for invoke, which unboxes it to the float
				// parameter.
				if ((fall = clazz.getDeclaredMethod(methodName, float.class)) != null)
				{
					fall.setAccessible(true);
					fall.invoke(entity, distance);
					return;
				}
			}
			catch (Throwable e)
			{
			}

			clazz = clazz.getSuperclass();
		}
		while (--depth > 0 && !clazz.equals(Entity.class.getSuperclass()));
	}

	/**
	 * {@link EntityMinecart#func_145775_I}
	 */
	public static final void func_145775_I(EntityMinecart minecart)
	{
		Method func_145775_I = null;
		String methodName = EMethods.M_func_145775_I.toString(ModConfiguration.GENERAL_isDeobfuscated);
		// Unlike applyDrag, this walk ends at Entity's superclass, so Entity is searched as well.
		int depth = 10;
		Class<?> clazz = minecart.getClass();

		do
		{
			try
			{
				if ((func_145775_I = clazz.getDeclaredMethod(methodName)) != null)
				{
					func_145775_I.setAccessible(true);
					func_145775_I.invoke(minecart);
					return;
				}
			}
			catch (Throwable e)
			{
			}

			clazz = clazz.getSuperclass();
		}
		while (--depth > 0 && !clazz.equals(Entity.class.getSuperclass()));
	}

	/**
	 * {@link EntityMinecart#func_145821_a}
	 */
	public static final void func_145821_a(EntityMinecart minecart, Object... params)
	{
		Method func_145821_a = null;
		String methodName = EMethods.M_func_145821_a.toString(ModConfiguration.GENERAL_isDeobfuscated);
		int depth = 10;
		Class<?> clazz = minecart.getClass();

		do
		{
			try
			{
				// params needs at least seven values, boxed to match int, int, int, double,
				// double, Block, int. Fewer or mismatched values throw inside the try, and the
				// call is dropped.
				if ((func_145821_a = clazz.getDeclaredMethod(methodName, int.class, int.class, int.class, double.class,
						double.class, Block.class, int.class)) != null)
				{
					func_145821_a.setAccessible(true);
					func_145821_a.invoke(minecart, params[0], params[1], params[2], params[3], params[4], params[5],
							params[6]);
					return;
				}
			}
			catch (Throwable e)
			{
			}

			clazz = clazz.getSuperclass();
		}
		while (--depth > 0 && !clazz.equals(EntityMinecart.class.getSuperclass()));
	}

	/**
	 * {@link EntityMinecart#isInReverse}
	 */
	public static final boolean isInReverse(EntityMinecart minecart)
	{
		Field isInReverse = null;

		try
		{
			// Only EntityMinecart's own declared fields are looked up, not those of the runtime
			// class. Any failure, including a missing field, yields false.
			if ((isInReverse = EntityMinecart.class
					.getDeclaredField(EMethods.F_isInReverse.toString(ModConfiguration.GENERAL_isDeobfuscated))) == null)
			{
				return false;
			}

			isInReverse.setAccessible(true);
			return isInReverse.getBoolean(minecart);
		}
		catch (Throwable e)
		{
		}
		return false;
	}

	/**
	 * Writes the same field as the getter. Failures are swallowed, leaving the value unchanged.
	 */
	public static final void isInReverse(EntityMinecart minecart, boolean flag)
	{
		Field isInReverse = null;

		try
		{
			if ((isInReverse = EntityMinecart.class
					.getDeclaredField(EMethods.F_isInReverse.toString(ModConfiguration.GENERAL_isDeobfuscated))) != null)
			{
				isInReverse.setAccessible(true);
				isInReverse.setBoolean(minecart, flag);
			}
		}
		catch (Throwable e)
		{
		}
	}

	/**
	 * {@link EntityMinecart#setRotation}
	 */
	public static final void setRotation(EntityMinecart minecart, Object... params)
	{
		Method setRotation = null;
		String methodName = EMethods.M_setRotation.toString(ModConfiguration.GENERAL_isDeobfuscated);
		int depth = 10;
		Class<?> clazz = minecart.getClass();

		do
		{
			try
			{
				// Passes params[0] and params[1] as the two floats, searching up to and including
				// Entity.
				if ((setRotation = clazz.getDeclaredMethod(methodName, float.class, float.class)) != null)
				{
					setRotation.setAccessible(true);
					setRotation.invoke(minecart, params[0], params[1]);
					return;
				}
			}
			catch (Throwable e)
			{
			}

			clazz = clazz.getSuperclass();
		}
		while (--depth > 0 && !clazz.equals(Entity.class.getSuperclass()));
	}

}
