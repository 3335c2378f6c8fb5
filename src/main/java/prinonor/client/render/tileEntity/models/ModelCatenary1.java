/*
 * Builds a 32-unit-tall mast model from six boxes that share one texture region and pivot at the
 * origin. Two crossing pillars form a plus-shaped core, and four thin slabs turned 45 degrees
 * about the vertical axis fill out its corners. The render method calls the pose method, which
 * only defers to the base class, then draws every part at the caller's scale.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCatenary1 extends ModelBase
{
    ModelRenderer Pillar1;
    ModelRenderer Pillar2;
    ModelRenderer Corner1;
    ModelRenderer Corner2;
    ModelRenderer Corner3;
    ModelRenderer Corner4;
  
  public ModelCatenary1()
  {
    // The texture sheet is 32 wide by 128 tall, and every part reads from offset 0,10 of it.
    field_78090_t = 32;
    field_78089_u = 128;

      Pillar1 = new ModelRenderer(this, 0, 10);
      // The box spans y -32 to 0. Its 4 by 2 section here and 2 by 4 in Pillar2 overlap into a
      // plus shape.
      Pillar1.func_78789_a(-2F, -32F, -1F, 4, 32, 2);
      Pillar1.func_78793_a(0F, 0F, 0F);
      Pillar1.func_78787_b(32, 128);
      Pillar1.field_78809_i = true;
      setRotation(Pillar1, 0F, 0F, 0F);
      Pillar2 = new ModelRenderer(this, 0, 10);
      Pillar2.func_78789_a(-1F, -32F, -2F, 2, 32, 4);
      Pillar2.func_78793_a(0F, 0F, 0F);
      Pillar2.func_78787_b(32, 128);
      Pillar2.field_78809_i = true;
      setRotation(Pillar2, 0F, 0F, 0F);
      Corner1 = new ModelRenderer(this, 0, 10);
      Corner1.func_78789_a(-1F, -32F, -2F, 2, 32, 1);
      Corner1.func_78793_a(0F, 0F, 0F);
      Corner1.func_78787_b(32, 128);
      Corner1.field_78809_i = true;
      // 0.7853982 radians is 45 degrees. Before the turn, Corner1 to Corner4 sit one unit out on
      // the -z, -x, +z and +x sides.
      setRotation(Corner1, 0F, 0.7853982F, 0F);
      Corner2 = new ModelRenderer(this, 0, 10);
      Corner2.func_78789_a(-2F, -32F, -1F, 1, 32, 2);
      Corner2.func_78793_a(0F, 0F, 0F);
      Corner2.func_78787_b(32, 128);
      Corner2.field_78809_i = true;
      setRotation(Corner2, 0F, 0.7853982F, 0F);
      Corner3 = new ModelRenderer(this, 0, 10);
      Corner3.func_78789_a(-1F, -32F, 1F, 2, 32, 1);
      Corner3.func_78793_a(0F, 0F, 0F);
      Corner3.func_78787_b(32, 128);
      Corner3.field_78809_i = true;
      setRotation(Corner3, 0F, 0.7853982F, 0F);
      Corner4 = new ModelRenderer(this, 0, 10);
      Corner4.func_78789_a(1F, -32F, -1F, 1, 32, 2);
      Corner4.func_78793_a(0F, 0F, 0F);
      Corner4.func_78787_b(32, 128);
      Corner4.field_78809_i = true;
      setRotation(Corner4, 0F, 0.7853982F, 0F);
  }
  
  @Override
  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    Pillar1.func_78785_a(scale);
    Pillar2.func_78785_a(scale);
    Corner1.func_78785_a(scale);
    Corner2.func_78785_a(scale);
    Corner3.func_78785_a(scale);
    Corner4.func_78785_a(scale);
  }
  
  /**
   * Angles are in radians about the x, y and z axes, in that order.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

  /**
   * Adds nothing and only calls the base class, so the parts keep their constructor rotations.
   */
  @Override
  public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
  {
    super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
  }

}
