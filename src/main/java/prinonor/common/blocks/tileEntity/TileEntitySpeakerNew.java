package prinonor.common.blocks.tileEntity;

import net.minecraft.nbt.NBTTagCompound;

import prinonor.api.guiding.ScheduleData;
import prinonor.common.core.ModCenter;
import prinonor.common.network.packet.PacketScheduleRequest;

/**
 * Platform display: a speaker whose board shows its platform and sectors, the clock and the next
 * schedule, or the one being announced. Clients ask the server for that schedule once a second.
 */
public class TileEntitySpeakerNew extends TileEntitySpeaker
{
	/** The platform and sectors on the board, from the last schedule shown (client). */
	public int platform;
	public String subplatform = "";
	
	/** The board's colour, 0xRRGGBB. */
	private int color = 16777215;
	/** A schedule set from outside, on clients the server's answer; it goes before the own ones. */
	private ScheduleData annotated;
	private int requestTimer;
	
	
	public int getColor()
	{
		return color;
	}
	
	/** @return The schedule set from outside, else the one being announced, else the next one due. */
	public ScheduleData getNextScheduleOrAnnotated()
	{
		ScheduleData next = annotated != null ? annotated : getAnnotated();
		if (next != null)
		{
			return next;
		}
		// 1440 is more than any wait. A schedule due this minute has wait 0. On a tie, the first
		// in the list wins.
		int now = getMinuteOfDay(), wait = 1440;
		for (ScheduleData data : getSchedules())
		{
			int i = (ScheduleData.toMinutes(data.timeDue) - now + 1440) % 1440;
			if (i < wait)
			{
				wait = i;
				next = data;
			}
		}
		return next;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		// A tag without a colour gives white, 0xFFFFFF.
		color = tag.func_74764_b("Color") ? tag.func_74762_e("Color") : 16777215;
	}
	
	public void setAnnotated(ScheduleData data)
	{
		annotated = data;
		// A schedule without a platform leaves the board's last platform and sectors.
		if (data != null && data.platform != 0)
		{
			platform = data.platform;
			subplatform = data.getSectors();
		}
	}
	
	public void setColor(int color)
	{
		this.color = color;
		markForUpdate();
	}
	
	@Override
	public void func_145845_h()
	{
		// The super method returns at once on clients, so only the request below runs there.
		super.func_145845_h();
		// requestTimer starts at 0, so the first request goes out on the first tick, then one
		// every 20 ticks.
		if (field_145850_b.field_72995_K && --requestTimer <= 0)
		{
			requestTimer = 20;
			ModCenter.modChannel.sendToServer(new PacketScheduleRequest(field_145851_c, field_145848_d, field_145849_e));
		}
	}
	
	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74768_a("Color", color);
	}
}
