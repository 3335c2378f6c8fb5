/*
 * Builds a client-side model of six parts once in the constructor and draws them in order in
 * func_78088_a. Door1 and Door2 are the only public parts, so outside code can reach them between
 * draws; the other four are package-private. The doors take mirror-image values: Door1 sits at -8
 * with a first func_78789_a value of 0, Door2 at +8 with -8, both with a first size of 8. A change
 * to one door's values usually needs the matching change in the other.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelCrossingBox extends ModelBase {
	
	ModelRenderer BaseBox1;
    ModelRenderer BaseBox2;
    ModelRenderer TopBox;
    ModelRenderer BackBox;
    public ModelRenderer Door1;
    public ModelRenderer Door2;
  
    public ModelCrossingBox() {
    field_78090_t = 64;
    field_78089_u = 32;
    
      // BaseBox1 and BaseBox2 differ only in the second func_78789_a value (0 versus -5), so with
      // a size of 5 they stack end to end from -5 to 5; TopBox then sits at -16 with a size of 1.
      BaseBox1 = new ModelRenderer(this, 0, 0);
      BaseBox1.func_78789_a(-8F, 0F, 0F, 16, 5, 8);
      BaseBox1.func_78793_a(0F, 0F, 0F);
      BaseBox1.func_78787_b(64, 32);
      BaseBox1.field_78809_i = true;
      setRotation(BaseBox1, 0F, 0F, 0F);
      BaseBox2 = new ModelRenderer(this, 0, 0);
      BaseBox2.func_78789_a(-8F, -5F, 0F, 16, 5, 8);
      BaseBox2.func_78793_a(0F, 0F, 0F);
      BaseBox2.func_78787_b(64, 32);
      BaseBox2.field_78809_i = true;
      setRotation(BaseBox2, 0F, 0F, 0F);
      TopBox = new ModelRenderer(this, 0, 0);
      TopBox.func_78789_a(-8F, -16F, 0F, 16, 1, 8);
      TopBox.func_78793_a(0F, 0F, 0F);
      TopBox.func_78787_b(64, 32);
      TopBox.field_78809_i = true;
      setRotation(TopBox, 0F, 0F, 0F);
      // BackBox passes (20, 16) to the ModelRenderer constructor; its third func_78789_a value of
      // 2 with size 6 spans 2 to 8, clear of the doors at third position 1 with size 1.
      BackBox = new ModelRenderer(this, 20, 16);
      BackBox.func_78789_a(-8F, -15F, 2F, 16, 10, 6);
      BackBox.func_78793_a(0F, 0F, 0F);
      BackBox.func_78787_b(64, 32);
      BackBox.field_78809_i = true;
      setRotation(BackBox, 0F, 0F, 0F);
      // Door1 and Door2 both pass (1, 14) to the constructor and share the span -15 to -5 on the
      // second value, the same range BackBox covers.
      Door1 = new ModelRenderer(this, 1, 14);
      Door1.func_78789_a(0F, -15F, 0F, 8, 10, 1);
      Door1.func_78793_a(-8F, 0F, 1F);
      Door1.func_78787_b(64, 32);
      Door1.field_78809_i = true;
      setRotation(Door1, 0F, 0F, 0F);
      Door2 = new ModelRenderer(this, 1, 14);
      Door2.func_78789_a(-8F, -15F, 0F, 8, 10, 1);
      Door2.func_78793_a(8F, 0F, 1F);
      Door2.func_78787_b(64, 32);
      Door2.field_78809_i = true;
    }
    
    /**
     * Draws the fixed parts first and the two doors last, each with f5.
     */
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
        func_78087_a(f, f1, f2, f3, f4, f5, entity);
        BaseBox1.func_78785_a(f5);
        BaseBox2.func_78785_a(f5);
        TopBox.func_78785_a(f5);
        BackBox.func_78785_a(f5);
        Door1.func_78785_a(f5);
        Door2.func_78785_a(f5);
    }
  
    /**
     * Copies the three angles onto the part; the constructor calls it for five of the six parts,
     * all with zeros.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }
    
    /**
     * Only forwards to the parent with the same arguments.
     */
    public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
    {
        super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
    }

}
