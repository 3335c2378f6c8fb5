package prinonor;

import static org.junit.Assert.*;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.registry.*;
import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.Callable;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.world.World;
import net.minecraftforge.client.*;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import org.junit.Test;
import prinonor.api.structures.tracks.*;
import prinonor.client.ModProxyClient;
import prinonor.client.entityFX.EParticles;
import prinonor.common.blocks.tileEntity.TileEntityTrackBase;
import prinonor.common.core.*;
import prinonor.common.core.registry.*;
import prinonor.common.entity.trackBound.EntityTrackBound;
import prinonor.common.instances.EngineerTableRecipe;
import prinonor.presets.BR101;
import prinonor.trackpack.common.section.ZnD_Straight_0000_0000;
import prinonor.vehicleParts.client.audio.MovingSoundAxisEngine;
import prinonor.vehicleParts.common.audio.ESound;

/**
 * At each render detail level of the configuration (each in a new host, as models are picked when their
 * renderers load) every registered renderer draws real tile entities, items and entities of the loaded mod on the
 * stand-in GL, binding textures that exist; particles and moving sounds run out.
 */
public class ClientDrawingTest extends ModTestBase implements Callable<Object>
{
	@Test
	public void drawsEverythingAtEachDetailLevel() throws Exception
	{
		for (int level = 0; level < 3; ++level)
		{
			try (AutoCloseable c = configure("Preferences - Render Detail - Tracks=" + level, "Preferences - Render Detail - Vehicles=" + level,
					"Preferences - Render Detail - Other=" + level, "Preferences - Realistic Entity-Train Collision=true"))
			{
				assertEquals(level, inNewHost(ClientDrawingTest.class));
			}
		}
	}

