package prinonor.common.items;

/**
 * Icon of the engineer's table's tracks tab.
 */
public class ItemEngineerTableTracks extends ItemEngineerTableTab
{
	
	public ItemEngineerTableTracks()
	{
		// This name picks both the item name and the texture file.
		super("Tracks");
	}
}
