/*
 * Builds a hopper car's part list without calling FreightCar.getParts, so every part, underframe
 * included, comes from here. A two-pass loop mirrors the end, flat, transition and middle plates,
 * the buffer, the coupler and the axle onto both halves. One hopper body is then added at the
 * centre. Parts are appended in build order, and nothing is kept between calls.
 */
package prinonor.presets;

import java.util.ArrayList;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.vehicleParts.common.VehParAxisFreight;
import prinonor.vehicleParts.common.VehParBaseplateModFreightEnd;
import prinonor.vehicleParts.common.VehParBaseplateModFreightFlat;
import prinonor.vehicleParts.common.VehParBaseplateModFreightMid;
import prinonor.vehicleParts.common.VehParBaseplateModFreightTrans;
import prinonor.vehicleParts.common.VehParBufferRound;
import prinonor.vehicleParts.common.VehParCouplerScrew;
import prinonor.vehicleParts.common.VehParTransportHopper;

public class FreightCarHopper extends FreightCar {

	public FreightCarHopper(boolean isFinished) {
		super(isFinished, "Hopper", 49);
	}

	@Override
	protected ArrayList<IVehiclePart> getParts() {
		ArrayList<IVehiclePart> parts = new ArrayList<>();

		float rotation = 0;
		// Passes run for i = 1 and then i = -1, with yaw 0 and then 180; each offset multiplied by
		// i places the piece on the mirrored side.
		for (int i = 1; i > -2; i -= 2) {
			// Plates from the outside in: end at 4.75, flat at 3.5 (raised to 0.8525), transition
			// at 2.25 and middle at 0.75.
			VehParBaseplateModFreightEnd base = new VehParBaseplateModFreightEnd();
			base.setOffset(4.75f*i, 0.68f, 0);
			base.setRotation(0, rotation, 0);
			base.color.setColor(0.25f, 0.1f, 0.05f);
			parts.add(base);

			VehParBaseplateModFreightFlat baseFlat = new VehParBaseplateModFreightFlat();
			baseFlat.setOffset(3.5f*i, 0.8525f, 0);
			baseFlat.setRotation(0, rotation, 0);
			baseFlat.color.setColor(0.25f, 0.1f, 0.05f);
			parts.add(baseFlat);

			VehParBaseplateModFreightTrans base2 = new VehParBaseplateModFreightTrans();
			base2.setOffset(2.25f*i, 0.68f, 0);
			base2.setRotation(0, rotation, 0);
			base2.color.setColor(0.25f, 0.1f, 0.05f);
			parts.add(base2);

			// The middle plate gets no rotation, so only its position is mirrored.
			VehParBaseplateModFreightMid base3 = new VehParBaseplateModFreightMid();
			base3.setOffset(0.75f*i, 0.68f, 0);
			base3.color.setColor(0.25f, 0.1f, 0.05f);
			parts.add(base3);

			VehParBufferRound buffer = new VehParBufferRound();
			buffer.setOffset(5.63f*i, 0.65f, 0);
			buffer.setRotation(0, rotation, 0);
			buffer.color.setColor(0.2f, 0.2f, 0.2f);
			parts.add(buffer);

			VehParCouplerScrew coupler = new VehParCouplerScrew();
			coupler.setOffset(5.48f*i, 0.65f, 0);
			coupler.setRotation(0, rotation, 0);
			parts.add(coupler);

			VehParAxisFreight axle = new VehParAxisFreight();
			axle.setOffset(4f*i, 0.54f, 0);
			axle.color.setColor(0.32f, 0.32f, 0.32f);
			axle.color.setColor(0.25f, 0.1f, 0.05f);
			parts.add(axle);

			rotation += 180;
		}

		// Placed once at x = 0 rather than per half, so a single hopper spans both halves.
		VehParTransportHopper hopper = new VehParTransportHopper();
		hopper.setOffset(0, 1.575f, 0);
		hopper.color.setColor(0.25f, 0.1f, 0.05f);
		parts.add(hopper);

		return parts;
	}

}
