package prinonor.client.gui.trainModel;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;

import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import prinonor.api.structures.tracks.EDirection;
import prinonor.api.structures.tracks.ERailwayState;
import prinonor.api.structures.tracks.IRailwaySection;
import prinonor.api.vehicles.ETagCompoundCall;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePart.EVehicleData;
import prinonor.client.ClientEventHandler;
import prinonor.client.gui.GUIEngineerTable;
import prinonor.client.gui.buttons.ButtonPopUpDragDownMenu;
import prinonor.client.gui.buttons.EButtonDragDownType;
import prinonor.client.gui.buttons.partEdit.ButtonPartEditR;
import prinonor.client.render.entity.EntityRendererTrackBound;
import prinonor.common.blocks.tileEntity.TileEntityTrackBase;
import prinonor.common.core.ModConfiguration;
import prinonor.common.core.registry.ModPartRegistry;
import prinonor.common.core.registry.ModTrackRegistry;
import prinonor.common.entity.trackBound.EntityTrackBoundModel;

/**
 * Model editor of the engineer's table: shows a vehicle model through a camera and lets the player select its parts
 * and grab, rotate and scale them, with the mouse buttons and keys of the configuration. Selected parts are taken out
 * of the model's parts into its selection until the selection is cleared.
 */
@SideOnly(Side.CLIENT)
public class TrainModelRender
{
	/** Most parts a model may hold. */
	public static final int MAX_PARTS = 255;
	/** Most steps kept for undoing. */
	private static final int MAX_UNDO = 32;
	/** Parts copied with the copy key, kept while the game runs. */
	private static NBTTagList clipboard;
	
	public final Camera camera = new Camera();
	/** The vehicle being edited (null if it couldn't be made). */
	public EntityTrackBoundModel model;
	/** Settings of the selected parts, drawn beside the editor. */
	public final ButtonPartEditR partEdit;
	/** Editor area on screen. */
	public int xPos, yPos, width, height;
	
	private final GUIEngineerTable gui;
	/**
	 * Newest state first, and never more than MAX_UNDO states.
	 */
	private final LinkedList<NBTTagCompound> undo = new LinkedList<NBTTagCompound>();
	private boolean changesMade;
	/** Transformations move in steps of 1/16 block, 15 degrees and 1/16 scale. */
	private boolean snap;
	/** Rotate and scale each part about its own centre instead of the selection's centre. */
	private boolean pivotIndividual;
	private boolean showGrid = true;
	/** Show a track beneath the model. */
	private boolean showWorld;
	
	/** Kind of the running transformation ({@link EntityTrackBoundModel#objTrans}): key of {@link EVehicleData}, and its axis (-1 for all). */
	private int transform, axis;
	/** Last mouse position, where a press or transformation began, and the button held in the editor (-1 for none). */
	private int mouseX, mouseY, mouseStartX, mouseStartY, mouseButton = -1;
	/**
	 * Set once the mouse has moved more than 2 pixels from the press; a release without it counts
	 * as a click.
	 */
	private boolean dragged;
	/** Matrix of the view in perspective, filled anew for each draw. */
	private final FloatBuffer perspective = BufferUtils.createFloatBuffer(16);
	
	
	public TrainModelRender(GUIEngineerTable gui)
	{
		this.gui = gui;
		partEdit = new ButtonPartEditR(this);
		// Starts with an empty model; if the model can't be made it stays null and most input does
		// nothing.
		clearModel();
	}
	
	
	//+++++ Model +++++\\
	
	/**
	 * Replaces the model by an empty one.
	 */
	public void clearModel()
	{
		changesMade = false;
		try
		{
			// Made in the client's world; any failure here leaves model null.
			model = new EntityTrackBoundModel(Minecraft.func_71410_x().field_71441_e);
		}
		catch (Exception e)
		{
			model = null;
		}
	}
	
	/**
	 * Loads the vehicle of the preset into the model; its parts are not selected.
	 */
	public void loadModelFromNBT(NBTTagCompound nbt)
	{
		if (model != null && nbt != null)
		{
			// The transformation and selection are dropped first so no part stays selected after
			// the load.
			model.objTrans = null;
			model.selection.clear();
			model.func_70037_a(nbt);
			// A fresh load counts as unchanged; undo() sets the flag afterwards.
			changesMade = false;
		}
	}
	
