package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.Vec3;

import prinonor.common.util.TrackHelpers;
import prinonor.common.util.ZnDMathHelper;
import prinonor.vehicleParts.common.AVehParBogieBase;

/**
 * Base class with several pre-made functions and fields in order to render stuff that has axles.
 * 
 * Mostly for bogies.
 * 
 */
@SideOnly(Side.CLIENT)
public abstract class AVehParRendererBase_Axis {
	
	//////////////////////////////////////////////////////////////////////////
	
	///// Renderer fields
	/** Current wheel rotation in degrees */
	protected float wheelRotation = 0.0f;
	/** The bogie's previous x position, used by wheel rotation */
	protected double lastBogieX = 0.0D;
	/** The bogie's previous z position, used by wheel rotation */
	protected double lastBogieZ = 0.0D;
	
	//////////////////////////////////////////////////////////////////////////
	
	///// Secondary renderer methods
	
	/**
	 * Used for rendering wheel rotation.
	 * 
	 * Depending on which direction the axis is moving, the axis will roll in a certain direction. This is calculated by comparing two vectors, the bogie's last front vector
	 * (the "wheel vector"), and the other showing where it is moving (the "movement vector").
	 */
	protected <P extends AVehParBogieBase> void updateWheelRotation(P part) {
		double[] bogiePos = part.getWorldPosition();
		
		if
			(bogiePos == null || part.lastFrontVec == null) {
			// The last position is left unchanged, so the next valid call measures movement from
			// the older point.
			return;
		}
		// Only horizontal movement counts; y is ignored.
		Vec3 vec = Vec3.func_72443_a(bogiePos[0] - lastBogieX, 0, bogiePos[2] - lastBogieZ);
		
		// No movement means no rotation, and it keeps a zero vector away from normalisation.
		if
			(vec.func_72433_c() != 0.0D) {
			float angleDif = TrackHelpers.computeWheelRotation(part.getCircumference(), vec.func_72433_c());
			
			// An angle under 90 degrees between the front vector and the movement direction counts
			// as rolling forward.
			if
				(ZnDMathHelper.wrapAnglePositive(ZnDMathHelper.vec3angle(part.lastFrontVec, vec.func_72432_b())) < 90.0f) {
				wheelRotation += angleDif;
			}
			else {
				wheelRotation -= angleDif;
			}
			// Java's % keeps the sign, so the value stays between -360 and 360; -370 becomes -10.
			wheelRotation = wheelRotation % 360.0f;
			
			// The position is stored only when the bogie has moved.
			lastBogieX = bogiePos[0];
			lastBogieZ = bogiePos[2];
		}
	}
	
	//////////////////////////////////////////////////////////////////////////
	
}
