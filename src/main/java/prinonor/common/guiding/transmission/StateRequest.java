package prinonor.common.guiding.transmission;

/**
 * This class (<b>extending ASTTransmitted</b>) is intended to be used by the client and server of the <b>autoSubSwitch</b> (<i>AST</i>) as a
 * foundation for their communication.<br>
 * It is meant to transmit the requests of a subswitch's guideway state by a client to a subswitch on the server, which has the same guideway
 * registered at the server end as the one on the client ('ASTreceiver' on client end).
 */
public class StateRequest
		extends ASTTransmitted {
	
	/**
	 * Fields are set once in the constructor and never changed, as this class has no setters.
	 */
	private String requestFrequency;
	private int requestID, requestState;
	private boolean requestForced;
	

	/**
	 * Constructor
	 * @param frequency
	 *            FrequencyID (the client's, is then used by the server to transmit the answer)
	 * @param ID
	 *            Unique ID (int), is meant to be the index to the entry of the request in the switch, which initiated it,
	 *            and helps the recipient on the client end to find and change the requested state of exactly that switch.
	 * @param state
	 *            The requested state (as an integer)
	 * @param forced
	 *            Is the requested state forced? (boolean)
	 */
	public StateRequest(String frequency, int ID, int state, boolean forced) {
		// Stored without validation; a null frequency is kept as null and replaced only when read
		// through getFrequency.
		requestFrequency = frequency;
		requestID = ID;
		requestState = state;
		requestForced = forced;
	}
	
	/**
	 * Getter for the frequency/identifier, String is ""/empty if not specified
	 * @return	frequency
	 */
	public String getFrequency() {
		return requestFrequency != null ? requestFrequency : "";
	}
	
	/**
	 * Getter for the request number (unique ID of the request)<br>
	 * Required for the client to find the right switch state to set the requested
	 * state of and thus define what switch to check the other stuff for
	 * @return	requestID
	 */
	public int getRequestNumber() {
		// Returned unchanged, so the client can only find the right switch entry if the ID was
		// built from that entry's index.
		return requestID;
	}
	
	/**
	 * Getter for the requested state
	 * @return	requestState
	 */
	public int getRequestedState() {
		// Not checked against any list of valid states; any int passed to the constructor comes
		// back here.
		return requestState;
	}
	
	/**
	 * This is a getter for a boolean<br>
	 * The requestForced variable defines whether the requested state should be set no matter what (regardless of whether there is something in
	 * between)
	 * @return	Boolean (true if state forced)
	 */
	public boolean getIsStateForced() {
		return requestForced;
	}
	
}
