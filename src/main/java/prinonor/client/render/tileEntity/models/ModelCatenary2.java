/*
 * Builds an overhead wire span model on a 128 by 32 texture. It has a 32-unit top wire, a 26-unit
 * lower wire, a 24-unit connector tilted about its own pivot, and a short arm. Arm is public, so
 * other code can reach that part before drawing. The render method draws all four parts at the
 * caller's scale.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCatenary2 extends ModelBase
{
    ModelRenderer CatenaryTop;
    ModelRenderer CatenaryBot;
    ModelRenderer CatenaryConnect;
    public ModelRenderer Arm;
  
  public ModelCatenary2()
  {
    field_78090_t = 128;
    field_78089_u = 32;

      CatenaryTop = new ModelRenderer(this, 0, 0);
      CatenaryTop.func_78789_a(-16F, -8F, -0.5F, 32, 1, 1);
      CatenaryTop.func_78793_a(0F, 0F, 0F);
      CatenaryTop.func_78787_b(128, 32);
      CatenaryTop.field_78809_i = true;
      setRotation(CatenaryTop, 0F, 0F, 0F);
      CatenaryBot = new ModelRenderer(this, 0, 2);
      // The lower wire spans x -10 to 16, so it is 6 units shorter than the top wire at the left
      // end only.
      CatenaryBot.func_78789_a(-10F, 2F, -0.5F, 26, 1, 1);
      CatenaryBot.func_78793_a(0F, 0F, 0F);
      CatenaryBot.func_78787_b(128, 32);
      CatenaryBot.field_78809_i = true;
      setRotation(CatenaryBot, 0F, 0F, 0F);
      CatenaryConnect = new ModelRenderer(this, 0, 4);
      CatenaryConnect.func_78789_a(-11.5F, 0F, -0.5F, 24, 1, 1);
      CatenaryConnect.func_78793_a(-8F, 0F, 0F);
      CatenaryConnect.func_78787_b(128, 32);
      CatenaryConnect.field_78809_i = true;
      // -0.6981317 radians is -40 degrees about z, applied around the connector's pivot at x -8.
      setRotation(CatenaryConnect, 0F, 0F, -0.6981317F);
      Arm = new ModelRenderer(this, 6, 0);
      Arm.func_78789_a(-4.5F, 0F, -0.5F, 10, 1, 1);
      Arm.func_78793_a(-5F, 4.2F, 0F);
      Arm.func_78787_b(64, 32);
      Arm.field_78809_i = true;
      // 0.5235988 radians is 30 degrees about z, turning the arm around its pivot at (-5, 4.2, 0).
      setRotation(Arm, 0F, 0F, 0.5235988F);
  }
  
  @Override
  public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    CatenaryTop.func_78785_a(scale);
    CatenaryBot.func_78785_a(scale);
    CatenaryConnect.func_78785_a(scale);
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
