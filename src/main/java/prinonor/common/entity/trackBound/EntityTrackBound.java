package prinonor.common.entity.trackBound;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.rmi.UnexpectedException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EntityTracker;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeGenBase;

import prinonor.api.boundingBox.AxisAlignedMultiBB;
import prinonor.api.structures.tracks.EShape;
import prinonor.api.structures.tracks.ITrackBase;
import prinonor.api.vehicles.AVehicleHelper;
import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.UVID;
import prinonor.api.vehicles.packet.IVehiclePropertyPacket;
import prinonor.api.vehicles.packet.IVehiclePropertyPacketReceiver;
import prinonor.api.vehicles.packet.PacketVehiclePropertyChar;
import prinonor.api.vehicles.packet.PacketVehiclePropertyShort;
import prinonor.api.vehicles.vehiclePart.IVehiclePartBogie;
import prinonor.api.vehicles.vehiclePart.IVehiclePartCab;
import prinonor.api.vehicles.vehiclePart.IVehiclePartCoupling;
import prinonor.api.vehicles.vehiclePart.IVehiclePartDoor;
import prinonor.api.vehicles.vehiclePart.IVehiclePartEngine;
import prinonor.api.vehicles.vehiclePart.IVehiclePartLights;
import prinonor.api.vehicles.vehiclePart.IVehiclePartPantograph;
import prinonor.api.vehicles.vehiclePart.IVehiclePartSeat;
import prinonor.common.core.ModCenter;
import prinonor.common.core.ModConfiguration;
import prinonor.common.core.ModProxyCommon;
import prinonor.common.core.asm.Accessors;
import prinonor.common.core.registry.ModPartRegistry;
import prinonor.common.damageSource.DamageSourceTrainCollision;
import prinonor.common.guiding.ILoggingService.ELogLevel;
import prinonor.common.util.Helpers;
import prinonor.common.util.ZnDMathHelper;
import prinonor.trackpack.common.section.ZnD_StraightMaint_0000_0000;
import prinonor.vehicleParts.common.audio.ESound;

public class EntityTrackBound extends Entity implements IEntityTrackBound, IEntityAdditionalSpawnData, IVehiclePropertyPacketReceiver
{
	/**
	 * NBT key for the vehicle's creator.
	 */
	public static final String NBT_KEY_CREATOR = "creatorName";
	/**
	 * NBT key for a boolean group telling boolean values.
	 */
	public static final String NBT_KEY_BOOLS = "booleanGroup";
	/**
	 * NBT key for the current speed.
	 */
	public static final String NBT_KEY_SPEED = "speedMs";
	/**
	 * NBT key for the "is Epic Blueprint" flag.
	 */
	public static final String NBT_KEY_EPIC_BLUEPRINT = "isEpic";
	/**
	 * DataWatcher ID used to store the vehicle's current speed.
	 */
	public static final int DATA_WATCHER_SPEED = 10;
	/**
	 * DataWatcher ID used to store a single boolean group.
	 */
	public static final int DATA_WATCHER_BOOLS = 11;
	/**
	 * DataWatcher ID used to store the current InduSi timer.
	 */
	public static final int DATA_WATCHER_INDUSI = 12;
	/**
	 * DataWatcher ID used to store the current SiFa timer.
	 */
	public static final int DATA_WATCHER_SIFA = 13;

	/**
	 * Network key used to call an "onActivated" method for a target part by its character ID.
	 */
	public static final int KEY_PACKET_INTERACT = 20;
	/**
	 * Network key used to initiate a sound.
	 */
	public static final int KEY_PACKET_SOUND = 21;

	/**
	 * Bitmask index specifying emergency brake information.
	 */
	public static final int BOOLS_INDEX0_EMERGENCY_BRAKE = 0;
	/**
	 * Bitmask index specifying indusi request information.
	 */
	public static final int BOOLS_INDEX0_INDUSI = 1;
	/**
	 * Bitmask index specifying sifa request information.
	 */
	public static final int BOOLS_INDEX0_SIFA = 2;

	/**
	 * List of all {@link IVehiclePart}s attached to this {@link IEntityTrackBound} entity.
	 */
	protected ArrayList<IVehiclePart> parts = new ArrayList<IVehiclePart>();
	/**
	 * List of all {@link IVehiclePartBogie}s attached to this {@link IEntityTrackBound} entity.
	 */
	protected ArrayList<IVehiclePartBogie> bogies = new ArrayList<IVehiclePartBogie>();
	/**
	 * A field storing calculated sections. Use {@link #getSections()} to receive these sections, as it will compute and fill this field automatically.
	 */
	protected TrackBoundSection[] sections;
	/**
	 * Universal Vehicle Identifier for this particular vehicle.
	 */
	protected UVID uvid;
	/**
	 * The outmost point is used for some rendering related calculations.
	 */
	protected Vec3 vecOutmost;
	/**
	 * The vehicle's name.
	 */
	protected String vehicleName;
	/**
	 * The name of the user that created the vehicle.
	 */
	protected String creatorName;

	/**
	 * A state describing whether the blueprint is epic.
	 */
	private boolean isEpic;
	/**
	 * Used whenever the sections of this vehicle are about to be recalculated multiple times so we don't have to do it every single time. 
	 */
	private boolean dontRefreshSections;
	/**
	 * <b>WARNING</b> - Do not edit this field. Under any circumstances!<br>
	 * 
	 * This is more of an optimisation field than anything else. It is used to check the existence of a driver cab without having to go through all the parts several times.
	 */
	protected boolean hasPart_Cab;
	/**
	 * A field used to store the current roll (Z-axis) rotation value.
	 */
	public float rotationRoll = 0.0F;
	/**
	 * A float field, storing the brake lever position. 0 = unbraked; 1 = max. brake force used; 
	 */
	protected float brakeLevel = 0.0F;
	/**
	 * A float field, storing the weight of this entity.
	 */
	protected float weight = -1.0F;
	/**
	 * A float field, storing the total push force yielded by all engines to this entity.
	 */
	protected float pushForces = 0.0F;
	/**
	 * <b>WARNING</b> - Do not edit this field. Under any circumstances!<br>
	 * 
	 * An integer value containing the current speed limit for this vehicle. Set to {@literal -1} to recalculate from attached bogies.
	 */
	protected int maxSpeed = -1;
	/**
	 * An integer field storing the last hashcode gathered from this vehicle's EntityTracker.
	 */
	protected int lastTrackingHash = 0;
	/**
	 * A boolean field specifying whether this vehicle was already updated by its train during this tick.
	 */
	protected boolean hasUpdatedThisTick = false;
	/**
	 * <b>WARNING</b> - Do not edit this field. Under any circumstances!<br>
	 * 
	 * A boolean field telling whether the bogies of this entity collided with a block earlier.
	 */
	protected boolean hasCollided = false;
	/**
	 * <b>WARNING</b> - Do not edit this field. Under any circumstances!<br>
	 * 
	 * The cab that was ridden last, if any.
	 */
	protected IVehiclePartCab lastCab = null;

	/*
	 * Cache field declaration for {@link #onUpdateTrain}.
	 */
	private static IVehiclePartBogie cache_bogie;
	private static float cache_generatedForce, cache_generatedForceVehicle, cache_weight, cache_friction, cache_deceleration, cache_requestedSpeed;
	private static float cache_f0;
	private static int cache_maxSpeed, cache_i1;

	/**
	 * Main constructor for this {@link IEntityTrackBound}-enabled entity.
	 */
	public EntityTrackBound(World world, String usrname, NBTTagCompound nbt)
	{
		super(world);
		field_70158_ak = true;
		func_70105_a(1.0F, 1.0F);
		creatorName = usrname;

		if (nbt != null)
		{
			readPartsFromNBT(nbt, ETagCompoundCall.ITEM);
		}
	}

	/**
	 * Default Constructor. Only required for client-side synchronisation.
	 */
	public EntityTrackBound(World world)
	{
		this(world, "NUL", null);
	}

	@Override
	public void addPushForce(float force, int dir)
	{
	}

	@Override
	public void applyEmergencyBrake()
	{
		if (!getEmergencyBrake())
		{
			if (!field_70170_p.field_72995_K)
			{
				sendToAllTracking(new PacketVehiclePropertyShort(func_145782_y(), '\0', (byte) KEY_PACKET_SOUND, (short) ESound.CAB_EMERGENCY_BRAKE.ordinal()));
			}
			setEmergencyBrake(true);
		}
		brakeLevel = 1.0F;
	}

	@Override
	public void func_70108_f(Entity entity)
	{
		if(!field_70170_p.field_72995_K && !isPassenger(entity))
		{
			/* Is the colliding entity "another vehicle"? */
			if(entity instanceof IEntityTrackBound)
			{
				/* Make sure we are not coupled to the entity! */
				if(!((ArrayList) getCoupledCascading(null)).contains(entity) && !checkCouplerCollision((IEntityTrackBound) entity))
				{
					for(int i = bogies.size() - 1; i >= 0; --i)
					{
						IVehiclePartBogie bogie = bogies.get(i);
						bogie.setBogieMotion(0.0D, 0.0D, 0.0D);
						double[] prevPos = bogie.getWorldPrevPosition();

						if(prevPos != null)
						{
							bogie.setWorldPosition(prevPos);
						}
					}
					setSpeed(0);
					onPositionUpdate();
				}
			}
			else if(getSpeed() > 1)
			{
				/* (massTrain * speedBefore + massEntity * speedEntityBefore) / (massTrain + massEntity) = speedAfter */
				float massTrain = getWeight() * ZnDMathHelper.ONE_BY_GRAVITY * 1000.0F;
				float massEntity = Helpers.getEntityMass(entity);
				float mass = 1.0F / (massTrain + massEntity);

				/* Knockback entity. */
				double entityMotionSq = entity.field_70159_w * entity.field_70159_w + entity.field_70181_x * entity.field_70181_x + entity.field_70179_y * entity.field_70179_y;
				float elasticity = 0.95F;
				entity.func_70024_g(
						(massEntity * entity.field_70159_w + massTrain * field_70159_w + field_70159_w * elasticity * (field_70159_w - entity.field_70159_w)) * mass,
						(massEntity * entity.field_70181_x + massTrain * field_70181_x + field_70181_x * elasticity * (field_70181_x - entity.field_70181_x)) * mass,
						(massEntity * entity.field_70179_y + massTrain * field_70179_y + field_70179_y * elasticity * (field_70179_y - entity.field_70179_y)) * mass);
				entity.field_70133_I = true;

				if (entity.func_85032_ar()
					|| (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d)
					|| !(entity instanceof EntityLivingBase))
				{
					return;
				}

				/* Damage depends on the gain in squared motion. */
				float momDamage = (float) (entity.field_70159_w * entity.field_70159_w + entity.field_70181_x * entity.field_70181_x + entity.field_70179_y * entity.field_70179_y - entityMotionSq) * 10F;
				if (momDamage > 1.0F)
				{
					entity.func_70097_a(new DamageSourceTrainCollision(this), momDamage);
				}
			}
		}
	}

