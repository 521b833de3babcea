/*
 * Exposes class_1542's pickupDelay field as a read-only int getter.
 */
package galrovia.com.br.mixin.collector;

import net.minecraft.class_1542;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1542.class)
public interface ItemEntityAccessor {
    @Accessor("pickupDelay")
    int getPickupDelay();
}
