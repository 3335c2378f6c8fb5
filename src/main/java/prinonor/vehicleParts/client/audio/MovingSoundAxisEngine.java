/*
 * Plays a client-side sound that follows an entity; the resource name is a fixed prefix plus the
 * given name. Each update moves the sound to the entity's coordinates, or marks it done once the
 * entity is null or dead.
 */
package prinonor.vehicleParts.client.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class MovingSoundAxisEngine extends MovingSound
{

	private Entity entityToFollow;





	public MovingSoundAxisEngine(Entity entity, String name)
	{
		super(new ResourceLocation("prinonor:vehPar_axisEngine_" + name));
		entityToFollow = entity;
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
			// This done flag is never cleared here, so a new instance is needed to play the sound
			// again.
			field_147668_j = true;
		}
	}



}
