package prinonor.trackpack.common.section;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.EShape;
import prinonor.api.structures.tracks.IRailwaySectionRender;
import prinonor.api.structures.tracks.ITrackBase;
import prinonor.api.structures.tracks.Path;
import prinonor.common.core.ModCenter;
import prinonor.common.guiding.ILoggingService;

/**
 * ZnD's switch package<br>
 * ID: [0000][1131]<br>
 * ZnD core track pack<br>
 *
 */
public class ZnD_Switch_0000_1131 extends RailwaySectionTrackPack
{



	/**
	 * Gives you a fresh, ready to use copy of this trackpack.
	 */
	public ZnD_Switch_0000_1131()
	{
		// Two paths share one section: path 0 runs straight at a constant 0.5 offset, path 1 bends
		// away following the cubic offset with its slope as rotation. The other numbers go to the
		// super constructor unexplained.
		super(7, 11, 11, 0, "ZnD_Switch_0000_1131", 10, new Path[]
		{
			new Path(new String[] { "0.5", "0" }, null, null), //Straight
			new Path(new String[] { "(0.001 * x^3) + 0.5", "0.00251334 * x^2" }, null, null) //Curve
		});
	}





	/**
	 * for use on clients only!<br>
	 * Gives you a fresh, ready to use copy of this trackpack.
	 *
	 * @param render
	 *            the renderer for this package
	 */
	@SideOnly(Side.CLIENT)
	public ZnD_Switch_0000_1131(IRailwaySectionRender render)
	{
		this();
		this.render = render;
	}





	@Override
	public EShape getEShapeType()
	{
		return EShape.SWITCH;
	}



	@Override
	public List<int[]> getGagBlocks(EDirection dir)
	{
		List<int[]> list = new ArrayList<int[]>();

		// LEFT grows along +x and RIGHT mirrors it along -x. Positions 0, 1 and 3 take one block,
		// while 2 and every later position also take the block at z=-1 for the diverging leg.
		if (dir == EDirection.LEFT)
		{
			for (int i = 0; i < length; i++)
			{
				if (i <= 3 && i != 2)
				{
					list.add(new int[] { i, 0, 0 });
				}
				else
				{
					for (int j = 0; j < 2; j++)
					{
						list.add(new int[] { i, 0, -j });
					}
				}
			}
		}
		else if (dir == EDirection.RIGHT)
		{
			// This loop stops before 0, so the RIGHT list never holds the origin block, unlike
			// LEFT.
			for (int i = length - 1; i > 0; i--)
			{
				if (i <= 3 && i != 2)
				{
					list.add(new int[] { -i, 0, 0 });
				}
				else
				{
					for (int j = 0; j < 2; j++)
					{
						list.add(new int[] { -i, 0, -j });
					}
				}
			}
		}

		return list;
	}