	public boolean getChangesMade()
	{
		return changesMade;
	}
	
	public void setChangesMade(boolean flag)
	{
		changesMade = flag;
	}
	
	/**
	 * Returns whether the model has room for that many more parts.
	 */
	public boolean canAddParts(int count)
	{
		// Selected parts are outside the parts list and count too, e.g. 250 parts with 3 selected
		// leave room for 2.
		return model != null && model.getPartsList().size() + model.selection.size() + count <= MAX_PARTS;
	}
	
	/**
	 * Keeps the model's current state (selected parts included) to return to with {@link #undo()}.
	 */
	public void pushUndo()
	{
		if (model != null)
		{
			undo.push(write());
			if (undo.size() > MAX_UNDO)
			{
				// Past MAX_UNDO the oldest state, at the tail, is dropped.
				undo.removeLast();
			}
		}
	}
	
	/**
	 * Returns to the state kept last.
	 */
	public void undo()
	{
		if (!undo.isEmpty())
		{
			loadModelFromNBT(undo.pop());
			// A state brought back by undo counts as a change.
			changesMade = true;
		}
	}
	
	/**
	 * Writes the model's parts, the selected ones included.
	 */
	private NBTTagCompound write()
	{
		ArrayList<IVehiclePart> parts = model.getPartsList();
		int size = parts.size();
		// Selected parts are appended only for the write and are cut back to the first size
		// entries afterwards.
		parts.addAll(model.selection);
		NBTTagCompound nbt = new NBTTagCompound();
		model.writeEntityToNBT(nbt, ETagCompoundCall.ITEM);
		parts.subList(size, parts.size()).clear();
		return nbt;
	}
	
	
	//+++++ Selection +++++\\
	
	/**
	 * Whether parts are selected, so their settings are shown.
	 */
	public boolean renderSelectionData()
	{
		return model != null && !model.selection.isEmpty();
	}
	
	/**
	 * Selects the part: takes it out of the model's parts (through the iterator over them, if given).
	 * 
	 * @param isNew
	 *            The part is new to the model.
	 */
	public void selectionAdd(IVehiclePart part, Iterator<IVehiclePart> itera, boolean isNew)
	{
		if (part == null || model == null || model.selection.contains(part))
		{
			return;
		}
		if (itera != null)
		{
			// Through the iterator, so a loop over the parts can take them out without a
			// ConcurrentModificationException.
			itera.remove();
		}
		else
		{
			model.getPartsList().remove(part);
		}
		model.selection.add(part);
		// Only a part new to the model marks a change; selecting an existing one doesn't.
		changesMade |= isNew;
	}
	
	/**
	 * Clears the selection: its parts go back into the model if keep is set, else they are deleted.
	 */
	public void selectionClear(boolean keep)
	{
		if (model == null)
		{
			return;
		}
		// The transformation is kept or undone with the selection, before the parts go back.
		endTransform(keep);
		for (IVehiclePart part : model.selection)
		{
			if (keep)
			{
				model.applyPart(part);
			}
			else
			{
				// Deleted selected parts are a change; they vanish when the selection is cleared
				// below.
				changesMade = true;
			}
		}
		model.selection.clear();
	}
	
	/**
	 * Puts a selected part back into the model, removing it through the iterator over the selection.
	 */
	public void selectionClear(IVehiclePart part, Iterator<IVehiclePart> itera)
	{
		// The caller must be iterating over model.selection with itera, and model must not be
		// null.
		itera.remove();
		model.applyPart(part);
	}
	
	/**
	 * Cancels a running transformation of the selection.
	 */
	public void selectionClearObjTrans()
	{
		endTransform(false);
	}
	
	
	//+++++ Settings +++++\\
	
	/** Toggles snapping to steps. */
	public void toggleMode()
	{
		snap = !snap;
	}
	
	public void togglePivot()
	{
		pivotIndividual = !pivotIndividual;
	}
	
