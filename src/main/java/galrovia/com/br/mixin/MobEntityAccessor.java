/*
 * Exposes class_1308's goalSelector field through a getter, which PokemonEntityMixin uses to add a
 * goal.
 */
package galrovia.com.br.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public interface MobEntityAccessor {
    @Accessor("goalSelector")
    class_1355 getGoalSelector();
}
