/*
 * Draws a cab part: a desk with two text screens, buttons that sink when their state flag is set,
 * and levers tilted by state flags or by stored lever positions. It also draws a seat in the
 * part's colour and its passenger through the inherited seat renderer. renderPart pushes one
 * matrix, binds the cab texture and applies position, yaw and scale. It then draws the static
 * meshes, and for non-gag parts renderScreen fills each screen with text for that screen's
 * selected mode. renderPartItem draws a fixed inventory version from a default button state array.
 * All button and lever drawing reads one shared boolean array by index.
 */
package prinonor.vehicleParts.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import prinonor.api.vehicles.IEntityTrackBound;
import prinonor.api.vehicles.IEntityTrackBoundSection;
import prinonor.api.vehicles.IVehiclePart;
import prinonor.api.vehicles.IVehiclePartRenderer;
import prinonor.api.vehicles.vehiclePart.IVehiclePartEngine;
import prinonor.common.core.ModConfiguration;
import prinonor.common.util.Helpers;
import prinonor.vehicleParts.common.VehParCab;

@SideOnly(Side.CLIENT)
public class VehParRenderer_Cab extends AVehParRendererBase_Seat implements IVehiclePartRenderer<VehParCab> {

	/* ####################################################################
	 * Variables
	#################################################################### */
	public static final ResourceLocation texture = new ResourceLocation("prinonor", "textures/models/TrainPart_cab.png");
	public static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("prinonor", "models/vehicleParts/"+ ModConfiguration.PREFERENCES_RenderDetailVehicles +"/ModelTrainPart_cab.obj"));
	
	
	
	/* ####################################################################
	 * Method void renderPart()
	#################################################################### */
	@Override
	public <T extends Entity & IEntityTrackBound> void renderPart(int detail, boolean gagPart, VehParCab part, @Nullable T vehicle, @Nullable IEntityTrackBoundSection trackSection, float x, float y, float z, float parTick) {
		float[] arr = part.getScale();
		// Gag parts are drawn at alpha 0.4 and are never given screen text.
		float alpha = gagPart ? 0.4f : 1f;
		boolean[] buttonStates = part.buttonStates;
		GL11.glPushMatrix();
		
		//texturize
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		GL11.glColor4f(1f, 1f, 1f, alpha);
		
		//transform
		GL11.glTranslatef(x, y, z);
		// Only the yaw (rotation index 1) is applied here; pitch and roll of the part are ignored
		// by this renderer.
		GL11.glRotatef(part.getRotation()[1], 0f, 1f, 0f);                  
		GL11.glScalef(arr[0], arr[1], arr[2]);
		
		//render
		model.renderPart("desk");
		model.renderPart("screenL");
		model.renderPart("screenR");
		// Each screen gets its own push/pop because renderScreen translates, rotates and scales
		// without undoing them. Afterwards the texture and colour are set again because the text
		// drawing binds the font texture and sets its own colour.
		if (!gagPart) {					
			GL11.glPushMatrix();
			renderScreen(part, vehicle, true);
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			renderScreen(part, vehicle, false);
			GL11.glPopMatrix();
			GL11.glColor4f(1f, 1f, 1f, alpha);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		}
		
		//buttons
		renderButtonsScreenL(buttonStates);
		renderButtonsScreenR(buttonStates);
		renderButtons(buttonStates);
		
		//emergency button
		if (buttonStates[18]) {
			GL11.glPushMatrix();
			// A set flag drops the button by 0.011 inside its own matrix so the offset does not
			// reach later meshes.
			GL11.glTranslatef(0f, -0.011f, 0f);
			model.renderPart("buttonEmergency");
			GL11.glPopMatrix();
		} else {
			model.renderPart("buttonEmergency");
		}
		model.renderPart("leverHornBase");
		model.renderPart("leverInduSiBase");
		model.renderPart("leversBrakeAccBase");
		
		//levers: horn
		GL11.glPushMatrix();
		// Translating to the lever's pivot first makes the 30° tilt about Z turn the lever around
		// that point instead of the model origin.
		GL11.glTranslatef(-0.49171f, 0.11061f, -0.18975f);
		if (buttonStates[19]) GL11.glRotatef(30f, 0f, 0f, 1f);
		model.renderPart("leverHorn");
		GL11.glPopMatrix();
		
		//levers: induSi
		GL11.glPushMatrix();
		GL11.glTranslatef(-0.49171f, 0.11061f, -0.23925f);
		if (buttonStates[20]) GL11.glRotatef(30f, 0f, 0f, 1f);
		model.renderPart("leverInduSi");
		GL11.glPopMatrix();
		
		//levers: brake & accelerator
		GL11.glPushMatrix();
		GL11.glTranslatef(-0.47388f, 0.11061f, 0.28710f);
		// The stored lever value is an integer step count turned into 5° per step. For example, a
		// value of -3 gives -15°, and a missing property defaults to 0, which leaves the lever
		// upright.
		GL11.glRotatef(5f * (int) part.getProperty(VehParCab.KEY_LEVER_L, Integer.class, 0), 0f, 0f, 1f);
		model.renderPart("leversBrakeAccL");
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslatef(-0.47388f, 0.11061f, 0.19140f);
		GL11.glRotatef(5f * (int) part.getProperty(VehParCab.KEY_LEVER_R, Integer.class, 0), 0f, 0f, 1f);
		model.renderPart("leversBrakeAccR");
		GL11.glPopMatrix();
		
		//seat
		GL11.glColor4f(1f, 1f, 1f, alpha);
		model.renderPart("seatBase");
		// seatBase keeps the plain white tint, while only the seat mesh takes the part's own
		// colour.
		part.color.applyGLColor(gagPart ? 0.4f : 1f);
		model.renderPart("seat");		
		// The passenger gets the change in front rotation only when both the current and last
		// values are positive. For example, 92 and 90 give 2, while a last value of 0 gives 0.
		renderPassenger(part, (part.currFrontVecRota > 0f && part.lastFrontVecRota > 0f ? (part.currFrontVecRota - part.lastFrontVecRota) * 1f : 0f), parTick);
		
		GL11.glPopMatrix();
	}
	
	
	