	public void toggleGrid()
	{
		showGrid = !showGrid;
	}
	
	public void toggleWorld()
	{
		showWorld = !showWorld;
	}
	
	
	//+++++ Input +++++\\
	
	/**
	 * Handles a mouse press; a simulated press with button 1 focuses a settings box at that position.
	 * 
	 * @return Whether the editor took the press.
	 */
	public boolean mouseClicked(int x, int y, int button)
	{
		// The settings panel sees every press first, so its boxes can take or lose the focus.
		partEdit.mouseClicked(x, y, button);
		if (isTransforming())
		{
			// Any press ends a running transformation: mouse L keeps it and every other button
			// cancels it.
			endTransform(button == ModConfiguration.PREFERENCES_MouseL);
			return true;
		}
		// Presses outside the editor area are left to the screen.
		if (x >= xPos && y >= yPos && x < xPos + width && y < yPos + height)
		{
			mouseButton = button;
			mouseStartX = mouseX = x;
			mouseStartY = mouseY = y;
			dragged = false;
			return true;
		}
		return false;
	}
	
	/**
	 * Drags with the held button: rotates the view with mouse L, moves it with mouse R.
	 */
	public void mouseClickMove(int x, int y)
	{
		// Without a press in the editor, the drag belongs to the settings' scroll bar.
		if (mouseButton < 0)
		{
			partEdit.mouseClickMove(x, y);
			return;
		}
		// Measured as x plus y distance, e.g. 2 right and 1 down is 3 and counts; dragged stays
		// true until the next press.
		dragged |= Math.abs(x - mouseStartX) + Math.abs(y - mouseStartY) > 2;
		if (dragged)
		{
			if (mouseButton == ModConfiguration.PREFERENCES_MouseL)
			{
				camera.yaw += (ModConfiguration.PREFERENCES_InvertCameraX ? -1 : 1) * (x - mouseX);
				// Pitch is held within -90 to 90 degrees so the view can't turn over, while yaw is
				// left unbounded.
				camera.pitch = Math.max(-90F, Math.min(90F, camera.pitch + (ModConfiguration.PREFERENCES_InvertCameraY ? -1 : 1) * (y - mouseY)));
			}
			else if (mouseButton == ModConfiguration.PREFERENCES_MouseR)
			{
				// Panning follows the mouse pixel for pixel.
				camera.panX += x - mouseX;
				camera.panY += y - mouseY;
			}
		}
		mouseX = x;
		mouseY = y;
	}
	
	/**
	 * A press without dragging selects the part under the mouse with mouse L (adding it with SHIFT), or opens the
	 * editor's menu with mouse R.
	 */
	public void mouseReleased(int x, int y)
	{
		if (mouseButton >= 0 && !dragged && model != null)
		{
			if (mouseButton == ModConfiguration.PREFERENCES_MouseL)
			{
				IVehiclePart part = pick(x, y);
				// Without SHIFT the selection becomes just the picked part, or nothing on empty
				// space; with SHIFT the picked part toggles.
				if (!GuiScreen.func_146272_n())
				{
					selectionClear(true);
					selectionAdd(part, null, false);
				}
				else if (model.selection.remove(part))
				{
					model.applyPart(part);
				}
				else
				{
					selectionAdd(part, null, false);
				}
			}
			else if (mouseButton == ModConfiguration.PREFERENCES_MouseR)
			{
				// The menu's button IDs start at 10, the same first ID the screen uses for
				// pop-ups.
				gui.buttonPopUp = new ButtonPopUpDragDownMenu(null, 10, x - 10, y - 5, EButtonDragDownType.MENU_SAVE_AS_PRESET, EButtonDragDownType.MENU_CLEAR_MODEL, EButtonDragDownType.MENU_TOGGLE_ORTHO, EButtonDragDownType.MENU_TOGGLE_MODE, EButtonDragDownType.MENU_TOGGLE_PIVOT, EButtonDragDownType.MENU_TOGGLE_GRID, EButtonDragDownType.MENU_TOGGLE_WORLD);
				gui.func_73866_w_();
			}
		}
		// The press ends whether it was a click or a drag.
		mouseButton = -1;
		if (partEdit.scrollbar != null)
		{
			// The scroll bar hears every release, wherever it happens.
			partEdit.scrollbar.func_146118_a(x, y);
		}
	}
	
