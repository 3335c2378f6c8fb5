/*
 * Builds the BR 101 preset: the constructor passes fixed vehicle data to APreset, whose
 * constructor calls getParts and writes each returned part into the preset's NBT list. getParts
 * makes two passes over one set of part blocks, the first at i = 1 with no yaw and the second at i
 * = -1 with a yaw of 180 degrees. Most parts therefore appear once at each end, mirrored along x.
 */
package prinonor.presets;

import java.util.ArrayList;

import prinonor.api.vehicles.IVehiclePart;
import prinonor.vehicleParts.common.VehParAxisEngine;
import prinonor.vehicleParts.common.VehParBaseplateBR101;
import prinonor.vehicleParts.common.VehParBaseplateCabBR101;
import prinonor.vehicleParts.common.VehParBattery;
import prinonor.vehicleParts.common.VehParBufferRectangular;
import prinonor.vehicleParts.common.VehParCab;
import prinonor.vehicleParts.common.VehParChassisBR101;
import prinonor.vehicleParts.common.VehParChassisCabBR101;
import prinonor.vehicleParts.common.VehParCouplerScrew;
import prinonor.vehicleParts.common.VehParFenderBR101;
import prinonor.vehicleParts.common.VehParOilTanksBR101;
import prinonor.vehicleParts.common.VehParPantograph;
import prinonor.vehicleParts.common.VehParPloughBR101;

