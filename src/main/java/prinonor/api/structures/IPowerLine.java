package prinonor.api.structures;

/**
 * A block that carries overhead line power, which pantographs draw from.
 */
public interface IPowerLine
{
}
