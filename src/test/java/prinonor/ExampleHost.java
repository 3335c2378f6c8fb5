/*
 * Loads the mod outside the game the way FML would, then prints a summary of what it registered.
 * main picks the side from the first argument, calls load, and then reads the static registries of
 * GameRegistry, TileEntity, EntityRegistry, FluidRegistry, OreDictionary, the mod's network
 * channel and the mod's own track and part registries. load sets the side before it constructs
 * ModCenter. It then fills the annotated static fields and invokes the event handlers phase by
 * phase. The printout only makes sense after load has returned.
 */
package prinonor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.oredict.OreDictionary;
import prinonor.common.core.ModCenter;
import prinonor.common.core.registry.ModPartRegistry;
import prinonor.common.core.registry.ModTrackRegistry;

/**
 * Example host: does FML's part in loading the mod on the host stand-in, and no more. It fills
 * {@code @Mod.Instance} and the {@code @SidedProxy} field for the side asked for, fires preInit,
 * init and postInit, on the client finishes loading (the client registers the icons), and prints what the mod
 * registered. Not part of the mod's jar.
 * <p>
 * Usage: {@code ExampleHost [client|server]}
 */
public class ExampleHost
{
	public static void main(String[] args) throws Exception
	{
		// Only an argument equal to "server", in any case, selects the server: "SERVER" gives
		// Side.SERVER, while "foo" or no argument at all gives Side.CLIENT.
		Side side = args.length > 0 && "server".equalsIgnoreCase(args[0]) ? Side.SERVER : Side.CLIENT;
		load(side);
		// The name comes from the @Mod annotation on ModCenter, and the proxy's simple class name
		// shows which of the @SidedProxy classes load installed.
		System.out.println("Loaded " + ModCenter.class.getAnnotation(Mod.class).name() + " on the " + side + " side, proxy "
				+ ModCenter.proxy.getClass().getSimpleName());
		System.out.println("Blocks (" + GameRegistry.blocks.size() + "): " + GameRegistry.blocks.keySet());
		System.out.println("Items (" + GameRegistry.items.size() + "): " + GameRegistry.items.keySet());
		System.out.println("Tile entities (" + TileEntity.classToId.size() + "): " + TileEntity.classToId.values());
		System.out.print("Entities (" + EntityRegistry.getRegistrations().size() + "):");
		for (EntityRegistry.EntityRegistration entity : EntityRegistry.getRegistrations().values())
		{
			System.out.print(" " + entity.entityName);
		}
		System.out.println();
		System.out.println("Fluids (" + FluidRegistry.fluids.size() + "): " + FluidRegistry.fluids.keySet());
		System.out.println("Ore names (" + OreDictionary.names.size() + "): " + OreDictionary.names);
		System.out.println("Recipes: " + GameRegistry.recipes.size() + ", fuel handlers: " + GameRegistry.fuelHandlers.size()
				+ ", world generators: " + GameRegistry.worldGenerators.size());
		// The handlers map is keyed by side, and both get calls expect an entry for each side.
		System.out.println("Network messages: " + ModCenter.modChannel.handlers.get(Side.SERVER).size() + " handled on the server, "
				+ ModCenter.modChannel.handlers.get(Side.CLIENT).size() + " on the client: " + ModCenter.modChannel.discriminators.keySet());
		// The sections map is read by reflection, after setAccessible. The get(null) call only
		// works because the field is static.
		Field sections = ModTrackRegistry.class.getDeclaredField("sections");
		sections.setAccessible(true);
		System.out.println("Track sections: " + ((Map<?, ?>) sections.get(null)).keySet());
		System.out.print("Vehicle parts (" + ModPartRegistry.getPartItemStacks().size() + "):");
		// Each part stack is mapped back to its part so that the part's name can be printed.
		for (ItemStack stack : ModPartRegistry.getPartItemStacks())
		{
			System.out.print(" " + ModPartRegistry.getPartFromItemStack(stack).getName());
		}
		System.out.println();
		System.out.println("Routing logger: " + ModCenter.routingLogger);
		for (ResourceLocation atlas : new ResourceLocation[] { TextureMap.field_110575_b, TextureMap.field_110576_c })
		{
			// The texture object loaded for each of the two TextureMap locations is cast to
			// TextureMap, and the keys of its sprites map are printed as icon names.
			Map<String, ?> icons = ((TextureMap) Minecraft.func_71410_x().func_110434_K().func_110581_b(atlas)).sprites;
			System.out.println("Icons in " + atlas + " (" + icons.size() + "): " + icons.keySet());
		}
	}

	/** Loads the mod as FML would on the given side. */
	public static ModCenter load(Side side) throws Exception
	{
		// The side is set first, so that anything asking FMLCommonHandler for the side during
		// construction or the events sees the requested one.
		FMLCommonHandler.instance().setSide(side);
		ModCenter mod = new ModCenter();
		// Fields are set with set(null, ...), so only static fields of ModCenter work here. A
		// @SidedProxy field gets a new instance of the clientSide or serverSide class named in its
		// annotation. A @Mod.Instance field gets the object constructed just above.
		for (Field field : ModCenter.class.getDeclaredFields())
		{
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null)
			{
				// Class.forName with newInstance needs a no-argument constructor; a missing class
				// or constructor propagates out of load as an exception.
				field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
			}
			else if (field.isAnnotationPresent(Mod.Instance.class))
			{
				field.set(null, mod);
			}
		}
		// The outer loop runs over the phases in order, so every preInit handler runs before any
		// init handler, and every init handler before any postInit handler.
		for (Object event : new Object[] { new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent() })
		{
			for (Method method : ModCenter.class.getMethods())
			{
				// getMethods yields public methods only. A handler matches when its first
				// parameter type is exactly the event's class, not a supertype of it.
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
				{
					method.invoke(mod, event);
				}
			}
		}
		// A server-side load stops after postInit; only the client calls finishMinecraftLoading.
		if (side == Side.CLIENT)
		{
			FMLClientHandler.instance().finishMinecraftLoading();
		}
		// The returned object is the same one stored in any @Mod.Instance field.
		return mod;
	}
}
