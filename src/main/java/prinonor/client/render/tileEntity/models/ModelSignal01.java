/*
 * Builds a client-only model of 29 box parts on a 64 by 64 texture and draws all of them at a
 * given scale. The constructor creates each part once into a public field, so outside code can
 * reach single parts. func_78088_a calls the superclass, runs func_78087_a, which adds nothing
 * beyond its superclass call, and then calls func_78785_a on every part in declaration order. Many
 * parts share texture offsets: the six Lamp parts pair up on three offsets, and all fifteen Add
 * parts reuse one.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
/** Converted signal model. */
public class ModelSignal01 extends ModelBase
{
	public ModelRenderer Ground;
	public ModelRenderer Stick;
	public ModelRenderer StickBase;
	public ModelRenderer Signal;
	public ModelRenderer SignalAddition;
	public ModelRenderer Step;
	public ModelRenderer Holder;
	public ModelRenderer Sign;
	public ModelRenderer LampR1;
	public ModelRenderer LampR2;
	public ModelRenderer LampY1;
	public ModelRenderer LampY2;
	public ModelRenderer LampG1;
	public ModelRenderer LampG2;
	public ModelRenderer AddL1;
	public ModelRenderer AddL2;
	public ModelRenderer AddL3;
	public ModelRenderer AddL4;
	public ModelRenderer AddL5;
	public ModelRenderer AddM1;
	public ModelRenderer AddM2;
	public ModelRenderer AddM3;
	public ModelRenderer AddM4;
	public ModelRenderer AddM5;
	public ModelRenderer AddR1;
	public ModelRenderer AddR2;
	public ModelRenderer AddR3;
	public ModelRenderer AddR4;
	public ModelRenderer AddR5;
	