/* ####################################################################
 * Method void renderPartItem()
#################################################################### */	
	@Override
	public void renderPartItem(int detail, IItemRenderer.ItemRenderType type, VehParCab part) {
		GL11.glPushMatrix();		
		// Depth testing is switched on for the item view, and the pushed attribute state is popped
		// at the end.
		GL11.glPushAttrib(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		
		//transform
		if (type == IItemRenderer.ItemRenderType.ENTITY) {
			// For dropped-item rendering the model is shifted back half a block and enlarged 1.5×,
			// then every item type gets the same centring and 0.9 scale.
			GL11.glTranslatef(-0.5f, 0f, -0.5f);
			GL11.glScalef(1.5f, 1.5f, 1.5f);
		}
		GL11.glTranslatef(0.5f, 0.5f, 0.5f);
		GL11.glScalef(0.9f, 0.9f, 0.9f);
        
		//render
		model.renderPart("desk");
		model.renderPart("screenL");
		model.renderPart("screenR");
		model.renderPart("buttonEmergency");
		// The shared default array stands in for live button states, since an item has no running
		// cab.
		renderButtons(VehParCab.booleanArrDef);
		renderButtonsScreenL(VehParCab.booleanArrDef);
		renderButtonsScreenR(VehParCab.booleanArrDef);
		model.renderPart("seatBase");
		model.renderPart("seat");
		
		GL11.glPopAttrib();
		GL11.glPopMatrix();
	}
	
	
	
	/* ####################################################################
	 * Method void renderButtons()
	#################################################################### */
	private static void renderButtons(boolean[] buttonStates) {
		// Desk buttons 10–17 map to meshes "button10" through "button17". A pressed one is lowered
		// 0.00155 in a local matrix.
		for (int i = 10; i < 18; i++) {
			if (buttonStates[i]) {
				GL11.glPushMatrix();
				GL11.glTranslatef(0f, -0.00155f, 0f);
				model.renderPart("button" + i);
				GL11.glPopMatrix();
			} else {
				model.renderPart("button" + i);
			}
		}
	}
	
	
	
	/* ####################################################################
	 * Method void renderButtonsScreenL()
	#################################################################### */
	private static void renderButtonsScreenL(boolean[] buttonStates) {
		// Left-screen buttons use array slots 0–3 and mesh names with the same numbers. Pressed
		// buttons move along both X and Y, unlike the desk buttons.
		for (int i = 0; i < 4; i++) {
			if (buttonStates[i]) {
				GL11.glPushMatrix();
				GL11.glTranslatef(-0.00142f, -0.00071f, 0f);
				model.renderPart("buttonLScreen" + i);
				GL11.glPopMatrix();
			} else {
				model.renderPart("buttonLScreen" + i);
			}
		}
	}
	
	
	
	/* ####################################################################
	 * Method void renderButtonsScreenR()
	#################################################################### */
	private static void renderButtonsScreenR(boolean[] buttonStates) {
		// The right-screen meshes are named with the array index itself (6–9), not a restart at 0.
		for (int i = 6; i < 10; i++) {
			if (buttonStates[i]) {
				GL11.glPushMatrix();
				GL11.glTranslatef(-0.00142f, -0.00071f, 0f);
				model.renderPart("buttonRScreen" + i);
				GL11.glPopMatrix();
			} else {
				model.renderPart("buttonRScreen" + i);
			}
		}
	}
	
	
	
	/* ####################################################################
	 * Method void renderScreen()
	#################################################################### */
	private static <T extends Entity & IEntityTrackBound> void renderScreen(VehParCab partCab, T vehicle, boolean isLeftScreen) {
		//transform
		GL11.glTranslatef(-0.62904f, 0.16149f, isLeftScreen ? 0.099f : -0.099f);
		GL11.glRotatef(-90f, 0f, 1f, 0f);
		GL11.glRotatef(180f, 0f, 0f, 1f);
		GL11.glRotatef(-26.56f, 1f, 0f, 0f);
		GL11.glScalef(0.0011f, 0.0011f, 0.0011f);
		
		//init
		final boolean lighting = GL11.glGetBoolean(GL11.GL_LIGHTING);
		if (lighting) {
			GL11.glDisable(GL11.GL_LIGHTING);
		}
		final FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		// Line i is drawn at x = -59 and y = -24 + 8·i. The sixth line (i = 5) therefore sits at y
		// = 16.
		final int xOff = 59;
		final int yOff = -24;
		final int yPad = 8;
		String[] lines = null;
		
		//screen mode: data screen
		switch (isLeftScreen ? partCab.getScreenModeL() : partCab.getScreenModeR()) {
			case ROUTE_DATA: {
				//initialize some data:
				float power_f = 0f;
				// The vehicle itself is added if absent so that its own engines count toward the
				// force.
				ArrayList<T> trainList = vehicle.getCoupledCascading(null);
				if (!trainList.contains(vehicle)) {
					trainList.add(vehicle);
				}
				
				//calculate force
				for (int i = trainList.size() - 1; i >= 0; i--) {
					T coupledInChain = trainList.get(i);
					ArrayList<IVehiclePart> partsList = coupledInChain.getPartsList();
					for (int j = partsList.size() - 1; j >= 0; j--) {
						IVehiclePart part = partsList.get(j);
						if (part instanceof IVehiclePartEngine) {
							power_f += ((IVehiclePartEngine) part).getProducedForce(coupledInChain);
						}
					}
				}
				
				//initialize data:
				String speed = String.valueOf(MathHelper.func_76123_f(vehicle.getSpeed() * 3.6f));
				String power = String.valueOf((int) power_f);
				
				int leverL = partCab.getProperty(VehParCab.KEY_LEVER_L, Integer.class, 0).intValue();
				int leverR = partCab.getProperty(VehParCab.KEY_LEVER_R, Integer.class, 0).intValue();
				
				lines = new String[4];
				// Left-pads to three digits: "45" becomes "00045" and then substring(2) gives
				// "045". A four-digit "1234" keeps all its digits.
				lines[0] = ("000" + speed).substring(speed.length()) + " km/h";
				// The A value comes from whichever lever is positive, left checked first, and B
				// from whichever is negative, as a magnitude. For example, L = 3 and R = -2 show
				// "3 A / 2 B". Power is dash-padded to five characters, so "120" becomes "--120".
				lines[1] = (String.valueOf(leverL > 0 ? leverL : (leverR > 0 ? leverR : 0))) + " A / " + (String.valueOf(leverL < 0 ? Math.abs(leverL) : (leverR < 0 ? Math.abs(leverR) : 0))) + " B (" + ("-----" + power).substring(power.length()) + " kN)";
				// InduSi is padded by seven spaces when alone so it stays in the same column as in
				// the two-word form.
				lines[2] = partCab.isRequestedSiFa && partCab.isRequestedInduSi ? "SiFa   InduSi" : partCab.isRequestedSiFa ? "SiFa" : partCab.isRequestedInduSi ? "       InduSi" : "";
				lines[3] = partCab.isEmergencyBrakeActive ? I18n.func_135052_a("prinonor.text.vehParCab.emergencyBrake", new Object[0]).toUpperCase() : "";
				break;
			}
			case TRAIN_DATA: {
				// The own vehicle is removed by identity, so the car count and the listed IDs
				// cover only the other coupled vehicles.
				ArrayList<T> zugList = vehicle.getCoupledCascading(null);
				if (zugList != null && !zugList.isEmpty()) {
					Iterator<T> vehicleIter = zugList.iterator();
					while (vehicleIter.hasNext()) {
						if (vehicleIter.next() == vehicle) {
							vehicleIter.remove();
						}
					}
					int index = isLeftScreen ? partCab.indexScreenL : partCab.indexScreenR;
					int size = zugList.size();
					lines = new String[Math.min(6, size + 2)];
					if (size > 0) {
						//ensure index is in range
						index %= size;
						if (index < 0) {
							index += size;
						}
						
						for (int i = 0; i < lines.length; i++) {
							if (i == 0) {
								lines[i] = I18n.func_135052_a("prinonor.text.vehParCab.carsAmount", new Object[0]) +": "+ String.valueOf(zugList.size());
							} else if (i > 1) {
								if (index >= size) {
									index = 0;
								}
								lines[i] = zugList.get(index).getUVID().toString();
								index++;
							}
						}
					}
				} else {
					lines = new String[] {
						I18n.func_135052_a("prinonor.text.vehParCab.carsAmount", new Object[0]) +": 0"
					};
				}
				
				break;
			}
			// Only finished parts with at least one Boolean-valued property contribute. Each adds
			// a name header row, one key/value row per Boolean, and a blank separator row.
			case VEHICLE_DATA: {
				ArrayList<Object[]> data = new ArrayList<Object[]>();
				Iterator<IVehiclePart> partsIter = vehicle.getPartsList().iterator();
				boolean newPart = false;
				while (partsIter.hasNext()) {
					IVehiclePart part = partsIter.next();
					if (part.getFinished()) {
						HashMap<String, Integer> hashMap = part.getAdditionalPropertyKeys();
						if (hashMap != null) {
							Iterator<Map.Entry<String, Integer>> entryIter = hashMap.entrySet().iterator();
							while (entryIter.hasNext()) {
								Map.Entry<String, Integer> entry = entryIter.next();
								Boolean bool;
								// The map value is the property id passed to getProperty; entries
								// with a null id or a non-Boolean value are skipped.
								if (entry.getValue() != null && (bool = part.getProperty(entry.getValue(), Boolean.class, null)) != null) {
									if (!newPart) {
										data.add(new Object[] { part.getLocalizedName() });
										newPart = true;
									}
									data.add(new Object[] { entry.getKey(), bool });
								}
							}
							if (newPart) {								
								data.add(new Object[] { "" });
								newPart = false;
							}
						}
					}
				}

				if (!data.isEmpty()) {					
					int index = isLeftScreen ? partCab.indexScreenL : partCab.indexScreenR;
					int size = data.size();
					// A window of up to six rows starts at the scroll index and wraps. For
					// example, 8 rows with index 10 start at row 2 and show rows 2–7. With fewer
					// than six rows each is shown once.
					lines = new String[Math.min(6, size)];
					
					//ensure index is in range
					index %= size;
					if (index < 0) {
						index += size;
					}
					
					for (int i = 0; i < lines.length; i++) {
						if (index >= size) {
							index = 0;
						}
						Object[] obj = data.get(index);
						index++;
						// One-element rows are headers or separators drawn as-is; two-element rows
						// become "key: value".
						if (obj.length == 1) {
							lines[i] = (String) obj[0];
						} else {
							lines[i] = obj[0] +": "+ String.valueOf(obj[1]);
						}
					}
				}
				
				break;
			}
			default: {
				break;
			}
		}
		
		//if the lines array has values in it
		if (lines != null) {
			//for each line in this array
			for (int i = 0; i < lines.length; i++) {
				//if line has contents
				if (!Helpers.isUndefined(lines[i])) {
					//if width is too big
					if (fontRenderer.func_78256_a(lines[i]) > 118) {
						//trim to width
						lines[i] = fontRenderer.func_78269_a(lines[i], 118);
					}
					//draw into screen
					fontRenderer.func_78276_b(lines[i], -xOff, yOff + i * yPad, 0xb300); 
				}
			}
		}
		
		if (lighting) {
			GL11.glEnable(GL11.GL_LIGHTING);
		}
	}
}
