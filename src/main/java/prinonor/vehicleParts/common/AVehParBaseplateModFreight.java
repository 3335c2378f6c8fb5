package prinonor.vehicleParts.common;

/**
 * Base of the modular freight baseplate pieces: a dark grey {@link AVehParBasic} of their own size.
 */
public abstract class AVehParBaseplateModFreight extends AVehParBasic
{
	public AVehParBaseplateModFreight()
	{
		// This is only the starting colour. Loaded NBT or the colour property replaces it.
		color.setColor(0.25F, 0.25F, 0.25F);
	}

	@Override
	public float getHeight()
	{
		return 0.22F;
	}

	@Override
	public float getWidth()
	{
		return 0.75F;
	}
}
