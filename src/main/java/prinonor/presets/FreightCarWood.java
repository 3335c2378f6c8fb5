/*
 * Appends one wood load to the part list that FreightCar.getParts returns, placed once at the
 * car's centre at height 1.35 rather than on each half.
 */
package prinonor.presets;

import java.util.ArrayList;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.vehicleParts.common.VehParTransportWood;

public class FreightCarWood extends FreightCar {

	public FreightCarWood(boolean isFinished) {
		super(isFinished, "Wood", 47);
	}

	@Override
	protected ArrayList<IVehiclePart> getParts() {
		ArrayList<IVehiclePart> parts = super.getParts();

		VehParTransportWood transport = new VehParTransportWood();
		transport.setOffset(0, 1.35f, 0);
		parts.add(transport);

		return parts;
	}

}
