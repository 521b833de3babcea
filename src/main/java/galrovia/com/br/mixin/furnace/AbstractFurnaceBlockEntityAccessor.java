package galrovia.com.br.mixin.furnace;

import net.minecraft.class_2609;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Read and write access to the fuel fields the furnace, smoker and blast furnace mixins refill.
 */
@Mixin(class_2609.class)
public interface AbstractFurnaceBlockEntityAccessor {
    @Accessor("burnTime")
    int getBurnTime();

    @Accessor("burnTime")
    void setBurnTime(int burnTime);

    @Accessor("fuelTime")
    void setFuelTime(int fuelTime);
}