	@Override
	public Object call() throws Exception
	{
		loadMod();
		newWorld();
		int level = ModConfiguration.PREFERENCES_RenderDetailOther;
		clientSide();
		Minecraft mc = Minecraft.func_71410_x();
		// tile entities as a player places them (each item of a creative tab, facing each way), sent to the client
		Set<Class<?>> drawn = new HashSet<Class<?>>();
		Field tab = Block.class.getDeclaredField("tab");
		tab.setAccessible(true);
		for (Item item : GameRegistry.items.values())
		{
			if (item.func_77640_w() == null && (!(item instanceof ItemBlock) || tab.get(((ItemBlock) item).field_150939_a) == null))
			{
				continue;
			}
			List<ItemStack> stacks = new ArrayList<ItemStack>();
			item.func_150895_a(item, null, stacks);
			for (ItemStack stack : stacks)
			{
				for (int yaw = 0; yaw < 360; yaw += 90)
				{
					player.field_70759_as = player.field_70177_z = yaw;
					use(stack.func_77946_l(), 0, 63, 10);
					drawAndClear(drawn);
				}
			}
		}
		// and builds: a refinery (steel column), a retorter (iron row), ballast in a corner
		for (int i = 0; i < 7; ++i)
		{
			world.func_147449_b(0, 64 + i, 10, ModCenter.BlockSteel);
		}
		assertTrue(use(new ItemStack(ModCenter.ItemMachineKit), 0, 64, 10));
		drawAndClear(drawn);
		for (int i = -1; i < 2; ++i)
		{
			world.func_147449_b(i, 64, 10, Blocks.field_150339_S);
		}
		assertTrue(use(new ItemStack(ModCenter.ItemMachineKit), 0, 64, 10));
		drawAndClear(drawn);
		world.func_147449_b(0, 64, 9, Blocks.field_150348_b);
		world.func_147449_b(1, 64, 10, Blocks.field_150348_b);
		assertTrue(use(new ItemStack(ModCenter.BlockBallastGravel), 0, 63, 10));
		drawAndClear(drawn);
		// platforms of each shape (plain, end, outer and inner corner) lay their look in the world's light
		for (int meta = 0; meta < 13; meta += 4)
		{
			world.func_147465_d(0, 64, 10, ModCenter.BlockPlatform, meta, 2);
			drawAndClear(drawn);
			assertTrue(Tessellator.field_78398_a.hasBrightness);
		}
		assertEquals(ClientRegistry.tileEntityRenderers.keySet(), drawn);
		// each track section in each build stage
		for (EngineerTableRecipe recipe : ModRecipeRegistry.getRecipesTracks())
		{
			NBTTagCompound nbt = recipe.getResult().func_77978_p();
			IRailwaySection section = ModTrackRegistry.getSection(nbt.func_74779_i("Instance"));
			for (ERailwayState state : ERailwayState.values())
			{
				TileEntity track = section.initializeTrack(new TileEntityTrackBase(state.ordinal() % 4, state, EDirection.fromString(nbt.func_74779_i("Flag")), section));
				client.func_147455_a(0, 64, 10, track);
				ClientRegistry.tileEntityRenderers.get(TileEntityTrackBase.class).func_147500_a(track, 0.5, -1, 2, 0.5F);
			}
		}
		// each item with a renderer, in each view it handles, as listed in the creative tabs
		for (Map.Entry<Item, IItemRenderer> e : MinecraftForgeClient.itemRenderers.entrySet())
		{
			List<ItemStack> stacks = new ArrayList<ItemStack>();
			e.getKey().func_150895_a(e.getKey(), null, stacks);
			for (ItemStack stack : stacks)
			{
				for (ItemRenderType type : ItemRenderType.values())
				{
					if (e.getValue().handleRenderType(stack, type))
					{
						e.getValue().renderItem(type, stack, RenderBlocks.getInstance());
					}
				}
			}
		}
		// entities: a train spawned on a track and copied to the client, a vehicle model, a track blueprint's outline
		for (int i = -16; i <= 16; ++i)
		{
			for (World w : new World[] { world, client })
			{
				w.func_147465_d(i, 64, 0, ModCenter.BlockTrackBase, 0, 3);
				w.func_147455_a(i, 64, 0, new TileEntityTrackBase(0, ERailwayState.FINISHED, EDirection.NONE, new ZnD_Straight_0000_0000()));
			}
		}
		ItemStack stack = new ItemStack(ModCenter.ItemTrain);
		stack.func_77982_d(new BR101(true).nbt);
		player.field_70759_as = 270F;
		assertTrue(use(stack, 0, 64, 0));
		EntityTrackBound train = null;
		for (Object o : world.field_72996_f)
		{
			if (o instanceof EntityTrackBound)
			{
				train = spawnOnClient((EntityTrackBound) o);
			}
		}
		client.tick();
		assertFalse(train.getPartsList().isEmpty());
		client.func_72838_d(ModCenter.ItemTrain.getVehicle(stack.func_77978_p()));
		ItemStack tbp = ModRecipeRegistry.getRecipesTracks().get(0).getResult();
		mc.field_71476_x = new MovingObjectPosition(2, 63, 3, 1, Vec3.func_72443_a(2.5, 64, 3.5));
		tbp.func_77973_b().func_77663_a(tbp, client, clientPlayer, 0, true);
		drawn.clear();
		for (Object o : client.field_72996_f)
		{
			Entity e = (Entity) o;
			if (RenderManager.field_78727_a.func_147940_a(e, e.field_70165_t - clientPlayer.field_70165_t, e.field_70163_u - clientPlayer.field_70163_u, e.field_70161_v - clientPlayer.field_70161_v, 0F, 0.5F))
			{
				drawn.add(RenderManager.field_78727_a.getRenderer(e).getClass());
			}
		}
		assertEquals(RenderManager.field_78727_a.renderers.size(), drawn.size());
		for (ResourceLocation r : mc.func_110434_K().textures.keySet())
		{
			assertTrue(r.toString(), !r.domain.equals("prinonor") || getClass().getResource("/assets/prinonor/" + r.path) != null);
		}
		// particles: a spark (none at the lowest detail), blood where a train hits an entity (more with more detail)
		EffectRenderer fx = mc.field_71452_i;
		ModProxyClient.spawnParticles(EParticles.SPARKS, 0.5D, 66D, 0.5D);
		assertEquals(level > 0 ? 1 : 0, fx.particles.size());
		ModProxyClient.spawnParticles(EParticles.BLOOD, clientPlayer, train.func_145782_y(), 1);
		int amount = level * 2 + 2, blood = fx.particles.size() - (level > 0 ? 1 : 0);
		assertTrue(blood >= amount * amount && blood < amount * amount + amount);
		for (int i = 0; i < 1001; ++i)
		{
			fx.func_78868_a();
		}
		assertTrue(fx.particles.isEmpty());
		// moving sounds follow the train until it is gone; unknown sounds don't play
		SoundHandler sounds = mc.func_147118_V();
		String json = new Scanner(getClass().getResourceAsStream("/assets/prinonor/sounds.json")).useDelimiter("\\A").next();
		for (ESound s : ESound.values())
		{
			ModCenter.proxy.playSoundAtEntity(s.ordinal(), train);
			assertTrue(s.resLoc, json.contains("\"" + new ResourceLocation(s.resLoc).path + "\""));
		}
		ModCenter.proxy.playSoundAtEntity(ESound.values().length, train);
		sounds.func_147682_a(new MovingSoundAxisEngine(train, "run"));
		sounds.func_73660_a();
		assertEquals(ESound.values().length + 1, sounds.playing.size());
		train.func_70106_y();
		sounds.func_73660_a();
		assertTrue(sounds.playing.isEmpty());
		return level;
	}

	/** The host sends the blocks and tile entities around 0, 64, 10 to the client, which draws them; then they are cleared. */
	private void drawAndClear(Set<Class<?>> drawn)
	{
		for (int i = 0; i < 5 * 5 * 9; ++i)
		{
			int x = i % 5 - 2, y = 64 + i / 25, z = 8 + i / 5 % 5;
			TileEntity te = world.func_147438_o(x, y, z);
			client.func_147465_d(x, y, z, world.func_147439_a(x, y, z), world.func_72805_g(x, y, z), 3);
			if (te != null && client.func_147438_o(x, y, z) != null)
			{
				Packet p = te.func_145844_m();
				if (p != null)
				{
					client.func_147438_o(x, y, z).onDataPacket(null, (S35PacketUpdateTileEntity) p);
				}
				TileEntitySpecialRenderer r = ClientRegistry.tileEntityRenderers.get(te.getClass());
				if (r != null)
				{
					r.func_147500_a(client.func_147438_o(x, y, z), 0.5, -1, 2, 0.5F);
					drawn.add(te.getClass());
					assertFalse(Tessellator.field_78398_a.drawing);
				}
			}
		}
		for (int i = 0; i < 5 * 5 * 9; ++i)
		{
			world.func_147468_f(i % 5 - 2, 64 + i / 25, 8 + i / 5 % 5);
			client.func_147468_f(i % 5 - 2, 64 + i / 25, 8 + i / 5 % 5);
		}
	}
}