	public ModelSignal01()
	{
		// These match the func_78787_b(64, 64) call on every part, so change them together.
		field_78090_t = 64;
		field_78089_u = 64;
		
		Ground = new ModelRenderer(this, 0, 0);
		// Ground's fifth argument is 0. Stick's second argument -48 plus its fifth, 48, ends at 0,
		// the same value as Ground's second argument.
		Ground.func_78789_a(-8F, 0F, -8F, 16, 0, 16);
		Ground.func_78793_a(0F, 0F, 0F);
		Ground.func_78787_b(64, 64);
		Ground.field_78809_i = true;
		setRotation(Ground, 0F, 0F, 0F);
		Stick = new ModelRenderer(this, 0, 0);
		Stick.func_78789_a(0F, -48F, 0F, 1, 48, 1);
		Stick.func_78793_a(0F, 0F, 0F);
		Stick.func_78787_b(64, 64);
		Stick.field_78809_i = true;
		setRotation(Stick, 0F, 0F, 0F);
		StickBase = new ModelRenderer(this, 50, 0);
		// StickBase takes texture offset 50, 0, and its second argument -12 plus its fifth, 6,
		// reaches -6.
		StickBase.func_78789_a(-2F, -12F, -1F, 4, 6, 3);
		StickBase.func_78793_a(0F, 0F, 0F);
		StickBase.func_78787_b(64, 64);
		StickBase.field_78809_i = true;
		setRotation(StickBase, 0F, 0F, 0F);
		Signal = new ModelRenderer(this, 4, 0);
		// Signal's second argument -52 plus its fifth, 9, reaches -43, and every Lamp part's
		// second argument, from -50 to -46, lies inside that range. SignalAddition starts at -42
		// and with 7 reaches -35, which holds the Add parts' -41 to -37.
		Signal.func_78789_a(1F, -52F, -2F, 1, 9, 5);
		Signal.func_78793_a(0F, 0F, 0F);
		Signal.func_78787_b(64, 64);
		Signal.field_78809_i = true;
		setRotation(Signal, 0F, 0F, 0F);
		SignalAddition = new ModelRenderer(this, 4, 16);
		SignalAddition.func_78789_a(1F, -42F, -2F, 1, 7, 5);
		SignalAddition.func_78793_a(0F, 0F, 0F);
		SignalAddition.func_78787_b(64, 64);
		SignalAddition.field_78809_i = true;
		setRotation(SignalAddition, 0F, 0F, 0F);
		Step = new ModelRenderer(this, 3, 14);
		Step.func_78789_a(-3F, -32F, 0F, 5, 1, 1);
		Step.func_78793_a(0F, 0F, 0F);
		Step.func_78787_b(64, 64);
		Step.field_78809_i = true;
		setRotation(Step, 0F, 0F, 0F);
		Holder = new ModelRenderer(this, 0, 0);
		// Holder's second argument -21 lies inside Sign's range: -33 plus its fifth argument 14
		// gives -19.
		Holder.func_78789_a(1F, -21F, 0F, 1, 1, 1);
		Holder.func_78793_a(0F, 0F, 0F);
		Holder.func_78787_b(64, 64);
		Holder.field_78809_i = true;
		setRotation(Holder, 0F, 0F, 0F);
		Sign = new ModelRenderer(this, 48, 0);
		// Sign's first argument 2.005, with a fourth argument of 0, sits 0.005 past 2. That is
		// where Signal's first argument 1 plus its fourth, 1, ends.
		Sign.func_78789_a(2.005F, -33F, 0F, 0, 14, 1);
		Sign.func_78793_a(0F, 0F, 0F);
		Sign.func_78787_b(64, 64);
		Sign.field_78809_i = true;
		setRotation(Sign, 0F, 0F, 0F);
		LampR1 = new ModelRenderer(this, 16, 15);
		// Every Lamp part uses first argument 1.5 and fourth argument 0, between Signal's 1 and 2.
		// Each letter pair shares one texture offset: R at 16, 15, Y at 18, 15 and G at 20, 15.
		// LampR1 and LampR2 both sit at -50, on third arguments 1 and -1.
		LampR1.func_78789_a(1.5F, -50F, 1F, 0, 1, 1);
		LampR1.func_78793_a(0F, 0F, 0F);
		LampR1.func_78787_b(64, 64);
		LampR1.field_78809_i = true;
		setRotation(LampR1, 0F, 0F, 0F);
		LampR2 = new ModelRenderer(this, 16, 15);
		LampR2.func_78789_a(1.5F, -50F, -1F, 0, 1, 1);
		LampR2.func_78793_a(0F, 0F, 0F);
		LampR2.func_78787_b(64, 64);
		LampR2.field_78809_i = true;
		setRotation(LampR2, 0F, 0F, 0F);
		LampY1 = new ModelRenderer(this, 18, 15);
		// LampY1 is at -48 on third argument 1, and LampY2 is at -46 on -1. LampG1 and LampG2 take
		// the opposite pairing, -46 on 1 and -48 on -1, so each of the second arguments -48 and
		// -46 holds one Y part and one G part.
		LampY1.func_78789_a(1.5F, -48F, 1F, 0, 1, 1);
		LampY1.func_78793_a(0F, 0F, 0F);
		LampY1.func_78787_b(64, 64);
		LampY1.field_78809_i = true;
		setRotation(LampY1, 0F, 0F, 0F);
		LampY2 = new ModelRenderer(this, 18, 15);
		LampY2.func_78789_a(1.5F, -46F, -1F, 0, 1, 1);
		LampY2.func_78793_a(0F, 0F, 0F);
		LampY2.func_78787_b(64, 64);
		LampY2.field_78809_i = true;
		setRotation(LampY2, 0F, 0F, 0F);
		LampG1 = new ModelRenderer(this, 20, 15);
		LampG1.func_78789_a(1.5F, -46F, 1F, 0, 1, 1);
		LampG1.func_78793_a(0F, 0F, 0F);
		LampG1.func_78787_b(64, 64);
		LampG1.field_78809_i = true;
		setRotation(LampG1, 0F, 0F, 0F);
		LampG2 = new ModelRenderer(this, 20, 15);
		LampG2.func_78789_a(1.5F, -48F, -1F, 0, 1, 1);
		LampG2.func_78793_a(0F, 0F, 0F);
		LampG2.func_78787_b(64, 64);
		LampG2.field_78809_i = true;
		setRotation(LampG2, 0F, 0F, 0F);
		AddL1 = new ModelRenderer(this, 22, 15);
		// The fifteen Add parts share texture offset 22, 15 and form a grid. The letter sets the
		// third argument (L is -1, M is 0, R is 1) and the digit sets the second, from 1 at -41 to
		// 5 at -37 in steps of one. For example, AddM3 sits at -39 on 0.
		AddL1.func_78789_a(1.5F, -41F, -1F, 0, 1, 1);
		AddL1.func_78793_a(0F, 0F, 0F);
		AddL1.func_78787_b(64, 64);
		AddL1.field_78809_i = true;
		setRotation(AddL1, 0F, 0F, 0F);
		AddL2 = new ModelRenderer(this, 22, 15);
		AddL2.func_78789_a(1.5F, -40F, -1F, 0, 1, 1);
		AddL2.func_78793_a(0F, 0F, 0F);
		AddL2.func_78787_b(64, 64);
		AddL2.field_78809_i = true;
		setRotation(AddL2, 0F, 0F, 0F);
		AddL3 = new ModelRenderer(this, 22, 15);
		AddL3.func_78789_a(1.5F, -39F, -1F, 0, 1, 1);
		AddL3.func_78793_a(0F, 0F, 0F);
		AddL3.func_78787_b(64, 64);
		AddL3.field_78809_i = true;
		setRotation(AddL3, 0F, 0F, 0F);
		AddL4 = new ModelRenderer(this, 22, 15);
		AddL4.func_78789_a(1.5F, -38F, -1F, 0, 1, 1);
		AddL4.func_78793_a(0F, 0F, 0F);
		AddL4.func_78787_b(64, 64);
		AddL4.field_78809_i = true;
		setRotation(AddL4, 0F, 0F, 0F);
		AddL5 = new ModelRenderer(this, 22, 15);
		AddL5.func_78789_a(1.5F, -37F, -1F, 0, 1, 1);
		AddL5.func_78793_a(0F, 0F, 0F);
		AddL5.func_78787_b(64, 64);
		AddL5.field_78809_i = true;
		setRotation(AddL5, 0F, 0F, 0F);
		AddM1 = new ModelRenderer(this, 22, 15);
		AddM1.func_78789_a(1.5F, -41F, 0F, 0, 1, 1);
		AddM1.func_78793_a(0F, 0F, 0F);
		AddM1.func_78787_b(64, 64);
		AddM1.field_78809_i = true;
		setRotation(AddM1, 0F, 0F, 0F);
		AddM2 = new ModelRenderer(this, 22, 15);
		AddM2.func_78789_a(1.5F, -40F, 0F, 0, 1, 1);
		AddM2.func_78793_a(0F, 0F, 0F);
		AddM2.func_78787_b(64, 64);
		AddM2.field_78809_i = true;
		setRotation(AddM2, 0F, 0F, 0F);
		AddM3 = new ModelRenderer(this, 22, 15);
		AddM3.func_78789_a(1.5F, -39F, 0F, 0, 1, 1);
		AddM3.func_78793_a(0F, 0F, 0F);
		AddM3.func_78787_b(64, 64);
		AddM3.field_78809_i = true;
		setRotation(AddM3, 0F, 0F, 0F);
		AddM4 = new ModelRenderer(this, 22, 15);
		AddM4.func_78789_a(1.5F, -38F, 0F, 0, 1, 1);
		AddM4.func_78793_a(0F, 0F, 0F);
		AddM4.func_78787_b(64, 64);
		AddM4.field_78809_i = true;
		setRotation(AddM4, 0F, 0F, 0F);
		AddM5 = new ModelRenderer(this, 22, 15);
		AddM5.func_78789_a(1.5F, -37F, 0F, 0, 1, 1);
		AddM5.func_78793_a(0F, 0F, 0F);
		AddM5.func_78787_b(64, 64);
		AddM5.field_78809_i = true;
		setRotation(AddM5, 0F, 0F, 0F);
		AddR1 = new ModelRenderer(this, 22, 15);
		AddR1.func_78789_a(1.5F, -41F, 1F, 0, 1, 1);
		AddR1.func_78793_a(0F, 0F, 0F);
		AddR1.func_78787_b(64, 64);
		AddR1.field_78809_i = true;
		setRotation(AddR1, 0F, 0F, 0F);
		AddR2 = new ModelRenderer(this, 22, 15);
		AddR2.func_78789_a(1.5F, -40F, 1F, 0, 1, 1);
		AddR2.func_78793_a(0F, 0F, 0F);
		AddR2.func_78787_b(64, 64);
		AddR2.field_78809_i = true;
		setRotation(AddR2, 0F, 0F, 0F);
		AddR3 = new ModelRenderer(this, 22, 15);
		AddR3.func_78789_a(1.5F, -39F, 1F, 0, 1, 1);
		AddR3.func_78793_a(0F, 0F, 0F);
		AddR3.func_78787_b(64, 64);
		AddR3.field_78809_i = true;
		setRotation(AddR3, 0F, 0F, 0F);
		AddR4 = new ModelRenderer(this, 22, 15);
		AddR4.func_78789_a(1.5F, -38F, 1F, 0, 1, 1);
		AddR4.func_78793_a(0F, 0F, 0F);
		AddR4.func_78787_b(64, 64);
		AddR4.field_78809_i = true;
		setRotation(AddR4, 0F, 0F, 0F);
		AddR5 = new ModelRenderer(this, 22, 15);
		AddR5.func_78789_a(1.5F, -37F, 1F, 0, 1, 1);
		AddR5.func_78793_a(0F, 0F, 0F);
		AddR5.func_78787_b(64, 64);
		AddR5.field_78809_i = true;
		setRotation(AddR5, 0F, 0F, 0F);
	}
	
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		// A new part field is drawn only if it also gets a func_78785_a call in this list.
		Ground.func_78785_a(scale);
		Stick.func_78785_a(scale);
		StickBase.func_78785_a(scale);
		Signal.func_78785_a(scale);
		SignalAddition.func_78785_a(scale);
		Step.func_78785_a(scale);
		Holder.func_78785_a(scale);
		Sign.func_78785_a(scale);
		LampR1.func_78785_a(scale);
		LampR2.func_78785_a(scale);
		LampY1.func_78785_a(scale);
		LampY2.func_78785_a(scale);
		LampG1.func_78785_a(scale);
		LampG2.func_78785_a(scale);
		AddL1.func_78785_a(scale);
		AddL2.func_78785_a(scale);
		AddL3.func_78785_a(scale);
		AddL4.func_78785_a(scale);
		AddL5.func_78785_a(scale);
		AddM1.func_78785_a(scale);
		AddM2.func_78785_a(scale);
		AddM3.func_78785_a(scale);
		AddM4.func_78785_a(scale);
		AddM5.func_78785_a(scale);
		AddR1.func_78785_a(scale);
		AddR2.func_78785_a(scale);
		AddR3.func_78785_a(scale);
		AddR4.func_78785_a(scale);
		AddR5.func_78785_a(scale);
	}
	
	/**
	 * Copies x, y and z into the part's field_78795_f, field_78796_g and field_78808_h. Every call
	 * in this class passes 0F for all three.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z)
	{
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}
	
	/**
	 * This adds nothing beyond the superclass call, so the shown code does not change any part's
	 * constructor values between draws.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
	{
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
	
}
