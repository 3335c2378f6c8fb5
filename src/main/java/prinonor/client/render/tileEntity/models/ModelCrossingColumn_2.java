/*
 * Repeats the five parts of ModelCrossingColumn_1 and adds Column6 and Column7, which copy Column4
 * and Column5 but start at +2 instead of -8 on the third value, so the two pairs sit on opposite
 * sides of Column3. All seven parts are built in the constructor at the origin with zero angles,
 * the (0, 0) constructor pair and the 64 by 32 size, and func_78088_a draws them in declaration
 * order.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCrossingColumn_2 extends ModelBase {
	
	ModelRenderer Column1;
    ModelRenderer Column2;
    ModelRenderer Column3;
    ModelRenderer Column4;
    ModelRenderer Column5;
    ModelRenderer Column6;
    ModelRenderer Column7;
  
    public ModelCrossingColumn_2() {
    field_78090_t = 64;
    field_78089_u = 32;
    
      Column1 = new ModelRenderer(this, 0, 0);
      Column1.func_78789_a(-2.5F, 0F, -1F, 5, 16, 2);
      Column1.func_78793_a(0F, 0F, 0F);
      Column1.func_78787_b(64, 32);
      Column1.field_78809_i = true;
      setRotation(Column1, 0F, 0F, 0F);
      Column2 = new ModelRenderer(this, 0, 0);
      Column2.func_78789_a(-1F, 0F, -2.5F, 2, 16, 5);
      Column2.func_78793_a(0F, 0F, 0F);
      Column2.func_78787_b(64, 32);
      Column2.field_78809_i = true;
      setRotation(Column2, 0F, 0F, 0F);
      Column3 = new ModelRenderer(this, 0, 0);
      Column3.func_78789_a(-2F, 0F, -2F, 4, 16, 4);
      Column3.func_78793_a(0F, 0F, 0F);
      Column3.func_78787_b(64, 32);
      Column3.field_78809_i = true;
      setRotation(Column3, 0F, 0F, 0F);
      Column4 = new ModelRenderer(this, 0, 0);
      // Column4 and Column5 match ModelCrossingColumn_1 exactly; Column4 spans -8 to -2 on the
      // third value.
      Column4.func_78789_a(-1F, 1F, -8F, 2, 1, 6);
      Column4.func_78793_a(0F, 0F, 0F);
      Column4.func_78787_b(64, 32);
      Column4.field_78809_i = true;
      setRotation(Column4, 0F, 0F, 0F);
      Column5 = new ModelRenderer(this, 0, 0);
      Column5.func_78789_a(-1F, 6F, -8F, 2, 1, 6);
      Column5.func_78793_a(0F, 0F, 0F);
      Column5.func_78787_b(64, 32);
      Column5.field_78809_i = true;
      setRotation(Column5, 0F, 0F, 0F);
      Column6 = new ModelRenderer(this, 0, 0);
      // Third value 2 with size 6 spans 2 to 8, the mirror of Column4's -8 to -2 about zero; both
      // stop at Column3's edge of ±2.
      Column6.func_78789_a(-1F, 1F, 2F, 2, 1, 6);
      Column6.func_78793_a(0F, 0F, 0F);
      Column6.func_78787_b(64, 32);
      Column6.field_78809_i = true;
      setRotation(Column6, 0F, 0F, 0F);
      Column7 = new ModelRenderer(this, 0, 0);
      // Column7 pairs with Column6 the way Column5 pairs with Column4, 5 units further along the
      // second value (6 versus 1).
      Column7.func_78789_a(-1F, 6F, 2F, 2, 1, 6);
      Column7.func_78793_a(0F, 0F, 0F);
      Column7.func_78787_b(64, 32);
      Column7.field_78809_i = true;
      setRotation(Column7, 0F, 0F, 0F);
    }
    
    /**
     * Draws the three shared parts, then the -8 side pair, then the +2 side pair, each with f5.
     */
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
        func_78087_a(f, f1, f2, f3, f4, f5, entity);
        Column1.func_78785_a(f5);
        Column2.func_78785_a(f5);
        Column3.func_78785_a(f5);
        Column4.func_78785_a(f5);
        Column5.func_78785_a(f5);
        Column6.func_78785_a(f5);
        Column7.func_78785_a(f5);
    }
  
    /**
     * All seven calls pass zeros, so the angles stay at zero.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }
    
    /**
     * Only forwards to the parent.
     */
    public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
    {
        super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
    }

}
