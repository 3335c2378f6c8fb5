package prinonor.trackpack.common.section;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

import prinonor.api.items.IItemTrackPart;
import prinonor.api.items.IItemTrackPart.ETrackPart;
import prinonor.api.structures.tracks.ERailwayState;
import prinonor.api.structures.tracks.ITrackBase;
import prinonor.api.structures.tracks.Path;
import prinonor.api.structures.tracks.RailwaySectionBase;
import prinonor.common.core.ModConfiguration;
import prinonor.common.core.ModProxyCommon;

/**
 * Base of ZnD's core track pack. A section is built in four steps from its guide, each taking
 * track parts from the inventory of the player who works on it with the trackman's tool: track
 * beds, then fastenings, plates and rails. Creative players build without parts, and finish at
 * once if instant track placement is on.
 */
public abstract class RailwaySectionTrackPack extends RailwaySectionBase
{
	/** The part each build step takes, by the stage it starts from. */
	private static final ETrackPart[] STEPS = { ETrackPart.TRACKBED, ETrackPart.FASTENING, ETrackPart.PLATE, ETrackPart.RAIL };

	/** Number of parts each build step takes. */
	protected final int[] parts;
	/** Number of buffers the last step takes as well. */
	protected int buffers;


	/**
	 * @param trackbeds
	 *            Track beds to lay the bed.
	 * @param fastenings
	 *            Fastenings to fasten it.
	 * @param plates
	 *            Plates to plate it.
	 * @param rails
	 *            Rails to finish it.
	 */
	public RailwaySectionTrackPack(int trackbeds, int fastenings, int plates, int rails, String name, int length, Path[] paths)
	{
		// The order of the counts in parts must match STEPS, since both are read with the same
		// stage index.
		super(name, length, paths);
		parts = new int[] { trackbeds, fastenings, plates, rails };
	}


	@Override
	public boolean onTrackWorkedOn(ITrackBase trackBase, EntityPlayer player, boolean isRemote)
	{
		ERailwayState state = trackBase.getStateOfShape();
		// A finished section takes no more work and reports false.
		if (state.isFinished())
		{
			return false;
		}
		// Only the non-remote side takes parts and moves the stage on. The remote side just
		// reports the work as handled.
		if (isRemote)
		{
			return true;
		}

		// For a player not in creative, the stage must be 0 to 3 here, or STEPS[step] and
		// parts[step] throw.
		int step = state.toInt();
		boolean creative = player.field_71075_bZ.field_75098_d;
		if (!creative)
		{
			// Buffers are asked for only on the rails step. Every other step asks for zero, which
			// can never be missing.
			int buffer = (step == STEPS.length - 1) ? buffers : 0;
			// The step's own parts are checked before the buffers, so a shortage of both reports
			// the step's part.
			ETrackPart missing = (countParts(player.field_71071_by, STEPS[step], parts[step], false) < parts[step]) ? STEPS[step]
					: (countParts(player.field_71071_by, ETrackPart.BUFFER, buffer, false) < buffer) ? ETrackPart.BUFFER : null;
			if (missing != null)
			{
				ModProxyCommon.sendMessageToPlayer(player, EnumChatFormatting.DARK_RED, ".text.trackBase.missingParts." + missing.name().toLowerCase());
				// Nothing is taken and the stage stays as it was.
				return true;
			}
			// Both counts passed above, so either everything is taken or nothing is. Taking
			// buffers first does not change the damage read from the step's parts.
			countParts(player.field_71071_by, ETrackPart.BUFFER, buffer, true);
			int damage = countParts(player.field_71071_by, STEPS[step], parts[step], true);

			// The first bed part taken sets the kind of track bed: concrete (odd) or wood.
			if (step == 0 && damage >= 0)
			{
				// Bit 0 of field 0 holds the bed kind. The other bits are kept, so a field of 6
				// with damage 3 becomes 7.
				int field = trackBase.getField(0, 0, Integer.class);
				trackBase.setField(0, (field & ~1) | (damage & 1));
			}
		}

		// Creative players skip the part checks above, and finish at once when instant placement
		// is on.
		trackBase.setStateOfShape((creative && ModConfiguration.BLOCKS_ITEMS_EnableInstantTrackPlacement) ? ERailwayState.FINISHED : ERailwayState.toState(step + 1));
		return true;
	}


	/**
	 * Counts parts of a kind in an inventory, up to the given number, or takes that many.
	 * 
	 * @return The count, or if taking the damage of the first stack taken from (-1 for none).
	 */
	private static int countParts(InventoryPlayer inventory, ETrackPart part, int max, boolean take)
	{
		int count = 0;
		int damage = -1;
		// The scan stops once max is reached. With max 0 nothing is counted or taken.
		for (int i = 0; i < inventory.func_70302_i_() && count < max; i++)
		{
			ItemStack stack = inventory.func_70301_a(i);
			if (stack != null && stack.func_77973_b() instanceof IItemTrackPart && ((IItemTrackPart) stack.func_77973_b()).type(stack) == part)
			{
				// A stack larger than what is still needed is only partly taken.
				int n = Math.min(stack.field_77994_a, max - count);
				count += n;
				if (take)
				{
					// Only the first stack taken from gives the damage. Later stacks of another
					// damage are taken as well.
					damage = (damage < 0) ? stack.func_77960_j() : damage;
					// Takes n items from slot i.
					inventory.func_70298_a(i, n);
				}
			}
		}
		// When taking, the count is not returned, so callers check with take false first.
		return take ? damage : count;
	}
}
