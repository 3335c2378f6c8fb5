package prinonor.common.items;

/**
 * Icon of the engineer's table's trains tab.
 */
public class ItemEngineerTableTrains extends ItemEngineerTableTab
{
	
	public ItemEngineerTableTrains()
	{
		// Gives prinonor.items.engineerTableTrains and texture itemEngineerTableTrains_0.
		super("Trains");
	}
}
