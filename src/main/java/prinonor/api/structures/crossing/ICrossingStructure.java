package prinonor.api.structures.crossing;

/**
 * A part of a level crossing. The crossing box it is linked to sets its state, from 0 (open) to 3
 * (closed).
 */
public interface ICrossingStructure
{
	public ECrossingStructure getType();
	
	public int getState();
	
	/**
	 * Values outside 0 to 3 are not rejected by this contract.
	 */
	public void setState(int state);
}
