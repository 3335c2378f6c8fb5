package prinonor.common.entity.trackBound;

import java.util.ArrayList;

import net.minecraft.util.Vec3;

import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.vehiclePart.IVehiclePartBogie;

public class TrackBoundSection
	implements IEntityTrackBoundSection
{
	/** Default values */
	public static final double[] doubleArrDef = new double[3];
	public static final float[] floatArrDef = new float[3];
	
	/** Local arrays */
	private final ArrayList<IVehiclePart> parts = new ArrayList<IVehiclePart>();
	private double[] position, prevPosition;
	private float[] center, rotation, prevRotation;
	
	/** Front Vector */
	private Vec3 vecFront;
	

	/**
	 * Create a new TrackBoundSection.
	 * From two {@link IVehiclePartBogie bogies}: the section is centered between them. From one bogie: the section is placed at that bogie.
	 * 
	 * @param bogie0 first bogie, may be null
	 * @param bogie1 second bogie, may be null
	 */
	public TrackBoundSection(IVehiclePartBogie bogie0, IVehiclePartBogie bogie1) {
		double[] d0, d1;
		float[] f0, f1;
		
		// With no bogie, the section sits at the origin with a zero center.
		if (bogie0 == null) {
			if (bogie1 == null) {
				setPosition(0D, 0D, 0D);
				center = new float[3];
			}
			else {
				f1 = bogie1.getOffset();
				// Registers this section with the bogie before its position is copied.
				bogie1.addToSection(this);
				setPosition(bogie1.getWorldPosition());
				// The offset is copied into a new array, so later writes to center do not reach
				// f1.
				center = new float[] { f1[0], f1[1], f1[2] };
			}
		}
		else if (bogie1 == null) {
			f0 = bogie0.getOffset();
			bogie0.addToSection(this);
			setPosition(bogie0.getWorldPosition());
			center = new float[] { f0[0], f0[1], f0[2] };
		}
		else {
			d0 = bogie0.getWorldPosition();
			d1 = bogie1.getWorldPosition();
			bogie0.addToSection(this);
			bogie1.addToSection(this);
			
			/* get center from both bogie parts*/
			if (d0 != null && d1 != null) {
				// Midpoint of both bogies, e.g. x 2 and 8 give 5. If either world position is
				// null, position stays unset and getPosition returns the shared default.
				setPosition(((d0[0]+d1[0]) * 0.5), ((d0[1]+d1[1]) * 0.5), ((d0[2]+d1[2]) * 0.5));
			}
			f0 = bogie0.getOffset();
			f1 = bogie1.getOffset();
			// The center is the mean of both bogie offsets.
			center = new float[] { (f0[0]+f1[0]) * 0.5F, (f0[1]+f1[1]) * 0.5F, (f0[2]+f1[2]) * 0.5F };
		}
	}
	
	
	/** Get TrackBoundSection's front vector */
	@Override
	public Vec3 getFrontVector() {
		return vecFront;
	}
	
	/** Get TrackBoundSection's local center */
	@Override
	public float[] getLocalCenter() {
		return center;
	}
	
	/** Get TrackBoundSection's position */
	@Override
	public double[] getPosition() {
		return position == null ? doubleArrDef : position;
	}
	
	/** Get TrackBoundSection's previous position */
	@Override
	public double[] getPrevPosition() {
		return prevPosition == null ? doubleArrDef : prevPosition;
	}
	
	/** Get TrackBoundSection's previous rotation */
	@Override
	public float[] getPrevRotation() {
		return prevRotation == null ? floatArrDef : prevRotation;
	}
	
	/** Get TrackBoundSection's rotation */
	@Override
	public float[] getRotation() {
		return rotation == null ? floatArrDef : rotation;
	}
	
	/** Get section's parts */
	@Override
	public ArrayList<IVehiclePart> getSectionParts() {
		return parts;
	}
	
	/** Set TrackBoundSection's front vector */
	@Override
	public void setFrontVector(Vec3 vecFront) {
		this.vecFront = vecFront;
	}
	
	/** Set TrackBoundSection's position */
	@Override
	public void setPosition(double... p) {
		// Input that is not exactly three values is ignored.
		if (p != null && p.length == 3) {
			boolean flag = position == null;
			if (flag) {
				prevPosition = new double[3];
				position = new double[3];
			}
			
			for (int i = 0; i < position.length; ++i) {
				// On the first call the previous value equals the new one, so nothing moves from
				// the origin.
				prevPosition[i] = flag ? p[i] : position[i];
				position[i] = p[i];
			}
		}
	}
	
	/** Set TrackBoundSection's rotation */
	@Override
	public void setRotation(float... r) {
		if (r != null && r.length == 3) {
			boolean flag = rotation == null;
			if (flag) {
				prevRotation = new float[3];
				rotation = new float[3];
			}
			
			for (int i = 0; i < rotation.length; ++i) {
				// On the first call the previous rotation equals the new one, as with position.
				prevRotation[i] = flag ? r[i] : rotation[i];
				rotation[i] = r[i];
			}
		}
	}
	
	/** Set section's parts */
	@Override
	public void setSectionParts(ArrayList<IVehiclePart> list) {
		// addAll(null) throws after the clear, which leaves the list empty.
		parts.clear();
		parts.addAll(list);
	}
}
