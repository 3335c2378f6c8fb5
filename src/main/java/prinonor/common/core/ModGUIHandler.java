package prinonor.common.core;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import prinonor.api.structures.EEngineerTableTab;
import prinonor.api.structures.ILockable;
import prinonor.api.vehicles.AVehicleHelper;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.client.gui.GUIBlastFurnace;
import prinonor.client.gui.GUICokeOven;
import prinonor.client.gui.GUICrossingBox;
import prinonor.client.gui.GUIEngineerTable;
import prinonor.client.gui.GUIRailwaySignal01__;
import prinonor.client.gui.GUIRefinery;
import prinonor.client.gui.GUIRetorter;
import prinonor.client.gui.GUISchedules;
import prinonor.common.blocks.tileEntity.TileEntityBlastFurnace;
import prinonor.common.blocks.tileEntity.TileEntityCokeOven;
import prinonor.common.blocks.tileEntity.TileEntityCrossingBox;
import prinonor.common.blocks.tileEntity.TileEntityEngineerTable;
import prinonor.common.blocks.tileEntity.TileEntityRefinery;
import prinonor.common.blocks.tileEntity.TileEntityRetorter;
import prinonor.common.blocks.tileEntity.TileEntityScheduleContainer;
import prinonor.common.containers.ContainerBlastFurnace;
import prinonor.common.containers.ContainerCokeOven;
import prinonor.common.containers.ContainerEngineerTable;
import prinonor.common.containers.ContainerRefinery;
import prinonor.common.containers.ContainerRetorter;
import prinonor.common.containers.ContainerTileEntity;
import prinonor.content__.blocks.signals.TileEntitySignal01__;
import prinonor.vehicleParts.client.gui.GUIVehParTransportItem;
import prinonor.vehicleParts.client.gui.GUIVehParTransportTank;
import prinonor.vehicleParts.common.AVehParTransportItem;
import prinonor.vehicleParts.common.VehParTransportTankContainer;
import prinonor.vehicleParts.common.container.ContainerVehParTransportItem;
import prinonor.vehicleParts.common.container.ContainerVehParTransportTank;

/**
 * Maps a numeric GUI id to the server-side container and the client-side screen, and both methods
 * must agree on ids. For ids 8 and 9, x carries a vehicle entity id and y carries a part id, so
 * the block lookup done first for every id is not used there.
 */
public class ModGUIHandler implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z){

		TileEntity tileEntity = world.func_147438_o(x, y, z);

