/*
 * Builds an add-on at test time and checks what the mod picks up from it. Three class bodies are
 * compiled against the mod's and the game's class paths and packed into a jar together with a
 * preset. The mod is then loaded in a new client host, which reports the section and part classes,
 * the matching recipe and the preset vehicle names it found. One test adds a loose preset beside
 * the jar. The other places files at different depths and adds unreadable jar and preset bytes.
 * After each test both the add-on folder and the build folder are deleted, so the next host starts
 * without them.
 */
package prinonor;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.tools.ToolProvider;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import prinonor.common.blocks.tileEntity.TileEntityEngineerTable;
import prinonor.common.core.ModCenter;
import prinonor.common.core.registry.ModPartRegistry;
import prinonor.common.core.registry.ModRecipeRegistry;
import prinonor.common.core.registry.ModTrackRegistry;
import prinonor.common.instances.EngineerTableRecipe;

/**
 * Jars and preset files in the add-on folder bring track sections, vehicle parts, engineer's table
 * recipes and presets when the mod loads. The add-on's classes are compiled here.
 */
public class AddOnTest extends ModTestBase
{
	/**
	 * Each entry is a class body without its header: the text up to the first space becomes the
	 * file and class name, and jar() adds the package and imports. The recipe puts the add-on
	 * plastic at index 12 of the 25-cell grid.
	 */
	private static final String[] SOURCES = {
		"Straight extends prinonor.trackpack.common.section.ZnD_Straight_0000_0000 { public String getName() { return \"AddOn_Straight\"; } }",
		"Cube extends prinonor.vehicleParts.common.VehParBasicCube { public String getName() { return \"AddOn_Cube\"; } }",
		"Recipes implements IEngineerTableExtension { public List<EngineerTableIngredientHelper> registerIngredients() {"
				+ " return Arrays.asList(new EngineerTableIngredientHelper(new net.minecraft.item.ItemStack(prinonor.common.core.ModCenter.ItemPlastic),"
				+ " \"AddOn_plastic\", EEngineerTableTab.TRACKS)); } public List<EngineerTableRecipeHelper> registerRecipes() { int[] grid = new int[25];"
				+ " grid[12] = 1; return Arrays.asList(new EngineerTableRecipeHelper(EEngineerTableTab.TRACKS, \"AddOn_Straight\","
				+ " prinonor.api.structures.tracks.EDirection.NONE, new int[][] { grid }, \"AddOn_plastic\")); } }" };

	/**
	 * The build folder sits beside the add-on folder, not inside it, and holds the sources, the
	 * class files and the preset copies.
	 */
	private final File dir = new File(ModCenter.DIR_ADDONS, "test"), build = new File(ModCenter.DIR_ADDONS, "../addon-build");

	/** A client host loads the mod; tells what the add-ons brought: section and part classes, recipe, presets from files. */
	public static class Load implements Callable<String>
	{
		@Override
		public String call() throws Exception
		{
			ExampleHost.load(Side.CLIENT);
			List<Object> found = new ArrayList<Object>();
			// Class names are reported, not instances, so the result tells which classes were
			// loaded; an absent entry adds null, which is removed below.
			found.add(ModTrackRegistry.getSection("AddOn_Straight") != null ? ModTrackRegistry.getSection("AddOn_Straight").getClass().getName() : null);
			found.add(ModPartRegistry.getPart("AddOn_Cube") != null ? ModPartRegistry.getPart("AddOn_Cube").getClass().getName() : null);
			for (EngineerTableRecipe recipe : ModRecipeRegistry.getRecipesTracks())
			{
				// Only a recipe whose result's Instance tag is the add-on straight adds "recipe";
				// every other recipe adds null.
				found.add(recipe.getResult().func_77978_p().func_74779_i("Instance").equals("AddOn_Straight") ? "recipe" : null);
			}
			TreeSet<String> presets = new TreeSet<String>();
			for (ItemStack stack : TileEntityEngineerTable.presetsImport)
			{
				// Stacks whose PresetFile value isn't 1 add an empty string, and the set keeps it
				// once, sorted first; that is the leading empty entry in "[, In jar, Loose]".
				presets.add(stack.func_77978_p().func_74762_e("PresetFile") == 1 ? stack.func_77978_p().func_74779_i("VehicleName") : "");
			}
			// Removing all elements equal to the one null strips every null entry, so only what
			// was found remains.
			found.removeAll(Arrays.asList((Object) null));
			return found + " " + presets;
		}
	}

