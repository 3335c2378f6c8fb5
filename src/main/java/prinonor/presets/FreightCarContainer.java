/*
 * Extends the base freight car by appending two loads to the part list that FreightCar.getParts
 * returns: a box container on the positive half and a tank container on the negative half.
 */
package prinonor.presets;

import java.util.ArrayList;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.vehicleParts.common.VehParTransportContainer;
import prinonor.vehicleParts.common.VehParTransportTankContainer;

public class FreightCarContainer extends FreightCar {

	public FreightCarContainer(boolean isFinished) {
		super(isFinished, "Container", 51);
	}

	@Override
	protected ArrayList<IVehiclePart> getParts() {
		ArrayList<IVehiclePart> parts = super.getParts();

		// Both loads sit at height 1.575, each 2.55 from the centre on opposite sides, so they
		// split the deck between them.
		VehParTransportContainer container = new VehParTransportContainer();
		container.setOffset(2.55f, 1.575f, 0);
		container.color.setColor(0.5f, 0.2f, 0.1f);
		parts.add(container);

		VehParTransportTankContainer tankContainer = new VehParTransportTankContainer();
		tankContainer.setOffset(-2.55f, 1.575f, 0);
		tankContainer.color.setColor(0.2f, 0.3f, 0.2f);
		tankContainer.colorTank.setColor(0.7f, 0.7f, 0.7f);
		parts.add(tankContainer);

		return parts;
	}

}
