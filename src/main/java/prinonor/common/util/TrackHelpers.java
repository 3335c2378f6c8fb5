package prinonor.common.util;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.Iterator;
import java.util.List;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.BlockRailBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.IMinecartCollisionHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.minecart.MinecartUpdateEvent;

import prinonor.api.structures.tracks.EShape;
import prinonor.api.structures.tracks.ITrackBase;
import prinonor.common.core.ModCenter;
import prinonor.common.core.asm.Accessors;
import prinonor.common.network.packet.PacketMinecartUpdate;

/**
 * Static track helpers. The class is abstract and has no instance state; every member is used
 * statically.
 */
public abstract class TrackHelpers {
	
	/**
	 * This method checks whether a block can be sustained. It takes a block's coordinates and will then check whether there is another block at the coordinates x, y-1, z (directly under
	 * the specified coordinates). If there is one and it falls, the method will return false, else it will return true.
	 * 
	 * @param world A {@link World} instance.
	 * @param x The x-coordinate of the block in question.
	 * @param y The y-coordinate of the block in question.
	 * @param z The z-coordinate of the block in question.
	 * @return Whether the specified block can be sustained.
	 */
	public static boolean canBeSustained(World world, int x, int y, int z){
		// Only a falling block directly below gives false. Air or any other block below gives
		// true.
		return !(world.func_147439_a(x, y - 1, z) instanceof BlockFalling);
	}
	
	
	/**
	 * Moves (actually teleports) a minecart on the specified track base. Parameters and coordinates remain the same throughout this method entry. <br>
	 * <br>
	 * {@link Accessors#func_145821_a} is passed a meta value derived from the track's shape, orientation and section direction, which determines the
	 * subsequent movement calculations. <br>
	 * <br>
	 * According to the frames of reference defined in {@link ITrackBase} the following direction flow can be applied:</br>
	 * <center> NORTH: -Z; EAST: +X; SOUTH: +Y; WEST: -X; NORTH-WEST: -Z&-X; NORTH-EAST: -Z&+X; SOUTH-EAST: +Y&+X; SOUTH-WEST: +Y&-X</center>
	 * 
	 * @param x The track base's x value
	 * @param y The track base's y value
	 * @param z The track base's z value
	 * @param maxSpeed Maximum speed the minecart is allowed to obtain
	 * @param minecart The minecart on which to perform the calculation
	 * @param trackBase The track base the minecart is on
	 */
	public static final void computeMinecartMovement(int x, int y, int z, double maxSpeed, EntityMinecart minecart, ITrackBase trackBase){
		/*
		 * Initialize data.
		 */
		minecart.field_70169_q = minecart.field_70165_t;
		minecart.field_70167_r = minecart.field_70163_u;
		minecart.field_70166_s = minecart.field_70161_v;
		minecart.field_70181_x -= 0.04D;
		// The orientation is reduced modulo 4 so it can index the four orientation rows of
		// railMeta and trackMeta.
		final int rota = trackBase.getOrientation() % 4;
		// This collapses the section direction to an index: values above 1 map to 1, everything
		// else maps to 0.
		final int dir = trackBase.getDirectionOfSection().toInt() > 1 ? 1 : 0;
		final EShape eShape = trackBase.getInstanceOfShape().getEShapeType();
		// The position is saved before the accessor call so it can be restored right after. Only
		// the velocity that call leaves on the cart is kept.
		final double[] startPos = new double[] {
			minecart.field_70165_t, minecart.field_70163_u, minecart.field_70161_v
		};


		/*
		 * Perform movement on the curve with a velocity determining applied meta.
		 */
		Accessors.func_145821_a(minecart, x, y, z, maxSpeed, 0.0D, BlockRailBaseGag.instance(), railMeta[ EShape.CURVE.equals(eShape) ? 0 : 1 ][ rota ][ dir ]);


		/*
		 * Reset the previously modified position.
		 */
		minecart.func_70107_b(startPos[ 0 ], startPos[ 1 ], startPos[ 2 ]);


		/*
		 * Calculate delta data.
		 */
		double dx = 0.0D;
		double dz = 0.0D;
		final boolean isNotStraight = !EShape.STRAIGHT.equals(eShape);
		if (isNotStraight) {
			// Example for rota 0, dir 0: the offsets (0,0,-1) and (-1,0,0) give dx = -1 and dz =
			// 1, so length is sqrt(2).
			dx = trackMeta[ rota ][ dir ][ 1 ][ 0 ] - trackMeta[ rota ][ dir ][ 0 ][ 0 ];
			dz = trackMeta[ rota ][ dir ][ 1 ][ 2 ] - trackMeta[ rota ][ dir ][ 0 ][ 2 ];
		} else {
			// On a straight track, even orientations run along X and odd ones along Z. The delta
			// length is then always 2.
			dx = rota % 2 == 0 ? 2.0D : 0.0D;
			dz = rota % 2 != 0 ? 2.0D : 0.0D;	// This equally checks ((rota == 1) || (rota == 3)) ? 2.0 : 0.0.
		}
		// Every trackMeta pair differs by exactly 1 in both X and Z, and straight deltas are 2.
		// Length is therefore never zero, so the division below is safe.
		double length = Math.sqrt(dx * dx + dz * dz);
		double speed = minecart.field_70159_w * dx + minecart.field_70179_y * dz;

		// The dot product's sign flips the track direction to match the cart's current heading, so
		// the projection below keeps it moving the same way.
		if (speed < 0.0D) {
			dx = -dx;
			dz = -dz;
		}
		// This is the full horizontal speed, capped at 2.0 below and then laid onto the track
		// direction. Example: speed 1 with dx = -1, dz = 1 gives (-0.707, 0.707).
		speed = Math.sqrt(minecart.field_70159_w * minecart.field_70159_w + minecart.field_70179_y * minecart.field_70179_y);

		if(speed > 2.0D) {
			speed = 2.0D;
		}

		minecart.field_70159_w = speed * dx / length;
		minecart.field_70179_y = speed * dz / length;


		/*
		 * Check riding (entity present) minecart.
		 */
		if (minecart.field_70153_n instanceof EntityLivingBase) {
			// Only a positive value from the living rider gives a push. The constant converts the
			// rider's degrees to radians.
			speed = ((EntityLivingBase) minecart.field_70153_n).field_70701_bs;
			if (speed > 0.0D) {
				dx = -Math.sin(minecart.field_70153_n.field_70177_z * ZnDMathHelper.RAD_MULTIPLIER_DOUBLE);
				dz = Math.cos(minecart.field_70153_n.field_70177_z * ZnDMathHelper.RAD_MULTIPLIER_DOUBLE);
				// The push of 0.1 along the rider's facing is added only while horizontal speed is
				// below 0.1, since its square is compared against 0.01.
				if (minecart.field_70159_w * minecart.field_70159_w + minecart.field_70179_y * minecart.field_70179_y < 0.01D) {
					minecart.field_70159_w += dx * 0.1D;
					minecart.field_70179_y += dz * 0.1D;
				}
			}
		}


		/*
		 * Perform minecart movement through Vanilla.
		 */
		minecart.moveMinecartOnRail(x, y, z, maxSpeed);


		/*
		 * Place minecart onto railway.
		 */
		double[][] rotations = trackBase.getPositionOnTrack(minecart);
		// The first row returned by getPositionOnTrack is the placement point. The height gets
		// func_70033_W() plus a fixed 0.125.
		minecart.func_70107_b(rotations[ 0 ][ 0 ], rotations[ 0 ][ 1 ] + minecart.func_70033_W() + 0.125D, rotations[ 0 ][ 2 ]);


		/*
		 * Apply drag and check for track upset.
		 */
		Accessors.applyDrag(minecart);
		if (isNotStraight) {
			// If a non-straight track leaves the cart in another block column, its speed is
			// redirected along the column offset. Example: moving to x+1 gives velocity (speed,
			// 0).
			int xNew = MathHelper.func_76128_c(minecart.field_70165_t);
			int zNew = MathHelper.func_76128_c(minecart.field_70161_v);
			if (xNew != x || zNew != z) {
				speed = Math.sqrt(minecart.field_70159_w * minecart.field_70159_w + minecart.field_70179_y * minecart.field_70179_y);
				minecart.field_70159_w = speed * (double) (xNew - x);
				minecart.field_70179_y = speed * (double) (zNew - z);
			}
		}


		/*
		 * Compute minecart rotation.
		 */
		computeMinecartRotation(minecart);


		/*
		 * Perform Forge magic and update movement on client and server (depending on context).
		 */
		Accessors.func_145775_I(minecart);
		// The Forge collision handler's box is used when one is registered. Otherwise the bounding
		// box is grown by 0.2 on X and Z.
		IMinecartCollisionHandler collisionHandler = EntityMinecart.getCollisionHandler();
		AxisAlignedBB axisAlignedBB;
		if (collisionHandler != null) {
			axisAlignedBB = collisionHandler.getMinecartCollisionBox(minecart);
		} else {
			axisAlignedBB = minecart.field_70121_D.func_72314_b(0.2D, 0.0D, 0.2D);
		}
		List<?> list = minecart.field_70170_p.func_72839_b(minecart, axisAlignedBB);
		if (list != null && !list.isEmpty()) {
			Iterator<?> itera = list.iterator();
			while (itera.hasNext()) {
				Entity slave = (Entity) itera.next();
				// The rider is skipped. Only entities that are minecarts and return true from
				// func_70104_M are handled.
				if (slave != minecart.field_70153_n && slave.func_70104_M() && slave instanceof EntityMinecart) {
					slave.func_70108_f(minecart);
				}
			}
		}
		// A rider with field_70128_L set is detached. Its back-reference is cleared only if it
		// still points at this cart.
		if (minecart.field_70153_n != null && minecart.field_70153_n.field_70128_L) {
			if (minecart.field_70153_n.field_70154_o == minecart) {
				minecart.field_70153_n.field_70154_o = null;
			}
			minecart.field_70153_n = null;
		}
		MinecraftForge.EVENT_BUS.post(new MinecartUpdateEvent(minecart, (float) minecart.field_70165_t, (float) minecart.field_70163_u, (float) minecart.field_70161_v));
		// The first TargetPoint argument is the dimension. Clients within 60 blocks of the cart
		// receive the update.
		ModCenter.modChannel.sendToAllAround(new PacketMinecartUpdate(minecart), new NetworkRegistry.TargetPoint(minecart.field_71093_bK, minecart.field_70165_t, minecart.field_70163_u, minecart.field_70161_v, 60.0D));
	}
	
