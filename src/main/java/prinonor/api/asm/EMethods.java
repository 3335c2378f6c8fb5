package prinonor.api.asm;

/**
 * Names of the host's members reached by reflection: the deobfuscated name and the runtime (SRG) name.
 */
public enum EMethods
{
	/**
	 * Each constant pairs the readable name with the runtime name; toString(boolean) picks one of
	 * them.
	 */
	F_isInReverse		("isInReverse", "field_70499_f"),
	M_applyDrag			("applyDrag", "func_94101_h"),
	M_fall				("fall", "func_70069_a"),
	/**
	 * Both names are the same here, so the flag makes no difference for this member.
	 */
	M_func_145775_I		("func_145775_I", "func_145775_I"),
	M_func_145821_a		("func_145821_a", "func_145821_a"),
	M_setRotation		("setRotation", "func_70101_b");
	
	private final String deobf, srg;
	
	private EMethods(String deobf, String srg)
	{
		this.deobf = deobf;
		this.srg = srg;
	}
	
	/**
	 * @return The member's name in a deobfuscated environment if {@code isDeobfuscated}, else its runtime name.
	 */
	public String toString(boolean isDeobfuscated)
	{
		// A wrong flag yields a name that reflection on the host will not find.
		return isDeobfuscated ? deobf : srg;
	}
}
