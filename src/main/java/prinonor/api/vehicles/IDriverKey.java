package prinonor.api.vehicles;

/**
 * Marks an item that lets its holder drive from a cab and force the doors.
 */
public interface IDriverKey
{
}
