/*
 * Builds the DBpza preset: fixed vehicle data goes to APreset, which calls getParts and stores
 * each returned part in NBT. getParts runs two passes, i = 1 with no yaw and i = -1 with a yaw of
 * 180 degrees. Bogies, baseplates, buffers, couplers, body sections and two seat groups are
 * mirrored this way onto both halves of the car.
 */
package prinonor.presets;

import java.util.ArrayList;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.vehicleParts.common.VehParAxisNormal;
import prinonor.vehicleParts.common.VehParBaseplateDBpza;
import prinonor.vehicleParts.common.VehParBufferRectangular;
import prinonor.vehicleParts.common.VehParChassisBottomDBpza;
import prinonor.vehicleParts.common.VehParChassisDoorsDBpza;
import prinonor.vehicleParts.common.VehParChassisRearDBpza;
import prinonor.vehicleParts.common.VehParChassisStairsDBpza;
import prinonor.vehicleParts.common.VehParChassisTopDBpza;
import prinonor.vehicleParts.common.VehParCouplerScrew;
import prinonor.vehicleParts.common.VehParIntercirculation;
import prinonor.vehicleParts.common.VehParSeat;

public class DBpza extends APreset
{
	public DBpza(boolean finished)
	{
		// APreset turns engine "O" and speed 160 into the UVID "000-00-00 O-160 XXX-00000" and
		// stores MaxSpeed 160 and Weight 67.
		super(finished, "PresetMaker", "DBpza", "O", 160, 67);
	}
	
	
	@Override
	protected ArrayList<IVehiclePart> getParts()
	{
		// Each pass adds 43 parts, made up of 12 body parts, 24 seats from the first seat group
		// and 7 from the second, so the list ends with 86 entries.
		ArrayList<IVehiclePart> list = new ArrayList();
		
		{
			float rotY = 0F;
			
			// There are only two passes, i = 1 and then i = -1, because the next value, -3, ends
			// the loop.
			for(int i = 1; i > -2; i -= 2)
			{
				//Bogies
				{
					VehParAxisNormal axis = new VehParAxisNormal();
					
					axis.setOffset(4.25F * i, 0.54F, 0F);
					
					list.add(axis);
				}
				
				//Intercirculation
				{
					VehParIntercirculation intercirc = new VehParIntercirculation();
					
					intercirc.setOffset(6.25F * i, 1.62F, 0F);
					
					list.add(intercirc);
				}
				
				//Baseplate
				{
					VehParBaseplateDBpza plate = new VehParBaseplateDBpza();
					
					plate.setOffset(-0.675F * i, 0.434F, 0F);
					plate.setRotation(0F, rotY, 0F);
					
					list.add(plate);
				}
				
				//Baseplate 2
				{
					VehParBaseplateDBpza plate = new VehParBaseplateDBpza();
					
					plate.setOffset(-2.025F * i, 0.434F, 0F);
					plate.setRotation(0F, rotY, 0F);
					// Only this second baseplate in each pass sets renderUVID to false.
					plate.renderUVID = false;
					
					list.add(plate);
				}			
				
				//Buffer + Plates
				{
					VehParBufferRectangular buffer = new VehParBufferRectangular();
					
					buffer.setOffset(6.2F * i, 0.65F, 0F);
					buffer.setRotation(0F, rotY, 0F);
					buffer.setScale(1.2F, 1F, 1F);
					buffer.color.setColor(0.25F, 0.25F, 0.25F);
					
					list.add(buffer);
				}
				
				//Strong coupler
				{
					VehParCouplerScrew coupler = new VehParCouplerScrew();
					
					coupler.setOffset(6.08F * i, 0.65F, 0F);
					coupler.setRotation(0F, rotY, 0F);
					
					list.add(coupler);
				}
				
				//Chassis Stairs
				{
					VehParChassisStairsDBpza part = new VehParChassisStairsDBpza();
					
					part.setOffset(3.634F * i, 1.7F, 0F);
					part.setRotation(0F, rotY, 0F);
					part.colorOut.setColor(0.9F, 0.2F, 0.2F);
							
					list.add(part);
				}
				
				//Chassis Rear
				{
					VehParChassisRearDBpza part = new VehParChassisRearDBpza();
					
					part.setOffset(-5.385F * i, 1.795F, 0F);
					part.setRotation(0F, rotY, 0F);
					part.colorOut.setColor(0.9F, 0.2F, 0.2F);
							
					list.add(part);
				}
				
				//Chassis Doors
				{
					VehParChassisDoorsDBpza part = new VehParChassisDoorsDBpza();
					
					part.setOffset(2.025F * i, 1.183F, 0F);
					part.colorOut.setColor(0.9F, 0.2F, 0.2F);
							
					list.add(part);
				}
				
				//Chassis Bottom
				{
					VehParChassisBottomDBpza part = new VehParChassisBottomDBpza();
					
					part.setOffset(0.675F * i, 1.183F, 0F);
					part.colorOut.setColor(0.9F, 0.2F, 0.2F);
							
					list.add(part);
				}
				
				//Chassis Top 1
				{
					VehParChassisTopDBpza part = new VehParChassisTopDBpza();
					
					part.setOffset(2.025F * i, 2.449F, 0F);
					part.colorOut.setColor(0.9F, 0.2F, 0.2F);
							
					list.add(part);
				}
				
				//Chassis Top 2
				{
					VehParChassisTopDBpza part = new VehParChassisTopDBpza();
					
					part.setOffset(0.675F * i, 2.449F, 0F);
					part.colorOut.setColor(0.9F, 0.2F, 0.2F);
							
					list.add(part);
				}
				
				//Seats 1
				{
					float x = 1.2F;
					float[] z = new float[] {-0.55F, -0.28F, 0.28F, 0.55F};
					
					// n steps x through 1.2, 0.3 and -0.6, which gives three rows of eight seats
					// in each pass.
					for(int n = 0; n < 3; n++, x -= 0.9F)
					{
						for(int k = 0; k < 8; k++)
						{
							VehParSeat part = new VehParSeat();
		
							part.setScale(0.5F, 0.5F, 0.5F);
							// Even k gives a y of 2.12 and odd k a y of 0.82, while k / 2 picks
							// the z column. So k = 0 and 1 share z -0.55 at the two heights, k = 2
							// and 3 share -0.28, and so on.
							part.setOffset(x * i, k % 2 == 0 ? 2.12F : 0.82F, z[k / 2]);
							
							part.setRotation(0F, rotY, 0F);
							part.color.setColor(0.4F, 0.4F, 1F);
									
							list.add(part);
						}
					}
				}
				
				//Seats 2
				{
					float x = 1.575F;
					
					for(int n = 0; n < 7; n++)
					{
						VehParSeat part = new VehParSeat();
	
						part.setScale(0.5F, 0.5F, 0.5F);
						// Both z and yaw flip with the parity of n and are scaled by i. On the
						// first pass seat n = 0 sits at z -0.4 facing 90 degrees and seat n = 1 at
						// z 0.4 facing -90 degrees, and the second pass swaps both signs.
						part.setOffset(x * i, 2.12F, (n % 2 == 0 ? -0.4F : 0.4F) * i);
						
						part.setRotation(0F, (n % 2 == 0 ? 90F : -90F) * i, 0F);
						part.color.setColor(0.4F, 0.4F, 1F);
								
						list.add(part);
						
						//Seats face each other in pairs; move on after every second seat
						if(n % 2 != 0)
						{
							// x runs 1.575, 1.875, 2.175 and 2.475. The seventh seat, n = 6, sits
							// alone at 2.475 because no partner follows it.
							x += 0.3F;
						}
					}
				}
				
				// rotY is applied after the first pass, so the rotated parts in the second pass
				// face the opposite end.
				rotY = 180F;
			}
		}
		
		return list;
	}
}