	@Override
	public boolean applyPart(IVehiclePart part)
	{
		if(part != null)
		{
			if(part instanceof IVehiclePartCab)
			{
				hasPart_Cab = true;
			}
			parts.add(part);
			vecOutmost = getOutmostPoint();

			if(!dontRefreshSections)
			{
				calculateSections();
			}
			part.onAddedToVehicle(this);
			return true;
		}
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float damage)
	{
		/* Condition has to be met to drop parts, simply break. */
		if (source != null && source.func_76364_f() instanceof EntityPlayer)
		{
			/* Check for passengers. */
			Iterator<IVehiclePart> itera = parts.iterator();
			boolean	hasUnfinishedParts = false;

			while (itera.hasNext())
			{
				IVehiclePart part;
				if ((part = itera.next()) instanceof IVehiclePartSeat)
				{
					IVehiclePartSeat seat = (IVehiclePartSeat) part;

					if (seat.getEntity() != null)
					{
						return false;
					}
				}

				if (!part.getFinished())	hasUnfinishedParts = true;
			}

			if (!field_70170_p.field_72995_K && !field_70128_L)
			{
				/* Drop item stacks. */
				if (ModConfiguration.BLOCKS_ITEMS_TrainItemDrop)
				{
					/* Drop entire vehicle (if the vehicle is finished). */
					if (!hasUnfinishedParts)
					{
						setSpeed(0);

						NBTTagCompound				nbt				= new NBTTagCompound();
						ItemStack					itemStack		= new ItemStack(ModCenter.ItemTrain, 1);

						func_70014_b(nbt);
						itemStack.func_77982_d(nbt);
						func_70099_a(itemStack, 0.4F);
					}
					/* Drop part item stacks. */
					else
					{
						HashMap<String, ItemStack>	itemMap		= new HashMap<String, ItemStack>();
						ArrayList<ItemStack>		items		= ModPartRegistry.getPartItemStacks();

						itera = parts.iterator();
						while (itera.hasNext())
						{
							IVehiclePart part = itera.next();
							String name = part.getName();
							ItemStack itemStack;

							if (!part.getFinished())	continue;
							if ((itemStack = itemMap.get(name)) != null)
							{
								++itemStack.field_77994_a;
								itemMap.put(name, itemStack);
								continue;
							}

							Iterator<ItemStack> iteraItems = items.iterator();
							while (iteraItems.hasNext())
							{
								itemStack = iteraItems.next();
								IVehiclePart partItem = ModPartRegistry.getPartFromItemStack(itemStack);

								if (partItem != null && name.equals(partItem.getName()))
								{
									itemMap.put(name, itemStack);
									break;
								}
							}
						}

						Iterator<ItemStack> iteraItems = itemMap.values().iterator();
						while (iteraItems.hasNext())
						{
							func_70099_a(iteraItems.next(), 0.2F);
						}
					}
				}

				func_70106_y();
			}
			return true;
		}
		return false;
	}

	/**
	 * This method calculates the current friction for the given location in the given world.<br>
	 * <br>
	 * Cold biomes increase the friction, warm biomes decrease it.<br>
	 * Rain adds a small portion of friction, or a bigger one in biomes where it snows.
	 */
	public static float calculateFriction(World world, double x, double z)
	{
		/* Prepare return value. */
		float friction = 0.4F;
		BiomeGenBase biome = world.func_72807_a(MathHelper.func_76128_c(x), MathHelper.func_76128_c(z));

		/* 1. Consider biome temperature. */
		switch(biome.func_150561_m())
		{
		case COLD :
			friction += 0.35F;
			break;
		case WARM :
			friction -= 0.05F;
			break;
		}

		/* 2. Consider weather. */
		if(world.func_72896_J())
		{
			/* Snow adds more friction than rain. */
			friction += biome.func_76746_c() ? 0.25F : 0.1F;
		}

		/* 3. Return appropriate result. */
		return friction * 0.0005F;
	}

	/**
	 * Calculates the new speed based on the previous speed, the deceleration, and the acceleration from force and weight,
	 * capped to the maximum speed.
	 * 
	 * @param forceAccel - accelerating force
	 * @param friction - friction (currently not applied)
	 * @param weight - weight of the train
	 * @param deceleration - deceleration by brakes
	 * @param speedPrevMS - previous speed
	 * @param speedMaxMS - maximum speed, or a negative value for none
	 * @return the new speed
	 */
	public static float calculateMotion(float forceAccel, float friction, float weight, float deceleration, float speedPrevMS, float speedMaxMS)
	{
		/* Update speed. */
		if(deceleration > 0.0F)
		{
			speedPrevMS -= deceleration * 0.05F;
		}

		/* Re-calculate acceleration speed. */
		if(weight > 0.0F && forceAccel > 0.0F)
		{
			float add = forceAccel / weight * 0.05F;

			if (add > 0.0F)
			{
				speedPrevMS += add;
				if (speedMaxMS >= 0 && speedPrevMS > speedMaxMS)
				{
					/* Cap value if speed is above speed limitation. */
					speedPrevMS = speedMaxMS;
				}
			}
		}

		/* Cap again. */
		if (speedPrevMS < 0.001F || Float.isNaN(speedPrevMS))
		{
			speedPrevMS = 0.0F;
		}
		return speedPrevMS;
	}

	/**
	 * Calculates the correct distribution of parts to the respective {@link TrackBoundSection}s, based on their offset in {@link #bogies}.
	 */
	protected void calculateSections()
	{
		int bogies = this.bogies.size();

		if(bogies < 3)
		{
			IVehiclePartBogie bogie0 = null;
			IVehiclePartBogie bogie1 = null;

			switch(bogies)
			{
			case 1 :
				bogie0 = this.bogies.get(0);
				break;
			case 2 :
				/** Swap bogies if wrong order. */
				if(this.bogies.get(0).getOffset()[0] > this.bogies.get(1).getOffset()[0])
				{
					bogie0 = this.bogies.get(1);
					bogie1 = this.bogies.get(0);
					this.bogies.set(0, bogie0);
					this.bogies.set(1, bogie1);
				}
				else
				{
					bogie0 = this.bogies.get(0);
					bogie1 = this.bogies.get(1);
				}
				break;
			}

			/** Store everything (but bogies) in the one section. */
			sections = new TrackBoundSection[]{ new TrackBoundSection(bogie0, bogie1) };
			ArrayList<IVehiclePart> sectionParts = new ArrayList<IVehiclePart>();

			for(IVehiclePart part : parts)
			{
				if(!(part instanceof IVehiclePartBogie))
				{
					sectionParts.add(part);
				}
			}
			sections[0].setSectionParts(sectionParts);
		}
		else
		{
			/** Fill sections with bogies. */
			sections = new TrackBoundSection[bogies - 1];
			Collections.sort(this.bogies);

			for(int i = sections.length - 1; i >= 0; --i)
			{
				sections[i] = new TrackBoundSection(this.bogies.get(i), this.bogies.get(i + 1));
			}

			/** Now distribute all parts (but bogies) to the respective sections. */
			ArrayList<IVehiclePart> vehicleParts = new ArrayList<IVehiclePart>();
			vehicleParts.addAll(parts);
			Iterator<IVehiclePartBogie> iteraBogies = this.bogies.iterator();
			IVehiclePartBogie bogieCurr = iteraBogies.next();
			int sectionIndex = 0;

			while(iteraBogies.hasNext())
			{
				Iterator<IVehiclePart> iteraParts = vehicleParts.iterator();
				bogieCurr = iteraBogies.next();

				if(iteraBogies.hasNext())
				{
					ArrayList<IVehiclePart> sectionParts = new ArrayList<IVehiclePart>();
					float[] f = bogieCurr.getOffset();
					float bogieX = f[0];

					while(iteraParts.hasNext())
					{
						IVehiclePart part = iteraParts.next();

						if(part instanceof IVehiclePartBogie)
						{
							iteraParts.remove();
							continue;
						}
						else
						{
							f = part.getOffset();

							if(f != null)
							{
								if(f[0] < bogieX)
								{
									sectionParts.add(part);
									iteraParts.remove();
								}
							}
						}
					}
					sections[sectionIndex].setSectionParts(sectionParts);
				}
				else
				{
					/** This is the last bogie. Attach remaining parts to this section without further calculation. */
					iteraParts = vehicleParts.iterator();
					while(iteraParts.hasNext())
					{
						if(iteraParts.next() instanceof IVehiclePartBogie)
						{
							iteraParts.remove();
						}
					}
					sections[sectionIndex].setSectionParts(vehicleParts);
				}
				++sectionIndex;
			}
		}
		onPositionUpdate();
	}

	@Override
	public boolean func_70067_L()
	{
		return true;
	}

	@Override
	public boolean func_70104_M()
	{
		return true;
	}