	/**
	 * Follows the mouse: a running transformation changes with the distance from where it began.
	 */
	public void mouseMoved(int x, int y)
	{
		// Only a real move reapplies, since each application starts again from the start values.
		if (isTransforming() && (x != mouseX || y != mouseY))
		{
			mouseX = x;
			mouseY = y;
			applyTransform();
		}
		else if (mouseButton < 0)
		{
			// During a press mouseClickMove owns the last position; updating it here too would
			// make its drag deltas 0.
			mouseX = x;
			mouseY = y;
		}
	}
	
	/**
	 * Turns the mouse wheel: scrolls the settings over the settings panel, else zooms the editor.
	 */
	public void scroll(int delta)
	{
		if (mouseX >= xPos && mouseY >= yPos && mouseX < xPos + width && mouseY < yPos + height)
		{
			// Inside the editor area each wheel event multiplies the zoom by 1.25 or 0.8, e.g. 8
			// to 10, kept within 1 to 64.
			camera.zoom = Math.max(1F, Math.min(64F, camera.zoom * (delta > 0 ? 1.25F : 0.8F)));
		}
		else if (renderSelectionData() && partEdit.scrollbar != null)
		{
			// The delta's sign is flipped for the scroll bar, and the panel keeps the new
			// position.
			partEdit.scrollbar.scroll(-delta);
			partEdit.scroll = partEdit.scrollbar.scroll;
		}
	}
	
