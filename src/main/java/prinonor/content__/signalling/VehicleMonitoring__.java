package prinonor.content__.signalling;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public final class VehicleMonitoring__
{	
	/**
	 * 
	 * Sets the speed of every single {@link EntityMinecart} within the list that are inside the specified direction.
	 * <br>
	 * @param list List of Minecarts
	 * @param speed Max allowed speed
	 * @param dir Direction
	 * @param limited Limit function
	 * @return <b> True </b> if the speed of any vehicle was changed.
	 * 
	 */
	public static final boolean setVehicleSpeed(List<EntityMinecart> list, final int speed, final int dir, final boolean limited)
	{
		// Becomes true once any cart passes the direction check, even if its motion was already at
		// the target.
		boolean series = false;
		
		// An empty list returns false without touching any cart.
		if(!list.isEmpty())
		{
			for(Iterator iterator = list.iterator(); iterator.hasNext();)
			{
				Object object = iterator.next();								
				
				// Elements that are not EntityMinecart instances are skipped silently.
				if(object instanceof EntityMinecart)
				{
					EntityMinecart car = (EntityMinecart)object;

					if(!limited)
					{
						// Without a limit, each call multiplies the matching motion component by
						// 1.5, so repeated calls compound: 0.4 becomes 0.6, then 0.9.
						final double factor = 1.5D;
						
						// Directions 0 and 2 act on field_70179_y, and 1 and 3 on field_70159_w.
						// Any other value changes nothing.
						switch(dir)
						{
						case 0: if(isJoiningSignalBlock(car, dir)){car.field_70179_y *= factor; series = true;} break;
						case 1: if(isJoiningSignalBlock(car, dir)){car.field_70159_w *= factor; series = true;} break;						
						case 2: if(isJoiningSignalBlock(car, dir)){car.field_70179_y *= factor; series = true;} break;						
						case 3: if(isJoiningSignalBlock(car, dir)){car.field_70159_w *= factor; series = true;} break;
						}
					}
					else
					{
						// The speed maps to a motion of speed / 50. For example, 100 gives 2.0.
						// The result is averaged with the current motion rather than assigned, so
						// a motion of 0.0 in direction 1 becomes (0.0 + 2.0) / 2 = 1.0.
						final double velocity = ((double) speed) / 50D; 

						switch(dir)
						{
						// Directions 0 and 3 subtract the target, so the result is pushed toward
						// negative motion. Directions 1 and 2 add it.
						case 0: if(isJoiningSignalBlock(car, dir)){car.field_70179_y = ( car.field_70179_y - velocity) / 2D; series = true;} break;
						case 1: if(isJoiningSignalBlock(car, dir)){car.field_70159_w = ( car.field_70159_w + velocity) / 2D; series = true;} break;						
						case 2: if(isJoiningSignalBlock(car, dir)){car.field_70179_y = ( car.field_70179_y + velocity) / 2D; series = true;} break;						
						case 3: if(isJoiningSignalBlock(car, dir)){car.field_70159_w = ( car.field_70159_w - velocity) / 2D; series = true;} break;
						}
					}
				}
			}
		}
		
		return series;
	}
	
	/**
	 * 
	 * Checks if any of the vehicles in the specified list are linear to the SignalBlock's specified connection point.
	 * <br>
	 * @param list List of Minecarts
	 * @param DIR_FORWARD Direction to check
	 * @return <b> True </b> if any are linear.
	 * 
	 */
	public static final boolean isJoiningSignalBlock(final List<EntityMinecart> list, final int DIR_FORWARD)
	{
		// Stops at the first match. An empty list gives false. Every element is cast, so anything
		// that isn't an EntityMinecart throws.
		for(Iterator iterator = list.iterator(); iterator.hasNext();)
		{
			EntityMinecart car = (EntityMinecart)iterator.next();
			
			switch(DIR_FORWARD)
			{
			// The comparisons include zero, so a stationary cart counts as joining from every
			// direction.
			case 0: if(car.field_70179_y <= 0D)return true; break;
			case 1: if(car.field_70159_w >= 0D)return true; break;			
			case 2: if(car.field_70179_y >= 0D)return true; break;			
			case 3: if(car.field_70159_w <= 0D)return true; break;
			}
		}
		
		return false;
	}
	
	/**
	 * 
	 * Checks if the vehicle is linear to the SignalBlock's specified connection point.
	 * <br>
	 * @param files Vehicle
	 * @param DIR_FORWARD Direction to check
	 * @return <b> True </b> if it is linear.
	 * 
	 */
	public static final boolean isJoiningSignalBlock(final EntityMinecart files, final int DIR_FORWARD)
	{
		// A null cart never counts as joining.
		if(files == null)return false;
		
		switch(DIR_FORWARD)
		{
		case 0: if(files.field_70179_y <= 0D)return true; break;
		case 1: if(files.field_70159_w >= 0D)return true; break;			
		case 2: if(files.field_70179_y >= 0D)return true; break;			
		case 3: if(files.field_70159_w <= 0D)return true; break;
		}
		
		// Direction values outside 0 to 3 always fall through to false.
		return false;
	}

	/**
	 * 
	 * Returns a list of {@link EntityMinecart} within the area of the {@link SignalBlock__}.
	 * 
	 * @param world World object
	 * @param signal SignalBlock instance
	 * @return List of vehicles
	 * 
	 */
	public static final List<EntityMinecart> getVehiclesInSignalBlock(final World world, final SignalBlock__ signal)
	{		
		// Never returns null. A null or clear signal gives an empty list.
		List<EntityMinecart> list = new ArrayList<EntityMinecart>();
			
		if(signal != null && !signal.isClear())
		{						
			for(ListIterator iterator = signal.list.listIterator(); iterator.hasNext();)
			{
				// Only indices 1 to 3 of each entry are read here, as the x, y and z of one block.
				int coords[] = (int[]) iterator.next();

				// Each box spans one block, ±0.5 around the entry's coordinates. A cart that
				// overlaps two entries' boxes is added only once.
				List list2 = world.func_72872_a(EntityMinecart.class, AxisAlignedBB.func_72330_a(((double) coords[1]) - 0.5D, ((double) coords[2]) - 0.5D, ((double) coords[3]) - 0.5D, ((double) coords[1]) + 0.5D, ((double) coords[2]) + 0.5D, ((double) coords[3]) + 0.5D));

				for(Iterator iterator2 = list2.iterator(); iterator2.hasNext();)
				{
					EntityMinecart car = (EntityMinecart)iterator2.next();
					
					// Carts with field_70128_L set, or already in the list, are left out.
					if(!car.field_70128_L && !list.contains(car))
					{
						list.add(car);
					}
				}
			}
		}

		return list;
	}	
}
