package prinonor.common.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

/**
 * Icon of one of the engineer's table's other tabs: the signals tab's item with the tab's own name and texture.
 */
public abstract class ItemEngineerTableTab extends ItemEngineerTableSignals
{
	
	/**
	 * Holds a single icon at index 0, the only index the lookup is meant for.
	 */
	private IIcon[] icons = new IIcon[1];
	private final String tab;
	
	
	/**
	 * @param tab the tab's name, e.g. "Tracks"
	 */
	public ItemEngineerTableTab(String tab)
	{
		this.tab = tab;
		// The tab name is appended as given, e.g. "Tracks" gives
		// prinonor.items.engineerTableTracks.
		func_77655_b("prinonor.items.engineerTable" + tab);
	}
	
	
	@Override
	public IIcon func_77617_a(int index)
	{
		return icons[index];
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		// e.g. "Tracks" loads prinonor:itemEngineerTableTracks_0.
		icons[0] = iconReg.func_94245_a("prinonor:itemEngineerTable" + tab + "_0");
	}
}