	/**
	 * Handles a key: typing into a settings box, else the editor's keys of the configuration. With CTRL: copy,
	 * paste and Z to undo; X deletes the selection unless it picks an axis of a running transformation; ENTER
	 * confirms and ESCAPE cancels a transformation.
	 * 
	 * @return Whether the editor took the key.
	 */
	public boolean keyTyped(char c, int key)
	{
		// A focused settings box takes every key, even the editor's own.
		if (partEdit.isTextboxSelected())
		{
			partEdit.keyTyped(c, key);
			return true;
		}
		if (model == null)
		{
			return false;
		}
		// Editor keys are compared as the configuration's characters, while RETURN, ESCAPE and Z
		// are compared by key code.
		int k = ClientEventHandler.getKeyChar(key);
		if (isTransforming())
		{
			if (key == Keyboard.KEY_RETURN || key == Keyboard.KEY_ESCAPE)
			{
				endTransform(key == Keyboard.KEY_RETURN);
			}
			else
			{
				// -2 for a key that names no axis.
				int i = k == ModConfiguration.PREFERENCES_KeyX ? 0 : k == ModConfiguration.PREFERENCES_KeyY ? 1 : k == ModConfiguration.PREFERENCES_KeyZ ? 2 : -2;
				if (i >= 0)
				{
					// Pressing the axis in use again frees grab and scale to all axes (-1);
					// rotation always stays on one axis.
					axis = axis == i && transform != EVehicleData.ROTATION.val ? -1 : i;
					applyTransform();
				}
			}
			// While transforming every key is taken, so no other editor key can act.
			return true;
		}
		if (GuiScreen.func_146271_m())
		{
			if (k == ModConfiguration.PREFERENCES_KeyCopy)
			{
				copy();
			}
			else if (k == ModConfiguration.PREFERENCES_KeyPaste)
			{
				paste();
			}
			else if (key == Keyboard.KEY_Z)
			{
				undo();
			}
			else
			{
				// Other keys held with CTRL go to the screen.
				return false;
			}
		}
		else if (k == ModConfiguration.PREFERENCES_KeyGrab)
		{
			startTransform(EVehicleData.OFFSET.val);
		}
		else if (k == ModConfiguration.PREFERENCES_KeyRotate)
		{
			startTransform(EVehicleData.ROTATION.val);
		}
		else if (k == ModConfiguration.PREFERENCES_KeyScale)
		{
			startTransform(EVehicleData.SCALE.val);
		}
		else if (k == ModConfiguration.PREFERENCES_KeyX && renderSelectionData())
		{
			// An undo state is kept before deleting.
			pushUndo();
			selectionClear(false);
		}
		else
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Copies the selected parts.
	 */
	public void copy()
	{
		if (renderSelectionData())
		{
			// Each copy replaces the clipboard, which is static and so shared by every editor.
			clipboard = new NBTTagList();
			for (IVehiclePart part : model.selection)
			{
				NBTTagCompound nbt = new NBTTagCompound();
				part.writeToNBT(nbt, ETagCompoundCall.ITEM);
				// The registry name is stored with the part so paste can make a new one of the
				// same kind.
				nbt.func_74778_a(ModPartRegistry.INSTANCE_KEY, part.getName());
				clipboard.func_74742_a(nbt);
			}
		}
	}
	
	/**
	 * Adds copies of the copied parts to the model and selects them.
	 */
	public void paste()
	{
		// Nothing is pasted if the whole clipboard doesn't fit, e.g. 254 parts plus 2 copied
		// exceed MAX_PARTS of 255.
		if (clipboard == null || !canAddParts(clipboard.func_74745_c()))
		{
			return;
		}
		pushUndo();
		// The old selection goes back into the model so that only the pasted parts end up
		// selected.
		selectionClear(true);
		for (int i = 0; i < clipboard.func_74745_c(); ++i)
		{
			NBTTagCompound nbt = clipboard.func_150305_b(i);
			IVehiclePart part = ModPartRegistry.getPart(nbt.func_74779_i(ModPartRegistry.INSTANCE_KEY));
			// Names the registry doesn't know are skipped.
			if (part != null)
			{
				part.readFromNBT(nbt, ETagCompoundCall.ITEM);
				selectionAdd(part, null, true);
			}
		}
	}
	
	
	//+++++ Transformation +++++\\
	
	/**
	 * Begins to grab, rotate (about y unless an axis is picked) or scale the selection.
	 */
	private void startTransform(int key)
	{
		if (!renderSelectionData())
		{
			return;
		}
		// The state before the transformation is kept; a cancel pops it off again.
		pushUndo();
		transform = key;
		// Rotation starts about y, while grab and scale act on all axes.
		axis = key == EVehicleData.ROTATION.val ? 1 : -1;
		// Starts from where the mouse is now, so the parts don't jump.
		mouseStartX = mouseX;
		mouseStartY = mouseY;
		// Start values are taken in selection order, and applyTransform matches them to parts by
		// index.
		model.objTrans = new ObjTransform(model.selection);
	}
	
	private boolean isTransforming()
	{
		return model != null && model.objTrans != null;
	}
	
	/**
	 * Sets the selected parts' values for the mouse's distance from where the transformation began: grabbing follows
	 * the mouse in the view (or along the axis), rotating turns 1 degree and scaling 1 % per pixel to the right.
	 */
	private void applyTransform()
	{
		// dy grows upwards because view space has y up.
		int dx = mouseX - mouseStartX, dy = mouseStartY - mouseY;
		// A free grab turns the mouse offset in screen pixels into model blocks.
		double[] move = axis < 0 ? camera.toModelDirection(dx, dy, 0) : null;
		if (axis >= 0 && transform == EVehicleData.OFFSET.val)
		{
			// Screen vector of one block along the axis; projecting the mouse offset onto it, e.g.
			// an axis seen as (8, 0) with 16 pixels right, gives 16 * 8 / 64 = 2 blocks.
			double[] v = camera.toViewDirection(axis == 0 ? 1 : 0, axis == 1 ? 1 : 0, axis == 2 ? 1 : 0);
			double sq = v[0] * v[0] + v[1] * v[1];
			move = new double[3];
			// An axis seen under 0.1 pixel a block points almost at the eye and doesn't move,
			// instead of jumping.
			move[axis] = sq < 0.01D ? 0D : (dx * v[0] + dy * v[1]) / sq;
		}
		// 1 % per pixel to the right, never below 0.05, e.g. 50 pixels right gives 1.5 and 200
		// left gives 0.05.
		float scale = Math.max(0.05F, 1F + dx / 100F);
		float[] pivot = model.objTrans.pivot;
		// Bounded by both lengths in case the selection's size changed since the start.
		for (int i = 0; i < model.objTrans.start.length && i < model.selection.size(); ++i)
		{
			float[] s = model.objTrans.start[i];
			float[] off = { s[0], s[1], s[2] }, rot = { s[3], s[4], s[5] }, scl = { s[6], s[7], s[8] };
			for (int k = 0; k < 3; ++k)
			{
				if (transform == EVehicleData.OFFSET.val)
				{
					// Grabbing snaps each axis to 1/16 block.
					off[k] = step(off[k] + (float)move[k], 0.0625F);
				}
				else if (transform == EVehicleData.SCALE.val && (axis < 0 || axis == k))
				{
					// Scale snaps to 1/16 and never drops below 1/16.
					scl[k] = Math.max(0.0625F, step(scl[k] * scale, 0.0625F));
					if (!pivotIndividual)
					{
						// With a shared pivot the offset moves away from the mean by the same
						// factor, e.g. pivot 1, offset 3 and scale 2 give 5.
						off[k] = pivot[k] + (off[k] - pivot[k]) * scale;
					}
				}
			}
			if (transform == EVehicleData.ROTATION.val)
			{
				// One degree per pixel to the right, e.g. 20 pixels from 0 give 20, or 15 with
				// snapping.
				rot[axis] = step(rot[axis] + dx, 15F);
				if (!pivotIndividual)
				{
					// Turns the offset about the pivot like GL turns the part.
					double a = Math.toRadians(rot[axis] - s[3 + axis]);
					// u and w are the other two axes in cyclic order, e.g. y and z for x; the
					// angle is the snapped change, so the offset keeps in step with the part's
					// turn.
					int u = (axis + 1) % 3, w = (axis + 2) % 3;
					float pu = off[u] - pivot[u], pw = off[w] - pivot[w];
					off[u] = pivot[u] + (float)(pu * Math.cos(a) - pw * Math.sin(a));
					off[w] = pivot[w] + (float)(pu * Math.sin(a) + pw * Math.cos(a));
				}
			}
			IVehiclePart part = model.selection.get(i);
			// Every value is set from start on each call, so repeated calls don't add up.
			part.setProperty(EVehicleData.OFFSET.val, off);
			part.setProperty(EVehicleData.ROTATION.val, rot);
			part.setProperty(EVehicleData.SCALE.val, scl);
		}
	}
	
	private float step(float value, float step)
	{
		// e.g. 0.1 with a step of 0.0625 is 1.6 steps, which rounds to 2 and gives 0.125.
		return snap ? Math.round(value / step) * step : value;
	}
	
	/**
	 * Ends a running transformation, keeping its values or restoring those before it.
	 */
	private void endTransform(boolean keep)
	{
		if (!isTransforming())
		{
			return;
		}
		if (keep)
		{
			changesMade = true;
		}
		else
		{
			model.objTrans.restore();
			// Drops the undo state startTransform pushed, since nothing changed.
			undo.poll();
		}
		model.objTrans = null;
	}
	
	
	//+++++ Picking +++++\\
	
	/**
	 * Returns the nearest part (selected or not) under the screen position, or null.
	 */
	public IVehiclePart pick(int x, int y)
	{
		// Screen point relative to the editor's centre plus pan, with y flipped to point up as in
		// view space.
		double sx = x - xPos - width / 2 - camera.panX, sy = yPos + height / 2 + camera.panY - y;
		// The ray runs from the eye (far in front for a parallel view) through the screen point, in view space.
		double d = camera.getEyeDistance();
		// In perspective the ray starts at the eye, d in front of the centre plane, and passes the
		// point at t = 1; in a parallel view it starts d in front of the point and runs straight
		// in.
		double[] origin = camera.toModelDirection(camera.ortho ? sx : 0D, camera.ortho ? sy : 0D, d);
		double[] dir = camera.toModelDirection(camera.ortho ? 0D : sx, camera.ortho ? 0D : sy, -d);
		IVehiclePart nearest = null;
		double tNearest = Double.MAX_VALUE;
		// Selected parts are outside the parts list, so both are searched.
		ArrayList<IVehiclePart> parts = new ArrayList<IVehiclePart>(model.getPartsList());
		parts.addAll(model.selection);
		for (IVehiclePart part : parts)
		{
			AxisAlignedBB aabb = part.initBoundingBox(true);
			double[] min = { aabb.field_72340_a, aabb.field_72338_b, aabb.field_72339_c }, max = { aabb.field_72336_d, aabb.field_72337_e, aabb.field_72334_f };
			// t0 starts at 0, so boxes behind the ray's start don't count.
			double t0 = 0D, t1 = Double.MAX_VALUE;
			for (int k = 0; k < 3 && t0 <= t1; ++k)
			{
				if (Math.abs(dir[k]) < 1.0E-9D)
				{
					// A ray parallel to this axis misses unless it starts between the box's faces;
					// t1 = -1 marks the miss.
					t1 = origin[k] < min[k] || origin[k] > max[k] ? -1D : t1;
					continue;
				}
				double a = (min[k] - origin[k]) / dir[k], b = (max[k] - origin[k]) / dir[k];
				t0 = Math.max(t0, Math.min(a, b));
				// Slab test: t0 and t1 narrow to the stretch where the ray is inside the box on
				// every axis.
				t1 = Math.min(t1, Math.max(a, b));
			}
			// The box entered first along the ray wins; a ray starting inside a box gives t0 = 0.
			if (t0 <= t1 && t0 < tNearest)
			{
				tNearest = t0;
				nearest = part;
			}
		}
		return nearest;
	}
	
	
	//+++++ Drawing +++++\\
	
	/**
	 * Draws the model (selected parts with their boxes), the grid and the track in the editor area.
	 */
	public void draw()
	{
		if (model == null)
		{
			return;
		}
		GL11.glPushMatrix();
		// Centre of the editor area plus pan, the same origin pick() uses.
		GL11.glTranslatef(xPos + width / 2 + camera.panX, yPos + height / 2 + camera.panY, 200F);
		// Flips y so the model's y points up on screen.
		GL11.glScalef(1F, -1F, 1F);
		if (!camera.ortho)
		{
			// Makes w shrink towards the eye, so GL's divide by w draws the view in perspective.
			perspective.clear();
			// Column-major, so -1/d sits in the fourth row, third column: w = 1 - z/d, and a point
			// at z = d/2 draws twice as large. z is still in pixels here because zoom comes after.
			perspective.put(new float[] { 1F, 0F, 0F, 0F, 0F, 1F, 0F, 0F, 0F, 0F, 1F, -1F / (float)camera.getEyeDistance(), 0F, 0F, 0F, 1F }).flip();
			GL11.glMultMatrix(perspective);
		}
		GL11.glScalef(camera.zoom, camera.zoom, camera.zoom);
		// Yaw turns the model about its own y before pitch tilts it, the same order
		// toViewDirection uses.
		GL11.glRotatef(camera.pitch, 1F, 0F, 0F);
		GL11.glRotatef(camera.yaw, 0F, 1F, 0F);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		if (showGrid)
		{
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(0.5F, 0.5F, 0.5F, 1F);
			GL11.glBegin(GL11.GL_LINES);
			for (int i = -16; i <= 16; ++i)
			{
				GL11.glVertex3f(i, 0F, -16F);
				GL11.glVertex3f(i, 0F, 16F);
				GL11.glVertex3f(-16F, 0F, i);
				GL11.glVertex3f(16F, 0F, i);
			}
			GL11.glEnd();
			GL11.glEnable(GL11.GL_TEXTURE_2D);
		}
		IRailwaySection section = showWorld ? ModTrackRegistry.getSection("ZnD_Straight_0000_0000") : null;
		if (section != null && section.getRender() != null)
		{
			TileEntityTrackBase track = new TileEntityTrackBase(1, ERailwayState.FINISHED, EDirection.NONE, section);
			for (int i = -2; i <= 2; ++i)
			{
				// Five pieces end to end along x, centred on the origin and half a block down.
				section.getRender().renderTrack(0, 0, section, track, i * section.getLength() - 0.5F, -0.5F, -0.5F, 0F);
			}
		}
		for (IVehiclePart part : model.getPartsList())
		{
			drawPart(part);
		}
		// Selected parts are drawn after the rest, each with an orange box.
		for (IVehiclePart part : model.selection)
		{
			drawPart(part);
			AxisAlignedBB aabb = part.initBoundingBox(true);
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(1F, 0.6F, 0F, 1F);
			GL11.glBegin(GL11.GL_LINES);
			// Each edge joins two corners (bits: max x, y, z) that differ in one bit.
			for (int a = 0; a < 8; ++a)
			{
				for (int b = 0; b < 3; ++b)
				{
					// Only corners lacking bit b start an edge, so each of the 12 edges is drawn
					// once.
					if ((a & 1 << b) == 0)
					{
						corner(aabb, a);
						corner(aabb, a | 1 << b);
					}
				}
			}
			GL11.glEnd();
			GL11.glEnable(GL11.GL_TEXTURE_2D);
		}
		GL11.glColor4f(1F, 1F, 1F, 1F);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glPopMatrix();
	}
	
	private static void corner(AxisAlignedBB aabb, int bits)
	{
		GL11.glVertex3d((bits & 1) != 0 ? aabb.field_72336_d : aabb.field_72340_a, (bits & 2) != 0 ? aabb.field_72337_e : aabb.field_72338_b, (bits & 4) != 0 ? aabb.field_72334_f : aabb.field_72339_c);
	}
	
	private static void drawPart(IVehiclePart part)
	{
		float[] offset = part.getOffset();
		EntityRendererTrackBound.renderPart(part, null, null, !part.getFinished(), offset[0], offset[1], offset[2], 0F);
	}
	
	
	/**
	 * View of the editor: turned by yaw (about y) and pitch (about x), zoom pixels a block, moved by pan pixels;
	 * parallel or in perspective. View space is in pixels with y up and z towards the eye.
	 */
	public static class Camera
	{
		public boolean ortho;
		/**
		 * Starting view: turned 45 degrees, tilted 25, 8 pixels a block and shifted 20 pixels
		 * down.
		 */
		public float yaw = 45F, pitch = 25F, zoom = 8F, panX, panY = 20F;
		
		/** Toggles between a parallel view and a view in perspective. */
		public void setOrtho()
		{
			ortho = !ortho;
		}
		
		/** Distance of the eye from the view's centre plane, in pixels. */
		public double getEyeDistance()
		{
			// Grows with zoom so the perspective keeps the same strength as the model scales, e.g.
			// zoom 8 gives 320 pixels.
			return 40D * zoom;
		}
		
		/** Turns a model direction into view space. */
		public double[] toViewDirection(double x, double y, double z)
		{
			double yawR = Math.toRadians(yaw), pitchR = Math.toRadians(pitch);
			// Yaw about y, then pitch about x, then zoom, matching draw()'s GL order.
			double x1 = x * Math.cos(yawR) + z * Math.sin(yawR), z1 = -x * Math.sin(yawR) + z * Math.cos(yawR);
			return new double[] { x1 * zoom, (y * Math.cos(pitchR) - z1 * Math.sin(pitchR)) * zoom, (y * Math.sin(pitchR) + z1 * Math.cos(pitchR)) * zoom };
		}
		
		/** Turns a view space direction (or point, as views turn about the model's origin) into the model. */
		public double[] toModelDirection(double x, double y, double z)
		{
			double yawR = Math.toRadians(yaw), pitchR = Math.toRadians(pitch);
			// The inverse of toViewDirection: undoes pitch, then yaw, then zoom.
			double y1 = y * Math.cos(pitchR) + z * Math.sin(pitchR), z1 = -y * Math.sin(pitchR) + z * Math.cos(pitchR);
			return new double[] { (x * Math.cos(yawR) - z1 * Math.sin(yawR)) / zoom, y1 / zoom, (x * Math.sin(yawR) + z1 * Math.cos(yawR)) / zoom };
		}
	}
}
