/*
 * Reads the routing logger's file and matches its lines against a timestamp pattern, a bracketed
 * level and a message. The file is found by its name suffix in the configured location. It is
 * reread on each call, so every check sees lines written up to then. One test follows a crossing
 * light's state change into the log; the other writes a line for each level.
 */
package prinonor;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import prinonor.common.blocks.tileEntity.TileEntityCrossingLights;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.guiding.ILoggingService.ELogLevel;

/** The routing logger that the mod sets at load writes each routing event to its log file, with its level. */
public class RoutingLoggerTest extends ModTestBase
{
	/**
	 * A bracketed timestamp: a four-digit group and two two-digit groups joined by slashes, then
	 * two-digit pairs joined by a colon and a dot. After it come a space and a tab.
	 */
	private static final String STAMP = "\\[\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d\\.\\d\\d\\] \t";

	private static List<String> lines() throws Exception
	{
		// The first listed file whose name ends this way is read whole.
		return Files.readAllLines(new File(ModConfiguration.GENERAL_fileLocation).listFiles((dir, name) -> name.endsWith(" - Guiding Service.log"))[0].toPath());
	}

	private static String lastLine() throws Exception
	{
		List<String> lines = lines();
		return lines.get(lines.size() - 1);
	}

	@Test
	public void routingEventsReachTheLogFile() throws Exception
	{
		assertTrue(lines().stream().anyMatch(line -> line.matches(STAMP + "\\[INFORMATION\\] Started Guiding Service Logger\\.")));
		world.func_147449_b(2, 64, 3, ModCenter.BlockCrossingLights);
		TileEntityCrossingLights lights = tile(2, 64, 3);
		lights.setState(1);
		// Going from state 0 to 1 logs the structure kind, its coordinates and both states.
		assertTrue(lastLine(), lastLine().matches(STAMP + "\\[ROUTING\\] \\[STRUCTURE/LIGHTS \\(@2x 64y 3z\\)\\] Changed state\\. \\(0 -> 1\\)"));
	}

	@Test
	public void eachLevelIsNamedInItsLine() throws Exception
	{
		// Each level's enum name must appear in brackets in its own line.
		for (ELogLevel level : ELogLevel.values())
		{
			ModCenter.routingLogger.logMessage(level, "Level check");
			assertTrue(lastLine(), lastLine().matches(STAMP + "\\[" + level.name() + "\\] Level check"));
		}
	}
}
