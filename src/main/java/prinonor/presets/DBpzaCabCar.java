/*
 * Builds the part list for a cab-car preset: a two-pass loop places the passenger body and
 * interior on each half, then single parts finish the two differing ends. The first offset
 * coordinate runs along the car, so each mirrored piece comes from multiplying it by i = 1, then i
 * = -1, while the yaw grows from 0 to 180. The ends differ by sign: positive x carries the cab and
 * its chassis, negative x the rear chassis and intercirculation. Parts are appended in build
 * order, and getParts keeps no state between calls.
 */
package prinonor.presets;

import java.util.ArrayList;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.vehicleParts.common.VehParAxisNormal;
import prinonor.vehicleParts.common.VehParBaseplateDBpza;
import prinonor.vehicleParts.common.VehParBufferRectangular;
import prinonor.vehicleParts.common.VehParCab;
import prinonor.vehicleParts.common.VehParChassisBottomDBpza;
import prinonor.vehicleParts.common.VehParChassisCabDBpza;
import prinonor.vehicleParts.common.VehParChassisDoorsDBpza;
import prinonor.vehicleParts.common.VehParChassisRearDBpza;
import prinonor.vehicleParts.common.VehParChassisStairsDBpza;
import prinonor.vehicleParts.common.VehParChassisTopDBpza;
import prinonor.vehicleParts.common.VehParCouplerScrew;
import prinonor.vehicleParts.common.VehParIntercirculation;
import prinonor.vehicleParts.common.VehParSeat;

public class DBpzaCabCar extends APreset {

	public DBpzaCabCar(boolean isFinished) {
		super(isFinished, "Railwright", "DBpza Cab Car", "O", 160, 67);
	}