	/**
	 * Returns true if a coupling of this vehicle intersects with a coupling of the given vehicle.
	 * 
	 * @param vehicle - the other vehicle
	 */
	public boolean checkCouplerCollision(IEntityTrackBound vehicle)
	{
		/* Collect coupler objects of this vehicle. */
		ArrayList<IVehiclePart> couplers = new ArrayList<IVehiclePart>();
		ArrayList<IVehiclePart> partsList = getPartsList();

		for(int i = partsList.size() - 1; i >= 0; --i)
		{
			IVehiclePart part = partsList.get(i);

			if(part instanceof IVehiclePartCoupling)
			{
				couplers.add(part);
			}
		}

		/* Check whether coupling objects of this vehicle intersect with the vehicle's couplings. */
		partsList = vehicle.getPartsList();

		/* Nothing to collide with? */
		if (couplers.size() - 1 < 0)
		{
			return false;
		}

		for(int i = partsList.size() - 1; i >= 0; --i)
		{
			IVehiclePart part = partsList.get(i);

			if(part instanceof IVehiclePartCoupling)
			{
				for (int j = couplers.size() - 1; j >= 0; --j)
				{
					if (couplers.get(j).getBoundingBox().func_72326_a(part.getBoundingBox()))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Registers the DataWatcher entries of this vehicle.
	 */
	@Override
	protected void func_70088_a()
	{
		field_70180_af.func_75682_a(DATA_WATCHER_SPEED, new Float(0.0F));
		field_70180_af.func_75682_a(DATA_WATCHER_BOOLS, new Integer(0));
		field_70180_af.func_75682_a(DATA_WATCHER_INDUSI, new Integer(100));
		field_70180_af.func_75682_a(DATA_WATCHER_SIFA, new Integer(600));
	}

	/**
	 * Distributes fall damage to all seated entities.
	 */
	@Override
	protected void func_70069_a(float distance)
	{
		if(distance < 3.0F)
		{
			return;
		}

		for(int i = parts.size() - 1; i >= 0; --i)
		{
			IVehiclePart part = parts.get(i);

			if(part instanceof IVehiclePartSeat)
			{
				Entity entity = ((IVehiclePartSeat) part).getEntity();

				if(entity != null)
				{
					Accessors.fall(entity, distance);
				}
			}
		}
	}

	@Override
	public ArrayList<IVehiclePartBogie> getBogies()
	{
		return bogies;
	}

	/* func_70114_g = getCollisionBox() */
	public AxisAlignedBB func_70114_g(Entity entity)
	{
		return null;
	}

	/* func_70046_E = getBoundingBox() */
	public AxisAlignedBB func_70046_E()
	{
		return field_70121_D;
	}

	@Override
	public float getBrakeLevel()
	{
		return brakeLevel;
	}

	public String func_70005_c_()
	{
		return uvid != null ? uvid.toString() : "<EntityTrackBound>";
	}

	public boolean getEmergencyBrake()
	{
		return Helpers.modifyBits_Get(field_70180_af.func_75679_c(DATA_WATCHER_BOOLS), BOOLS_INDEX0_EMERGENCY_BRAKE);
	}

	public boolean getInduSiRequest()
	{
		return Helpers.modifyBits_Get(field_70180_af.func_75679_c(DATA_WATCHER_BOOLS), BOOLS_INDEX0_INDUSI);
	}

	public int getInduSiTimer()
	{
		return field_70180_af.func_75679_c(DATA_WATCHER_INDUSI);
	}

	@Override
	public int getMaxSpeed()
	{
		if(hasCollided)
		{
			return 0;
		}
		if(maxSpeed < 0)
		{
			setMaxSpeed(-1);
		}
		return maxSpeed;
	}

	public float getSpeed()
	{
		return getSpeedUnmodified() * 20.0F;
	}

	/**
	 * Returns the speed as stored in the DataWatcher, per tick.
	 */
	private float getSpeedUnmodified()
	{
		return field_70180_af.func_111145_d(DATA_WATCHER_SPEED);
	}

	@Override
	public <T extends Entity & IEntityTrackBound> ArrayList<T> getCoupled()
	{
		ArrayList<T> list = new ArrayList<T>();

		for(IVehiclePart part : parts)
		{
			if (part instanceof IVehiclePartCoupling)
			{
				T vehicle = (T) ((IVehiclePartCoupling) part).getConnected();
				if (vehicle != null && !list.contains(vehicle))
				{
					list.add(vehicle);
				}
			}
		}
		return list;
	}

	@Override
	public <T extends Entity & IEntityTrackBound> ArrayList<T> getCoupledCascading(ArrayList<T> list)
	{
		if(list == null)
		{
			list = new ArrayList<T>();
		}
		ArrayList<T> list0 = getCoupled();

		for (T vehicle : list0)
		{
			if(!list.contains(vehicle))
			{
				list.add(vehicle);
				((IEntityTrackBound) vehicle).getCoupledCascading(list);
			}
		}
		return list;
	}

	public UVID getUVID()
	{
		if(uvid == null)
		{
			try
			{
				uvid = new UVID(this, creatorName);
			}
			catch(UnexpectedException e)
			{
				ModCenter.routingLogger.logMessage(ELogLevel.ERROR, "[VEHICLES (" + func_70005_c_() + " @" + field_70165_t + "x " + field_70163_u + "y " + field_70161_v
						+ "z)] Encountered an exception while trying to create UVID: " + e.getMessage());
			}
		}
		return uvid;
	}

	@Override
	public ArrayList<IVehiclePart> getPartsList()
	{
		return parts;
	}

	public ItemStack getPickedResult(MovingObjectPosition movObjPos)
	{
		ArrayList<IVehiclePart> listFinished = new ArrayList<IVehiclePart>();
		for (int i = parts.size() - 1; i >= 0; --i) {
			IVehiclePart part = parts.get(i);
			if (part.getFinished()) {
				listFinished.add(part);
				part.setFinished(false);
			}
		}

		NBTTagCompound nbt = new NBTTagCompound();
		writeEntityToNBT(nbt, ETagCompoundCall.ITEM);

		Iterator<IVehiclePart> itera = listFinished.iterator();
		while (itera.hasNext()) {
			IVehiclePart part = itera.next();
			part.setFinished(true);
		}
		nbt.func_74768_a(NBT_KEY_BOOLS, 0);

		ItemStack itemStack = new ItemStack(ModCenter.ItemEngineersBlueprint, 1, 0);
		itemStack.func_77982_d(nbt);
		return itemStack;
	}

	public float getPushForce()
	{
		float pushForces = this.pushForces;
		this.pushForces = 0.0F;
		return pushForces;
	}

	@Override
	public Vec3 getOutmostPoint()
	{
		double posX = 0.0d, posY = 0.0d, posZ = 0.0d;
		double dX, dY, dZ;

		for(IVehiclePart part : parts)
		{
			AxisAlignedBB aabb = part.initBoundingBox(true);

			if((dX = Math.max(Math.abs(aabb.field_72336_d), Math.abs(aabb.field_72340_a))) > posX)
			{
				posX = dX;
			}
			if((dY = Math.max(Math.abs(aabb.field_72337_e), Math.abs(aabb.field_72338_b))) > posY)
			{
				posY = dY;
			}
			if((dZ = Math.max(Math.abs(aabb.field_72334_f), Math.abs(aabb.field_72339_c))) > posZ)
			{
				posZ = dZ;
			}
		}
		return Vec3.func_72443_a(posX, posY, posZ);
	}

	@Override
	public IEntityTrackBoundSection[] getSections()
	{
		if(sections == null)
		{
			calculateSections();
		}
		return sections;
	}

	public boolean getSiFaRequest()
	{
		return Helpers.modifyBits_Get(field_70180_af.func_75679_c(DATA_WATCHER_BOOLS), BOOLS_INDEX0_SIFA);
	}

	public int getSiFaTimer()
	{
		return field_70180_af.func_75679_c(DATA_WATCHER_SIFA);
	}

	public float getWeight()
	{
		weight = 0;
		for(IVehiclePart part : parts)
		{
			weight += part.getWeight();
		}
		return weight;
	}

	/**
	 * Routes a network packet to its corresponding part. The implemented method does the following routing:
	 * <ol>
	 * <li> If the assigned part ID is {@literal 0} and the property key is <br>
	 * 		<ul>
	 * 		<li> equal to {@link #KEY_PACKET_INTERACT}, {@link #interactFirstServer(EntityPlayer, char)} is called
	 * 		for the part whose {@link Character} ID is specified in the packet.
	 * 		<li> equal to {@link #KEY_PACKET_SOUND}, the sound identified by the {@link Short} value of the packet
	 * 		is played at the receiving player.
	 * 		<li> neither of those, the client reads part data from the packet's NBT tag and applies the part if it
	 * 		is finished and not yet on this vehicle.
	 * 		</ul>
	 * <li> If the assigned part ID is <i>not</i> {@literal 0} and a part with the specified ID can be found on this
	 * 		vehicle, the property is set on that part.
	 * <li> Packets with part ID {@literal 0} that could not be handled are dropped and logged.
	 * </ol>
	 */
	@Override
	public IMessage handlePacket(IVehiclePropertyPacket<?> packet, MessageContext context)
	{
		/* Invalid ID. Check property key. */
		char id = packet.getPartID();
		if(id == '\0')
		{
			try
			{
				switch(packet.getKey())
				{
				/* Initiate action, sent by client. */
				case KEY_PACKET_INTERACT :
					interactFirstServer(ModCenter.proxy.getPlayer(context), (Character) packet.getNewVal());
					return null;
				case KEY_PACKET_SOUND :
					ModCenter.proxy.playSoundAtEntity(((Short) packet.getNewVal()).shortValue(), ModCenter.proxy.getPlayer(context));
					return null;
				default :
					if(field_70170_p.field_72995_K)
					{
						/* Extract NBTTagCompound data from packet and gather its corresponding ItemStack. */
						@SuppressWarnings("unchecked")
						IVehiclePropertyPacket<NBTTagCompound> nbtPacket = (IVehiclePropertyPacket<NBTTagCompound>) packet;
						ItemStack itemStack = ItemStack.func_77949_a(nbtPacket.getNewVal());

						/* Get the really referenced part with the attained ItemStack extract, and store the data in it. */
						IVehiclePart iVehiclePart = ModPartRegistry.getPartFromItemStack(itemStack);

						if(iVehiclePart != null && itemStack != null)
						{

							/* Extract and apply NBT data from itemStack argument. */
							NBTTagCompound nbt = itemStack.func_77978_p();
							if (nbt != null)
							{
								iVehiclePart.readFromNBT(nbt, ETagCompoundCall.SAVE);

								/* Apply finished parts that are not yet on this vehicle. */
								if (iVehiclePart.getFinished() && AVehicleHelper.getPartFromID(this, iVehiclePart.getID()) == null)
								{
									applyPart(iVehiclePart);
								}
							}
						}
						return null;
					}
					break;
				}
			}
			catch(ClassCastException e)
			{ /* Just an invalid packet, no matter which side it is or had been called for. */
			}

			ModCenter.routingLogger.logMessage
				(
					ELogLevel.INFORMATION, "[VEHICLES/NETWORKING (" + func_70005_c_() + " @" + field_70165_t + "x " + field_70163_u + "y " + field_70161_v
						+ "z)] Dropped Packet (Key: " + packet.getKey() + ", New Value: " + packet.getNewVal() + ") with invalid Part ID (0) for vehicle " + getUVID()
				);
			return null;
		}

		IVehiclePart part = AVehicleHelper.getPartFromID(this, id);
		if(part != null)
		{
			part.setProperty(packet.getKey(), packet.getNewVal());
		}
		return null;
	}

	@Override
	public boolean hasEntityTrackerChanged()
	{
		if(field_70170_p != null && !field_70170_p.field_72995_K)
		{
			int newHash;
			if ((newHash = ((WorldServer) field_70170_p).func_73039_n().getTrackingPlayers(this).hashCode()) != lastTrackingHash)
			{
				lastTrackingHash = newHash;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean func_130002_c(EntityPlayer player)
	{
		if(!field_70170_p.field_72995_K)
		{
			ItemStack itemStackFuture = player.func_70694_bm();
			IVehiclePart iVehiclePart = ModPartRegistry.getPartFromItemStack(itemStackFuture);

			if(iVehiclePart != null)
			{
				return iVehiclePart.onInteractWith(itemStackFuture, player, this);
			}
			return false;
		}
		return interactFirstClient(player);
	}

	/**
	 * {@link #interactFirstClient(EntityPlayer)} is an aggregator method meant for the client. It calculates the most relevant part
	 * selection that has been hit by the player, and then sends it via a packet to the server.
	 */
	@SideOnly(Side.CLIENT)
	@SuppressWarnings("unchecked")
	public <T extends Entity & IEntityTrackBound> boolean interactFirstClient(EntityPlayer player)
	{
		/** Prepare all variables necessary to calculate moving object position. */
		Minecraft mc = Minecraft.func_71410_x();
		double d0 = mc.field_71442_b.func_78757_d();

		Vec3 vec3_Pos = mc.field_71451_h.func_70666_h(1.0F);
		Vec3 vec3_Look = mc.field_71451_h.func_70676_i(1.0F);
		Vec3 vec3_Ray = vec3_Pos.func_72441_c(vec3_Look.field_72450_a * d0, vec3_Look.field_72448_b * d0, vec3_Look.field_72449_c * d0);

		/** List of parts whose AABB intersects the line of sights. */
		ArrayList<IVehiclePart> hitCandidates = new ArrayList<IVehiclePart>();
		IVehiclePart selectedPart = null;
		double d1 = Double.MAX_VALUE;
		AxisAlignedBB aabb;
		MovingObjectPosition movObjPos;

		for(int i = parts.size() - 1; i >= 0; --i)
		{
			IVehiclePart iteratedPart = parts.get(i);
			aabb = iteratedPart.getBoundingBox();

			if(aabb.func_72318_a(vec3_Pos))
			{
				if (!iteratedPart.getFinished())
				{
					hitCandidates.add(iteratedPart);
				}
				d0 = vec3_Pos.func_72438_d(AVehicleHelper.getPosition(iteratedPart));

				if (d0 < d1 || d1 == Double.MAX_VALUE)
				{
					selectedPart = iteratedPart;
					d1 = d0;
				}
			}
			else if((movObjPos = aabb.func_72327_a(vec3_Pos, vec3_Ray)) != null)
			{
				if (!iteratedPart.getFinished())
				{
					hitCandidates.add(iteratedPart);
				}
				d0 = vec3_Pos.func_72438_d(movObjPos.field_72307_f);

				if (d0 < d1 || d1 == Double.MAX_VALUE)
				{
					selectedPart = iteratedPart;
					d1 = d0;
				}
			}
		}

		if (selectedPart != null)
		{
			T selectedVehicle = (T) this;
			AxisAlignedBB selectedAABB = selectedPart.getBoundingBox();

			/** Check for intersecting AABBs in nearby vehicles. */
			List<?> list = field_70170_p.func_72839_b(this, selectedAABB.func_72314_b(50.0D, 50.0D, 50.0D));
			if(!list.isEmpty())
			{
				for(Object obj : list)
				{
					if(obj instanceof Entity && obj instanceof IEntityTrackBound)
					{
						ArrayList<IVehiclePart> partsList = ((IEntityTrackBound) obj).getPartsList();

						for (int i = partsList.size() - 1; i >= 0; --i)
						{
							IVehiclePart iteratedPart = partsList.get(i);
							aabb = iteratedPart.getBoundingBox();

							if (selectedAABB.func_72326_a(aabb))
							{
								if (aabb.func_72318_a(vec3_Pos))
								{
									if (!iteratedPart.getFinished())
									{
										hitCandidates.add(iteratedPart);
									}
									d0 = vec3_Pos.func_72438_d(AVehicleHelper.getPosition(iteratedPart));

									if (d0 < d1 || d1 == Double.MAX_VALUE)
									{
										selectedPart = iteratedPart;
										selectedVehicle = (T) obj;
										d1 = d0;
									}
								} else if ((movObjPos = aabb.func_72327_a(vec3_Pos, vec3_Ray)) != null)
								{
									if (!iteratedPart.getFinished())
									{
										hitCandidates.add(iteratedPart);
									}
									d0 = vec3_Pos.func_72438_d(movObjPos.field_72307_f);

									if (d0 < d1 || d1 == Double.MAX_VALUE)
									{
										selectedPart = iteratedPart;
										selectedVehicle = (T) obj;
										d1 = d0;
									}
									else if (d0 == d1)
									{
										/** Has the same distance, but is closer to the impact point? */
										double d2 = movObjPos.field_72307_f.func_72438_d(AVehicleHelper.getPosition(iteratedPart));
										double d3 = movObjPos.field_72307_f.func_72438_d(AVehicleHelper.getPosition(selectedPart));

										if (d2 < d3) {
											selectedPart = iteratedPart;
											selectedVehicle = (T) obj;
										}
									}
								}
							}
						}
					}
				}
			}

			/** Actual activation check. */
			int wasCalled = -1;
			if(!hitCandidates.isEmpty() && (selectedPart.getFinished() || selectedPart.onActivated(player)))
			{
				Iterator<IVehiclePart> itera = hitCandidates.iterator();
				aabb = selectedPart.getBoundingBox();

				/** Perform precise scan for each possible part. */
				while(itera.hasNext())
				{
					IVehiclePart iteratedPart = itera.next();

					if (!iteratedPart.getFinished() && iteratedPart.onActivated(player))
					{
						Entity owner = this;
						if (!parts.contains(iteratedPart))
						{
							for (Object obj : list)
							{
								if (obj instanceof Entity && obj instanceof IEntityTrackBound && ((IEntityTrackBound) obj).getPartsList().contains(iteratedPart))	owner = (Entity) obj;
							}
						}
						ModCenter.modChannel.sendToServer
							(
								new PacketVehiclePropertyChar(owner.func_145782_y(), '\0', (byte) KEY_PACKET_INTERACT, iteratedPart.getID())
							);
						return true;
					}
				}
			}
			else if(wasCalled == 1 || (wasCalled < 0 && selectedPart.onActivated(player)))
			{
				ModCenter.modChannel.sendToServer
					(
						new PacketVehiclePropertyChar(selectedVehicle.func_145782_y(), '\0', (byte) KEY_PACKET_INTERACT, selectedPart.getID())
					);
				return true;
			}
		}
		return false;
	}

	/**
	 * This method is called on the server to activate the part with the given ID.
	 * 
	 * @param player
	 * @param partID
	 */
	public void interactFirstServer(EntityPlayer player, char partID)
	{
		for (IVehiclePart part : parts)
		{
			if (part.getID() == partID)
			{
				part.onActivated(player);
				return;
			}
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_145770_h(double x, double y, double z)
	{
		/* Consider outmost point when rendering. */
		if(vecOutmost == null)
		{
			vecOutmost = getOutmostPoint();
		}
		double dX, dY, dZ;

		dX = field_70165_t + vecOutmost.field_72450_a - x;
		dY = field_70163_u + vecOutmost.field_72448_b - y;
		dZ = field_70161_v + vecOutmost.field_72449_c - z;

		return func_70112_a(dX * dX + dY * dY + dZ * dZ);
	}

	public <T extends Entity & IEntityTrackBound> boolean isPassenger(Entity entity)
	{
		if(entity == null)
		{
			return false;
		}

		/* Check base seats. */
		ArrayList<IVehiclePart> partsList = parts;

		for(int i = partsList.size() - 1; i >= 0; --i)
		{
			IVehiclePart part = partsList.get(i);

			if(part instanceof IVehiclePartSeat)
			{
				if(entity.func_70028_i(((IVehiclePartSeat) part).getEntity()))
				{
					return true;
				}
			}
		}

		/* Check coupled vehicles. */
		ArrayList<T> list = getCoupled();
		if(!list.isEmpty())
		{
			for(int j = list.size() - 1; j >= 0; --j)
			{
				T vehicle = list.get(j);

				if(vehicle != null)
				{
					partsList = ((IEntityTrackBound) vehicle).getPartsList();

					for(int i = partsList.size() - 1; i >= 0; --i)
					{
						IVehiclePart part = partsList.get(i);
						if(part instanceof IVehiclePartSeat)
						{
							if(entity.func_70028_i(((IVehiclePartSeat) part).getEntity()))
							{
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * In reference to the entity colliding with our train.
	 */
	public void func_70074_a(EntityLivingBase entity)
	{
		if(!field_70170_p.field_72995_K)
		{
			ModCenter.routingLogger.logMessage
								(	ELogLevel.INFORMATION, 
											"[VEHICLES (" + func_70005_c_() 
											+ " @" + field_70165_t + "x " 
											+ field_70163_u + "y " 
											+ field_70161_v + "z)] Reported collision with entity: " + entity
								);
		}
	}

	@Override
	public void onPositionUpdate()
	{
		if(sections != null && sections.length > 0)
		{
			int bogies = this.bogies.size();
			int sections = this.sections.length;

			if(bogies > 0)
			{
				/** Update bogie and section positions. */
				double[] motionAll = new double[3];
				field_70122_E = true;

				for(int i = bogies - 1; i >= 0; --i)
				{
					IVehiclePartBogie bogie = this.bogies.get(i);
					double[] motionTmp = bogie.getMotion();

					if(motionTmp != null)
					{
						motionAll[0] += Math.abs(motionTmp[0]);
						motionAll[1] += Math.abs(motionTmp[1]);
						motionAll[2] += Math.abs(motionTmp[2]);
					}

					if (!hasCollided && bogie.hasCollided())
					{
						hasCollided = true;
						ModCenter.routingLogger.logMessage
							(	ELogLevel.ERROR, 
								"[VEHICLES (" + func_70005_c_() + " @" + field_70165_t + "x " + field_70163_u + "y " + field_70161_v + "z)] " +
								"Reported collision with solid object."
							);
					}

					if (!bogie.isOnGround())
					{
						field_70122_E = false;
					}
				}

				if(!field_70170_p.field_72995_K)
				{
					/** Update vehicle speed */
					if (!hasCollided)
					{
						float f = 1.0F / bogies;
						double speedX, speedY, speedZ;
						speedX = motionAll[0] * f;
						speedY = motionAll[1] * f;
						speedZ = motionAll[2] * f;

						/** Set vehicle speed. */
						setSpeed((float) Math.sqrt(speedX * speedX + speedY * speedY + speedZ * speedZ));
					}
					else
					{
						setSpeed(0);
					}
				}

				/** Update actual positions of bogies. */
				switch(bogies)
				{
				case 1 :
					onSectionUpdate(this.sections[0], this.bogies.get(0), null);
					break;
				case 2 :
					onSectionUpdate(this.sections[0], this.bogies.get(0), this.bogies.get(1));
					break;
				default :
					for(int i = sections - 1; i >= 0; --i)
					{
						onSectionUpdate(this.sections[i], this.bogies.get(i), this.bogies.get(i + 1));
					}
				}
			}
			else
			{
				/** Set the section to the track position at this entity's base coordinates instead. */
				int x = MathHelper.func_76128_c(field_70165_t);
				int y = MathHelper.func_76128_c(field_70163_u);
				int z = MathHelper.func_76128_c(field_70161_v);
				TileEntity tileEntity = field_70170_p.func_147438_o(x, y, z);

				if(!(tileEntity instanceof ITrackBase))
				{
					tileEntity = field_70170_p.func_147438_o(x, y - 1, z);
				}

				if(tileEntity instanceof ITrackBase)
				{
					double[][] pos = ((ITrackBase) tileEntity).getPositionOnTrack(this);
					this.sections[0].setPosition(pos[0][0], pos[0][1], pos[0][2]);
					this.sections[0].setRotation((float) pos[1][1], (float) pos[1][0], (float) pos[1][2]);
				}
				else
				{
					this.sections[0].setPosition(field_70165_t, field_70163_u, field_70161_v);
				}
				onSectionUpdate(this.sections[0], null, null);
			}

			/** Push position of sections to actual entity. */
			double[] posVehicle = new double[3];

			for(int i = sections - 1; i >= 0; --i)
			{
				double[] posSection = this.sections[i].getPosition();

				posVehicle[0] += posSection[0];
				posVehicle[1] += posSection[1];
				posVehicle[2] += posSection[2];
			}

			double d = 1.0D / sections;
			posVehicle[0] *= d;
			posVehicle[1] *= d;
			posVehicle[2] *= d;

			/** Tell Minecraft where our Entity is. */
			func_70064_a(field_70163_u - posVehicle[1], field_70122_E);
			field_70142_S = field_70169_q = field_70165_t;
			field_70137_T = field_70167_r = field_70163_u;
			field_70136_U = field_70166_s = field_70161_v;
			func_70107_b(posVehicle[0], posVehicle[1], posVehicle[2]);

			if(field_70173_aa > 1)
			{
				field_70159_w = field_70165_t - field_70169_q;
				field_70181_x = field_70163_u - field_70167_r;
				field_70179_y = field_70161_v - field_70166_s;
			}

			field_70171_ac = func_70072_I();
			func_70058_J();
		}
		if(field_70121_D instanceof AxisAlignedMultiBB)
		{
			((AxisAlignedMultiBB)field_70121_D).func_72328_c(AxisAlignedMultiBB.getSurroundingAABB(parts));
		}
	}

	/**
	 * Updates the position and rotation of a section from its bogies, and the bounding boxes of its parts.
	 * 
	 * @param section
	 * @param bogie0
	 * @param bogie1
	 */
	protected void onSectionUpdate(TrackBoundSection section, IVehiclePartBogie bogie0, IVehiclePartBogie bogie1)
	{
		/** Update section's rotation and bogie's world coordinates. */
		if(bogie0 != bogie1 && bogie0 != null && bogie1 != null)
		{
			double[] pos0 = bogie0.getWorldPosition();
			double[] pos1 = bogie1.getWorldPosition();

			if(pos0 != null && pos1 != null)
			{
				section.setPosition((pos0[0] + pos1[0]) * 0.5D, (pos0[1] + pos1[1]) * 0.5D, (pos0[2] + pos1[2]) * 0.5D);

				double dX = pos0[0] - pos1[0];
				double dY = pos0[1] - pos1[1];
				double dZ = pos0[2] - pos1[2];
				double d0 = Math.sqrt(dX * dX + dZ * dZ);
				section.setRotation
				(
						(ZnDMathHelper.wrapAnglePositive(bogie0.getBogieRotation()[0]) + ZnDMathHelper.wrapAnglePositive(bogie1.getBogieRotation()[0])) * 0.5F,
						d0 > 0.001D ? (float) (Math.atan2(dZ, dX) * ZnDMathHelper.DEG_MULTIPLIER_DOUBLE) + 180.0F : 0.0F,
						d0 > 0.001D && dY != 0.0D ? (float) (Math.atan(dY / d0) * ZnDMathHelper.DEG_MULTIPLIER_DOUBLE) : 0.0F
				);
			}

			/** Distribute world coordinates to bogies. */
			double[] worldPosSection = section.getPosition();
			float[] rotSection = section.getRotation();
			float[] posSection = section.getLocalCenter();

			if(!bogie0.hasCollided())
			{
				double posY = (pos0 = bogie0.getWorldPosition()) != null ? bogie0.getWorldPosition()[1] : 0.0D;
				float[] posBogie = bogie0.getOffset();
				float[] relBogie = ZnDMathHelper.rotatePoint(
						new float[]{ posBogie[0] - posSection[0], posBogie[1] - posSection[1], posBogie[2] - posSection[2] },
						rotSection[2], rotSection[1], rotSection[0]);

				bogie0.setWorldPosition(worldPosSection[0] + relBogie[0], posY, worldPosSection[2] + relBogie[2]);
			}

			if (!bogie1.hasCollided())
			{
				double posY = (pos1 = bogie1.getWorldPosition()) != null ? bogie1.getWorldPosition()[1] : 0.0D;
				float[] posBogie = bogie1.getOffset();
				float[] relBogie = ZnDMathHelper.rotatePoint(
						new float[]{ posBogie[0] - posSection[0], posBogie[1] - posSection[1], posBogie[2] - posSection[2] },
						rotSection[2], rotSection[1], rotSection[0]);

				bogie1.setWorldPosition(worldPosSection[0] + relBogie[0], posY, worldPosSection[2] + relBogie[2]);
			}
		}
		else if(bogie0 != null || bogie1 != null)
		{
			section.setRotation(bogie0.getBogieRotation());
			double[] pos = bogie0.getWorldPosition();

			if(pos != null)
			{
				section.setPosition(pos);
			}
		}

		/** Calculate bounding boxes. */
		double[] position = section.getPosition();
		float[] center = section.getLocalCenter();
		float[] rotation = section.getRotation();

		for(IVehiclePart part : section.getSectionParts())
		{
			float[] offset = part.getOffset();
			offset = ZnDMathHelper.rotatePoint(new float[]{ offset[0] - center[0], offset[1] - center[1], offset[2] - center[2] }, rotation[2], rotation[1], rotation[0]);
			part.initBoundingBox(false)
				.func_72317_d(
						position[0] + offset[0], 
						position[1] + offset[1], 
						position[2] + offset[2]
					);
		}
	}

	@Override
	public void func_70071_h_()
	{
		if(field_70163_u < -64.0D)
		{
			func_70106_y();
		}

		if(!hasUpdatedThisTick)
		{
			/** Check the InduSi and SiFa (dead man's switch) timers of the cab ridden last. */
			if(!field_70170_p.field_72995_K && hasPart_Cab && lastCab != null)
			{
				boolean emergencyBrake = getEmergencyBrake();

				if(getInduSiRequest())
				{
					/* Apply emergency brake if the driver did not confirm in time. */
					int induSi = getInduSiTimer() - 1;

					if(induSi <= 0 && !emergencyBrake)
					{
						ModCenter.routingLogger.logMessage
									(	ELogLevel.ERROR, 
														"[VEHICLES (" + func_70005_c_() + " @" 
														+ field_70165_t + "x " + field_70163_u + "y " + field_70161_v + "z)] Emergency brake applied. (InduSi failure)"
													);
						applyEmergencyBrake();
					}
					setInduSiTimer(induSi);
				}

				/* Update SiFa. */
				int siFa = getSiFaTimer();
				float speed = getSpeed();

				if(siFa < 600 || speed > 2.8F)
				{
					/* Count down while moving. If almost stopped, reset SiFa timer. */
					--siFa;
					if(speed < 1.0F)
					{
						siFa = 600;
					}
					if(siFa <= 0 && !emergencyBrake)
					{
						ModCenter.routingLogger.logMessage
									(	ELogLevel.ERROR, 
														"[VEHICLES (" + func_70005_c_() + " @" 
														+ field_70165_t + "x " + field_70163_u + "y " + field_70161_v + "z)] Emergency brake applied. (Dead man's switch)"
													);
						applyEmergencyBrake();
					}
					setSiFaTimer(siFa);
				}
				setSiFaRequest(siFa <= 200);
			}
			onUpdateTrain(getCoupledCascading(null));
		}
		hasUpdatedThisTick = false;

		/** Loop all parts for server/client updates. */
		forLoop: for(int i = parts.size() - 1; i >= 0; --i)
		{
			IVehiclePart part = parts.get(i);

			for(int j = sections.length - 1; j >= 0; --j)
			{
				IEntityTrackBoundSection section = sections[j];

				if(section.getSectionParts().contains(part))
				{
					part.onUpdate(section);
					continue forLoop;
				}
			}
			part.onUpdate(null);
		}

		List<?> list = field_70170_p.func_72839_b(this, field_70121_D.func_72329_c());

		if(!list.isEmpty())
		{
			for(int i1 = list.size() - 1; i1 >= 0; --i1)
			{
				Entity entity = (Entity) list.get(i1);
				if((entity instanceof EntityMinecart || entity instanceof IEntityTrackBound) && entity.func_70104_M())
				{
					func_70108_f(entity);
				}
			}
		}
	}

	/* Further cache fields for {@link #onUpdateTrain}. */
	private static boolean cache_hasCollided = false;
	private static double[] cache_bogiePos;

	/**
	 * This method handles synchronised train movement.
	 * 
	 * @param coupled
	 */
	protected <T extends Entity & IEntityTrackBound> void onUpdateTrain(ArrayList<T> coupled)
	{
		redefineFront();

		/** Add self to coupling vehicle list if required. */
		if(!coupled.contains(this)) coupled.add((T) this);

		IVehiclePartCab lastRiddenCab = null;
		boolean moveBackwards = false;
		long lastRiddenTime = 0L;
		float currentSpeed = 0.0F;
		int coupledSize = coupled.size();

		/**
		 * Server side: Calculate the train's speed from forces, weight, friction and deceleration.
		 */
		if(!field_70170_p.field_72995_K)
		{
			cache_bogie = null;
			cache_generatedForce = cache_generatedForceVehicle = cache_weight = cache_friction = 0.0F;
			cache_deceleration = 0.0F;
			cache_requestedSpeed = -1.0F;
			cache_hasCollided = false;
			cache_f0 = 0.0F;
			cache_maxSpeed = -1;
			cache_i1 = 0;
			cache_bogiePos = null;

			/**
			 * Sum up forces, weight, friction and deceleration of all coupled vehicles, and find the cab that was ridden last.
			 */
			for(int i = coupledSize - 1; i >= 0; --i) {
				T vehicle = coupled.get(i);
				ArrayList<IVehiclePart> listParts = ((IEntityTrackBound) vehicle).getPartsList();
				ArrayList<IVehiclePartBogie> listBogies = ((IEntityTrackBound) vehicle).getBogies();

				cache_generatedForceVehicle = ((IEntityTrackBound) vehicle).getPushForce();

				for(int j = listParts.size() - 1; j >= 0; --j)
				{
					IVehiclePart part = listParts.get(j);

					/* Sum up forces. */
					if(part instanceof IVehiclePartEngine)
					{
						cache_generatedForceVehicle += ((IVehiclePartEngine) part).getProducedForce(vehicle);
					}

					/* Search for biggest lastRiddenTime. */
					if(part instanceof IVehiclePartCab)
					{
						IVehiclePartCab cab = (IVehiclePartCab) part;
						long lastRiddenCandidate = cab.getLastRiddenTime();

						if(lastRiddenCandidate > lastRiddenTime)
						{
							lastRiddenTime = lastRiddenCandidate;
							lastRiddenCab = cab;
						}
					}
				}

				/** Update maximum speed. */
				cache_i1 = ((IEntityTrackBound) vehicle).getMaxSpeed();
				if(cache_i1 > -1 && (cache_maxSpeed < 0 || cache_i1 < cache_maxSpeed))
				{
					cache_maxSpeed = cache_i1;
				}

				cache_f0 = ((IEntityTrackBound) vehicle).getWeight();
				cache_i1 = listBogies.size();
				cache_weight += cache_f0;

				/** Calculate friction. */
				for(int j = cache_i1 - 1; j >= 0; --j)
				{
					cache_bogie = listBogies.get(j);
					cache_bogiePos = cache_bogie.getWorldPosition();

					if(cache_bogiePos != null)
					{
						cache_friction += calculateFriction(vehicle.field_70170_p, cache_bogiePos[0], cache_bogiePos[2]);
						cache_f0 = cache_bogie.getDeceleration(cache_weight, ((IEntityTrackBound) vehicle).getBrakeLevel());

						if(cache_f0 > 0.0F)		cache_deceleration += cache_f0;
						if(cache_bogie.hasCollided())
						{
							cache_hasCollided	= true;
							cache_generatedForceVehicle = 0.0F;
						}
						else if(cache_bogie.hasDerailed())
						{
							cache_generatedForceVehicle = 0.0F;
						}
					}
				}

				/** Update/finish force calculations. */
				cache_generatedForce += cache_generatedForceVehicle;
				currentSpeed += ((IEntityTrackBound) vehicle).getSpeed();
			}

			/** Use cab that was ridden last to apply global speed limitation. */
			if(lastRiddenCab != null)
			{
				moveBackwards = lastRiddenCab.getAccelerationInverse();
				cache_f0 = lastRiddenCab.getSpeedLimit();
				if(cache_f0 >= 0.0F && (cache_requestedSpeed < 0.0F || cache_f0 < cache_requestedSpeed))
				{
					cache_requestedSpeed = cache_f0;
				}

				for(int i = coupledSize - 1; i >= 0; --i)
				{
					((IEntityTrackBound) coupled.get(i)).updatePartData(lastRiddenCab);
				}
			}

			/** Re-calculate everything if there was no collision. */
			if(cache_hasCollided)
			{
				currentSpeed = 0.0F;
			}
			else
			{
				/* Average current speed and friction over all vehicles. */
				cache_f0 = 1.0F / coupledSize;
				currentSpeed *= cache_f0;
				cache_friction *= cache_f0;

				/* Cap the requested speed by the maximum speed (in its unit) and the general speed limit, calculate the motion. */
				if(cache_maxSpeed > -1)
				{
					cache_f0 = cache_maxSpeed / 3.6F;
					if(cache_requestedSpeed < 0.0F || cache_f0 < cache_requestedSpeed)
					{
						cache_requestedSpeed = cache_f0;
					}
				}
				if(ModConfiguration.SIGNALLING_GeneralSpeedLimit > 0.0F && (cache_requestedSpeed < 0.0F || ModConfiguration.SIGNALLING_GeneralSpeedLimit < cache_requestedSpeed))
				{
					cache_requestedSpeed = ModConfiguration.SIGNALLING_GeneralSpeedLimit;
				}
				currentSpeed = calculateMotion
				(cache_generatedForce, cache_friction, cache_weight, cache_deceleration,
						currentSpeed * (1.0F - 0.01F / (currentSpeed < 1.0F ? 1.0F : currentSpeed)), cache_requestedSpeed);
			}
		}
		else
		{
			/** Client side: Simply read speed from all vehicles, average it and then use it. */
			for(int i = coupledSize - 1; i >= 0; --i) {
				T vehicle = coupled.get(i);
				currentSpeed += ((IEntityTrackBound) vehicle).getSpeed();
				ArrayList<IVehiclePart> listParts = ((IEntityTrackBound) vehicle).getPartsList();

				/** Search for biggest lastRiddenTime. */
				for(int j = listParts.size() - 1; j >= 0; --j)
				{
					IVehiclePart part = listParts.get(j);
					if(part instanceof IVehiclePartCab)
					{
						IVehiclePartCab cab = (IVehiclePartCab) part;
						long lastRiddenCandidate = cab.getLastRiddenTime();

						if(lastRiddenCandidate > lastRiddenTime)
						{
							lastRiddenTime = lastRiddenCandidate;
							lastRiddenCab = cab;
						}
					}
				}
			}

			/** Use cab that was ridden last to determine the direction. */
			if(lastRiddenCab != null)
			{
				moveBackwards = lastRiddenCab.getAccelerationInverse();
			}
			currentSpeed /= coupledSize;
		}

		/** Finally, move all bogies AND update all vehicles. */
		for(int i = coupledSize - 1; i >= 0; --i)
		{
			T vehicle = coupled.get(i);
			ArrayList<IVehiclePartBogie> listBogies = ((IEntityTrackBound) vehicle).getBogies();

			/* Update bogie motion and values. */
			for(int j = listBogies.size() - 1; j >= 0; --j)
			{
				listBogies.get(j).moveBogie(currentSpeed, moveBackwards);
			}
			((IEntityTrackBound) vehicle).onPositionUpdate();
			((IEntityTrackBound) vehicle).setHasUpdated();
		}
	}

	/**
	 * This method places a vehicle on a certain spot on a Track. It is being used by several items that spawn a vehicle.<br>
	 * <br>
	 * It is doing a few things:
	 * 1) Check for an instance of a straight {@link ITrackBase}.
	 * 2) Correctly set up the bogie rotation that will be matching the track's rotation.
	 * 3) Optional check for a maintenance track ({@link ZnD_StraightMaint_0000_0000}) if the player is spawning from a blueprint.
	 * 
	 * @param world
	 * @param x - the x value of the spawn-target {@link ITrackBase}. Essentially the position where the {@link ItemStack} is being right-clicked in the world.
	 * @param y
	 * @param z
	 * @param isBlueprintSpawn - when true, this method will also check whether the tracks below all bogies are maintenance tracks. 
	 * @param player - the spawning player, receiving error messages
	 * @return true if the vehicle was placed
	 */
	public <T extends TileEntity & ITrackBase> boolean prepareAndCheckSpawn(World world, int x, int y, int z, boolean isBlueprintSpawn, EntityPlayer player)
	{
		TileEntity tileEntity = world.func_147438_o(x, y, z);

		/**
		 * 1.
		 * Is entity "track"?
		 */
		if(tileEntity instanceof ITrackBase)
		{
			ITrackBase trackBase = (ITrackBase) tileEntity;

			/** 2. Set train on first track position. */
			if(EShape.STRAIGHT.equals(trackBase.getInstanceOfShape().getEShapeType()))
			{
				/* Apply positional changes. */
				func_70107_b(x + 0.5D, y, z + 0.5D);

				double[][] pos = trackBase.getPositionOnTrack(this);
				float[] rotation = new float[]{ (float) pos[1][1] % 180.0F, (float) pos[1][0] % 180.0F, (float) pos[1][2] % 180.0F };

				/* Check for first bogie. */
				int trackDir = ZnDMathHelper.getRotation((float) pos[1][0] + 90.0F);
				int playerDir = ZnDMathHelper.getRotation(player.field_70759_as);

				/*
				 * Turn train according to the player's view direction.
				 * -> even tracks need zero subtraction, odd tracks need 1 subtraction or inversion of the condition.
				 */
				boolean inverse = (trackDir % 2) == 0;
				if ((trackDir % 2) == (playerDir % 2) && (trackDir % 2) != playerDir)
				{
					inverse = !inverse;
				}
				if (inverse)
				{
					rotation[1] += 180.0F;
				}

				/* Apply positional changes to bogies. */
				for(int i = bogies.size() - 1; i >= 0; --i)
				{
					IVehiclePartBogie bogie = bogies.get(i);

					/** Rotate bogie's positions relative to cart position. */
					float[] bogieOff = bogie.getOffset();
					float[] bogiePos = ZnDMathHelper.rotatePoint
					(
						new float[]
						{
							bogieOff[0], bogieOff[1], bogieOff[2]
						},
						rotation[0], rotation[1], rotation[2]
					);

					double newX = bogiePos[0] + field_70165_t;
					double newY = bogiePos[1] + field_70163_u;
					double newZ = bogiePos[2] + field_70161_v;

					/** Check whether new bogie position is placed on top of a track. */
					tileEntity = field_70170_p.func_147438_o
								(	
									MathHelper.func_76128_c(newX), 
												MathHelper.func_76128_c(newY), 
												MathHelper.func_76128_c(newZ)
								);
					if
					(!(
						tileEntity instanceof ITrackBase) || !EShape.STRAIGHT.equals((trackBase = (ITrackBase) tileEntity)
						.getInstanceOfShape().getEShapeType()
						))
					{
						ModProxyCommon.sendMessageToPlayer(player, EnumChatFormatting.DARK_RED, ".text.itemTrain.notEnoughTrack");
						return false;
					}
					/** Check whether new bogie position is placed on top of a maintenance track. */
					if(isBlueprintSpawn && !(trackBase.getInstanceOfShape() instanceof ZnD_StraightMaint_0000_0000))
					{
						ModProxyCommon.sendMessageToPlayer(player, EnumChatFormatting.DARK_RED, ".text.itemTrain.noMaintenanceTrack");
						return false;
					}

					/** Apply new information on this bogie. */
					bogie.setWorldPosition(newX, newY, newZ);
					bogie.setBogieRotation(rotation[0], rotation[1], rotation[2]);
				}
				onPositionUpdate();
				return true;
			}
			else
			{
				ModProxyCommon.sendMessageToPlayer(player, EnumChatFormatting.DARK_RED, ".text.itemTrain.noStraightTrack");
				return false;
			}
		}
		return false;
	}

	/**
	 * Loads entity data from NBT.
	 */
	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
		readEntityFromNBT(nbt, ETagCompoundCall.SAVE);
	}

	public void readEntityFromNBT(NBTTagCompound nbt, ETagCompoundCall callType)
	{
		uvid	= new UVID(nbt);
		isEpic	= nbt.func_74767_n(NBT_KEY_EPIC_BLUEPRINT);

		/** Load typical values. */
		if(nbt.func_74764_b("VehicleName") || Helpers.isUndefined(vehicleName))
		{
			vehicleName = nbt.func_74779_i("VehicleName");
		}
		if(nbt.func_74764_b(NBT_KEY_CREATOR) || Helpers.isUndefined(creatorName))
		{
			creatorName = nbt.func_74779_i(NBT_KEY_CREATOR);
		}
		if(callType != ETagCompoundCall.ITEM)
		{
			field_70180_af.func_75692_b(DATA_WATCHER_BOOLS, nbt.func_74762_e(NBT_KEY_BOOLS));
			setSpeed(nbt.func_74760_g(NBT_KEY_SPEED) / 20.0F);
		}

		/** Load parts. */
		readPartsFromNBT(nbt, callType);

		/** Load bounding boxes. */
		AxisAlignedMultiBB.setAAMBB(this, new AxisAlignedMultiBB(parts).func_72317_d(field_70165_t, field_70163_u, field_70161_v));
		func_70105_a((float) Math.min(field_70121_D.field_72336_d - field_70121_D.field_72340_a, field_70121_D.field_72334_f - field_70121_D.field_72339_c), (float) (field_70121_D.field_72337_e - field_70121_D.field_72338_b));
		calculateSections();
	}

	/**
	 * Builds {@link #parts} and {@link #bogies} from the given NBT tag.
	 * 
	 * @param nbt
	 * @param callType
	 */
	protected void readPartsFromNBT(NBTTagCompound nbt, ETagCompoundCall callType)
	{
		/** Load part data. */
		parts = new ArrayList<IVehiclePart>();
		bogies = new ArrayList<IVehiclePartBogie>();
		NBTTagList tagList = nbt.func_150295_c("VehicleParts", 10);
		dontRefreshSections = true;
		hasPart_Cab = false;

		for(int i = 0; i < tagList.func_74745_c(); ++i)
		{
			NBTTagCompound nbt0 = tagList.func_150305_b(i);
			IVehiclePart part = ModPartRegistry.getPart(nbt0.func_74779_i("IVehiclePart_Instance"));

			if(part != null)
			{
				part.readFromNBT(nbt0, callType);
				applyPart(part);

				if(part instanceof IVehiclePartBogie)
				{
					IVehiclePartBogie bogie = (IVehiclePartBogie) part;
					if(!bogie.getIsDummy())
					{
						bogies.add(bogie);
					}
				}
			}
		}

		/**
		 * Reassign part IDs on server side.
		 */
		if(field_70170_p != null && !field_70170_p.field_72995_K)
		{
			char id = '\001';
			for(int i = parts.size() - 1; i >= 0; --i)
			{
				IVehiclePart part = parts.get(i);
				part.setID(++id);
			}
		}

		dontRefreshSections = false;
		getWeight();
	}

	/**
	 * Reads the initial data sent to the client as soon as the entity is spawned.
	 * <p>
	 * This data is written by {@link #writeSpawnData(ByteBuf)}.
	 */
	@Override
	public void readSpawnData(ByteBuf bbuf)
	{
		NBTTagCompound nbt = ByteBufUtils.readTag(bbuf);

		if(nbt != null)
		{
			readEntityFromNBT(nbt, ETagCompoundCall.PACKET);

			/** Set base position to coordinates found in NBT. */
			if(bogies == null || bogies.size() == 0)
			{
				field_70165_t = nbt.func_74769_h("positionX");
				field_70163_u = nbt.func_74769_h("positionY");
				field_70161_v = nbt.func_74769_h("positionZ");
			}
		}
	}

	public <T extends Entity & IEntityTrackBound> void redefineFront()
	{
		ArrayList<T> coupled						= getCoupledCascading(null);
		IEntityTrackBoundSection partSection		= null;
		IVehiclePartCab partCab					= null;
		T frontVehicle							= null;
		long lastRidden = 0L, lastRiddenCandidate = 0L;

		if(!coupled.contains(this))
		{
			coupled.add((T) this);
		}

		/** Find a cab that was used latest anywhere on this vehicle convoy. */
		for (int i = coupled.size() - 1; i >= 0; --i)
		{
			T vehicle = coupled.get(i);
			IEntityTrackBoundSection[] sections = ((IEntityTrackBound) vehicle).getSections();

			if(sections != null && sections.length != 0)
			{
				/** Search all parts for the correct cab. */
				for(IEntityTrackBoundSection section : sections)
				{
					ArrayList<IVehiclePart> partsList = section.getSectionParts();

					for(int j = partsList.size() - 1; j >= 0; --j)
					{
						IVehiclePart part = partsList.get(j);
						if(part instanceof IVehiclePartCab)
						{
							IVehiclePartCab candidate = (IVehiclePartCab) part;
							lastRiddenCandidate = candidate.getLastRiddenTime();

							if(lastRiddenCandidate > lastRidden)
							{
								lastRidden = lastRiddenCandidate;
								partCab = candidate;
								partSection = section;
								frontVehicle = vehicle;
							}
						}
					}
				}
			}
		}

		/** Start at the cab's section and set the front vector in all coupled vehicles. */
		if(partCab == null)		return;
		double[] cabSectionPos = partSection.getPosition();

		if(cabSectionPos == null)		return;
		Vec3 vecPosCab = AVehicleHelper.getPosition(partCab);
		double[] frontPos = new double[]
		{
				cabSectionPos[0], cabSectionPos[1], cabSectionPos[2]
		};

		Vec3 vecLatestFront = Vec3.func_72443_a(vecPosCab.field_72450_a - cabSectionPos[0], vecPosCab.field_72448_b - cabSectionPos[1],
											vecPosCab.field_72449_c - cabSectionPos[2]);
		vecLatestFront = Helpers.setFrontVectorInSections(((IEntityTrackBound) frontVehicle).getSections(), vecLatestFront, frontPos);
		coupled.remove(frontVehicle);
		T lastVehicle = frontVehicle, currentVehicle = null;

		/** Process the remaining vehicles, preferring one coupled to the last vehicle. */
		while (!coupled.isEmpty())
		{
			for (int i = coupled.size() - 1; i >= 0; --i)
			{
				currentVehicle = coupled.get(i);
				ArrayList<T> currentVehicleCoupled = ((IEntityTrackBound) currentVehicle).getCoupled();

				if(currentVehicleCoupled.contains(lastVehicle))		break;
			}

			if(currentVehicle != null)
			{
				vecLatestFront = Helpers.setFrontVectorInSections(((IEntityTrackBound) currentVehicle).getSections(), vecLatestFront, frontPos);
				coupled.remove(currentVehicle);
				lastVehicle = currentVehicle;
			}
			else
			{
				if(lastVehicle == frontVehicle)		return;
				lastVehicle = frontVehicle;
				frontPos = new double[] { cabSectionPos[0], cabSectionPos[1], cabSectionPos[2] };
			}
		}
	}

	@Override
	public boolean removePart(char partID)
	{
		Iterator<IVehiclePart> itera	= getPartsList().iterator();
		boolean					success	= false;

		/** Remove the part. */
		while(itera.hasNext() && !success)
		{
			IVehiclePart part;
			if((part = itera.next()).getID() == partID)
			{
				itera.remove();
				bogies.remove(part);
				success = true;
			}
		}

		if(success)
		{
			calculateSections();
		}
		return success;
	}

	@Override
	public void requestDriverConfirmation()
	{
		if(hasPart_Cab)
		{
			if(getSpeed() > 0)
			{
				if(lastCab != null && getPartsList().contains(lastCab))
				{
					setInduSiRequest(true);
				}
			}
		}
	}

	/**
	 * Send packet to all players tracking this vehicle entity (via entity tracker).
	 * 
	 * @param message the message that shall be sent
	 */
	protected void sendToAllTracking(IMessage message)
	{
		EntityTracker tracker = ((WorldServer) this.field_70170_p).func_73039_n();
		tracker.func_151247_a(this, ModCenter.modChannel.getPacketFrom(message));
	}

	/**
	 * Write "state" of emergency brake to DataWatcher.
	 * 
	 * @param flag
	 */
	protected void setEmergencyBrake(boolean flag)
	{
		field_70180_af.func_75692_b
			(
				DATA_WATCHER_BOOLS, 
					Helpers.modifyBits_Set
					(
						field_70180_af.func_75679_c(DATA_WATCHER_BOOLS), 
							BOOLS_INDEX0_EMERGENCY_BRAKE, 
								flag
					)
			);
	}

	/**
	 * Write "state" of InduSi to DataWatcher.
	 * 
	 * @param flag
	 */
	protected void setInduSiRequest(boolean flag)
	{
		field_70180_af.func_75692_b
			(
				DATA_WATCHER_BOOLS, 
					Helpers.modifyBits_Set
					(
						field_70180_af.func_75679_c(DATA_WATCHER_BOOLS), 
							BOOLS_INDEX0_INDUSI, 
								flag
					)
			);
	}

	/**
	 * Write "value" of InduSi timer to DataWatcher.
	 * 
	 * @param value
	 */
	protected void setInduSiTimer(int value)
	{
		field_70180_af.func_75692_b(DATA_WATCHER_INDUSI, value < 0 ? 0 : value);
	}

	/**
	 * Write "state" of SiFA to DataWatcher.
	 * 
	 * @param flag
	 */
	protected void setSiFaRequest(boolean flag)
	{
		field_70180_af.func_75692_b
			(
				DATA_WATCHER_BOOLS, 
					Helpers.modifyBits_Set
					(
						field_70180_af.func_75679_c(DATA_WATCHER_BOOLS), 
							BOOLS_INDEX0_SIFA, 
								flag
					)
			);
	}

	/**
	 * Write "value" of SiFA timer to DataWatcher.
	 * 
	 * @param value
	 */
	protected void setSiFaTimer(int value)
	{
		field_70180_af.func_75692_b(DATA_WATCHER_SIFA, value < 0 ? 0 : value);
	}

	@Override
	public void setHasUpdated()
	{
		hasUpdatedThisTick = true;
	}

	/**
	 * Set maximum speed, in KMh.
	 * 
	 * @param maxSpeed
	 */
	@Override
	public void setMaxSpeed(int maxSpeed)
	{
		if(maxSpeed < 0)
		{
			/** Take minimum speed of all bogies. */
			int minimum = -1;

			for(IVehiclePart part : parts)
			{
				if(part instanceof IVehiclePartBogie)
				{
					int i = ((IVehiclePartBogie)part).getMaxSpeed();

					if(minimum >= 0)
					{
						if(i < minimum)
						{
							minimum = i;
						}
					}
					else
					{
						minimum = i;
					}
				}
			}

			/** No minimum found? Set to "default value". */
			if(minimum < 0)
			{
				minimum = 80;
			}
			this.maxSpeed = minimum;
		}
		else
		{
			this.maxSpeed = maxSpeed;
		}
	}

	/**
	 * Sets the speed as stored in the DataWatcher.
	 * 
	 * @param speed	- speed per tick
	 */
	protected void setSpeed(float speed)
	{
		if(speed < 0.0F)
		{
			speed = 0.0F;
		}
		else if(!field_70170_p.field_72995_K && ModConfiguration.SIGNALLING_GeneralSpeedLimit > 0.0F && speed * 20.0F > ModConfiguration.SIGNALLING_GeneralSpeedLimit)
		{
			/* The limit is in m/s, this speed per tick. */
			speed = ModConfiguration.SIGNALLING_GeneralSpeedLimit / 20.0F;
		}
		field_70180_af.func_75692_b(DATA_WATCHER_SPEED, Float.valueOf(speed));
	}

	/**
	 * Sets the velocity to the args. Args: x, y, z
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_70016_h(double velX, double velY, double velZ)
	{
		field_70159_w = velX;
		field_70181_x = velY;
		field_70179_y = velZ;
	}

	/**
	 * Applies the data of the given part to this vehicle: cab inputs are passed on to the brakes, engines, doors, lights
	 * and pantographs, and connected couplings stop the vehicle.
	 */
	@Override
	public void updatePartData(IVehiclePart part)
	{
		if (!field_70170_p.field_72995_K && part != null)
		{
			if(part instanceof IVehiclePartCab)
			{
				IVehiclePartCab cab = (IVehiclePartCab) part;

				/* Update last cab anyways if it's in a motionless train. */
				if((lastCab == null || lastCab != cab) && getSpeed() == 0.0F)
				{
					lastCab = cab;
				}

				/** Only update other parts when the corresponding cab was activated. */
				if(lastCab == cab)
				{
					/* Reset InduSi and SiFa timers in response to the driver's inputs. */
					if(cab.shouldRefreshInduSi())
					{
						setInduSiRequest(false);
						setInduSiTimer(100);
					}
					if(cab.shouldRefreshSiFa())
					{
						setSiFaRequest(false);
						setSiFaTimer(600);
					}

					char acceleration = cab.getAcceleration();

					/* Handle emergency brake. */
					if(cab.isEmergencyButtonDown())
					{
						if(!getEmergencyBrake())
						{
							applyEmergencyBrake();
							if (!field_70170_p.field_72995_K)
							{
								ModCenter.routingLogger.logMessage(ELogLevel.ERROR, "[VEHICLES (" + func_70005_c_() + " @" + field_70165_t + "x " + field_70163_u + "y " + field_70161_v + "z)] Emergency brake applied. (Induced by driver)");
							}
						}
					}
					else if(getEmergencyBrake() && acceleration == 0 && getSpeed() == 0 && !field_70170_p.field_72995_K && !getSiFaRequest() && !getInduSiRequest())
					{
						setEmergencyBrake(false);
						ModCenter.routingLogger
									.logMessage
										(	ELogLevel.INFORMATION, 
															"[VEHICLES (" + func_70005_c_() + " @" 
															+ field_70165_t + "x " + field_70163_u + "y " + field_70161_v + "z)] Emergency brake was released."
														);
					}

					if(getEmergencyBrake())
					{
						brakeLevel = 1.0F;
						acceleration = 0;
					}
					else
					{
						brakeLevel = cab.getBrakeLevel();
					}

					char stateDoors = cab.getDoorsOpen();
					char statePantographs = cab.getPantographsUp();
					char stateLights = cab.getLights();

					/** Apply the acceleration to all engines. */
					for(int i = parts.size() - 1; i >= 0; --i)
					{
						IVehiclePart iteratedPart = parts.get(i);
						if(iteratedPart instanceof IVehiclePartEngine)
						{
							((IVehiclePartEngine) iteratedPart).setGear(acceleration);
						}
					}

					/** Handle section stuff. */
					for(TrackBoundSection section : sections)
					{
						ArrayList<IVehiclePart> sectionParts = section.getSectionParts();

						if(sectionParts != null && !sectionParts.isEmpty())
						{
							for(int i = sectionParts.size() - 1; i >= 0; --i)
							{
								IVehiclePart iteratedPart = sectionParts.get(i);
								Vec3 sectionFront = section.getFrontVector();

								/* Activate all doors of this vehicle simultaneously. */
								if(iteratedPart instanceof IVehiclePartDoor)
								{
									((IVehiclePartDoor) iteratedPart).setDoorState(stateDoors);
								}

								/* Update lights/pantographs. */
								if(sectionFront != null)
								{
									boolean isLights = iteratedPart instanceof IVehiclePartLights;
									boolean isPantograph = iteratedPart instanceof IVehiclePartPantograph;

									if(isLights || isPantograph)
									{
										sectionFront = sectionFront.func_72432_b();
										double[] sectionPos = section.getPosition();
										Vec3 vecPos = AVehicleHelper.getPosition(iteratedPart);
										Vec3 vecPart = Vec3.func_72443_a(vecPos.field_72450_a - sectionPos[0], vecPos.field_72448_b - sectionPos[1], vecPos.field_72449_c - sectionPos[2]).func_72432_b();

										if(isLights)
										{
											if (stateLights != 0)
											{
												/* Choose the mode depending on whether the part faces the section's front. */
												Vec3 sectionFrontRot = Vec3.func_72443_a(sectionFront.field_72450_a, sectionFront.field_72448_b, sectionFront.field_72449_c);
												sectionFrontRot.func_72442_b((float) Math.PI);
												if (vecPart.func_72438_d(sectionFront) < vecPart.func_72438_d(sectionFrontRot))
												{
													((IVehiclePartLights) iteratedPart).setMode((char) (stateLights == 1 ? 1 : 2));
												}
												else
												{
													((IVehiclePartLights) iteratedPart).setMode((char) (stateLights == 2 ? 1 : 2));
												}
											}
											else
											{
												((IVehiclePartLights) iteratedPart).setMode(stateLights);
											}
										}

										if(isPantograph)
										{
											if (statePantographs == 1 || statePantographs == 2)
											{
												/* Raise depending on whether the part faces the section's front. */
												Vec3 sectionFrontRot = Vec3.func_72443_a(sectionFront.field_72450_a, sectionFront.field_72448_b, sectionFront.field_72449_c);
												sectionFrontRot.func_72442_b((float) Math.PI);
												if (vecPart.func_72438_d(sectionFront) < vecPart.func_72438_d(sectionFrontRot))
												{
													((IVehiclePartPantograph) iteratedPart).setExtended(statePantographs == 1);
												}
												else
												{
													((IVehiclePartPantograph) iteratedPart).setExtended(statePantographs == 2);
												}
											}
											else
											{
												((IVehiclePartPantograph) iteratedPart).setExtended(statePantographs != 0);
											}
										}
									}
								}
							}
						}
					}
				}
			}

			/** Check for coupling objects to have zero speed. */
			if(part instanceof IVehiclePartCoupling)
			{
				if (((IVehiclePartCoupling) part).getConnected() != null)
				{
					setSpeed(0);
					redefineFront();

					for(int i = bogies.size() - 1; i >= 0; --i)
					{
						bogies.get(i).setBogieMotion(0.0D, 0.0D, 0.0D);
					}
				}
			}
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
		writeEntityToNBT(nbt, ETagCompoundCall.SAVE);
	}

	public void writeEntityToNBT(NBTTagCompound nbt, ETagCompoundCall callType)
	{
		getUVID().writeToNBT(nbt);
		nbt.func_74757_a(NBT_KEY_EPIC_BLUEPRINT, isEpic);

		if(!Helpers.isUndefined(vehicleName))		nbt.func_74778_a("VehicleName", vehicleName);
		if(!Helpers.isUndefined(creatorName))	nbt.func_74778_a(NBT_KEY_CREATOR, creatorName);

		int prevMax = getMaxSpeed();
		setMaxSpeed(-1);
		nbt.func_74768_a("MaxSpeed", getMaxSpeed());
		setMaxSpeed(prevMax);
		nbt.func_74768_a("Weight", MathHelper.func_76141_d(getWeight()));

		if(callType != ETagCompoundCall.ITEM)
		{
			nbt.func_74768_a(NBT_KEY_BOOLS, field_70180_af.func_75679_c(DATA_WATCHER_BOOLS));
			nbt.func_74776_a(NBT_KEY_SPEED, getSpeed());
		}
		NBTTagList tagList = new NBTTagList();

		/* Save parts of an instance of {@link IVehiclePart} from {@link #parts}. */
		for(IVehiclePart part : parts)
		{
			NBTTagCompound nbt0;
			part.writeToNBT(nbt0 = new NBTTagCompound(), callType);
			nbt0.func_74778_a("IVehiclePart_Instance", part.getName());
			tagList.func_74742_a(nbt0);
		}
		nbt.func_74782_a("VehicleParts", tagList);
	}

	/**
	 * This method is required to get initial data onto the client as soon as the entity is spawned.
	 * <p>
	 * This data is read by {@link #readSpawnData(ByteBuf)}.
	 */
	@Override
	public void writeSpawnData(ByteBuf bbuf)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		writeEntityToNBT(nbt, ETagCompoundCall.PACKET);

		/** Store base position in NBT if it has no bogies. */
		if(bogies == null || bogies.size() == 0)
		{
			nbt.func_74780_a("positionX", field_70165_t);
			nbt.func_74780_a("positionY", field_70163_u);
			nbt.func_74780_a("positionZ", field_70161_v);
		}

		ByteBufUtils.writeTag(bbuf, nbt);
	}

	/* ----- Entity behaviour disabled for track-bound vehicles ----- */

	@Override
	public boolean func_70041_e_()
	{
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public float func_70053_R()
	{
		return 0.0F;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_70113_ah()
	{
		return false;
	}

	@Override
	public boolean func_70115_ae()
	{
		return false;
	}

	@Override
	public boolean func_70093_af()
	{
		return false;
	}

	@Override
	public boolean func_70051_ag()
	{
		return false;
	}

	@Override
	public void func_70078_a(Entity entity)
	{}

	@Override
	public boolean func_70027_ad()
	{
		return false;
	}

	@Override
	public boolean func_70058_J()
	{
		return false;
	}

	@Override
	public boolean func_70072_I()
	{
		return false;
	}

	@Override
	public boolean func_98035_c(NBTTagCompound nbt)
	{
		return false;
	}

	@Override
	public void func_70030_z()
	{}

	@Override
	public void func_70077_a(EntityLightningBolt lightningBolt)
	{}

	@Override
	public void func_70060_a(float motionX, float motionZ, float amplifier)
	{}

	@Override
	public void func_70050_g(int i)
	{}

	@Override
	public void func_70019_c(boolean isEating)
	{}

	@Override
	public void func_70081_e(int damage)
	{}

	@Override
	public void func_70015_d(int time)
	{}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_70082_c(float yaw, float pitch)
	{}

	@Override
	public void func_70063_aa()
	{}

	@Override
	public double func_70042_X()
	{
		return 0;
	}

	@Override
	public void func_82149_j(Entity entity)
	{}

	@Override
	public void func_70110_aj()
	{}

	@Override
	public void func_70018_K()
	{}

	@Override
	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{}

	@Override
	public boolean func_145771_j(double x, double y, double z)
	{
		return false;
	}

	@Override
	public void func_70044_A()
	{}

	@Override
	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_70056_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements)
	{
		field_70170_p.func_72945_a(this, field_70121_D.func_72331_e(0.03125D, 0.0D, 0.03125D));
	}

	@Override
	public void func_70095_a(boolean isSneaking)
	{}

	@Override
	public void func_70031_b(boolean isSprinting)
	{}

	@Override
	public void func_70043_V()
	{}

	@Override
	public int func_70086_ai()
	{
		return 0;
	}

	@Override
	public void func_70098_U()
	{}

	@Override
	public void func_70066_B()
	{}
}
