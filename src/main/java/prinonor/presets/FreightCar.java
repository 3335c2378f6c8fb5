package prinonor.presets;

import java.util.ArrayList;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.vehicleParts.common.AVehParBase;
import prinonor.vehicleParts.common.VehParAxisFreight;
import prinonor.vehicleParts.common.VehParBaseplateModFreightEnd;
import prinonor.vehicleParts.common.VehParBaseplateModFreightFlat;
import prinonor.vehicleParts.common.VehParBaseplateModFreightMid;
import prinonor.vehicleParts.common.VehParBufferRound;
import prinonor.vehicleParts.common.VehParCouplerScrew;

/**
 * Flat freight wagon: the underframe the other freight presets load.
 */
public class FreightCar extends APreset
{
	public FreightCar(boolean isFinished)
	{
		this(isFinished, "Flat", 38);
	}

	/**
	 * @param type
	 *            - the wagon's kind, in its name "Freight Car (type)"
	 */
	protected FreightCar(boolean isFinished, String type, int weight)
	{
		super(isFinished, "PresetMaker", "Freight Car (" + type + ")", "O", 100, weight);
	}


	@Override
	protected ArrayList<IVehiclePart> getParts()
	{
		return getUnderframe(2);
	}

	/**
	 * Builds a brown underframe, mirrored on both halves: from the middle out the given number of mid plates (1.5
	 * long each), a flat plate, the end plate with the bogie, buffer and coupler.
	 */
	protected static ArrayList<IVehiclePart> getUnderframe(int mids)
	{
		ArrayList<IVehiclePart> parts = new ArrayList<IVehiclePart>();
		// x is where the mid plates end on each half: 3.0 for two mids. The outer parts are placed
		// from it.
		float x = 1.5F * mids, rotation = 0.0F;

		// i is 1, then -1. The second pass mirrors the first half to negative X and turns the
		// outer parts by 180°.
		for (int i = 1; i > -2; i -= 2)
		{
			for (int n = 0; n < mids; ++n)
			{
				VehParBaseplateModFreightMid mid = new VehParBaseplateModFreightMid();
				// Mid plates are centred at 0.75, 2.25 and so on, 1.5 apart, so they join without
				// gaps.
				mid.setOffset((0.75F + 1.5F * n) * i, 0.68F, 0.0F);
				mid.color.setColor(0.25F, 0.1F, 0.05F);
				parts.add(mid);
			}

			VehParBaseplateModFreightFlat flat = new VehParBaseplateModFreightFlat();
			flat.setOffset((x + 0.5F) * i, 0.8525F, 0.0F);
			flat.color.setColor(0.25F, 0.1F, 0.05F);
			parts.add(rotate(flat, rotation));

			VehParBaseplateModFreightEnd end = new VehParBaseplateModFreightEnd();
			// With two mids: flat at 3.5, axle at 4.0, end at 4.75, coupler at 5.48, buffer at
			// 5.63.
			end.setOffset((x + 1.75F) * i, 0.68F, 0.0F);
			end.color.setColor(0.25F, 0.1F, 0.05F);
			parts.add(rotate(end, rotation));

			VehParAxisFreight axle = new VehParAxisFreight();
			axle.setOffset((x + 1.0F) * i, 0.54F, 0.0F);
			axle.color.setColor(0.25F, 0.1F, 0.05F);
			parts.add(axle);

			VehParBufferRound buffer = new VehParBufferRound();
			buffer.setOffset((x + 2.63F) * i, 0.65F, 0.0F);
			buffer.color.setColor(0.2F, 0.2F, 0.2F);
			parts.add(rotate(buffer, rotation));

			VehParCouplerScrew coupler = new VehParCouplerScrew();
			coupler.setOffset((x + 2.48F) * i, 0.65F, 0.0F);
			parts.add(rotate(coupler, rotation));

			rotation += 180.0F;
		}
		return parts;
	}

	private static AVehParBase rotate(AVehParBase part, float rotationY)
	{
		part.setRotation(0.0F, rotationY, 0.0F);
		return part;
	}
}