	@After
	public void removeAddOns() throws Exception
	{
		FileUtils.deleteDirectory(dir);
		FileUtils.deleteDirectory(build);
	}

	/** Compiles the add-on's classes and packs them, with a preset of the given name, into the jar. */
	private void jar(File jar, String preset) throws Exception
	{
		// The class path joins the code sources of the mod and of the game's ItemStack, so the
		// add-on sources compile against both.
		List<String> args = new ArrayList<String>(Arrays.asList("-nowarn", "-d", build.getPath(), "-cp",
				new File(ModCenter.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator
						+ new File(ItemStack.class.getProtectionDomain().getCodeSource().getLocation().toURI())));
		for (String source : SOURCES)
		{
			// For example "Cube extends ..." is written to build/addon/Cube.java.
			File file = new File(build, "addon/" + source.substring(0, source.indexOf(' ')) + ".java");
			FileUtils.write(file, "package addon; import java.util.*; import prinonor.api.structures.*; import prinonor.api.structures.IEngineerTableExtension.*;"
					+ " public class " + source);
			args.add(file.getPath());
		}
		// The compiler returns 0 on success, so any compile error fails here, before a jar is
		// written.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
		jar.getParentFile().mkdirs();
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar)))
		{
			// These names must match the class names in SOURCES, because the class files are read
			// back under them.
			for (String name : new String[] { "Straight", "Cube", "Recipes" })
			{
				out.putNextEntry(new ZipEntry("addon/" + name + ".class"));
				out.write(Files.readAllBytes(new File(build, "addon/" + name + ".class").toPath()));
			}
			// The preset goes under presets/ in the jar, named after the vehicle with the
			// .zndpreset ending.
			out.putNextEntry(new ZipEntry("presets/" + preset + ".zndpreset"));
			out.write(preset(preset));
		}
	}

	/** A preset file's bytes: a vehicle of that name. */
	private byte[] preset(String name) throws Exception
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("VehicleName", name);
		File file = new File(build, name + ".zndpreset");
		build.mkdirs();
		// The compound is written compressed to a file and its bytes are read back, so the same
		// bytes can go into a jar or a loose file.
		CompressedStreamTools.func_74795_b(nbt, file);
		return Files.readAllBytes(file.toPath());
	}

	@Test
	public void addOnsBringSectionsPartsRecipesAndPresets() throws Exception
	{
		jar(new File(dir, "addon.jar"), "In jar");
		FileUtils.writeByteArrayToFile(new File(dir, "more/Loose.zndpreset"), preset("Loose"));
		assertEquals("[addon.Straight, addon.Cube, recipe] [, In jar, Loose]", inNewHost(Load.class));
	}

	@Test
	public void brokenOrTooDeepAddOnsAreSkipped() throws Exception
	{
		// Five folders down is read, six are not.
		jar(new File(dir, "1/2/3/4/5/deep.jar"), "Six");
		FileUtils.writeByteArrayToFile(new File(dir, "1/2/3/4/5/Six.zndpreset"), preset("Six"));
		FileUtils.writeByteArrayToFile(new File(dir, "1/2/3/4/Five.zndpreset"), preset("Five"));
		FileUtils.writeByteArrayToFile(new File(dir, "broken.jar"), new byte[] { 1, 2, 3 });
		FileUtils.writeByteArrayToFile(new File(dir, "broken.zndpreset"), new byte[] { 1, 2, 3 });
		// Neither class list nor recipe appears, so nothing from the deep jar or the broken files
		// was loaded; Five is the only preset name left beside the empty entry.
		assertEquals("[] [, Five]", inNewHost(Load.class));
	}
}
