package prinonor.common.blocks.tileEntity;

/**
 * A tile entity which holds data to schedule trains.
 */
public class TileEntityRailwayBox extends TileEntityScheduleContainer
{
	/* Fully implemented by superclass. */
}
