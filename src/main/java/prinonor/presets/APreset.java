package prinonor.presets;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IVehiclePart;

/**
 * Abstract top class for presets.
 */
public abstract class APreset 
{
	/** Returns a nbt instance of this preset */
	public final NBTTagCompound nbt;
	
	
	/**
	 * 
	 * Constructor
	 * <br>
	 * @param finished Whether this vehicle should be finished
	 * @param creator Name of the creator
	 * @param name Vehicle name
	 * @param engine String representation for the engine
	 * @param speed Max allowed speed
	 * @param weight Vehicle weight
	 * 
	 */
	public APreset(final boolean finished, final String creator, final String name, final String engine, final int speed, final int weight)
	{
		// getParts() is called during this constructor, before subclass fields are initialised.
		// Implementations must therefore not depend on their own instance fields.
		NBTTagCompound nbtMain = new NBTTagCompound();
		NBTTagCompound nbtPart = new NBTTagCompound();
		NBTTagList nbtList = new NBTTagList();
						
		//Dummy/engine info
		{			
			nbtMain.func_74778_a("creatorName", creator);
			nbtMain.func_74778_a("VehicleName", name);
			// For example, engine "E" with speed 220 gives "000-00-00 E-220 XXX-00000".
			nbtMain.func_74778_a("PrinoNorUVID", "000-00-00 " + engine + "-" + speed + " XXX-00000");
			nbtMain.func_74768_a("MaxSpeed", speed);
			nbtMain.func_74768_a("Weight", weight);					
		}
	
		//Parts instances.
		for(IVehiclePart part : this.getParts())
		{
			//Check if the instance is applied as finished or not.
			if(finished)
			{
				// Only forces true. When finished is false, each part keeps whatever state it was
				// built with.
				part.setFinished(true);
			}
			
			// A fresh compound for every part keeps list entries from sharing one tag.
			part.writeToNBT(nbtPart = new NBTTagCompound(), ETagCompoundCall.SAVE);					
			// Written after writeToNBT, so this key overrides any value the part wrote under the
			// same name.
			nbtPart.func_74778_a("IVehiclePart_Instance", part.getName());				
			nbtList.func_74742_a(nbtPart);
		}

		nbtMain.func_74782_a("VehicleParts", nbtList);
		
		this.nbt = nbtMain;
	}
	
	/**
	 * 
	 * Returns a initialized and populated list of the instances. 
	 * 
	 */
	protected abstract ArrayList<IVehiclePart> getParts();
	
	
	/** 
	 * 
	 * Returns a list of all default presets.
	 * 
	 * @param finished Whether this vehicle should be finished
	 * 
	 */
	public static final ArrayList<NBTTagCompound> getPresetList(final boolean finished)
	{
		// Builds new preset instances on every call. The order of the list is fixed by the order
		// of these calls.
		ArrayList<NBTTagCompound> list = new ArrayList();
		
		list.add(new BR101(finished).nbt);
		list.add(new DBpza(finished).nbt);
		list.add(new DBpzaCabCar(finished).nbt);
		list.add(new FreightCar(finished).nbt);
		list.add(new FreightCarContainer(finished).nbt);
		list.add(new FreightCarHopper(finished).nbt);
		list.add(new FreightCarOpen(finished).nbt);
		list.add(new FreightCarOpenL(finished).nbt);
		list.add(new FreightCarWood(finished).nbt);
		
		return list;
	}	
}
