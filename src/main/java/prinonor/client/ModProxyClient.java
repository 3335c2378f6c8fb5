/*
 * Client-side proxy that overrides the common proxy's hooks with code needing the Minecraft
 * client, and adds preset loading and particle spawning. Startup goes through registerAddOns,
 * which runs the common registration and then parsePresets. parsePresets uses parseFor to collect
 * preset files from the add-on folder, including ones packed inside jars, and stores the resulting
 * item stacks in static fields of TileEntityEngineerTable and ModCenter. The remaining overrides
 * bind renderers, register event handlers, play entity-bound sounds and supply the client player.
 * spawnParticles is a static helper whose data array layout depends on the particle type.
 */
package prinonor.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;

import org.apache.commons.io.FileUtils;

import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.client.entityFX.EParticles;
import prinonor.client.entityFX.EntityBloodParticle;
import prinonor.client.entityFX.EntityPowerSpark;
import prinonor.client.render.entity.EntityRendererTrackBound;
import prinonor.client.render.entity.EntityRendererTrackBoundModel;
import prinonor.client.render.entity.EntityRendererTrackOutline;
import prinonor.client.render.items.ItemBlockRenderer;
import prinonor.client.render.items.ItemBlueprintRenderer;
import prinonor.client.render.items.ItemPartRenderer;
import prinonor.client.render.items.ItemVehicleRenderer;
import prinonor.client.render.tileEntity.TESRBallastGravel;
import prinonor.client.render.tileEntity.TESRCatenaryA;
import prinonor.client.render.tileEntity.TESRCatenaryB;
import prinonor.client.render.tileEntity.TESRContact;
import prinonor.client.render.tileEntity.TESRCrossingBarriers;
import prinonor.client.render.tileEntity.TESRCrossingBox;
import prinonor.client.render.tileEntity.TESRCrossingLights;
import prinonor.client.render.tileEntity.TESRCrossingPillars;
import prinonor.client.render.tileEntity.TESREngineerTable;
import prinonor.client.render.tileEntity.TESRPlatform;
import prinonor.client.render.tileEntity.TESRRailwayBox;
import prinonor.client.render.tileEntity.TESRRailwaySign;
import prinonor.client.render.tileEntity.TESRRefinery;
import prinonor.client.render.tileEntity.TESRRetorter;
import prinonor.client.render.tileEntity.TESRSpeaker;
import prinonor.client.render.tileEntity.TESRSpeakerNew;
import prinonor.client.render.tileEntity.TESRTrackBase;
import prinonor.client.render.tileEntity.TESRTrackDecoration;
import prinonor.common.blocks.tileEntity.TileEntityBallastGravel;
import prinonor.common.blocks.tileEntity.TileEntityCatenaryA;
import prinonor.common.blocks.tileEntity.TileEntityCatenaryB;
import prinonor.common.blocks.tileEntity.TileEntityContact;
import prinonor.common.blocks.tileEntity.TileEntityCrossingBarriers;
import prinonor.common.blocks.tileEntity.TileEntityCrossingBox;
import prinonor.common.blocks.tileEntity.TileEntityCrossingLights;
import prinonor.common.blocks.tileEntity.TileEntityCrossingPillars;
import prinonor.common.blocks.tileEntity.TileEntityEngineerTable;
import prinonor.common.blocks.tileEntity.TileEntityPlatform;
import prinonor.common.blocks.tileEntity.TileEntityRailwayBox;
import prinonor.common.blocks.tileEntity.TileEntityRailwaySign;
import prinonor.common.blocks.tileEntity.TileEntityRefinery;
import prinonor.common.blocks.tileEntity.TileEntityRetorter;
import prinonor.common.blocks.tileEntity.TileEntitySpeaker;
import prinonor.common.blocks.tileEntity.TileEntitySpeakerNew;
import prinonor.common.blocks.tileEntity.TileEntityTrackBase;
import prinonor.common.blocks.tileEntity.TileEntityTrackDecoration;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.core.ModProxyCommon;
import prinonor.common.core.registry.ModPartRegistry;
import prinonor.common.entity.EntityTrackOutline;
import prinonor.common.entity.trackBound.EntityTrackBound;
import prinonor.common.entity.trackBound.EntityTrackBoundModel;
import prinonor.content__.blocks.signals.TESRSignal01__;
import prinonor.content__.blocks.signals.TileEntitySignal01__;
import prinonor.presets.APreset;
import prinonor.presets.BR101;
import prinonor.trackpack.client.RailwaySectionRenderer_Curve_0000_1131;
import prinonor.trackpack.client.RailwaySectionRenderer_Curve_1131_1843;
import prinonor.trackpack.client.RailwaySectionRenderer_Curve_1843_4500;
import prinonor.trackpack.client.RailwaySectionRenderer_Straight4_0000_0000;
import prinonor.trackpack.client.RailwaySectionRenderer_Straight8_0000_0000;
import prinonor.trackpack.client.RailwaySectionRenderer_StraightBuffer_0000_0000;
import prinonor.trackpack.client.RailwaySectionRenderer_StraightMaint_0000_0000;
import prinonor.trackpack.client.RailwaySectionRenderer_StraightTrans_0000_0000;
import prinonor.trackpack.client.RailwaySectionRenderer_Straight_0000_0000;
import prinonor.trackpack.client.RailwaySectionRenderer_Straight_1131_1131;
import prinonor.trackpack.client.RailwaySectionRenderer_Straight_1843_1843;
import prinonor.trackpack.client.RailwaySectionRenderer_Straight_4500_4500;
import prinonor.trackpack.client.RailwaySectionRenderer_Switch_0000_1131;
import prinonor.trackpack.common.section.ZnD_Curve_0000_1131;
import prinonor.trackpack.common.section.ZnD_Curve_1131_1843;
import prinonor.trackpack.common.section.ZnD_Curve_1843_4500;
import prinonor.trackpack.common.section.ZnD_Straight4_0000_0000;
import prinonor.trackpack.common.section.ZnD_Straight8_0000_0000;
import prinonor.trackpack.common.section.ZnD_StraightBuffer_0000_0000;
import prinonor.trackpack.common.section.ZnD_StraightMaint_0000_0000;
import prinonor.trackpack.common.section.ZnD_StraightTrans_0000_0000;
import prinonor.trackpack.common.section.ZnD_Straight_0000_0000;
import prinonor.trackpack.common.section.ZnD_Straight_1131_1131;
import prinonor.trackpack.common.section.ZnD_Straight_1843_1843;
import prinonor.trackpack.common.section.ZnD_Straight_4500_4500;
import prinonor.trackpack.common.section.ZnD_Switch_0000_1131;
import prinonor.vehicleParts.client.audio.MovingSoundSimple;
import prinonor.vehicleParts.common.audio.ESound;

