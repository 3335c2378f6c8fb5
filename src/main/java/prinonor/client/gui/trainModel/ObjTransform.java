package prinonor.client.gui.trainModel;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePart.EVehicleData;

/**
 * The start of a transformation (grab, rotate, scale) of the model editor's selected parts: each
 * part's offset, rotation and scale from before it, and the parts' pivot, so the transformation
 * can be worked out from there and taken back.
 */
@SideOnly(Side.CLIENT)
public class ObjTransform
{
	/** Per part: offset, rotation and scale, nine values. */
	public final float[][] start;
	/** Mean offset of the parts. */
	public final float[] pivot = new float[3];
	private final List<IVehiclePart> parts;


	public ObjTransform(List<IVehiclePart> parts)
	{
		// A copy, so later changes to the selection can't shift parts against their start rows.
		this.parts = new ArrayList<IVehiclePart>(parts);
		start = new float[parts.size()][9];
		for (int i = 0; i < start.length; i++)
		{
			IVehiclePart part = parts.get(i);
			// Row layout: 0 to 2 offset, 3 to 5 rotation, 6 to 8 scale; each getter must give at
			// least 3 values.
			System.arraycopy(part.getOffset(), 0, start[i], 0, 3);
			System.arraycopy(part.getRotation(), 0, start[i], 3, 3);
			System.arraycopy(part.getScale(), 0, start[i], 6, 3);
			for (int k = 0; k < 3; k++)
			{
				// Summing each offset divided by the count gives the mean, e.g. x offsets 0 and 2
				// give pivot x 1; with no parts the pivot stays 0.
				pivot[k] += start[i][k] / start.length;
			}
		}
	}


	/** Sets every part back to its values from the start. */
	public void restore()
	{
		for (int i = 0; i < start.length; i++)
		{
			float[] s = start[i];
			// New arrays each time, so the parts never share start's rows.
			parts.get(i).setProperty(EVehicleData.OFFSET.val, new float[] { s[0], s[1], s[2] });
			parts.get(i).setProperty(EVehicleData.ROTATION.val, new float[] { s[3], s[4], s[5] });
			parts.get(i).setProperty(EVehicleData.SCALE.val, new float[] { s[6], s[7], s[8] });
		}
	}
}
