package prinonor.common.util;

import java.util.Random;

import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

/**
 * This class provides mathematical methods, that {@link MathHelper} does not.
 * 
 */
public abstract class ZnDMathHelper {

	/** 1/g - Useful to calculate values according to gravitational acceleration. */
	public static final float ONE_BY_GRAVITY = 0.101936795F;
	
	/** The radiant multiplier (Pi/180), represented by a float . */
	public static final float RAD_MULTIPLIER_FLOAT = 0.017453292F;

	/** The degree multiplier (180/Pi), represented by a float . */
	public static final float DEG_MULTIPLIER_FLOAT = 57.295776F;
	/** The radiant multiplier (Pi/180). */
	public static final double RAD_MULTIPLIER_DOUBLE = 0.017453292519943295;
	/** The degree multiplier (180/Pi). */
	public static final double DEG_MULTIPLIER_DOUBLE = 57.29577951308232;
	
	/** A general-purpose random instance. */
	public static final Random ran = new Random();

	
	/**
	 * Confines the passed {@code value} between {@code min} and {@code max}. Will return {@code min} if the passed value is less than that, {@code max} if the passed value
	 * is greater.
	 * 
	 * @param value The original double value.
	 * @param min The minimum boundary value.
	 * @param max The maximum boundary value.
	 * @return Returns the value that is within the boundaries valid.
	 */
	public static double clamp_double(double value, double min, double max){
		// The lower bound is tested first, so if min exceeds max the result is always min or max,
		// never value.
		return (value < min) ? min : (value > max) ? max : value;
	}
	
	
	/**
	 * Clamps the specified integer value so that it is within the range {@code min} and {@code max}.
	 * <p>
	 * Returns {@code min} if {@code value<min}, {@code max} if {@code value>max}, else returns {@code value}.
	 * 
	 * @param value The value.
	 * @param min The minimum supported value.
	 * @param max The maximum supported value.
	 * @return Returns the confined value.
	 */
	public static int clamp_int(int value, int min, int max){
		return (value < min) ? min : (value > max) ? max : value;
	}

	
	/**
	 * Floors a float value into an integer.
	 * 
	 * @param value The float value.
	 * @return Returns the floored float.
	 */
	public static int floor_float(float value) {
		int i = (int) value;
		// The cast truncates toward zero, so negative non-integers need one less. Example: -1.5
		// casts to -1, and the result is -2.
		return (value < (float) i) ? (i - 1) : i;
	}
	
