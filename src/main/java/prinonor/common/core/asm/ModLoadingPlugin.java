package prinonor.common.core.asm;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

/**
 * Coremod entry that the host finds through the jar manifest's {@code FMLCorePlugin} entry: it hands the host
 * the {@link ASMTransformer}. The mod itself is in the same jar ({@code FMLCorePluginContainsFMLMod}).
 */
// After FML's deobfuscation: ASMTransformer looks for classes and members by their runtime (SRG) names.
@IFMLLoadingPlugin.SortingIndex(1001)
public class ModLoadingPlugin implements IFMLLoadingPlugin
{
	
	@Override
	public String[] getASMTransformerClass()
	{
		// Given by name, so the host loads the transformer in its own class loader.
		return new String[] { "prinonor.common.core.asm.ASMTransformer" };
	}
	
	@Override
	public String getModContainerClass()
	{
		// No own container; the mod annotated in the same jar is used.
		return null;
	}
	
	@Override
	public String getSetupClass()
	{
		return null;
	}
	
	@Override
	public void injectData(Map<String, Object> data)
	{
		/* Nothing to take. */
	}
	
	@Override
	public String getAccessTransformerClass()
	{
		return null;
	}
	
}
