package prinonor;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;

import org.junit.Before;
import org.junit.BeforeClass;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.core.asm.ModLoadingPlugin;

/**
 * Loads the mod once, as {@link ExampleHost} does (client side: the client proxy over an integrated
 * server), and gives each test a fresh server world with a player standing on a stone floor. The
 * player's actions are handed on as the host would: a block's activation, an item's use, ticks.
 */
public abstract class ModTestBase
{
	private static boolean loaded;

	protected WorldServer world;
	/** The server that runs the world. */
	protected MinecraftServer server;
	protected EntityPlayerMP player;
	/** The client's world and player, beside the server's (see {@link #clientSide}). */
	protected WorldClient client;
	protected EntityClientPlayerMP clientPlayer;

	@BeforeClass
	public static void loadMod() throws Exception
	{
		if (!loaded)
		{
			ExampleHost.load(Side.CLIENT);
			loaded = true;
		}
	}

	@Before
	public void newWorld()
	{
		// Each test gets a fresh world. Registries and configuration are kept from earlier tests.
		newWorld(new WorldServer());
	}

	/** Makes the world the test's: a stone floor at y=63 and the player standing on it; a client beside it. */
	protected void newWorld(WorldServer world)
	{
		this.world = world;
		server = new MinecraftServer(world);
		floor(63, 16, Blocks.field_150348_b);
		player = new EntityPlayerMP(world, "Tester");
		player.func_70107_b(0.5, 64, 0.5);
		world.func_72838_d(player);
		// This is reset for every test, so it never points at an earlier test's player.
		SimpleNetworkWrapper.clientPlayer = player;
		clientSide();
	}

	/** A client beside the server: its own world and player, which the host (Minecraft) holds. */
	protected void clientSide()
	{
		client = new WorldClient();
		clientPlayer = new EntityClientPlayerMP(client, "Tester");
		// Client code that reaches the world and player through Minecraft sees this client.
		Minecraft.func_71410_x().field_71439_g = clientPlayer;
		Minecraft.func_71410_x().field_71441_e = client;
	}

	/** The host's spawn packet puts a copy of the server's entity into the client's world; returns the copy. */
	@SuppressWarnings("unchecked")
	protected <T extends Entity> T spawnOnClient(T entity) throws Exception
	{
		// The entity class needs a public constructor that takes a World.
		T copy = (T) entity.getClass().getConstructor(World.class).newInstance(client);
		// The copy keeps the server's entity id, so messages that name the server's id find it.
		copy.setEntityId(entity.func_145782_y());
		copy.func_70107_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
		if (entity instanceof IEntityAdditionalSpawnData)
		{
			// The spawn data is written and read through one buffer, in the order the host's spawn
			// packet uses.
			ByteBuf buf = Unpooled.buffer();
			((IEntityAdditionalSpawnData) entity).writeSpawnData(buf);
			((IEntityAdditionalSpawnData) copy).readSpawnData(buf);
		}
		client.func_72838_d(copy);
		return copy;
	}

	/** Fills the layer y from -r to r with the block. */
	protected void floor(int y, int r, Block block)
	{
		for (int x = -r; x <= r; x++)
		{
			for (int z = -r; z <= r; z++)
			{
				world.func_147449_b(x, y, z, block);
			}
		}
	}

	/** The player holds the stack (hotbar slot 0) and uses it on the top face of the block at x, y, z. */
	protected boolean use(ItemStack stack, int x, int y, int z)
	{
		player.field_71071_by.func_70299_a(0, stack);
		return stack.func_77973_b().func_77648_a(stack, player, world, x, y, z, 1, 0.5F, 1.0F, 0.5F);
	}