	/**
	 * Floors a double value into an integer.
	 * 
	 * @param value The double value.
	 * @return Returns the floored double.
	 */
	public static int floor_double(double value){
		int i = (int) value;
		return (value < (double) i) ? (i - 1) : i;
	}
	
	
	/**
	 * Returns the rotation side of an entity.
	 * 
	 * @param rotationYaw Entity's rotation on the Yaw axis.
	 * @return Returns an integer from 0 - 3.
	 */
	public final static int getRotation(float rotationYaw){
		// Yaw 0 gives 2, 90 gives 3, -90 gives 1, and 180 gives 4 & 3 = 0. The mask keeps
		// negatives in 0 to 3 as well, so -270 gives -1 & 3 = 3.
		return floor_float((rotationYaw / 90.0F) + 2.5F) & 3;
	}
	
	
	/**
	 * This method returns a random number between {@code min} and {@code max} (both inclusive).
	 * 
	 * @param min The minimum value.
	 * @param max The maximum value.
	 * @return Returns a random integer between the two.
	 */
	public final static int ranInt(int min, int max){
		// Requires max >= min; otherwise nextInt gets a non-positive bound and throws. When min ==
		// max the result is min.
		return (ran.nextInt(max - min + 1) + min);
	}
	
	
	/**
	 * Rotates a point in three dimensions. The passed array is modified in place.
	 * <h1>DO NOT STORE THE RETURNED POINT TO THE ORIGINAL VALUES!</h1>
	 * 
	 * @param point An array of 3 floats (at least), representing XYZ.
	 * @param angleXY Rotation angle between X and Y axes.
	 * @param angleZX Rotation angle between Z and X axes.
	 * @param angleYZ Rotation angle between Y and Z axes.
	 * @return New array containing the rotated XYZ values.
	 */
	public final static float[] rotatePoint(float[] point, float angleXY, float angleZX, float angleYZ) {		
		float x = point[0];
		float y = point[1];
		float z = point[2];
		
		// Each step reads point[], which earlier steps may already have rewritten, so the order
		// XY, then ZX, then YZ matters. Zero angles are skipped.
		if (angleXY != 0.0F){
			angleXY *= RAD_MULTIPLIER_FLOAT;
			float cos = MathHelper.func_76134_b(angleXY);
			float sin = MathHelper.func_76126_a(angleXY);

			x = point[1] * sin + point[0] * cos;
			y = point[1] * cos - point[0] * sin;
			
			point[0] = x;
			point[1] = y;
		}

		if (angleZX != 0.0F){
			angleZX *= RAD_MULTIPLIER_FLOAT;
			float cos = MathHelper.func_76134_b(angleZX);
			float sin = MathHelper.func_76126_a(angleZX);
			
			x = point[0] * cos - point[2] * sin;
			z = point[0] * sin + point[2] * cos;
			
			point[0] = x;
			point[2] = z;
		}

		if (angleYZ != 0.0F){
			angleYZ *= RAD_MULTIPLIER_FLOAT;
			float cos = MathHelper.func_76134_b(angleYZ);
			float sin = MathHelper.func_76126_a(angleYZ);

			y = point[2] * cos - point[1] * sin;
			z = point[2] * sin + point[1] * cos;
			
			point[1] = y;
			point[2] = z;
		}
		
		return new float[]{ x, y, z };
	}
	
	
	/**
	 * Rounds a float to a number of decimals.
	 * 
	 * @param value The value to round.
	 * @param decimals The number of decimals.
	 */
	public static float round(float value, int decimals){
		int pow = 10;
		// pow starts at 10, so any decimals value below 1 behaves like 1.
		for (int i = 1; i < decimals; i++)
			pow *= 10;

		float f = value * pow;
		int tmp = (int)f;

		// Example: round(1.2345f, 2) scales to 123.45, the fraction .45 stays below .5, and the
		// result is 1.23. For negatives the fraction is never >= 0.5, so they truncate toward
		// zero.
		return (float)(int)((f - tmp) >= 0.5f ? f+1 : f ) / pow;
	}
	
	/**
	 * Rounds a double to a number of decimals.
	 * 
	 * @param value The value to round.
	 * @param decimals The number of decimals.
	 */
	public static double round(double value, int decimals){
		int pow = 10;
		for (int i = 1; i < decimals; i++)
			pow *= 10;

		double d = value * pow;
		int tmp = (int)d;
		
		return (double)(int)((d - tmp) >= 0.5d ? d+1 : d ) / pow;
	}

	
	/**
	 * Calculates the angle between the two vectors.
	 * 
	 * @param base The base vector; if {@code null}, the X-axis is used.
	 * @param other The other vector; if {@code null}, a neutral (0-value)-angle is returned.
	 * @return Returns the angle in degrees [0,180].
	 */
	public static final float vec3angle(Vec3 base, Vec3 other){
		if (other == null) {
			return 0F;
		} else if (base == null) {
			// With no base vector, the cosine against the X axis is x divided by length. Clamping
			// to [-1, 1] keeps acos defined when rounding overshoots.
			double p = MathHelper.func_151237_a(other.field_72450_a / other.func_72433_c(), -1D, 1D);
			return (float) (Math.acos(p) * DEG_MULTIPLIER_FLOAT);
		}
		double p = MathHelper.func_151237_a(base.func_72430_b(other) / (base.func_72433_c() * other.func_72433_c()), -1D, 1D);
		return (float) (Math.acos(p) * DEG_MULTIPLIER_FLOAT);
	}


	/**
	 * Translates the specified angle so that it is between 0 and 360.
	 * 
	 * @param angle An angle.
	 * @return A positive primary angle.
	 */
	public static final float wrapAnglePositive(float angle) {
		angle %= 360F;
		// % keeps the dividend's sign. Example: -30 stays -30 and becomes 330, while 360 becomes
		// 0.
		return angle < 0F ? angle + 360F : angle;
	}

	/**
	 * Translates the specified value so that it is between the specified wrap limit.
	 * @param value The wrappable value.
	 * @param limit The wrapping limit.
	 * @return Value%=limit until it is between +- the limit.
	 */
	public static final double wrapAngleTo(double value, double limit){
		// % keeps the sign. Example: with limit 360, 370 gives 10 and -370 gives -10.
		value %= limit;
		if(value >= limit)
			value -= limit;
		else if(value < -limit)
			value += limit;
		return value;
	}
	
}
