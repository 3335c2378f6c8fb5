/*
 * Builds a client-side model of one large part and two small ones on a 64 by 32 pair, then draws
 * all three in declaration order in func_78088_a. Contact_A and Contact_B mirror each other: their
 * third func_78789_a value, their third func_78793_a value and their first angle all flip sign
 * between the two.
 */
package prinonor.client.render.tileEntity.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelContact extends ModelBase {
	
	// fields
    ModelRenderer Block;
    ModelRenderer Contact_A;
    ModelRenderer Contact_B;
  
    public ModelContact() {
    field_78090_t = 64;
    field_78089_u = 32;
    
      Block = new ModelRenderer(this, 0, 0);
      Block.func_78789_a(-8F, -8F, -8F, 16, 16, 16);
      Block.func_78793_a(0F, 0F, 0F);
      Block.func_78787_b(64, 32);
      Block.field_78809_i = true;
      setRotation(Block, 0F, 0F, 0F);
      // All three parts pass (0, 0) to the ModelRenderer constructor, so they share the same
      // starting pair.
      Contact_A = new ModelRenderer(this, 0, 0);
      Contact_A.func_78789_a(-1F, 0F, 0F, 2, 1, 6);
      Contact_A.func_78793_a(-2F, -9F, 1F);
      Contact_A.func_78787_b(64, 32);
      Contact_A.field_78809_i = true;
      // 0.0523599 radians is 3°: Contact_A gets -3° and Contact_B +3° on the first angle, so the
      // two tilt in opposite directions from positions at third value +1 and -1.
      setRotation(Contact_A, -0.0523599F, 0F, 0F);
      Contact_B = new ModelRenderer(this, 0, 0);
      Contact_B.func_78789_a(-1F, 0F, -6F, 2, 1, 6);
      Contact_B.func_78793_a(-2F, -9F, -1F);
      Contact_B.func_78787_b(64, 32);
      Contact_B.field_78809_i = true;
      setRotation(Contact_B, 0.0523599F, 0F, 0F);
    }
    
    /**
     * Draws Block first, then Contact_A and Contact_B, each with f5; f through f4 go only to the
     * parent calls.
     */
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
        func_78087_a(f, f1, f2, f3, f4, f5, entity);
        Block.func_78785_a(f5);
        Contact_A.func_78785_a(f5);
        Contact_B.func_78785_a(f5);
    }
  
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }
    
    /**
     * Only forwards to the parent; the contacts keep the angles set in the constructor unless
     * outside code changes them.
     */
    public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
    {
        super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
    }

}