	/** The player right-clicks the block at x, y, z with what he holds. */
	protected boolean activate(int x, int y, int z)
	{
		return world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, 1, 0.5F, 0.5F, 0.5F);
	}

	protected void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			server.tick();
		}
	}

	@SuppressWarnings("unchecked")
	protected <T extends TileEntity> T tile(int x, int y, int z)
	{
		return (T) world.func_147438_o(x, y, z);
	}

	/** Sets settings ("name=value") in the configuration file and reads it in game; closing puts both back. */
	protected static AutoCloseable configure(String... settings) throws Exception
	{
		final Path file = Paths.get(ModConfiguration.GENERAL_fileLocation, "prinoNor_1.7.10-0.8.0.4.cfg");
		// The original bytes are kept so closing restores the file exactly.
		final byte[] old = Files.readAllBytes(file);
		String text = new String(old, "UTF-8");
		for (String s : settings)
		{
			// (?m) lets ^ and $ match at each line. Pattern.quote makes the name, everything
			// before the first '=', match literally. A value must not hold $ or \, which
			// replaceAll reads as group references. A name missing from the file leaves the text
			// unchanged without any error. Example: "Blocks/Items - Multi Block Drop=false"
			// replaces that line whatever its old value was.
			text = text.replaceAll("(?m)^" + Pattern.quote(s.split("=")[0]) + "=.*$", s);
		}
		Files.write(file, text.getBytes("UTF-8"));
		// Rereads the file into ModConfiguration's static fields.
		ModConfiguration.init();
		return () -> {
			Files.write(file, old);
			ModConfiguration.init();
		};
	}

	/**
	 * Runs the task (a public Callable of the tests) in a new host, as FML's class loader runs a coremod's mod: host,
	 * mod and test classes are loaded anew through the coremod's transformer. The task loads the mod; the routing log
	 * handlers that it adds are closed afterwards.
	 */
	protected static Object inNewHost(Class<? extends Callable<?>> task) throws Exception
	{
		// Only the plugin's first transformer is used.
		final IClassTransformer transformer = (IClassTransformer) Class.forName(new ModLoadingPlugin().getASMTransformerClass()[0]).newInstance();
		ClassLoader loader = new ClassLoader(ModTestBase.class.getClassLoader())
		{
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
			{
				synchronized (getClassLoadingLock(name))
				{
					Class<?> c = findLoadedClass(name);
					// Only host, Forge, FML and mod classes are defined anew, and only once per
					// loader. JDK, JUnit and netty classes come from the parent and stay shared.
					InputStream in = c == null && name.matches("(net\\.minecraft(forge)?|cpw|mods|prinonor)\\..*") ? getResourceAsStream(name.replace('.', '/') + ".class") : null;
					try
					{
						byte[] raw = in == null ? null : IOUtils.toByteArray(in), bytes = in == null ? null : transformer.transform(name, name, raw);
						IOUtils.closeQuietly(in);
						// The transformer hands back the same array for a class it leaves alone,
						// so only changed classes are rewritten. Byte 7 is the low byte of the
						// major version.
						if (bytes != raw)
						{
							// The host's classes are Java 6 class files, whose verifier needs no stack map frames.
							bytes[7] = 50;
						}
						// The protection domain is taken from the parent's copy of the class.
						c = in == null ? c : defineClass(name, bytes, 0, bytes.length, Class.forName(name, false, getParent()).getProtectionDomain());
					}
					catch (IOException e)
					{
						throw new ClassNotFoundException(name, e);
					}
					// Classes this loader did not define are left to the parent.
					return c != null ? c : super.loadClass(name, resolve);
				}
			}
		};
		// The handlers present beforehand are recorded, so only the ones the task adds are removed
		// and closed.
		Logger log = Logger.getLogger("GuidingServiceLogger");
		List<Handler> handlers = Arrays.asList(log.getHandlers());
		try
		{
			// The task needs a public no-argument constructor. Loaded through the new loader, it
			// sees reloaded classes with their own static state.
			return ((Callable<?>) loader.loadClass(task.getName()).newInstance()).call();
		}
		finally
		{
			for (Handler h : log.getHandlers())
			{
				if (!handlers.contains(h))
				{
					log.removeHandler(h);
					h.close();
				}
			}
		}
	}

	/** The client opens the screen of the GUI id for x, y, z as the mod's GUI handler makes it. */
	protected GuiScreen openScreen(int id, int x, int y, int z)
	{
		GuiScreen gui = (GuiScreen) NetworkRegistry.INSTANCE.getGuiHandler(ModCenter.instance).getClientGuiElement(id, player, world, x, y, z);
		Minecraft.func_71410_x().func_147108_a(gui);
		return gui;
	}

	/** The host hands the screen a left click at x, y (func_73864_a) or a typed key (func_73869_a). */
	protected static void input(GuiScreen gui, boolean click, int a, int b)
	{
		if (click)
		{
			call(gui, "func_73864_a", a, b, 0);
		}
		else
		{
			// a is boxed as a Character, so it fits a method that takes a char and an int.
			call(gui, "func_73869_a", (char) a, b);
		}
	}

	/** Calls the method of that name and number of parameters that the object's class declares or inherits. */
	protected static Object call(Object target, String name, Object... args)
	{
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
		{
			for (Method m : c.getDeclaredMethods())
			{
				// The first method with this name and parameter count wins, searching from the
				// subclass upward. Overloads with the same count are told apart only by
				// getDeclaredMethods' order. An exception thrown by the method comes back wrapped
				// in a RuntimeException.
				if (m.getName().equals(name) && m.getParameterCount() == args.length)
				{
					try
					{
						m.setAccessible(true);
						return m.invoke(target, args);
					}
					catch (Exception e)
					{
						throw new RuntimeException(e);
					}
				}
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** Types the text into the screen: tab, backspace and enter as their keys, digits with theirs. */
	protected static void type(GuiScreen gui, String text)
	{
		for (char c : text.toCharArray())
		{
			// Example: '5' gives key 6, '0' gives 11, and letters give 0.
			int key = c == '\t' ? 15 : c == '\b' ? 14 : c == '\n' ? 28 : c == '0' ? 11 : Character.isDigit(c) ? c - '0' + 1 : 0;
			// Control characters are sent as char 0, with only their key code.
			input(gui, false, c < ' ' ? 0 : c, key);
		}
	}
}
