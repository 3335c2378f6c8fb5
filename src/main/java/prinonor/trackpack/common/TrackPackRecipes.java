package prinonor.trackpack.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import prinonor.api.structures.EEngineerTableTab;
import prinonor.api.structures.IEngineerTableExtension;
import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.common.core.ModCenter;
import prinonor.common.core.registry.ModTrackRegistry;

/**
 * Engineer's table recipes of ZnD's core track pack. Each section's blueprint is drawn on the
 * table's grid with track parts: R rail, T track bed, P plate, B buffer. A drawing is given for the
 * section's NONE or LEFT layout, with the track running from left to right and turning upwards;
 * its RIGHT layout is drawn mirrored.
 */
public class TrackPackRecipes implements IEngineerTableExtension
{
	/**
	 * The symbol at index n is grid ingredient n + 1. DAMAGES and NAMES must keep this order.
	 */
	private static final String SYMBOLS = "RTPB";
	/** Track part damage of each symbol. */
	private static final int[] DAMAGES = { 2, 0, 3, 6 };
	/** Ingredient name of each symbol. */
	private static final String[] NAMES = { "ZnD_rail", "ZnD_trackbed", "ZnD_plate", "ZnD_buffer" };

	/** Section name, then the five rows of its drawing from the top. */
	private static final String[][] DRAWINGS = {
		{ "ZnD_Straight_0000_0000",			".....", ".....", "..R..", ".....", "....." },
		{ "ZnD_Straight4_0000_0000",		".....", ".....", ".RRR.", ".....", "....." },
		{ "ZnD_Straight8_0000_0000",		".....", ".....", "RRRRR", ".....", "....." },
		{ "ZnD_StraightMaint_0000_0000",	".....", ".....", ".RRR.", ".PPP.", "....." },
		{ "ZnD_StraightBuffer_0000_0000",	".....", ".....", ".RRB.", ".....", "....." },
		{ "ZnD_StraightTrans_0000_0000",	".....", ".....", ".RTR.", ".....", "....." },
		{ "ZnD_Straight_1131_1131",			".....", ".....", "...RR", "RRR..", "....." },
		{ "ZnD_Straight_1843_1843",			".....", "....R", "..RR.", "RR...", "....." },
		{ "ZnD_Straight_4500_4500",			"....R", "...R.", "..R..", ".R...", "R...." },
		{ "ZnD_Curve_0000_1131",			".....", ".....", "....R", "RRRR.", "....." },
		{ "ZnD_Curve_1131_1843",			".....", "...RR", "..R..", "RR...", "....." },
		{ "ZnD_Curve_1843_4500",			"....R", "...R.", "..R..", "RR...", "....." },
		{ "ZnD_Switch_0000_1131",			".....", "...RR", "..R..", "RRRRR", "....." }
	};


	@Override
	public List<EngineerTableIngredientHelper> registerIngredients()
	{
		List<EngineerTableIngredientHelper> list = new ArrayList<EngineerTableIngredientHelper>();
		for (int i = 0; i < NAMES.length; i++)
		{
			list.add(new EngineerTableIngredientHelper(new ItemStack(ModCenter.ItemTrackPart, 1, DAMAGES[i]), NAMES[i], EEngineerTableTab.TRACKS));
		}
		return list;
	}

	/**
	 * One recipe for each direction a registered section offers.
	 */
	@Override
	public List<EngineerTableRecipeHelper> registerRecipes()
	{
		List<EngineerTableRecipeHelper> list = new ArrayList<EngineerTableRecipeHelper>();
		for (String[] drawing : DRAWINGS)
		{
			IRailwaySection section = ModTrackRegistry.getSection(drawing[0]);
			for (EDirection dir : EDirection.values())
			{
				// A direction is offered when the section lists gag blocks for it. A name with no
				// registered section gives no recipe.
				if (section != null && !section.getGagBlocks(dir).isEmpty())
				{
					// The RIGHT recipe uses the drawing flipped top to bottom.
					list.add(new EngineerTableRecipeHelper(EEngineerTableTab.TRACKS, drawing[0], dir, new int[][] { layout(drawing, dir == EDirection.RIGHT) }, NAMES));
				}
			}
		}
		return list;
	}

	/**
	 * @return The drawing's 25 grid entries, row by row: 0 for empty, n for ingredient n - 1.
	 */
	private static int[] layout(String[] drawing, boolean mirrored)
	{
		int[] matrix = new int[25];
		for (int i = 0; i < 25; i++)
		{
			// Row i / 5, column i % 5, and row 4 - i / 5 when mirrored. '.' is not in SYMBOLS, so
			// indexOf gives -1 and the entry is 0. For example, 'R' at row 2, column 2 sets
			// matrix[12] = 1.
			matrix[i] = SYMBOLS.indexOf(drawing[1 + (mirrored ? 4 - i / 5 : i / 5)].charAt(i % 5)) + 1;
		}
		return matrix;
	}
}