public class BR101 extends APreset
{
	public BR101(boolean finished)
	{
		// With engine "E" and speed 220, APreset writes the UVID string "000-00-00 E-220
		// XXX-00000", along with MaxSpeed 220 and Weight 84.
		super(finished, "PresetMaker", "BR 101", "E", 220, 84);
	}
	
	
	@Override
	protected ArrayList<IVehiclePart> getParts()
	{
		// Parts are added in a fixed order, and after both passes the list holds 35 entries: 17
		// from each pass plus the single oil tank.
		ArrayList<IVehiclePart> list = new ArrayList();
		
		{
			float rotY = 0F;
			
			// The loop runs exactly twice, with i = 1 and then i = -1, because the next value, -3,
			// fails i > -2. Multiplying the x offsets by i puts each part at the opposite end on
			// the second pass.
			for(int i = 1; i > -2; i -= 2)
			{
				//Buffer + Plates
				{
					VehParBufferRectangular buffer = new VehParBufferRectangular();
					
					buffer.setOffset(4.7F * i, 0.65F, 0F);
					buffer.setRotation(0F, rotY, 0F);
					buffer.renderPlate = true;
					
					list.add(buffer);
				}
				
				//Strong coupler
				{
					VehParCouplerScrew coupler = new VehParCouplerScrew();
					
					coupler.setOffset(4.55F * i, 0.65F, 0F);
					coupler.setRotation(0F, rotY, 0F);
					
					list.add(coupler);
				}
				
				//Plough
				{
					VehParPloughBR101 plough = new VehParPloughBR101();
					
					plough.setOffset(4.45F * i, 0.34F, 0F);
					plough.setRotation(0F, rotY, 0F);
					plough.setScale(1F, 1.5F, 1.2F);
					
					list.add(plough);
				}
				
				//Cabin Windows
				{
					VehParCab cab = new VehParCab();
					
					// The cab's z offset is also scaled by i, so it sits at z -0.2 on the first
					// pass and +0.2 on the second, together with the 180 degree turn.
					cab.setOffset(-3.5F * i, 1.39F, -0.2F * i);
					cab.setRotation(0F, rotY, 0F);
					cab.color.setColor(0.018F, 0.051F, 0.204F);
					
					list.add(cab);
				}
				
				//Pantograph
				{
					VehParPantograph panto = new VehParPantograph();
					
					panto.setOffset(-2.3F * i, 2.27F, 0F);
					panto.setRotation(0F, rotY, 0F);
							
					list.add(panto);
				}
				
				//Battery
				{
					// The battery, the engine and both bogie chassis get no rotation call, so
					// between passes only their offsets are mirrored.
					VehParBattery battery = new VehParBattery();
					
					battery.setOffset(0.72F * i, 1.49F, 0F);
							
					list.add(battery);
				}
				
				//Engine + interior
				{
					VehParAxisEngine engine = new VehParAxisEngine();
							
					engine.setOffset(-3F * i, 0.54F, 0F);
							
					list.add(engine);					
				}
								
				//Bogie Roof Cover
				{
					VehParChassisCabBR101 chassCab = new VehParChassisCabBR101();
					
					chassCab.setOffset(3.79F * i, 1.651F, 0F);					
					chassCab.setRotation(0F, rotY, 0F);
					chassCab.colorOut.setColor(0.9F, 0.2F, 0.2F);
					chassCab.color_chass_side.setColor(0.9F, 0.2F, 0.2F);
					chassCab.color_doors.setColor(0.9F, 0.2F, 0.2F);
					chassCab.colorIn.setColor(0.8F, 0.8F, 0.8F);
					chassCab.color_table.setColor(0.85F, 1F, 1F);
					
					list.add(chassCab);
				}
				
				//Cabin Baseplate
				{
					VehParBaseplateCabBR101 base = new VehParBaseplateCabBR101();
					
					base.setOffset(3.79F * i, 0.69F, 0F);					
					base.setRotation(0F, rotY, 0F);
					base.color_Plate.setColor(0.35F, 0.35F, 0.35F);
					base.color_Stripes.setColor(0.9F, 0.2F, 0.2F);
					
					list.add(base);					
				}
				
				//Baseplate 1
				{
					VehParBaseplateBR101 base = new VehParBaseplateBR101();
					
					base.setOffset(2.165F * i, 0.69F, 0F);					
					base.setRotation(0F, rotY, 0F);
					base.color.setColor(0.35F, 0.35F, 0.35F);
					
					list.add(base);					
				}
				
				//Baseplate 2
				{
					VehParBaseplateBR101 base = new VehParBaseplateBR101();
					
					base.setOffset(0.72F * i, 0.69F, 0F);					
					base.setRotation(0F, rotY, 0F);
					base.color.setColor(0.35F, 0.35F, 0.35F);
					// Only this baseplate in each pass sets renderUVID to false.
					base.renderUVID = false;
					
					list.add(base);					
				}
				
				//Oil tank
				{
					// The tank is added only on the i = 1 pass, at the origin, so the vehicle gets
					// a single tank.
					if(i == 1)
					{
						VehParOilTanksBR101 tank = new VehParOilTanksBR101();
						
						tank.setOffset(0F, 0.475F, 0F);
						tank.color.setColor(0.35F, 0.35F, 0.35F);
						
						list.add(tank);
					}
				}			
				
				//Fenders
				{				
					// x takes the values -2, -1, 0 and 1 and is not scaled by i, so each pass lays
					// four fenders over the same x range on the side at z = 0.534 * i, eight in
					// all.
					for(float x = -2; x < 2;	x++)
					{
						VehParFenderBR101 fend = new VehParFenderBR101();
						
						fend.setOffset(x, 2.33F, 0.534F * i);							
						fend.setRotation(0F, rotY, 0F);
						fend.setScale(2F, 1F, 1F);
						fend.color.setColor(0.35F, 0.35F, 0.35F);
						
						list.add(fend);
					}
				}
				
				//Bogie Chassis 1
				{
					VehParChassisBR101 chass = new VehParChassisBR101();
					
					chass.setOffset(0.72F * i, 1.59F, 0F);
					chass.setScale(1F, 0.96F, 1F);						
					chass.colorOut.setColor(0.9F, 0.2F, 0.2F);
					chass.colorRoof.setColor(0.35F, 0.35F, 0.35F);
							
					list.add(chass);
				}
				
				//Bogie Chassis 2
				{
					VehParChassisBR101 chass = new VehParChassisBR101();
					
					chass.setOffset(2.165F * i, 1.59F, 0F);
					chass.setScale(1F, 0.96F, 1F);
					chass.colorOut.setColor(0.9F, 0.2F, 0.2F);
					chass.colorRoof.setColor(0.35F, 0.35F, 0.35F);
						
					list.add(chass);
				}
				
				// rotY is set after the first pass, so every rotated part in the second pass faces
				// the other way.
				rotY = 180F;
			}
		}
		
		return list;
	}
}
