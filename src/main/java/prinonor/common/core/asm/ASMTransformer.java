/*
 * Rewrites the bytecode of three game classes as they load: transform picks a target by its
 * transformed name (flag 2) or by its raw name (flag 1) and hands the bytes to the matching
 * private method. Each patcher reads the class into a ClassNode tree and builds a local table of
 * class and member names, with member entries chosen by the launch blackboard flag. It then scans
 * the wanted method for one anchor instruction, splices a small InsnList in after it, and writes
 * the class back with COMPUTE_MAXS. Unmatched classes come back unchanged, while a missed anchor
 * only logs and still returns the rewritten bytes.
 */
package prinonor.common.core.asm;

import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.Launch;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

import prinonor.common.blocks.tileEntity.TileEntityTrackBase;
import prinonor.vehicleParts.common.VehParSeat;

/**
 * Home of ASM code transformation.
 *
 */
public class ASMTransformer implements IClassTransformer
{

	/**
	 * The three tests run in order and return at the first hit, so a class goes through at most
	 * one patcher. For example, transformedName net.minecraft.entity.item.EntityMinecart gives
	 * flag 2 and goes to transform_EntityMinecart whatever its raw name is. The flag itself only
	 * reaches the patchers' log line.
	 */
	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass)
	{
		/*
		 * Find out if we've found a target and what kind of mapping is required.
		 * The flag is mainly used to find out whether there's a deobfuscated version required or not.
		 */
		int flag = "net.minecraft.entity.item.EntityMinecart".equals(transformedName) ? 2
				: "xl".equals(name) ? 1 : 0;
		if (flag > 0)
		{
			return transform_EntityMinecart(name, transformedName, basicClass, flag);
		}

		flag = "net.minecraft.client.renderer.entity.RenderManager".equals(transformedName) ? 2
				: "bnn".equals(name) ? 1 : 0;
		if (flag > 0)
		{
			return transform_RenderManager(name, transformedName, basicClass, flag);
		}

		flag = "net.minecraft.entity.EntityLivingBase".equals(transformedName) ? 2
				: "sv".equals(name) ? 1 : 0;
		if (flag > 0)
		{
			return transform_EntityLivingBase(name, transformedName, basicClass, flag);
		}

		return basicClass;
	}

	/**
	 * Patches {@link EntityLivingBase#dismountEntity}, inserting call to {@link VehParSeat#movePassengerToSafePlace}
	 * before
	 * passenger is dismounted. If the inserted call returns true, the rest of the patched method is skipped.
	 */
	private static final byte[] transform_EntityLivingBase(String name, String transformedName,
			byte[] basicClass, int flag)
	{
		// Prepare ASM Tools
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(basicClass);
		// Parsing options 0 keep debug info and frames, so the label and line nodes that the scans
		// walk over stay in the instruction list.
		classReader.accept(classNode, 0);
		// The member names are chosen from this launch flag, not from the match flag. Class names
		// are the deobfuscated ones in both states: SRG member names exist only after FML's
		// deobfuscation, which also renames the classes (hence the plugin's sorting index).
		boolean deobf = Boolean.TRUE.equals(Launch.blackboard.get("fml.deobfuscatedEnvironment"));

		// C_ keys hold internal class names with slashes and M_ keys hold method names.
		// Descriptors are assembled from these entries, so a wrong entry makes the match fail
		// quietly instead of throwing.
		Map<String, String> names = new HashMap<>();
		names.put("C_Entity", "net/minecraft/entity/Entity");
		names.put("C_EntityLivingBase", "net/minecraft/entity/EntityLivingBase");
		names.put("M_dismountEntity", deobf ? "dismountEntity" : "func_110145_l");

		System.out.println(String.format("[Zora no Densha][ASMTransformer] Found a class [EntityLivingBase.class]. "
				+ "Starting ASM transforming. [Flag %d; DeobfEnv: %b]", flag, deobf));

		// Loop through methods
		for (MethodNode mn : classNode.methods)
		{
			// Both name and descriptor must match, so only the void overload taking a single
			// Entity is patched.
			if (mn.name.equals(names.get("M_dismountEntity")) && mn.desc.equals("(L" + names.get("C_Entity") + ";)V"))
			{
				System.out.println("[Zora no Densha][ASMTransformer] Found method '" + names.get("M_dismountEntity")
						+ "'. Beginning iteration.");
				ListIterator<AbstractInsnNode> itera = mn.instructions.iterator();
				boolean hasFound = false;
				while (itera.hasNext())
				{
					// Find insertion point
					AbstractInsnNode insnNode = itera.next();
					// Every non-label node is skipped, and the break after the insertion means
					// only the first LabelNode in the method serves as the anchor.
					if (!(insnNode instanceof LabelNode))
					{
						continue;
					}

					/* Translates to:
					 * if (VehParSeat.movePassengerToSafePlace(par0, this))
					 * {
					 *     return;
					 * } */

					// Create instruction list
					InsnList insnList = new InsnList();
					// Local 0 is this and local 1 is the Entity argument of the instance method.
					// They are pushed in the order of movePassengerToSafePlace's parameters,
					// argument first.
					insnList.add(new VarInsnNode(Opcodes.ALOAD, 1)); // Parameter 0
					insnList.add(new VarInsnNode(Opcodes.ALOAD, 0)); // This

					// method invocation
					insnList.add(new MethodInsnNode(Opcodes.INVOKESTATIC,
							VehParSeat.class.getName().replace(".", "/"), "movePassengerToSafePlace",
							"(L" + names.get("C_Entity") + ";L" + names.get("C_EntityLivingBase") + ";)Z", false));

					// IFEQ pops the returned boolean. A value of 0 (false) jumps to label0 and the
					// original code runs on, while any nonzero value reaches RETURN and ends
					// dismountEntity early.
					LabelNode label0 = new LabelNode();
					insnList.add(new JumpInsnNode(Opcodes.IFEQ, label0));
					insnList.add(new InsnNode(Opcodes.RETURN));
					insnList.add(label0);

					// Insertion
					mn.instructions.insert(insnNode.getNext(), insnList);
					hasFound = true;
					break;
				}
				if (hasFound)
				{
					System.out.println("[Zora no Densha][ASMTransformer] Found node and successfully inserted code alteration.");
				}
				else
				{
					System.out.println("[Zora no Densha][ASMTransformer] Failed to find node. Code alteration failed.");
				}
			}
		}

		// Pass through
		ClassWriter classWriter = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		classNode.accept(classWriter);
		return classWriter.toByteArray();
	}

	/**
	 * Patches {@link EntityMinecart#onUpdate}, inserting call to
	 * {@link TileEntityTrackBase#setPositionOnTrackWithCheck(EntityMinecart)} after
	 * the profiler section was ended. Also patches {@link EntityMinecart#func_145821_a}, inserting call to
	 * {@link TileEntityTrackBase#getIsOnTrackBase(EntityMinecart)} after the fall distance was set.
	 *
	 */
	private static final byte[] transform_EntityMinecart(String name, String transformedName,
			byte[] basicClass, int flag)
	{
		// Prepare ASM Tools
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(basicClass);
		classReader.accept(classNode, 0);
		boolean deobf = Boolean.TRUE.equals(Launch.blackboard.get("fml.deobfuscatedEnvironment"));

		Map<String, String> names = new HashMap<>();
		names.put("C_Block", "net/minecraft/block/Block");
		names.put("C_EntityMinecart", "net/minecraft/entity/item/EntityMinecart");
		names.put("C_Profiler", "net/minecraft/profiler/Profiler");
		// Field and method entries flip with deobf. M_func_145775_I and M_func_145821_a map to the
		// same string in both states.
		names.put("F_fallDistance", deobf ? "fallDistance" : "field_70143_R");
		names.put("F_isInReverse", deobf ? "isInReverse" : "field_70499_f");
		names.put("M_applyDrag", deobf ? "applyDrag" : "func_94101_h");
		names.put("M_endSection", deobf ? "endSection" : "func_76319_b");
		names.put("M_func_145775_I", deobf ? "func_145775_I" : "func_145775_I");
		names.put("M_func_145821_a", deobf ? "func_145821_a" : "func_145821_a");
		names.put("M_onUpdate", deobf ? "onUpdate" : "func_70071_h_");
		names.put("M_setRotation", deobf ? "setRotation" : "func_70101_b");

		System.out.println(String.format("[Zora no Densha][ASMTransformer] Found a class [EntityMinecart.class]. "
				+ "Starting ASM transforming. [Flag %d; DeobfEnv: %b]", flag, deobf));

		// Loop through methods
		for (MethodNode mn : classNode.methods)
		{
			// onUpdate is matched by name plus the no-argument void descriptor.
			if (mn.name.equals(names.get("M_onUpdate")) && "()V".equals(mn.desc))
			{
				System.out.println(
						"[Zora no Densha][ASMTransformer] Found method '" + names.get("M_onUpdate") + "'. Beginning iteration.");
				ListIterator<AbstractInsnNode> itera = mn.instructions.iterator();
				boolean hasFound = false;
				while (itera.hasNext())
				{
					// Find insertion point
					AbstractInsnNode insnNode = itera.next();
					// The anchor is the first INVOKEVIRTUAL of Profiler.endSection()V in onUpdate.
					// The break after insertion leaves any later endSection calls untouched.
					if (!(insnNode.getOpcode() == Opcodes.INVOKEVIRTUAL && insnNode instanceof MethodInsnNode
							&& ((MethodInsnNode) insnNode).owner.equals(names.get("C_Profiler"))
							&& ((MethodInsnNode) insnNode).name.equals(names.get("M_endSection"))
							&& "()V".equals(((MethodInsnNode) insnNode).desc)))
					{
						continue;
					}

					/* Translates to:
					 * if (TileEntityTrackBase.setPositionOnTrackWithCheck(this))
					 * {
					 *     return;
					 * } */

					// Create instruction list
					InsnList insnList = new InsnList();
					// Only this is passed. A true result from setPositionOnTrackWithCheck makes
					// onUpdate return at this point.
					insnList.add(new VarInsnNode(Opcodes.ALOAD, 0)); // This

					// method invocation
					insnList.add(new MethodInsnNode(Opcodes.INVOKESTATIC,
							TileEntityTrackBase.class.getName().replace(".", "/"), "setPositionOnTrackWithCheck",
							"(L" + names.get("C_EntityMinecart") + ";)Z", false));

					LabelNode label0 = new LabelNode();
					insnList.add(new JumpInsnNode(Opcodes.IFEQ, label0));
					insnList.add(new InsnNode(Opcodes.RETURN));
					insnList.add(label0);

					// Insertion
					mn.instructions.insert(insnNode.getNext(), insnList);
					hasFound = true;
					break;
				}
				if (hasFound)
				{
					System.out.println("[Zora no Densha][ASMTransformer] Found node and successfully inserted code alteration.");
				}
				else
				{
					System.out.println("[Zora no Densha][ASMTransformer] Failed to find node. Code alteration failed.");
				}
			}

			else if (mn.name.equals(names.get("M_func_145821_a"))
					&& mn.desc.equals("(IIIDDL" + names.get("C_Block") + ";I)V"))
			{
				// func_145821_a is matched by the descriptor
				// (int,int,int,double,double,Block,int)void. Its anchor is the first PUTFIELD of
				// the float fallDistance owned by EntityMinecart.
				System.out.println(
						"[Zora no Densha][ASMTransformer] Found method '" + names.get("M_func_145821_a") + "'. Beginning iteration.");
				ListIterator<AbstractInsnNode> itera = mn.instructions.iterator();
				boolean hasFound = false;
				while (itera.hasNext() && !hasFound)
				{
					// Find insertion point
					AbstractInsnNode insnNode = itera.next();
					if (!(insnNode.getOpcode() == Opcodes.PUTFIELD && insnNode instanceof FieldInsnNode
							&& ((FieldInsnNode) insnNode).owner.equals(names.get("C_EntityMinecart"))
							&& ((FieldInsnNode) insnNode).name.equals(names.get("F_fallDistance"))
							&& "F".equals(((FieldInsnNode) insnNode).desc)))
					{
						continue;
					}

					/* Translates to:
					 * if (TileEntityTrackBase.getIsOnTrackBase(this))
					 * {
					 *     return;
					 * } */

					// Create instruction list
					InsnList insnList = new InsnList();
					insnList.add(new VarInsnNode(Opcodes.ALOAD, 0)); // This

					// method invocation
					insnList.add(new MethodInsnNode(Opcodes.INVOKESTATIC,
							TileEntityTrackBase.class.getName().replace(".", "/"), "getIsOnTrackBase",
							"(L" + names.get("C_EntityMinecart") + ";)Z", false));

					// If getIsOnTrackBase returns true, func_145821_a returns right after the fall
					// distance was written. False jumps to label0 and the original code continues.
					LabelNode label0 = new LabelNode();
					insnList.add(new JumpInsnNode(Opcodes.IFEQ, label0));
					insnList.add(new InsnNode(Opcodes.RETURN));
					insnList.add(label0);

					// Insertion
					mn.instructions.insert(insnNode.getNext(), insnList);
					hasFound = true;
					break;
				}
				if (hasFound)
				{
					System.out.println("[Zora no Densha][ASMTransformer] Found node and successfully inserted code alteration.");
				}
				else
				{
					System.out.println("[Zora no Densha][ASMTransformer] Failed to find node. Code alteration failed.");
				}
			}
		}

		// Pass through
		ClassWriter classWriter = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		classNode.accept(classWriter);
		return classWriter.toByteArray();
	}

	/**
	 * Patches {@link RenderManager#renderDebugBoundingBox}, subtracting the entity's Y offset from the
	 * rendered Y position after the depth mask call.
	 */
	private static final byte[] transform_RenderManager(String name, String transformedName,
			byte[] basicClass, int flag)
	{
		// Prepare ASM Tools
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(basicClass);
		classReader.accept(classNode, 0);
		boolean deobf = Boolean.TRUE.equals(Launch.blackboard.get("fml.deobfuscatedEnvironment"));

		Map<String, String> names = new HashMap<>();
		names.put("C_GL11", "org/lwjgl/opengl/GL11");
		names.put("C_Entity", "net/minecraft/entity/Entity");
		names.put("M_renderDebugBoundingBox", deobf ? "renderDebugBoundingBox" : "func_85094_b");
		names.put("M_getYOffset", deobf ? "getYOffset" : "func_70033_W");
		// glDepthMask belongs to the GL11 class and keeps the same name in both states.
		names.put("M_glDepthMask", "glDepthMask");

		System.out.println(String.format("[Zora no Densha][ASMTransformer] Found a class [RenderManager.class]. "
				+ "Starting ASM transforming. [Flag %d; DeobfEnv: %b]", flag, deobf));

		// Loop through methods
		for (MethodNode mn : classNode.methods)
		{
			// The descriptor is (Entity,double,double,double,float,float)void.
			if (mn.name.equals(names.get("M_renderDebugBoundingBox"))
					&& ("(L" + names.get("C_Entity") + ";DDDFF)V").equals(mn.desc))
			{
				System.out.println("[Zora no Densha][ASMTransformer] Found method '" + names.get("M_renderDebugBoundingBox")
						+ "'. Beginning iteration.");
				ListIterator<AbstractInsnNode> itera = mn.instructions.iterator();
				boolean hasFound = false;
				// This loop has no break. The hasFound test in its condition stops it at the next
				// check, so only the first glDepthMask(boolean) call is used.
				while (itera.hasNext() && !hasFound)
				{
					// Find insertion point
					AbstractInsnNode insnNode = itera.next();
					if (!(insnNode.getOpcode() == Opcodes.INVOKESTATIC && insnNode instanceof MethodInsnNode
							&& ((MethodInsnNode) insnNode).owner.equals(names.get("C_GL11"))
							&& ((MethodInsnNode) insnNode).name.equals(names.get("M_glDepthMask"))
							&& "(Z)V".equals(((MethodInsnNode) insnNode).desc)))
					{
						continue;
					}

					/* Translates to:
					 * d -= par1Entity.getYOffset(); */

					// Create instruction list
					InsnList insnList = new InsnList();
					// Slot 4 holds the second double argument: slot 0 is this, slot 1 the Entity,
					// slots 2-3 the first double, and slots 4-5 the second, since a double takes
					// two slots.
					insnList.add(new VarInsnNode(Opcodes.DLOAD, 4)); // d -=
					insnList.add(new VarInsnNode(Opcodes.ALOAD, 1)); // par1Entity
					insnList.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, names.get("C_Entity"), names.get("M_getYOffset"),
							"()D", false)); // getYOffset()
					// For example, with slot 4 at 10.0 and getYOffset() returning 1.5, DSTORE
					// leaves 8.5 in slot 4 for the code after the anchor.
					insnList.add(new InsnNode(Opcodes.DSUB)); // d - getYOffset()
					insnList.add(new VarInsnNode(Opcodes.DSTORE, 4)); // d = d - getYOffset()

					// Insertion
					mn.instructions.insert(insnNode.getNext(), insnList);
					hasFound = true;
				}
				if (hasFound)
				{
					System.out.println("[Zora no Densha][ASMTransformer] Found node and successfully inserted code alteration.");
				}
				else
				{
					System.out.println("[Zora no Densha][ASMTransformer] Failed to find node. Code alteration failed.");
				}
			}
		}

		// Pass through
		ClassWriter classWriter = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		classNode.accept(classWriter);
		return classWriter.toByteArray();
	}

}
