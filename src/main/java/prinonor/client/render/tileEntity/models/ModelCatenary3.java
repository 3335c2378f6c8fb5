/*
 * Builds a shorter wire span model from three 16-unit wires that share texture offset 0,6, plus an
 * arm. The middle wire is pivoted at y -2.8, between the other two, and tilted. The arm is public
 * for outside access, and rendering draws the four parts in order at the caller's scale.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCatenary3 extends ModelBase
{
    ModelRenderer CatenaryTop;
    ModelRenderer CatenaryBot;
    ModelRenderer CatenaryMid;
    public ModelRenderer Arm;
  
  public ModelCatenary3()
  {
    field_78090_t = 128;
    field_78089_u = 32;

      CatenaryTop = new ModelRenderer(this, 0, 6);
      // The top wire at y -8 and the bottom at y 2 bracket the tilted middle wire.
      CatenaryTop.func_78789_a(-8F, -8F, -0.5F, 16, 1, 1);
      CatenaryTop.func_78793_a(0F, 0F, 0F);
      CatenaryTop.func_78787_b(128, 32);
      CatenaryTop.field_78809_i = true;
      setRotation(CatenaryTop, 0F, 0F, 0F);
      CatenaryBot = new ModelRenderer(this, 0, 6);
      CatenaryBot.func_78789_a(-8F, 2F, -0.5F, 16, 1, 1);
      CatenaryBot.func_78793_a(0F, 0F, 0F);
      CatenaryBot.func_78787_b(128, 32);
      CatenaryBot.field_78809_i = true;
      setRotation(CatenaryBot, 0F, 0F, 0F);
      CatenaryMid = new ModelRenderer(this, 0, 6);
      CatenaryMid.func_78789_a(-8F, 0F, -0.5F, 16, 1, 1);
      CatenaryMid.func_78793_a(0.5F, -2.8F, 0F);
      CatenaryMid.func_78787_b(128, 32);
      CatenaryMid.field_78809_i = true;
      // 0.6806784 radians is about 39 degrees about z.
      setRotation(CatenaryMid, 0F, 0F, 0.6806784F);
      Arm = new ModelRenderer(this, 6, 0);
      Arm.func_78789_a(-4F, 0F, -0.5F, 10, 1, 1);
      Arm.func_78793_a(-4F, 4F, 0F);
      Arm.func_78787_b(64, 32);
      Arm.field_78809_i = true;
      // 0.5235988 radians is 30 degrees, the same arm tilt as the longer span model.
      setRotation(Arm, 0F, 0F, 0.5235988F);
  }
  
  @Override
  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    CatenaryTop.func_78785_a(scale);
    CatenaryBot.func_78785_a(scale);
    CatenaryMid.func_78785_a(scale);
    Arm.func_78785_a(scale);
  }
  
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

  @Override
  public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
  {
    super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
  }

}
