package prinonor.common.guiding;

/**
 * <b>{@link ILoggingService}</b><br>
 * Interface for a logging service to output text to file.
 */
public interface ILoggingService
{
	
	/**
	 * Logs a message to the file targeted by this service.
	 * @param logLevel of entry.
	 * @param message to log.
	 */
	public void logMessage(ELogLevel logLevel, String message);
	
	/**
	 * Represents message levels for this service.
	 */
	public enum ELogLevel
	{
		/**
		 * These names are written in brackets into each guiding log line.
		 */
		FATAL, ERROR, ROUTING, INFORMATION;
		
		/**
		 * Get a string representation for {@link ELogLevel}.
		 * @return String representation for {@link ELogLevel}. An empty string if not found.
		 */
		@Override
		public String toString() {
			switch(this) {
				case FATAL:
					return "FATAL";
				case ERROR:
					return "ERROR";
				case ROUTING:
					return "ROUTING";
				case INFORMATION:
					return "INFORMATION";
				// Reached only by a constant without a case. New constants need a case here, or
				// their lines show empty brackets.
				default:
					return "";
			}
		}
	};
}
