/*
 * Appends one open load body to the part list that FreightCar.getParts returns, placed once at the
 * car's centre at height 1.148 rather than on each half.
 */
package prinonor.presets;

import java.util.ArrayList;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.vehicleParts.common.VehParTransportOpen;

public class FreightCarOpen extends FreightCar {

	public FreightCarOpen(boolean isFinished) {
		super(isFinished, "Open", 51);
	}

	@Override
	protected ArrayList<IVehiclePart> getParts() {
		ArrayList<IVehiclePart> parts = super.getParts();

		VehParTransportOpen transport = new VehParTransportOpen();
		transport.setOffset(0, 1.148f, 0);
		parts.add(transport);

		return parts;
	}

}