		switch(id){
			case 0:
				if(tileEntity instanceof TileEntityEngineerTable){
					TileEntityEngineerTable tileEntityTable = (TileEntityEngineerTable)tileEntity;
					int entityID = player.func_145782_y();
					int usedBy = tileEntityTable.getUsedBy();
					// A usedBy of -1 or lower means nobody holds the table. The player who already
					// holds it may reopen it, and anyone else gets no container.
					if(usedBy <= -1 || usedBy == entityID){
						// The player claims the table before the container is built, so a second
						// player is refused until usedBy is released.
						tileEntityTable.setIsUsed(player);
						return new ContainerEngineerTable(player.field_71071_by, tileEntityTable);
					}
				}
				break;
			case 1:
				if(tileEntity instanceof TileEntityEngineerTable){
					TileEntityEngineerTable tileEntityTable = (TileEntityEngineerTable)tileEntity;
					int entityID = player.func_145782_y();
					int usedBy = tileEntityTable.getUsedBy();
					// This is the same ownership rule as id 0. Changing one without the other lets
					// the two entry points disagree.
					if(usedBy <= -1|| usedBy == entityID){
						tileEntityTable.setIsUsed(player);
						// Id 1 opens the same table as id 0 but forces the TRAINS tab first, so
						// the container starts on that tab.
						tileEntityTable.tab = EEngineerTableTab.TRAINS;
						return new ContainerEngineerTable(player.field_71071_by, tileEntityTable);
					}
				}
				break;
			case 2:
				// The cast to ILockable relies on TileEntityScheduleContainer implementing it. The
				// instanceof check runs first, so the cast is only reached for that type.
				if(tileEntity instanceof TileEntityScheduleContainer && !((ILockable)tileEntity).getIsLocked(player.func_70005_c_()))
					return new ContainerTileEntity(tileEntity);
				break;
			case 3:
				if(tileEntity instanceof TileEntityRetorter)
					return new ContainerRetorter(player.field_71071_by, (TileEntityRetorter)tileEntity);
				break;
			case 4:
				// Three conditions must all hold: the tile is a crossing box, it is not locked for
				// this player name, and it is open. Otherwise no container is made.
				if(tileEntity instanceof TileEntityCrossingBox 
						&& !((ILockable)tileEntity).getIsLocked(player.func_70005_c_())
						&& ((TileEntityCrossingBox)tileEntity).isOpen)
					return new ContainerTileEntity(tileEntity);
				break;
			case 5:
				if(tileEntity instanceof TileEntityCokeOven)
					return new ContainerCokeOven(player.field_71071_by, (TileEntityCokeOven)tileEntity);
				break;
			case 6:
				if(tileEntity instanceof TileEntityBlastFurnace)
					return new ContainerBlastFurnace(player.field_71071_by, (TileEntityBlastFurnace)tileEntity);
				break;
			case 7:
				if(tileEntity instanceof TileEntityRefinery)
					return new ContainerRefinery(player.field_71071_by, (TileEntityRefinery)tileEntity);
				break;
			case 8:
				// x is an entity id here, not a coordinate, and y is cast to char to give the part
				// id. For example, a call with x=57, y=3 looks up entity 57 and its part 3.
				Entity entity = world.func_73045_a(x);
				if(entity instanceof IEntityTrackBound){
					IVehiclePart part = AVehicleHelper.getPartFromID((IEntityTrackBound)entity, (char)y);
					if(part instanceof AVehParTransportItem)
						return new ContainerVehParTransportItem(player.field_71071_by, (AVehParTransportItem)part);
				}
				break;
			case 9:
				// This reuses the entity variable declared in case 8, since every switch case
				// shares one scope.
				entity = world.func_73045_a(x);
				if(entity instanceof IEntityTrackBound){
					IVehiclePart part = AVehicleHelper.getPartFromID((IEntityTrackBound)entity, (char)y);
					if(part instanceof VehParTransportTankContainer)
						return new ContainerVehParTransportTank(player.field_71071_by, (VehParTransportTankContainer)part);
				}
				break;
			case 10:
				if(tileEntity instanceof TileEntitySignal01__ && !((ILockable)tileEntity).getIsLocked(player.func_70005_c_()))
					return new ContainerTileEntity(tileEntity);
				break;
		}
		// Returning null for an unknown id or a mismatched block or part means no GUI is opened.
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z){

		TileEntity tileEntity = world.func_147438_o(x, y, z);

		switch(id){
			case 0:
				if(tileEntity instanceof TileEntityEngineerTable){
					TileEntityEngineerTable tileEntityTable = (TileEntityEngineerTable)tileEntity;
					int usedBy = tileEntityTable.getUsedBy();
					// The client repeats the server's ownership test but does not claim the table.
					// Only the server side calls setIsUsed.
					if(usedBy <= -1 || usedBy == player.func_145782_y()){
						return new GUIEngineerTable(player.field_71071_by, tileEntityTable);
					}
				}
				break;
			case 1:
				if(tileEntity instanceof TileEntityEngineerTable){
					TileEntityEngineerTable tileEntityTable = (TileEntityEngineerTable)tileEntity;
					int usedBy = tileEntityTable.getUsedBy();
					if(usedBy <= -1|| usedBy == player.func_145782_y()){
						// Id 1 passes the whole player rather than the inventory, unlike id 0.
						// This matches a different GUIEngineerTable constructor.
						return new GUIEngineerTable(player, tileEntityTable);
					}
				}
				break;
			case 2:
				if(tileEntity instanceof TileEntityScheduleContainer && !((ILockable)tileEntity).getIsLocked(player.func_70005_c_()))
					return new GUISchedules((TileEntityScheduleContainer)tileEntity);
				break;
			case 3:
				if(tileEntity instanceof TileEntityRetorter)
					return new GUIRetorter(player.field_71071_by, (TileEntityRetorter)tileEntity);
				break;
			case 4:
				// These conditions mirror the server's case 4, so client and server accept the
				// same cases.
				if(tileEntity instanceof TileEntityCrossingBox
						&& !((ILockable)tileEntity).getIsLocked(player.func_70005_c_())
						&& ((TileEntityCrossingBox)tileEntity).isOpen)
					return new GUICrossingBox((TileEntityCrossingBox)tileEntity);
				break;
			case 5:
				if(tileEntity instanceof TileEntityCokeOven)
					return new GUICokeOven(player.field_71071_by, (TileEntityCokeOven)tileEntity);
				break;
			case 6:
				if(tileEntity instanceof TileEntityBlastFurnace)
					return new GUIBlastFurnace(player.field_71071_by, (TileEntityBlastFurnace)tileEntity);
				break;
			case 7:
				if(tileEntity instanceof TileEntityRefinery)
					return new GUIRefinery(player.field_71071_by, (TileEntityRefinery)tileEntity);
				break;
			case 8:
				Entity entity = world.func_73045_a(x);
				if(entity instanceof IEntityTrackBound){
					IVehiclePart part = AVehicleHelper.getPartFromID(((IEntityTrackBound)entity), (char)y);
					if(part instanceof AVehParTransportItem)
						return new GUIVehParTransportItem(player.field_71071_by, (AVehParTransportItem)part);
				}
				break;
			case 9:
				entity = world.func_73045_a(x);
				if(entity instanceof IEntityTrackBound){
					IVehiclePart part = AVehicleHelper.getPartFromID((IEntityTrackBound)entity, (char)y);
					if(part instanceof VehParTransportTankContainer)
						return new GUIVehParTransportTank(player.field_71071_by, (VehParTransportTankContainer)part);
				}
				break;
			case 10:
				if(tileEntity instanceof TileEntitySignal01__ && !((ILockable)tileEntity).getIsLocked(player.func_70005_c_()))
					return new GUIRailwaySignal01__((TileEntitySignal01__)tileEntity);
				break;
		}
		return null;
	}
}
