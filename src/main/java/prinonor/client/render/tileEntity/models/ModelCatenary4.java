/*
 * Builds a client-side model from nine ModelRenderer parts in the constructor and draws them in a
 * fixed sequence each time func_78088_a runs. Each part gets its values from func_78789_a and
 * func_78793_a, the same 64 by 128 pair as the model-wide fields, mirroring, and three angles
 * through setRotation. The parts come in Top and Bot pairs whose second func_78793_a value differs
 * by 7 (-1 versus 6). All parts are public, so a renderer can reach them, but nothing in this
 * class changes them after construction.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCatenary4 extends ModelBase {
	
	// fields
    public ModelRenderer Middle;
    public ModelRenderer StraightTop;
    public ModelRenderer StraightBot;
    public ModelRenderer CurveTop;
    public ModelRenderer CurveBot;
    public ModelRenderer EdgeTop;
    public ModelRenderer EdgeBot;
    public ModelRenderer EndTop;
    public ModelRenderer EndBot;
  
    public ModelCatenary4() {
    // Matches the (64, 128) that every part below passes to func_78787_b; change one and the other
    // nine must follow, or the parts and the model disagree.
    field_78090_t = 64;
    field_78089_u = 128;
    
      Middle = new ModelRenderer(this, 14, 0);
      Middle.func_78789_a(-0.5F, -1F, -0.5F, 1, 7, 1);
      Middle.func_78793_a(0F, 0F, 0F);
      Middle.func_78787_b(64, 128);
      Middle.field_78809_i = true;
      setRotation(Middle, 0F, 0F, 0F);
      StraightTop = new ModelRenderer(this, 20, 0);
      StraightTop.func_78789_a(0F, 0F, 0F, 16, 1, 1);
      StraightTop.func_78793_a(-8F, -1F, -0.75F);
      StraightTop.func_78787_b(64, 128);
      StraightTop.field_78809_i = true;
      // 0.7853982 is π/4 radians (45°) on the first angle; every part except Middle gets this same
      // first angle.
      setRotation(StraightTop, 0.7853982F, 0F, 0F);
      StraightBot = new ModelRenderer(this, 20, 3);
      StraightBot.func_78789_a(0F, 0F, 0F, 16, 1, 1);
      StraightBot.func_78793_a(-8F, 6F, -0.75F);
      StraightBot.func_78787_b(64, 128);
      StraightBot.field_78809_i = true;
      setRotation(StraightBot, 0.7853982F, 0F, 0F);
      CurveTop = new ModelRenderer(this, 20, 6);
      CurveTop.func_78789_a(0F, 0F, 0F, 12, 1, 1);
      CurveTop.func_78793_a(-9F, -1F, 0.2F);
      CurveTop.func_78787_b(64, 128);
      CurveTop.field_78809_i = true;
      // The Curve parts add π/4 on the second angle as well, so they sit turned 45° away from the
      // Straight parts, and start one unit further out (-9 versus -8).
      setRotation(CurveTop, 0.7853982F, 0.7853982F, 0F);
      CurveBot = new ModelRenderer(this, 20, 9);
      CurveBot.func_78789_a(0F, 0F, 0F, 12, 1, 1);
      CurveBot.func_78793_a(-9F, 6F, 0.2F);
      CurveBot.func_78787_b(64, 128);
      CurveBot.field_78809_i = true;
      setRotation(CurveBot, 0.7853982F, 0.7853982F, 0F);
      // EdgeTop passes (20, 6) to the ModelRenderer constructor, the same pair as CurveTop, while
      // EdgeBot passes (24, 9) rather than CurveBot's (20, 9).
      EdgeTop = new ModelRenderer(this, 20, 6);
      EdgeTop.func_78789_a(0F, 0F, 0F, 8, 1, 1);
      EdgeTop.func_78793_a(-0.8F, -1F, 0.5F);
      EdgeTop.func_78787_b(64, 128);
      EdgeTop.field_78809_i = true;
      // 1.570796 is π/2 (90°) on the second angle, so the Edge parts run crosswise to the Straight
      // parts; the third value 0.0174533 is one degree in radians, and EdgeBot gets zero there.
      setRotation(EdgeTop, 0.7853982F, 1.570796F, 0.0174533F);
      EdgeBot = new ModelRenderer(this, 24, 9);
      EdgeBot.func_78789_a(0F, 0F, 0F, 8, 1, 1);
      EdgeBot.func_78793_a(-0.8F, 6F, 0.5F);
      EdgeBot.func_78787_b(64, 128);
      EdgeBot.field_78809_i = true;
      setRotation(EdgeBot, 0.7853982F, 1.570796F, 0F);
      EndTop = new ModelRenderer(this, 27, 0);
      EndTop.func_78789_a(0F, 0F, 0F, 9, 1, 1);
      EndTop.func_78793_a(-8F, -1F, -0.8F);
      EndTop.func_78787_b(64, 128);
      EndTop.field_78809_i = true;
      setRotation(EndTop, 0.7853982F, 0F, 0F);
      EndBot = new ModelRenderer(this, 27, 3);
      EndBot.func_78789_a(0F, 0F, 0F, 8, 1, 1);
      EndBot.func_78793_a(-8F, 6F, -0.8F);
      EndBot.func_78787_b(64, 128);
      EndBot.field_78809_i = true;
      setRotation(EndBot, 0.7853982F, 0F, 0F);
    }
    
    /**
     * Calls the parent, then func_78087_a with entity moved to the last argument, then draws every
     * part with f5 as its only argument; f through f4 reach only the two parent calls.
     */
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
        func_78087_a(f, f1, f2, f3, f4, f5, entity);
        Middle.func_78785_a(f5);
        StraightTop.func_78785_a(f5);
        StraightBot.func_78785_a(f5);
        CurveTop.func_78785_a(f5);
        CurveBot.func_78785_a(f5);
        EdgeTop.func_78785_a(f5);
        EdgeBot.func_78785_a(f5);
        EndTop.func_78785_a(f5);
        EndBot.func_78785_a(f5);
    }
  
    /**
     * Writes the three angles straight onto the part's fields; each part gets one call during
     * construction and none afterwards.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }
    
    /**
     * Only forwards to the parent, so this class adds no per-frame change of its own.
     */
    public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
    {
        super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
    }

}
