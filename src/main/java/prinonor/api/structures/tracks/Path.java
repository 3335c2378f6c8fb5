package prinonor.api.structures.tracks;

import net.minecraft.nbt.NBTTagCompound;

/**
 * The line a vehicle follows on a section, as formulas in x, the distance along the section in
 * blocks from its start. Each of the three axes takes a pair { position, rotation }; a missing pair
 * or formula counts as 0. Rotations are in units of 45°.
 */
public class Path
{
	/** [axis][0 position, 1 rotation]; axes 0 across the track, 1 height, 2 along the track. */
	private final String[][] formulas;
	/**
	 * Each formula is parsed once; a null entry marks a missing formula, which calculate reads as
	 * 0.
	 */
	private final Expression[][] expressions = new Expression[3][2];

	/**
	 * @param across
	 *            Offset across the track (from the section's side edge) and yaw.
	 * @param height
	 *            Height above the block and pitch.
	 * @param along
	 *            Offset along the track and roll.
	 */
	public Path(String[] across, String[] height, String[] along)
	{
		// The arrays are kept as passed, so writeToNBT writes back exactly the formulas given.
		formulas = new String[][] { across, height, along };
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 2; j++)
			{
				String s = getFormula(i, j);
				// Building an Expression does not evaluate it, so a bad formula throws only when
				// it is calculated.
				expressions[i][j] = (s != null) ? new Expression(s) : null;
			}
		}
	}

	/**
	 * @return { across, height, along } at x.
	 */
	public double[] calculatePosition(double x)
	{
		return calculate(0, x);
	}

	/**
	 * @return { yaw, pitch, roll } at x, in units of 45°.
	 */
	public double[] calculateRotation(double x)
	{
		return calculate(1, x);
	}

	private double[] calculate(int j, double x)
	{
		double[] d = new double[3];
		for (int i = 0; i < 3; i++)
		{
			d[i] = (expressions[i][j] != null) ? expressions[i][j].value(x) : 0.0D;
		}
		return d;
	}

	private String getFormula(int i, int j)
	{
		// A null axis, or a pair holding only a position, gives null, which means a rotation of 0.
		return (formulas[i] != null && formulas[i].length > j) ? formulas[i][j] : null;
	}

	/**
	 * Reads a path written by {@link #writeToNBT(NBTTagCompound)}.
	 */
	public static Path readFromNBT(NBTTagCompound nbt)
	{
		String[][] f = new String[3][2];
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 2; j++)
			{
				// Missing keys leave null, so a path without rotations reads back without them.
				if (nbt.func_74764_b("Path" + i + j))
				{
					f[i][j] = nbt.func_74779_i("Path" + i + j);
				}
			}
		}
		return new Path(f[0], f[1], f[2]);
	}

	/**
	 * Writes the formulas as "Path" + axis + (0 position | 1 rotation).
	 */
	public void writeToNBT(NBTTagCompound nbt)
	{
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 2; j++)
			{
				String s = getFormula(i, j);
				if (s != null)
				{
					// The rotation of the height axis, for example, is stored as "Path11".
					nbt.func_74778_a("Path" + i + j, s);
				}
			}
		}
	}
}