	/**
	 * A rail block subclass whose single shared instance is handed to the accessor call.
	 */
	static class BlockRailBaseGag extends BlockRailBase {

		static final BlockRailBaseGag instance = new BlockRailBaseGag();
		
		protected BlockRailBaseGag() {
			super(false);
		}
		
		public static BlockRailBaseGag instance(){
			return instance;
		}

	}

	/**
	 * This method calculates the pitch & yaw rotation of an entity / a minecart.
	 * 
	 * @param cart An {@link EntityMinecart} instance.
	 */
	public static final void computeMinecartRotation(EntityMinecart cart){
		/*
		 * Calculate minecart rotation.
		 */
		cart.field_70125_A = 0;
		// The delta runs from the current position to the previous one, and the yaw below is
		// derived from it.
		double dx = cart.field_70169_q - cart.field_70165_t;
		double dz = cart.field_70166_s - cart.field_70161_v;
		boolean flag = Accessors.isInReverse(cart);
		
		// Yaw is recomputed only after a horizontal move longer than about 0.0316, the square root
		// of 0.001. Otherwise the old yaw stays.
		if (dx * dx + dz * dz > 0.001D) {
			cart.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI);
			if (flag) {
				cart.field_70177_z += 180.0F;
			}
		}
		
		dx = MathHelper.func_76142_g(cart.field_70177_z - cart.field_70126_B);
		