	@Override
	protected ArrayList<IVehiclePart> getParts() {
		ArrayList<IVehiclePart> parts = new ArrayList<>();

		// Yaw for the current half: 0 on the first pass and 180 on the second, so rotated parts on
		// the negative half are turned around.
		float rotation = 0;
		// Runs exactly twice, with i = 1 and then i = -1; the next step gives -3, which fails i >
		// -2.
		for (int i = 1; i > -2; i -= 2) {
			VehParBaseplateDBpza base = new VehParBaseplateDBpza();
			base.setOffset(-0.675f*i, 0.434f, 0);
			base.setRotation(0, rotation, 0);
			parts.add(base);

			// Second baseplate of the half, further out at 2.025 than the inner plate at 0.675.
			base = new VehParBaseplateDBpza();
			base.setOffset(-2.025f*i, 0.434f, 0);
			base.setRotation(0, rotation, 0);
			// renderUVID is cleared only on this outer plate of each half; the inner plate keeps
			// its default.
			base.renderUVID = false;
			parts.add(base);

			VehParChassisStairsDBpza stairs = new VehParChassisStairsDBpza();
			stairs.setOffset(3.634f*i, 1.7f, 0);
			stairs.setRotation(0, rotation, 0);
			stairs.colorOut.setColor(0.9f, 0.2f, 0.2f);
			parts.add(stairs);

			// The door, bottom and top chassis pieces get no rotation, so only their position is
			// mirrored.
			VehParChassisDoorsDBpza chassis = new VehParChassisDoorsDBpza();
			chassis.setOffset(2.025f*i, 1.183f, 0);
			chassis.colorOut.setColor(0.9f, 0.2f, 0.2f);
			parts.add(chassis);

			VehParChassisBottomDBpza bottom = new VehParChassisBottomDBpza();
			bottom.setOffset(0.675f*i, 1.183f, 0);
			bottom.colorOut.setColor(0.9f, 0.2f, 0.2f);
			parts.add(bottom);

			VehParChassisTopDBpza top = new VehParChassisTopDBpza();
			top.setOffset(2.025f*i, 2.449f, 0);
			top.colorOut.setColor(0.9f, 0.2f, 0.2f);
			parts.add(top);

			top = new VehParChassisTopDBpza();
			top.setOffset(0.675f*i, 2.449f, 0);
			top.colorOut.setColor(0.9f, 0.2f, 0.2f);			
			parts.add(top);

			float x = 1.2f;
			float[] z = new float[] { -0.55f, -0.28f, 0.28f, 0.55f };
			
			// Three rows at x = 1.2, 0.3 and -0.6 (times i). Within each row, even k sits at
			// height 2.12 and odd k at 0.82, and k/2 picks the z value, so each z serves two
			// seats; for example, k = 5 gives height 0.82 and z = 0.28. This places 24 seats per
			// half.
			for (int j = 0; j < 3; j++) {
				for (int k = 0; k < 8; k++) {
					VehParSeat seat = new VehParSeat();
					seat.setScale(0.5f, 0.5f, 0.5f);
					seat.setOffset(x*i, k%2 == 0 ? 2.12f : 0.82f, z[k/2]);
					seat.setRotation(0, rotation, 0);
					seat.color.setColor(0.4f, 0.4f, 1);
					parts.add(seat);
				}

				x -= 0.9f;
			}

			// Seven side-facing seats. x rises by 0.3 only after odd j, giving pairs at 1.575,
			// 1.875 and 2.175 and a lone seat at 2.475. Even j sits at z -0.4 turned 90 degrees
			// and odd j at 0.4 turned -90; both are flipped by i on the second half.
			x = 1.575f;
			
			for (int j = 0; j < 7; j++) {
				VehParSeat seat = new VehParSeat();
				seat.setScale(0.5f, 0.5f, 0.5f);
				seat.setOffset(x*i, 2.12f, (j%2 == 0 ? -0.4f : 0.4f)*i);
				seat.setRotation(0, (j%2 == 0 ? 90 : -90)*i, 0);
				seat.color.setColor(0.4f, 0.4f, 1);
				parts.add(seat);

				if (j%2 != 0) {
					x += 0.3f;
				}
			}

			rotation += 180;
		}

		// From here each part is placed once at a fixed sign, because the two ends differ; the
		// axles sit at 4.3 and -4.25.
		VehParAxisNormal axle = new VehParAxisNormal();
		axle.setOffset(4.3f, 0.54f, 0);
		parts.add(axle);

		axle = new VehParAxisNormal();
		axle.setOffset(-4.25f, 0.54f, 0);
		parts.add(axle);

		// The negative-end buffer is turned 180 and scaled 1.2 along x; the positive one stays
		// unrotated at a scale of 1.5.
		VehParBufferRectangular buffer = new VehParBufferRectangular();
		buffer.setOffset(-6.2f, 0.65f, 0);
		buffer.setRotation(0, 180, 0);
		buffer.setScale(1.2f, 1, 1);
		buffer.color.setColor(0.25f, 0.25f, 0.25f);
		parts.add(buffer);

		buffer = new VehParBufferRectangular();
		buffer.setOffset(6.22f, 0.65f, 0);
		buffer.setScale(1.5f, 1, 1);
		buffer.color.setColor(0.25f, 0.25f, 0.25f);
		parts.add(buffer);

		// Only the negative-end coupler is turned 180, matching its buffer.
		VehParCouplerScrew coupler = new VehParCouplerScrew();
		coupler.setOffset(-6.08f, 0.65f, 0);
		coupler.setRotation(0, 180, 0);
		parts.add(coupler);

		coupler = new VehParCouplerScrew();
		coupler.setOffset(6.1f, 0.65f, 0);
		parts.add(coupler);

		VehParIntercirculation ic = new VehParIntercirculation();
		ic.setOffset(-6.25f, 1.62f, 0);
		parts.add(ic);

		VehParChassisRearDBpza chassis = new VehParChassisRearDBpza();
		chassis.setOffset(-5.385f, 1.795f, 0);
		chassis.colorOut.setColor(0.9f, 0.2f, 0.2f);
		parts.add(chassis);

		// The cab chassis gets its stripe colour set to the same red as the body, and the cab
		// itself sits just inside it at 5.3, turned 180.
		VehParChassisCabDBpza chassisCab = new VehParChassisCabDBpza();
		chassisCab.setOffset(5.444f, 1.7f, 0);
		chassisCab.colorOut.setColor(0.9f, 0.2f, 0.2f);
		chassisCab.colorStripes.setColor(0.9f, 0.2f, 0.2f);
		parts.add(chassisCab);

		VehParCab cab = new VehParCab();
		cab.setOffset(5.3f, 1.38f, 0);
		cab.setRotation(0, 180, 0);
		cab.color.setColor(0.018f, 0.051f, 0.204f);
		parts.add(cab);

		return parts;
	}

}
