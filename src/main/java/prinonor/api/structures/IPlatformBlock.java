package prinonor.api.structures;

/**
 * A block passengers stand on at a station, where the seats of a stopped vehicle let them off.
 */
public interface IPlatformBlock
{
}
