/*
 * Maps a GUI id and its three int arguments to a server-side container and a matching client-side
 * screen for the same block or vehicle part. Both methods read the tile entity at x, y, z and
 * switch on the id. Each case checks the target's type, and some cases also check a lock, an open
 * flag or who is using the table, before building the object. The server and client checks are
 * kept in step so both sides agree on whether a GUI opens. An unknown id or any failed check
 * returns null, and FML then opens nothing.
 */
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

public class ModGUIHandler implements IGuiHandler {

	/**
	 * Builds the container object for the server side. Only this method marks the engineer table
	 * as in use, so the table's claim is set here and not on the client.
	 */
	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z){

		// The lookup runs for every id, including the vehicle-part ids where x, y, z do not name a
		// block; those cases ignore the result.
		TileEntity tileEntity = world.func_147438_o(x, y, z);

		switch(id){
			case ModCenter.GUI_ENGINEERTABLE:
				if(tileEntity instanceof TileEntityEngineerTable){
					TileEntityEngineerTable tileEntityTable = (TileEntityEngineerTable)tileEntity;
					int entityID = player.func_145782_y();
					int usedBy = tileEntityTable.getUsedBy();
					// A usedBy of -1 or less means the table is free; otherwise only the player
					// whose func_145782_y value matches may open it. For example, usedBy -1 lets
					// anyone in, and usedBy 42 lets in the player with value 42 but returns null
					// for the player with value 7.
					if(usedBy <= -1 || usedBy == entityID){
						// The claim is recorded before the container is built, so a second player
						// who asks while this one is inside sees a usedBy that is not theirs and
						// is refused.
						tileEntityTable.setIsUsed(player);
						return new ContainerEngineerTable(player.field_71071_by, tileEntityTable);
					}
				}
				break;
			case ModCenter.GUI_ENGINEERTABLE_TRAINS:
				if(tileEntity instanceof TileEntityEngineerTable){
					TileEntityEngineerTable tileEntityTable = (TileEntityEngineerTable)tileEntity;
					int entityID = player.func_145782_y();
					int usedBy = tileEntityTable.getUsedBy();
					// This is the same ownership rule as GUI_ENGINEERTABLE. Changing one without the
					// other lets the two entry points disagree.
					if(usedBy <= -1|| usedBy == entityID){
						tileEntityTable.setIsUsed(player);
						// GUI_ENGINEERTABLE_TRAINS opens the same table as GUI_ENGINEERTABLE but forces
						// the TRAINS tab first, so the container starts on that tab.
						tileEntityTable.tab = EEngineerTableTab.TRAINS;
						return new ContainerEngineerTable(player.field_71071_by, tileEntityTable);
					}
				}
				break;
			case ModCenter.GUI_SCHEDULES:
				// The cast to ILockable relies on the schedule container implementing it. The lock
				// is checked against the value of func_70005_c_ for the requesting player.
				if(tileEntity instanceof TileEntityScheduleContainer && !((ILockable)tileEntity).getIsLocked(player.func_70005_c_()))
					return new ContainerTileEntity(tileEntity);
				break;
			case ModCenter.GUI_RETORTER:
				if(tileEntity instanceof TileEntityRetorter)
					return new ContainerRetorter(player.field_71071_by, (TileEntityRetorter)tileEntity);
				break;
			case ModCenter.GUI_CROSSINGBOX:
				// Three conditions must all hold: the block is a crossing box, it is not locked
				// for this player, and its isOpen flag is set. If any one fails, the case breaks
				// to null.
				if(tileEntity instanceof TileEntityCrossingBox 
						&& !((ILockable)tileEntity).getIsLocked(player.func_70005_c_())
						&& ((TileEntityCrossingBox)tileEntity).isOpen)
					return new ContainerTileEntity(tileEntity);
				break;
			case ModCenter.GUI_COKEOVEN:
				if(tileEntity instanceof TileEntityCokeOven)
					return new ContainerCokeOven(player.field_71071_by, (TileEntityCokeOven)tileEntity);
				break;
			case ModCenter.GUI_BLASTFURNACE:
				if(tileEntity instanceof TileEntityBlastFurnace)
					return new ContainerBlastFurnace(player.field_71071_by, (TileEntityBlastFurnace)tileEntity);
				break;
			case ModCenter.GUI_REFINERY:
				if(tileEntity instanceof TileEntityRefinery)
					return new ContainerRefinery(player.field_71071_by, (TileEntityRefinery)tileEntity);
				break;
			case ModCenter.GUI_VEHPAR_TRANSPORT_ITEM:
				// For vehicle parts the coordinates carry ids rather than a position: x picks the
				// entity, y picks the part within it, and z is unused.
				Entity entity = world.func_73045_a(x);
				if(entity instanceof IEntityTrackBound){
					// The cast to char keeps only the low 16 bits of y. So y = 3 asks for part id
					// 3, but y = 65539 also becomes 3.
					IVehiclePart part = AVehicleHelper.getPartFromID((IEntityTrackBound)entity, (char)y);
					if(part instanceof AVehParTransportItem)
						return new ContainerVehParTransportItem(player.field_71071_by, (AVehParTransportItem)part);
				}
				break;
			case ModCenter.GUI_VEHPAR_TRANSPORT_TANK:
				// This reuses the entity variable declared in the GUI_VEHPAR_TRANSPORT_ITEM case, since
				// every switch case shares one scope.
				entity = world.func_73045_a(x);
				if(entity instanceof IEntityTrackBound){
					IVehiclePart part = AVehicleHelper.getPartFromID((IEntityTrackBound)entity, (char)y);
					if(part instanceof VehParTransportTankContainer)
						return new ContainerVehParTransportTank(player.field_71071_by, (VehParTransportTankContainer)part);
				}
				break;
			// The railway signal uses the same lock check as the schedule container and returns
			// the generic ContainerTileEntity, with no player inventory attached.
			case ModCenter.GUI_RAILWAYSIGNAL01:
				if(tileEntity instanceof TileEntitySignal01__ && !((ILockable)tileEntity).getIsLocked(player.func_70005_c_()))
					return new ContainerTileEntity(tileEntity);
				break;
		}
		// Reached by every id that no case matches, and by any case whose checks failed and that
		// broke out of the switch.
		return null;
	}

	/**
	 * Builds the screen for the client side. It repeats the server's checks but changes no state,
	 * so the table's claim comes only from the server.
	 */
	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z){

		// As on the server, this lookup is made before the id is known and is unused by the
		// vehicle-part cases.
		TileEntity tileEntity = world.func_147438_o(x, y, z);

		switch(id){
			case ModCenter.GUI_ENGINEERTABLE:
				if(tileEntity instanceof TileEntityEngineerTable){
					TileEntityEngineerTable tileEntityTable = (TileEntityEngineerTable)tileEntity;
					int usedBy = tileEntityTable.getUsedBy();
					// The same free-or-owner test as the server. If the two tests drift apart, the
					// client could show a screen the server gave no container for, or the other
					// way round.
					if(usedBy <= -1 || usedBy == player.func_145782_y()){
						return new GUIEngineerTable(player.field_71071_by, tileEntityTable);
					}
				}
				break;
			case ModCenter.GUI_ENGINEERTABLE_TRAINS:
				if(tileEntity instanceof TileEntityEngineerTable){
					TileEntityEngineerTable tileEntityTable = (TileEntityEngineerTable)tileEntity;
					int usedBy = tileEntityTable.getUsedBy();
					if(usedBy <= -1|| usedBy == player.func_145782_y()){
						// GUI_ENGINEERTABLE_TRAINS passes the whole player rather than the inventory,
						// unlike GUI_ENGINEERTABLE. This matches a different GUIEngineerTable constructor.
						return new GUIEngineerTable(player, tileEntityTable);
					}
				}
				break;
			case ModCenter.GUI_SCHEDULES:
				if(tileEntity instanceof TileEntityScheduleContainer && !((ILockable)tileEntity).getIsLocked(player.func_70005_c_()))
					return new GUISchedules((TileEntityScheduleContainer)tileEntity);
				break;
			case ModCenter.GUI_RETORTER:
				if(tileEntity instanceof TileEntityRetorter)
					return new GUIRetorter(player.field_71071_by, (TileEntityRetorter)tileEntity);
				break;
			case ModCenter.GUI_CROSSINGBOX:
				// These conditions mirror the server's GUI_CROSSINGBOX case, so client and server
				// accept the same cases.
				if(tileEntity instanceof TileEntityCrossingBox
						&& !((ILockable)tileEntity).getIsLocked(player.func_70005_c_())
						&& ((TileEntityCrossingBox)tileEntity).isOpen)
					return new GUICrossingBox((TileEntityCrossingBox)tileEntity);
				break;
			case ModCenter.GUI_COKEOVEN:
				if(tileEntity instanceof TileEntityCokeOven)
					return new GUICokeOven(player.field_71071_by, (TileEntityCokeOven)tileEntity);
				break;
			case ModCenter.GUI_BLASTFURNACE:
				if(tileEntity instanceof TileEntityBlastFurnace)
					return new GUIBlastFurnace(player.field_71071_by, (TileEntityBlastFurnace)tileEntity);
				break;
			case ModCenter.GUI_REFINERY:
				if(tileEntity instanceof TileEntityRefinery)
					return new GUIRefinery(player.field_71071_by, (TileEntityRefinery)tileEntity);
				break;
			case ModCenter.GUI_VEHPAR_TRANSPORT_ITEM:
				Entity entity = world.func_73045_a(x);
				if(entity instanceof IEntityTrackBound){
					// The part id decoding matches the server case, so both sides resolve the same
					// part from the same x and y.
					IVehiclePart part = AVehicleHelper.getPartFromID(((IEntityTrackBound)entity), (char)y);
					if(part instanceof AVehParTransportItem)
						return new GUIVehParTransportItem(player.field_71071_by, (AVehParTransportItem)part);
				}
				break;
			case ModCenter.GUI_VEHPAR_TRANSPORT_TANK:
				entity = world.func_73045_a(x);
				if(entity instanceof IEntityTrackBound){
					IVehiclePart part = AVehicleHelper.getPartFromID((IEntityTrackBound)entity, (char)y);
					if(part instanceof VehParTransportTankContainer)
						return new GUIVehParTransportTank(player.field_71071_by, (VehParTransportTankContainer)part);
				}
				break;
			case ModCenter.GUI_RAILWAYSIGNAL01:
				// This matches the server's railway signal check, so a locked signal opens on
				// neither side.
				if(tileEntity instanceof TileEntitySignal01__ && !((ILockable)tileEntity).getIsLocked(player.func_70005_c_()))
					return new GUIRailwaySignal01__((TileEntitySignal01__)tileEntity);
				break;
		}
		// Returning null here tells FML that no screen is shown for this request.
		return null;
	}
}
