/*
 * Builds a client-side model of three parts that all sit at the origin, pass (0, 0) to the
 * ModelRenderer constructor and use the 64 by 32 pair; func_78088_a draws them in declaration
 * order. Column1 and Column2 take the same values with the first and third swapped (-2.5 with size
 * 5, -1 with size 2), and Column3 is 4 by 4, all with a second size of 16. ModelCrossingColumn_1
 * and ModelCrossingColumn_2 repeat these three parts unchanged.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCrossingColumn_0 extends ModelBase {
	
	ModelRenderer Column1;
    ModelRenderer Column2;
    ModelRenderer Column3;
  
    public ModelCrossingColumn_0() {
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
    }
    
    /**
     * Draws Column1, Column2 and Column3 with f5 after the two parent calls.
     */
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
        func_78087_a(f, f1, f2, f3, f4, f5, entity);
        Column1.func_78785_a(f5);
        Column2.func_78785_a(f5);
        Column3.func_78785_a(f5);
    }
  
    /**
     * Every call in this class passes three zeros, so the angles stay at zero.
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
