/*
 * Checks the mod's class transformer in two ways: by running its hooks inside a fresh host that
 * loaded the coremod, and by transforming the raw bytes of three host classes directly. The Hooks
 * callable is passed to inNewHost. It returns cart and rider coordinates as one flat array, which
 * the first test reads by index. The second test verifies each patched class with ASM's
 * CheckClassAdapter and compares the mod calls that hooks finds with an expected string. It then
 * repeats the transform with a blackboard flag set and expects no calls, and it removes that
 * shared flag in a finally block.
 */
package prinonor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.util.CheckClassAdapter;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.ERailwayState;
import prinonor.common.blocks.tileEntity.TileEntityTrackBase;
import prinonor.common.core.ModCenter;
import prinonor.common.core.asm.ModLoadingPlugin;
import prinonor.common.core.registry.ModTrackRegistry;
import prinonor.common.entity.EntityVehParSeat;

/** The coremod's transformer patches the host's EntityMinecart, RenderManager and EntityLivingBase. */
public class CoremodTest extends ModTestBase
{
	/** In a host that loaded the coremod: a vanilla cart runs along a finished track, a rider leaving a seat steps onto a platform. */
	public static class Hooks implements Callable<double[]>
	{
		/**
		 * Lays one finished straight section with a cart on it and runs one server tick. It then
		 * seats a rider and unseats them beside the platform at x 3. The array order is cart x,
		 * cart y, rider x, rider y, which the test reads as r[0] to r[3].
		 */
		@Override
		public double[] call() throws Exception
		{
			ExampleHost.load(Side.SERVER);
			WorldServer world = new WorldServer();
			world.func_147449_b(0, 64, 0, ModCenter.BlockTrackBase);
			// The tile entity's FINISHED state and section name are what let the cart stay at y 64
			// or above instead of falling through.
			world.func_147455_a(0, 64, 0, new TileEntityTrackBase(0, ERailwayState.FINISHED, EDirection.NONE, ModTrackRegistry.getSection("ZnD_Straight_0000_0000")));
			EntityMinecart cart = new EntityMinecart(world);
			cart.func_70107_b(0.5, 64, 0.5);
			cart.field_70159_w = 0.2;
			world.func_72838_d(cart);
			new MinecraftServer(world).tick();

			world.func_147449_b(3, 64, 0, ModCenter.BlockPlatform);
			EntityVehParSeat seat = new EntityVehParSeat(world);
			seat.func_70107_b(0.5, 66, 0.5);
			EntityPlayerMP rider = new EntityPlayerMP(world, "Rider");
			rider.func_70078_a(seat);
			// Passing null ends the ride; the expected 3.5, 65 is the platform block at x 3, y 64
			// taken at its centre (3 + 0.5) and on its top face (64 + 1).
			rider.func_70078_a(null);
			return new double[] { cart.field_70165_t, cart.field_70163_u, rider.field_70165_t, rider.field_70163_u };
		}
	}

	@Test
	public void hooksRunInAHostThatLoadedTheCoremod() throws Exception
	{
		// The result comes back as Object, so it is cast to the array layout that Hooks builds.
		double[] r = (double[]) inNewHost(Hooks.class);
		assertTrue("the cart runs along the track and does not fall: " + r[0] + ", " + r[1], r[0] > 0.5 && r[1] >= 64);
		assertArrayEquals(new double[] { 3.5, 65 }, new double[] { r[2], r[3] }, 1e-6);
	}

	@Test
	public void patchedBytesVerifyAndCallTheModsMethods() throws Exception
	{
		assertEquals(1001, ModLoadingPlugin.class.getAnnotation(IFMLLoadingPlugin.SortingIndex.class).value());
		// Only the first name from getASMTransformerClass is instantiated, through its no-argument
		// constructor.
		IClassTransformer transformer = (IClassTransformer) Class.forName(new ModLoadingPlugin().getASMTransformerClass()[0]).newInstance();
		String[] targets = { "net.minecraft.entity.item.EntityMinecart", "net.minecraft.client.renderer.entity.RenderManager", "net.minecraft.entity.EntityLivingBase" };
		// Each expected string is List.toString of entries in the form "name static" or "name "
		// for instance methods, so "[func_70033_W ]" has a space before the bracket.
		String[] added = { "[setPositionOnTrackWithCheck static, getIsOnTrackBase static]", "[func_70033_W ]", "[movePassengerToSafePlace static]" };
		for (int i = 0; i < targets.length; i++)
		{
			// Reads the unpatched class from the test classpath, for example
			// "/net/minecraft/entity/EntityLivingBase.class" after dots become slashes.
			byte[] bytes = IOUtils.toByteArray(getClass().getResourceAsStream("/" + targets[i].replace('.', '/') + ".class"));
			byte[] patched = transformer.transform(targets[i], targets[i], bytes);
			StringWriter errors = new StringWriter();
			// With dump set to false the writer receives output only for methods that fail
			// analysis, so an empty string means every method verified.
			CheckClassAdapter.verify(new ClassReader(patched), getClass().getClassLoader(), false, new PrintWriter(errors));
			assertEquals("", errors.toString());
			assertEquals(added[i], hooks(patched).toString());
			// A deobfuscated host (plain member names) leaves these SRG-named classes as they are.
			Launch.blackboard.put("fml.deobfuscatedEnvironment", true);
			try
			{
				// The same original bytes go through the transformer again, this time with the
				// flag present.
				assertEquals("[]", hooks(transformer.transform(targets[i], targets[i], bytes)).toString());
			}
			finally
			{
				// Removing the flag in finally keeps a failed assertion from leaving it set for
				// the next target or for other tests.
				Launch.blackboard.remove("fml.deobfuscatedEnvironment");
			}
		}
		byte[] other = new byte[] { 1, 2 };
		// assertSame checks identity: a name outside the targets must return the very array that
		// was passed in.
		assertSame(other, transformer.transform("prinonor.X", "prinonor.X", other));
	}

	/** The calls in the class to the mod, and to the entity's Y offset in the debug box: each with the method it reaches (static or not). */
	private static List<String> hooks(byte[] bytes) throws Exception
	{
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, 0);
		List<String> hooks = new ArrayList<String>();
		for (MethodNode m : node.methods)
		{
			for (AbstractInsnNode insn : m.instructions.toArray())
			{
				MethodInsnNode call = insn instanceof MethodInsnNode ? (MethodInsnNode) insn : null;
				// Because && binds tighter than ||, a call is kept if its owner starts with
				// "prinonor", or if it is a func_70033_W call made inside func_85094_b, whatever
				// its owner.
				if (call != null && (call.owner.startsWith("prinonor") || m.name.equals("func_85094_b") && call.name.equals("func_70033_W")))
				{
					// Only declared methods of the owner are scanned, so a call resolved through a
					// superclass matches nothing; an owner that cannot be loaded throws and fails
					// the test.
					for (Method target : Class.forName(call.owner.replace('/', '.')).getDeclaredMethods())
					{
						// Matching on both name and descriptor keeps overloads apart.
						if (target.getName().equals(call.name) && Type.getMethodDescriptor(target).equals(call.desc))
						{
							// One entry is added per matching declaration, so a call with no match
							// adds nothing to the list.
							hooks.add(call.name + " " + (Modifier.isStatic(target.getModifiers()) ? "static" : ""));
						}
					}
				}
			}
		}
		return hooks;
	}
}
