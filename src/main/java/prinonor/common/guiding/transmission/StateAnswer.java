package prinonor.common.guiding.transmission;

/**
 * This class (<b>extending ASTTransmitted</b>) is used by the client and server of the <b>autoSubSwitch</b> (<i>AST</i>) as a foundation for their
 * communication.<br>
 * It is meant to transmit the (possible) current answers of a guideway state by the server, which has been requested previously by a client,
 * back to the client.
 */
public class StateAnswer
		extends ASTTransmitted {
	
	/**
	 * Fields are set only in the constructor and have no setters, so an answer's values stay fixed
	 * once it is built.
	 */
	private String answerFrequency;
	private int answerID, answerState, possibleState;
	private boolean isInProgress;
	


	/**
	 * Constructor
	 * @param frequency
	 *            FrequencyID (for the forwarding of the request to a deviceClient)
	 * @param ID
	 *            Unique answer identifier/number (int) (recognition of the answer by the client)
	 * @param state
	 *            Answered state (actual state currently possible and/or set)
	 * @param possible
	 *            Requested state (to be applied to the guideway if/when possible)
	 * @param isInProgress
	 *            Information about whether the server has a countdown running for the process of switching the guideway into the new state
	 */
	public StateAnswer(String frequency, int ID, int state, int possible, boolean isInProgress) {
		// Values are stored as given; no range check is made on the ID, the answered state or the
		// possible state.
		this.answerFrequency = frequency;
		this.answerID = ID;
		this.answerState = state;
		this.possibleState = possible;
		this.isInProgress = isInProgress;
	}
	
	/**
	 * Getter for the frequency
	 * @return	frequency (String)
	 */
	public String getFrequency() {
		// A null frequency is handed out as an empty string, so callers never receive null here.
		return this.answerFrequency != null ? this.answerFrequency : "";
	}
	
	/**
	 * Getter for the answer number
	 * @return	unique ID number/recognition (int)
	 */
	public int getAnswerNumber() {
		return this.answerID;
	}
	
	/**
	 * Getter for the answered/current state
	 * @return	state (int)
	 */
	public int getAnsweredState() {
		return this.answerState;
	}
	
	/**
	 * Getter for the possible state
	 * @return	state (int)
	 */
	public int getPossibleState() {
		return this.possibleState;
	}
	
	/**
	 * Getter for the countdown progress information<br>
	 * This is a getter for a boolean
	 * @return	isInProgress (boolean)
	 */
	public boolean getIsInProgress() {
		return this.isInProgress;
	}
	
}