		// A turn of 170 degrees or more against field_70126_B is treated as a reversal. Yaw flips
		// by 180 and the reverse flag is toggled.
		if (dx < -170.0D || dx >= 170.0D) {
			cart.field_70177_z += 180.0F;
			Accessors.isInReverse(cart, !flag);
		}
		
		Accessors.setRotation(cart, MathHelper.func_76142_g(cart.field_70177_z), cart.field_70125_A);
	}
	
	
	/**
	 * Computes the wheel rotation. Currently always returns zero.
	 * 
	 * @param circ The wheel's circumference.
	 * @param delta The travelled distance.
	 * @return Returns the wheel rotation, which is always zero.
	 */
	public static float computeWheelRotation(float circ, double delta){
		return 0;
	}
	
	
	/*
	 * Rail meta values passed to the Vanilla rail logic:
	 * 	- [0] Curve
	 *  - [1] Any other shape
	 *  
	 *  - [][rota] Track orientation (0 to 3)
	 *  
	 *  - [][][dir] Section direction (0 or 1)
	 */
	private final static int[][][] railMeta = { {
		{
			8, 7
		},
		{
			9, 8
		},
		{
			6, 9
		},
		{
			7, 6
		},
	}, {
		{
			3, 2
		},
		{
			5, 5
		},
		{
			3, 2
		},
		{
			5, 5
		}
	} };
	
	/**
	 * Offset pairs for non-straight tracks, indexed by track orientation and section direction. The movement delta is computed as the difference
	 * between the second and the first offset:
	 * 
	 * <pre>
	 * 	[rota] : Track orientation (0 to 3)
	 * 	[][dir] : Section direction (0 or 1)
	 * 	[][][0] : First offset [0] X, [1] Y and [2] Z
	 * 	[][][1] : Second offset [0] X, [1] Y and [2] Z
	 * </pre>
	 */
	private final static int[][][][] trackMeta = {
		
		{
			{
				{
					0, 0, -1
				}, {
					-1, 0, 0
				}
			},
			{
				{
					0, 0, 1
				}, {
					-1, 0, 0
				}
			}
		},
		
		{
			{
				{
					0, 0, -1
				}, {
					1, 0, 0
				}
			},
			{
				{
					0, 0, -1
				}, {
					-1, 0, 0
				}
			}
		},
		
		{
			{
				{
					0, 0, 1
				}, {
					1, 0, 0
				}
			},
			{
				{
					0, 0, -1
				}, {
					1, 0, 0
				}
			}
		},
		
		{
			{
				{
					0, 0, 1
				}, {
					-1, 0, 0
				}
			},
			{
				{
					0, 0, 1
				}, {
					1, 0, 0
				}
			}
		}
	};
	
}