	@Override
	public double[][] getPositionOnTrack(ITrackBase trackBase, Entity vehicle, TileEntity tileEntity, double localX, double localZ)
	{
		int rotation = trackBase.getOrientation();
		int sideState = 0;
		// A section direction of 2 counts as reversed, which turns rotation by 180° here and once
		// more before the world rotation is applied.
		boolean reversed = (trackBase.getDirectionOfSection().toInt() == 2);

		double[][] result = new double[2][3];
		Path pathSet = this.getPath(trackBase.getPath());


		/** Flip rotation when reversed */
		if (reversed)
		{
			rotation += 2;
		}

		/** Determine side state */
		switch (rotation % 4)
		{
			case 0:
			{
				// sideState is 1 when the vehicle moves along negative x for this facing, 2 when
				// it is not moving on that axis, and 0 otherwise. Cases 1 to 3 apply the same rule
				// to the axis and sign of each facing.
				sideState = (vehicle.field_70159_w < 0 ? 1 : (vehicle.field_70159_w <= 0 ? 2 : 0));
			}
			break;

			case 1:
			{
				sideState = (vehicle.field_70179_y < 0 ? 1 : (vehicle.field_70179_y <= 0 ? 2 : 0));
			}
			break;

			case 2:
			{
				sideState = (vehicle.field_70159_w > 0 ? 1 : (vehicle.field_70159_w >= 0 ? 2 : 0));
			}
			break;

			case 3:
			{
				sideState = (vehicle.field_70179_y > 0 ? 1 : (vehicle.field_70179_y >= 0 ? 2 : 0));
			}
			break;
		}

		/** Get position on track */
		result[0] = pathSet.calculatePosition(localX);
		result[1] = pathSet.calculateRotation(localX);


		/** If side just changed ... */
		if (sideState > 0)
		{
			/** Get rid of last path when it's not actually randomly on track. */
			double tolerance = 0.2D;
			// Only a vehicle that is more than 0.2 off the current path is checked against the
			// other path. Example: localZ 0.8 against a path offset of 0.5 is off by 0.3, so the
			// check runs.
			if (result[0][0] > localZ + tolerance || result[0][0] < localZ - tolerance)
			{
				/** Check which is closer. */
				int i = trackBase.getPath() > 0 ? 0 : 1;
				Path pathNew = this.getPath(i);
				double[][] alternative = new double[2][3];

				alternative[0] = pathNew.calculatePosition(localX);
				alternative[1] = pathNew.calculateRotation(localX);

				if (Math.abs(result[0][0] - localZ) > Math.abs(alternative[0][0] - localZ))
				{
					pathSet = pathNew;
					result = alternative;

					/** Change side if side allows for changing. */
					if (sideState == 1)
					{
						trackBase.setPath(i);
						tileEntity.func_145831_w().func_147471_g(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
					}
				}
			}
		}

		// Rotation goes up by 2 again here, 4 in all when reversed, so rotation % 4 below comes
		// back to the plain orientation.
		if (reversed)
		{
			rotation += 2;
		}

		/** Manipulate world-rotation */
		for (int i = 0; i < 3; i++)
		{
			switch (i)
			{
				case 0:
				{
					// Yaw is scaled by 45 with its sign set by direction, then the facing adds 90°
					// per quarter turn. Example: raw 1.0 at orientation 1, not reversed, gives -45
					// + 90 = 45°.
					result[1][i] *= reversed ? 45.0D : -45.0D;
					result[1][i] += (rotation % 4) * 90.0D;
				}
				break;

				default:
				{
					result[1][i] *= 45.0D;
				}
				break;
			}
			result[1][i] %= 360;
		}


		/** Get world position from relative */
		double[] pos = new double[] { 0.0D, tileEntity.field_145848_d, 0.0D };

		switch (rotation % 4)
		{
			case 0:
			{
				pos[0] = vehicle.field_70165_t + result[0][2];
				// The +1 on this facing and on facing 3 mirrors the offset across the block, so
				// measuring from the block's far edge gives the same result as the unmirrored
				// facings.
				pos[2] = tileEntity.field_145849_e - result[0][0] + 1D;
			}
			break;

			case 1:
			{
				pos[0] = tileEntity.field_145851_c + result[0][0];
				pos[2] = vehicle.field_70161_v + result[0][2];
			}
			break;

			case 2:
			{
				pos[0] = vehicle.field_70165_t + result[0][2];
				pos[2] = tileEntity.field_145849_e + result[0][0];
			}
			break;

			case 3:
			{
				pos[0] = tileEntity.field_145851_c - result[0][0] + 1D;
				pos[2] = vehicle.field_70161_v + result[0][2];
			}
			break;
		}
		result[0] = pos;

		return result;
	}



	@Override
	public List<Integer> getValidPaths()
	{
		List<Integer> paths = new ArrayList<Integer>();
		paths.add(0);
		paths.add(1);
		return paths;
	}





	@Override
	public TileEntity initializeTrack(ITrackBase trackBase)
	{
		// Field layout is 0 mode (odd means automatic), 2 blade rotation as a float, 3 blade
		// phase, 4 automatic state, and 5 last logged phase. onReadFromNBT falls back to these
		// same defaults.
		trackBase.setField(0, 2); //Mode (odd: automatic)
		trackBase.setField(1, 0);
		trackBase.setField(2, 0.0F); //Pivot point rotation
		trackBase.setField(3, 0); //0-0° (Straight) 1-0°->45° 2-45° (Curve) 3-45°->0°
		trackBase.setField(4, 0); //Automatic switching flag
		trackBase.setField(5, 0); //Last logged blade state
		return (TileEntity) trackBase;
	}





	@Override
	public void onReadFromNBT(NBTTagCompound nbt, ITrackBase trackBase)
	{
		// A field whose type tag is missing or unknown is reset to its default, so older or
		// partial data still loads.
		for (int i = 0; i < 6; i++)
		{
			String s = nbt.func_74779_i("FieldDec_" + i);
			if ("int".equals(s))
			{
				trackBase.setField(i, nbt.func_74762_e("Field_" + i));
			}
			else if ("float".equals(s))
			{
				trackBase.setField(i, nbt.func_74760_g("Field_" + i));
			}
			else
			{
				switch (i)
				{
					case 0:
					{
						trackBase.setField(i, 2);
					}
					break;

					case 1:
					case 3:
					case 4:
					case 5:
					{
						trackBase.setField(i, 0);
					}
					break;

					case 2:
					{
						trackBase.setField(i, 0.0F);
					}
					break;
				}
			}
		}
	}



	@Override
	public boolean onTrackWorkedOn(ITrackBase trackBase, EntityPlayer player, boolean isRemote)
	{
		/** Let the real default do its thing if super says something OTHER than false. */
		if (super.onTrackWorkedOn(trackBase, player, isRemote))
		{
			return true;
		}


		/** Don't call anything when on client, return true instead. */
		if (!isRemote)
		{
			// Only a manual switch whose blades are at rest in phase 0 or 2 goes forward into the
			// next moving phase when worked on.
			if (trackBase.getField(0, 0, Integer.class) % 2 == 0)
			{
				int i = trackBase.getField(3, 0, Integer.class);
				if (i % 2 == 0)
				{
					trackBase.setField(3, i + 1);
					return true;
				}
			}

			return false;
		}

		/** Otherwise return true. */
		return true;
	}




	@Override
	public Map<Integer, Object> onUpdate(World world, int x, int y, int z, ITrackBase trackBase, Map<Integer, Object> params)
	{
		// The casts assume params holds Integer at keys 0, 3, 4, 5 and Float at key 2, as set in
		// initializeTrack.
		boolean isAutomatic = (Integer) params.get(0) % 2 != 0;
		float bladeRotation = (Float) params.get(2);

		/** Rotate blades. 0 & 2 are interval values referencing a fully open (0) or fully closed (2) switch. */
		switch ((Integer) params.get(3))
		{
			case 0:
			{
				/** Automatic */
				if (isAutomatic)
				{
					int autoState = (Integer) params.get(4);

					/** Redstone */
					if (world.func_72864_z(x, y, z))
					{
						/** Draw back */
						if (autoState == 0)
						{
							params.put(4, 2);
						}
					}
					else
					{
						/** No redstone: Allow automatic state 2, OR move when path isn't 0 */
						if (autoState == 2 || trackBase.getPath() != 0)
						{
							/** Draw out */
							params.put(3, 1);
							params.put(4, 1);
						}
					}
				}
				/** Manual: Draw out */
				else if (trackBase.getPath() != 0)
				{
					params.put(3, 1);
				}
			}
			break;

			case 1:
			{
				// Blades move 0.05 per update over 0 to 2.1, which takes 42 updates. Once past
				// halfway at 1.05 the route is set to the curve.
				if (bladeRotation < 2.1F)
				{
					bladeRotation = MathHelper.func_76131_a(bladeRotation + 0.05F, 0F, 2.1F);

					/** Set path on activation. */
					if (bladeRotation > 1.05F)
					{
						trackBase.setPath(1);
					}
				}
				else
				{
					params.put(3, 2);
				}
			}
			break;

			case 2:
			{
				/** Automatic */
				if (isAutomatic)
				{
					int autoState = (Integer) params.get(4);

					/** Redstone */
					if (world.func_72864_z(x, y, z))
					{
						/** Draw in */
						if (autoState == 1)
						{
							params.put(4, 3);
						}
					}
					else
					{
						/** No redstone: Allow automatic state 3, OR move when path isn't 1 */
						if (autoState == 3 || trackBase.getPath() != 1)
						{
							/** Draw in */
							params.put(3, 3);
							params.put(4, 0);
						}
					}
				}
				/** Manual: Draw in */
				else if (trackBase.getPath() != 1)
				{
					params.put(3, 3);
				}
			}
			break;

			case 3:
			{
				if (bladeRotation > 0F)
				{
					bladeRotation = MathHelper.func_76131_a(bladeRotation - 0.05F, 0F, 2.1F);

					/** Set path on activation. */
					if (bladeRotation <= 1.05F)
					{
						// On the way back the route becomes straight at halfway or below, the
						// reverse of phase 1.
						trackBase.setPath(0);
					}
				}
				else
				{
					params.put(3, 0);
				}
			}
			break;
		}
		params.put(2, bladeRotation);


		/** Check if blade state changed. */
		if (Math.abs((Integer) params.get(3) - (Integer) params.get(5)) == 2)
		{
			/** Send log message. */
			if (!world.field_72995_K)
			{
				ModCenter.routingLogger.logMessage(ILoggingService.ELogLevel.ROUTING, "[TRACK/SWITCH (@" + x + "x " + y + "y " + z + "z)] Changed state. ("
						+ (Integer) params.get(5) + " -> " + (Integer) params.get(3) + ")");
			}

			/** Correct state. */
			params.put(5, params.get(3));
		}

		return super.onUpdate(world, x, y, z, trackBase, params);
	}




	@Override
	public void onWriteToNBT(NBTTagCompound nbt, ITrackBase trackBase)
	{
		for (int i = 0; i < 6; i++)
		{
			Object obj = trackBase.getFieldUnchecked(i);
			if (obj instanceof Integer)
			{
				nbt.func_74778_a("FieldDec_" + i, "int");
				nbt.func_74768_a("Field_" + i, (Integer) obj);
			}
			else if (obj instanceof Float)
			{
				nbt.func_74778_a("FieldDec_" + i, "float");
				nbt.func_74776_a("Field_" + i, (Float) obj);
			}
		}
	}



}
