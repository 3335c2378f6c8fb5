package prinonor.presets;

import java.util.ArrayList;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.vehicleParts.common.VehParTransportOpen;

/**
 * Long open wagon: an underframe with three mid plates a side and an open load half as long again.
 */
public class FreightCarOpenL extends FreightCar
{
	public FreightCarOpenL(boolean isFinished)
	{
		super(isFinished, "Open L", 62);
	}


	@Override
	protected ArrayList<IVehiclePart> getParts()
	{
		ArrayList<IVehiclePart> parts = getUnderframe(3);

		VehParTransportOpen transport = new VehParTransportOpen();
		transport.setOffset(0.0F, 1.148F, 0.0F);
		// Stretched 1.5 along X: three mids end each half at 4.5, where the flat wagon's two end
		// at 3.0.
		transport.setScale(1.5F, 1.0F, 1.0F);
		parts.add(transport);

		return parts;
	}
}
