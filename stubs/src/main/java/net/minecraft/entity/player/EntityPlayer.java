// Stand-in for the host (Minecraft 1.7.10 / Forge): not the real class.
package net.minecraft.entity.player;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase
{
	private final String name;
	/** Chat messages this player received. */
	public final List<IChatComponent> chat = new ArrayList<IChatComponent>();
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	/** The open container; null while none is open. */
	public Container field_71070_bA;
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

	public EntityPlayer(World world, String name)
	{
		super(world);
		this.name = name;
	}

	@Override
	public String func_70005_c_()
	{
		return name;
	}

	@Override
	public ItemStack func_70694_bm()
	{
		return field_71071_by.func_70448_g();
	}

	public void func_145747_a(IChatComponent message)
	{
		chat.add(message);
	}

	/** Whether the player may change the block at x, y, z from the given side with the stack. */
	public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack)
	{
		// Ignores the stack; the host also allows stacks that can edit blocks.
		return field_71075_bZ.field_75099_e;
	}

	/** Closes the open container and, on the client, the screen. */
	public void func_71053_j()
	{
		// Null here; the host puts back the player's own inventory container.
		field_71070_bA = null;
		if (field_70170_p.field_72995_K)
		{
			FMLCommonHandler.instance().showGuiScreen(null);
		}
	}

	/** Opens the mod's GUI through its registered handler: the container on the server, the screen on the client. */
	public void openGui(Object mod, int id, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (world.field_72995_K)
		{
			FMLCommonHandler.instance().showGuiScreen(handler.getClientGuiElement(id, this, world, x, y, z));
		}
		else
		{
			Object container = handler.getServerGuiElement(id, this, world, x, y, z);
			if (container instanceof Container)
			{
				field_71070_bA = (Container) container;
			}
		}
	}
}
