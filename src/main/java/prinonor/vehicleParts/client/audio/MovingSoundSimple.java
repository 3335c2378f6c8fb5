/*
 * Plays a client-side sound taken from an ESound's resource location, following an entity and
 * allowing its volume to be changed. Each update copies the entity's coordinates into the sound's
 * position until the entity is null or dead, then marks the sound done.
 */
package prinonor.vehicleParts.client.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import prinonor.vehicleParts.common.audio.ESound;

/**
 * MovingSoundSimple
 * 
 * This class will provide a simple following sound for some construct defined by ESound.
 */
@SideOnly(Side.CLIENT)
public class MovingSoundSimple extends MovingSound
{

	private Entity entityToFollow;





	public MovingSoundSimple(Entity entity, ESound sound)
	{
		super(new ResourceLocation(sound.resLoc));
		entityToFollow = entity;
	}



	public void setVolume(float vol)
	{
		// The value is stored as given, with no clamping.
		this.field_147662_b = vol;
	}



	@Override
	public void func_73660_a()
	{
		if (entityToFollow != null && !entityToFollow.field_70128_L)
		{
			field_147660_d = (float) entityToFollow.field_70165_t;
			field_147661_e = (float) entityToFollow.field_70163_u;
			field_147658_f = (float) entityToFollow.field_70161_v;
		}
		else
		{
			// This done flag is never cleared here, so following a respawned entity needs a new
			// instance.
			field_147668_j = true;
		}
	}



}