/**
 * Holds registry and rendering code for client-side only.
 */
@SideOnly(Side.CLIENT)
public class ModProxyClient extends ModProxyCommon
{
	/**
	 * On the client side the player comes from Minecraft.func_71410_x().field_71439_g rather than
	 * from the message context. Any other side falls back to the common proxy's lookup.
	 */
	@Override
	public EntityPlayer getPlayer(MessageContext ctx)
	{
		return Side.CLIENT.equals(ctx.side) ? Minecraft.func_71410_x().field_71439_g : super.getPlayer(ctx);
	}
	
	
	/**
	 * Parses any given path and its subdirectories for files of a certain type. Matching entries inside jar files are copied to temporary files.
	 */
	public static ArrayList<File> parseFor(final String fileType, String path, int maxDepth)
	{
		// Results from every recursion level are merged into this one list, so callers receive a
		// flat list of files.
		final ArrayList<File> list = new ArrayList<File>();
		try
		{
			// listFiles returns null when path is missing or is not a directory, in which case an
			// empty list is returned.
			final File[] addons = new File(path).listFiles();
			if (addons != null)
			{
				for (final File file : addons)
				{
					// A failure on one entry is caught per file and only logged, so the remaining
					// files in the folder are still scanned.
					try
					{
						if (file.isDirectory())
						{
							// Sub-folders are read down to maxDepth levels, as in the common proxy.
							if (maxDepth > 0)
							{
								// Depth counts down on each level. With maxDepth 1, files directly
								// in path and in its immediate sub-folders are read, while folders
								// below those are skipped.
								list.addAll(parseFor(fileType, file.getPath(), maxDepth - 1));
							}
						}
                        else if (file.getName().toLowerCase().endsWith(".jar"))
                        {
                            // Jars are opened rather than returned. Only their matching entries
                            // are added, each as a separate extracted file.
                            final java.util.jar.JarFile jarFile = new java.util.jar.JarFile(file);
                            final Enumeration<java.util.jar.JarEntry> enumera = jarFile.entries();

                            while (enumera.hasMoreElements())
                            {
                                final java.util.jar.JarEntry jarEntry;
                                BufferedInputStream bufInput = null;
                                BufferedOutputStream bufOutput = null;
                                try
                                {
                                    jarEntry = enumera.nextElement();
                                    if (jarEntry.getName().endsWith(fileType))
                                    {
                                        // The temporary file always uses the "preset" prefix and
                                        // ".zndpreset" suffix, whatever fileType was asked for.
                                        final File tempFile = File.createTempFile("preset", ".zndpreset");
                                        FileUtils.copyInputStreamToFile(jarFile.getInputStream(jarEntry), tempFile);
                                        // The extracted copy is removed when the JVM exits, so the
                                        // returned File is only valid for the current session.
                                        tempFile.deleteOnExit();
                                        list.add(tempFile);
                                    }
                                }
                                catch (Throwable t2)
                                { /* Skip entries that fail to copy. */ }
                                finally
                                {
                                    if (bufInput != null)
                                    {
                                        bufInput.close();
                                    }
                                    if (bufOutput != null)
                                    {
                                        bufOutput.close();
                                    }
                                }
                            }
                        }
						else if (file.getName().toLowerCase().endsWith(fileType))
						{
							list.add(file);
						}
					}
					catch (Throwable t) {
						// The warning names the file that failed, and scanning continues with its
						// siblings.
						ModCenter.modLog.warn("[ModProxy] Failed to load a file (" + file.getName() + ") while parsing for files of type '" + fileType.toUpperCase() + "'.", t);
					}
				}
			}
		}
		catch (Throwable t) {
			// This only catches errors outside the per-file handler. Whatever was collected before
			// the error is still returned.
			ModCenter.modLog.error("[ModProxy] Encountered an exception while parsing for files of type '" + fileType.toUpperCase() + "'.", t);
		}
		return list;
	}
	
	
	/**
	 * Parses for *.zndpresets and imports them for the engineer's table.
	 */
	public static void parsePresets()
	{
		/* Get Default Presets First. */
		ArrayList<NBTTagCompound> presets = APreset.getPresetList(false);
		// Built-in presets are tagged with PresetFile 2, which keeps them apart from imported
		// files tagged 1 below.
		for (NBTTagCompound nbt : presets) {
			nbt.func_74768_a("PresetFile", 2);
		}
		
		/* Parse for ZnD Presets. */
		ArrayList<NBTTagCompound> nbtList = new ArrayList<NBTTagCompound>();
		// Searches ModCenter.DIR_ADDONS up to five folder levels deep. Each found file is turned
		// into a compound by ModPartRegistry.presetImport.
		ModProxyClient.parseFor(".zndpreset", ModCenter.DIR_ADDONS, 5).forEach((File file) ->
		{
			final NBTTagCompound nbt = ModPartRegistry.presetImport(file);
			// A null import result means the file could not be read as a preset. It is logged and
			// left out of the list.
			if (nbt != null) {
				nbt.func_74768_a("PresetFile", 1);
				nbtList.add(nbt);
			}
			else {
				ModCenter.modLog.warn("[ModProxy] Failed to load Preset. (File: " + (file != null ? file.getAbsolutePath() : "null") + ")");
			}
		});
		// nbtList holds the imported presets first, followed by the built-in ones.
		nbtList.addAll(presets);
		
		/* Create ItemStacks. */
		ArrayList<ItemStack> list = new ArrayList<ItemStack>();
		// Walking backwards reverses the order. For example, imports [A, B] and built-ins [D1, D2]
		// form nbtList [A, B, D1, D2], which becomes stacks [D2, D1, B, A], so built-ins come
		// first.
		for (int i = nbtList.size() - 1; i >= 0; --i)
		{
			NBTTagCompound nbt = nbtList.get(i);
			// Each stack is created with size 0 and damage 0. Its preset data is carried in the
			// compound passed to func_77982_d.
			ItemStack itemStack = new ItemStack(ModCenter.ItemTrain, 0, 0);
			itemStack.func_77982_d(nbt);
			list.add(itemStack);
		}
		// The static list is replaced as a whole, so calling parsePresets again discards the
		// previous set instead of adding to it.
		TileEntityEngineerTable.presetsImport = list;
		// The creative-tab icon stack is rebuilt from a fresh BR101(true) preset on every call,
		// independent of any imported files.
		ModCenter.modTabGenStack = new ItemStack(ModCenter.ItemTrain, 1, 0);
		ModCenter.modTabGenStack.func_77982_d(new BR101(true).nbt);
	}
	
	
	@Override
	public void playSoundAtEntity(int soundID, Entity entity)
	{
		// Unknown IDs give null, so nothing is played for them.
		final ESound sound = ESound.fromInt(soundID);
		if (sound != null)
		{
			// The sound object is bound to the entity, not to a fixed position.
			final MovingSoundSimple sndMoving = new MovingSoundSimple(entity, sound);
			switch (sound)
			{
				// Only BR101_HORN_OUT is raised to volume 10. Every other sound keeps the volume
				// that MovingSoundSimple sets.
				case BR101_HORN_OUT: sndMoving.setVolume(10.0F); break;
				default: break;
			}
			// The sound is handed to the client's sound handler obtained through func_147118_V.
			Minecraft.func_71410_x().func_147118_V().func_147682_a(sndMoving);
		}
	}
	
	
	/*==============================================================================================================================*/
	/*=[ REGISTRY ]=====================================================================================================------=[ ]=*/
	/*==============================================================================================================================*/
	
	
	@Override
	public void registerAddOns()
	{
		// The common registration runs first, and presets are parsed only after it has finished.
		super.registerAddOns();
		parsePresets();
	}
	
	
	/**
	 * Client version of the default section list, in which each of the 13 sections is built with
	 * its matching renderer instance. Sections are appended in this order: three curves, nine
	 * straights, one switch.
	 */
	@Override
	protected void registerDefault_IRailwaySection(ArrayList<IRailwaySection> iRailwaySections)
	{
		/* Add Curves. */
		iRailwaySections.add(new ZnD_Curve_0000_1131(new RailwaySectionRenderer_Curve_0000_1131()));
		iRailwaySections.add(new ZnD_Curve_1131_1843(new RailwaySectionRenderer_Curve_1131_1843()));
		iRailwaySections.add(new ZnD_Curve_1843_4500(new RailwaySectionRenderer_Curve_1843_4500()));
		
		/* Add Straights. */
		iRailwaySections.add(new ZnD_Straight_0000_0000(new RailwaySectionRenderer_Straight_0000_0000()));
		iRailwaySections.add(new ZnD_Straight4_0000_0000(new RailwaySectionRenderer_Straight4_0000_0000()));
		iRailwaySections.add(new ZnD_Straight8_0000_0000(new RailwaySectionRenderer_Straight8_0000_0000()));
		iRailwaySections.add(new ZnD_StraightMaint_0000_0000(new RailwaySectionRenderer_StraightMaint_0000_0000()));
		iRailwaySections.add(new ZnD_StraightBuffer_0000_0000(new RailwaySectionRenderer_StraightBuffer_0000_0000()));
		iRailwaySections.add(new ZnD_StraightTrans_0000_0000(new RailwaySectionRenderer_StraightTrans_0000_0000()));
		
		// These three straights use the angle pairs of the curve ends, 1131, 1843 and 4500, as
		// named.
		iRailwaySections.add(new ZnD_Straight_1131_1131(new RailwaySectionRenderer_Straight_1131_1131()));
		iRailwaySections.add(new ZnD_Straight_1843_1843(new RailwaySectionRenderer_Straight_1843_1843()));
		iRailwaySections.add(new ZnD_Straight_4500_4500(new RailwaySectionRenderer_Straight_4500_4500()));
		
		/* Add Switches. */
		iRailwaySections.add(new ZnD_Switch_0000_1131(new RailwaySectionRenderer_Switch_0000_1131()));
	}
	
	
	/**
	 * Binds 19 tile-entity special renderers, then item renderers, then entity renderers. Each
	 * registration uses its own new renderer instance.
	 */
	@Override
	public void registerRenderers()
	{
		/* Register TESRs. */
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityBallastGravel.class, new TESRBallastGravel());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCatenaryA.class, new TESRCatenaryA());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCatenaryB.class, new TESRCatenaryB());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityContact.class, new TESRContact());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCrossingBarriers.class, new TESRCrossingBarriers());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCrossingBox.class, new TESRCrossingBox());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCrossingLights.class, new TESRCrossingLights());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCrossingPillars.class, new TESRCrossingPillars());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityEngineerTable.class, new TESREngineerTable());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityPlatform.class, new TESRPlatform());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityRailwayBox.class, new TESRRailwayBox());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityRailwaySign.class, new TESRRailwaySign());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityRefinery.class, new TESRRefinery());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityRetorter.class, new TESRRetorter());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntitySpeaker.class, new TESRSpeaker());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntitySpeakerNew.class, new TESRSpeakerNew());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityTrackDecoration.class, new TESRTrackDecoration());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityTrackBase.class, new TESRTrackBase());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntitySignal01__.class, new TESRSignal01__());
		
		
		/* Register ItemBlock renderers. */
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ModCenter.BlockBallastGravelCorner), new ItemBlockRenderer(new TESRBallastGravel()));
		// Each block item gets a new TESR wrapped in ItemBlockRenderer. This is separate from the
		// instance bound to the tile entity above, so the two never share renderer state.
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ModCenter.BlockCrossingBox), new ItemBlockRenderer(new TESRCrossingBox()));
		// Crossing lights and the blueprint are registered through ModCenter item fields directly,
		// not looked up from a block.
		MinecraftForgeClient.registerItemRenderer(ModCenter.ItemBlockCrossingLights, new ItemBlockRenderer(new TESRCrossingLights()));
		MinecraftForgeClient.registerItemRenderer(ModCenter.ItemEngineersBlueprint, new ItemBlueprintRenderer());
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ModCenter.BlockEngineerTable), new ItemBlockRenderer(new TESREngineerTable()));
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ModCenter.BlockPlatform), new ItemBlockRenderer(new TESRPlatform()));
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ModCenter.BlockRailwayBox), new ItemBlockRenderer(new TESRRailwayBox()));
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ModCenter.BlockSpeaker), new ItemBlockRenderer(new TESRSpeaker()));
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ModCenter.BlockSpeakerNew), new ItemBlockRenderer(new TESRSpeakerNew()));
		
		/* Register vehicle and part item renderers. */
		MinecraftForgeClient.registerItemRenderer(ModCenter.ItemTrain, new ItemVehicleRenderer());
		MinecraftForgeClient.registerItemRenderer(ModCenter.ItemVehiclePart, new ItemPartRenderer());
		
		/* Register Entity Renderers */
		RenderingRegistry.registerEntityRenderingHandler(EntityTrackOutline.class, new EntityRendererTrackOutline());
		RenderingRegistry.registerEntityRenderingHandler(EntityTrackBound.class, new EntityRendererTrackBound());
		RenderingRegistry.registerEntityRenderingHandler(EntityTrackBoundModel.class, new EntityRendererTrackBoundModel());
	}
	
	
	@Override
	public void registerEventHandlers()
	{
		// The Forge bus and the FML bus each receive their own ClientEventHandler instance. Fields
		// in that class are therefore not shared between the two buses.
		MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
		FMLCommonHandler.instance().bus().register(new ClientEventHandler());
	}
	
	
	/*==============================================================================================================================*/
	/*=[ MISC ]=========================================================================================================------=[ ]=*/
	/*==============================================================================================================================*/
	
	/**
	 * Spawns particles of a certain type
	 *
	 * @param particle
	 *            Whether to spawn Sparks or Blood
	 * @param data
	 *            Particle Data
	 */
	public static void spawnParticles(EParticles particle, Object... data)
	{
		// Expected data per type: BLOOD takes (hit entity, vehicle entity ID as Integer, damage as
		// Integer), and SPARKS takes (x, y, z as Double). Passing other types makes the casts
		// throw.
		switch (particle)
		{
			case BLOOD:
				// Blood is drawn only when realistic train collision is enabled in the
				// configuration.
				if (!ModConfiguration.PREFERENCES_RealisticTrainEntityCollision)
				{
					return;
				}
				final World world = Minecraft.func_71410_x().field_71441_e;
				// The vehicle is looked up by ID in the client world. Particles are spawned only
				// if it is track-bound and data[0] is a living entity.
				final Entity vehicle = world.func_73045_a((Integer) data[1]);
				if (vehicle instanceof IEntityTrackBound &&
						data[0] instanceof EntityLivingBase)
				{
					final int damage = (Integer) data[2];
					// Particle density grows with the render-detail setting. Detail 0 gives 2,
					// detail 1 gives 4 and detail 2 gives 6.
					final int amount = ModConfiguration.PREFERENCES_RenderDetailOther * 2 + 2;
					// The loop runs damage*amount² plus a random count below damage*amount. For
					// example, detail 1 (amount 4) and damage 3 give 48 plus 0 to 11, so 48 to 59
					// particles.
					for (int i = damage * amount * amount + prinonor.common.util.ZnDMathHelper.ran.nextInt(damage * amount) - 1; i >= 0; --i)
					{
						// Each particle is linked to both the hit entity and the vehicle and is
						// added to the client effect renderer field_71452_i.
						Minecraft.func_71410_x().field_71452_i.func_78873_a(new EntityBloodParticle((Entity) data[0], vehicle));
					}
				}
				break;
			case SPARKS:
				// A render-detail setting of 0 turns sparks off completely. Higher values always
				// spawn exactly one spark per call.
				if (ModConfiguration.PREFERENCES_RenderDetailOther > 0)
				{
					Minecraft.func_71410_x().field_71452_i.func_78873_a(new EntityPowerSpark(
							Minecraft.func_71410_x().field_71441_e,
							(Double) data[0],
							(Double) data[1],
							(Double) data[2]));
				}
				break;
			// Particle types with no case here are ignored.
			default:
				break;
		}
	}
}
