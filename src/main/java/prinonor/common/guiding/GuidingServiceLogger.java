package prinonor.common.guiding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.util.Helpers;

/**
 * <b>{@link GuidingServiceLogger}</b><br>
 * Used to log all whats done by the guiding services of this mod.<br>
 */

public class GuidingServiceLogger
	implements ILoggingService
{
	
	/** Used instance of {@link Logger} to output and save text to file. */
	private Logger logger;
	
	/**
	 * System specific new line character.
	 */
	private static final String newLine = System.lineSeparator();
	

	/**
	 * Constructor for new logger. <br>
	 * Sets up file and console output; failures are reported to the mod's log. <br>
	 */
	public GuidingServiceLogger() {
		try {
			/* Create folders */
			new File(ModConfiguration.GENERAL_fileLocation).mkdirs();
			
			/* Setup Logger */
			logger = Logger.getLogger("GuidingServiceLogger");
			// Keeps records from also reaching the root logger's handlers, so each line prints
			// once.
			logger.setUseParentHandlers(false);
			
			/* Create FileHandler and provide Logger with it. */
			FileHandler fileHandler = new FileHandler((ModConfiguration.GENERAL_fileLocation) + "Zora no Densha - Guiding Service.log", true);
			/* Set a new formatter for FileHandler. */
			fileHandler.setFormatter(new LogFormatter());
			/* Set logger level */
			fileHandler.setLevel(Level.ALL);
			/* Add the handler to the logger. */
			logger.addHandler(fileHandler);
			
			/* Create ConsoleHandler and provide Logger with it. */
			Handler consHandler = new ConsoleHandler();
			/* Set a new formatter for ConsoleHandler. */
			consHandler.setFormatter(new LogFormatter());
			/* Set logger level */
			consHandler.setLevel(Level.ALL);
			/* Add the handler to the logger. */
			logger.addHandler(consHandler);
			
		} catch (Throwable e) {
			/*
			 * Puts a error into mods log if the initialization failed.
			 */
			ModCenter.modLog.error("[GuidingServiceLogger] Caught exception while initializing GuidingServiceLogger", e);
		}
		
		/*
		 * The first entry of logger.
		 * Indicates the start of the guiding service.
		 */
		this.logMessage(ILoggingService.ELogLevel.INFORMATION, "Started Guiding Service Logger.");
	}
	
	
	@Override
	public void logMessage(ELogLevel logLevel, String message) {
		// Everything is logged at Level.INFO, and the service level appears only in the text, e.g.
		// "\t[ERROR] message".
		this.logger.log(Level.INFO, "\t[" + logLevel.toString() + "] " + message);
	}
	
	
	/**
	 * Used as formatter for the used logger.
	 */
	private final class LogFormatter
		extends Formatter
	{
		
		
		/**
		 * Formats the input {@link LogRecord} to custom {@link String}.
		 */
		@Override
		public String format(LogRecord rec) {
			/*
			 * Skip log entry if it doesn't contain any information.
			 */
			if (Helpers.isUndefined(rec.getMessage())) {
				// An empty string writes nothing for this record.
				return "";
			}
			
			// The time stamp is taken when the record is formatted, not from the record. The
			// message is used raw, with no parameter substitution.
			String result = "[" + new SimpleDateFormat("yyyy/MM/dd HH:mm.ss").format(new Date()) + "] " + rec.getMessage() + newLine;
			
			return result;
		}
	}
}
