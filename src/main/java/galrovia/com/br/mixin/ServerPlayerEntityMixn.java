/*
 * Runs ShoulderBuffHandler's shoulder buff logic once per tick for every class_3222 instance,
 * before the rest of that tick.
 */
package galrovia.com.br.mixin;

import galrovia.com.br.shoulders.ShoulderBuffHandler;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
abstract class ServerPlayerEntityMixn {

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        // The double cast through Object is needed because the mixin class is not a class_3222
        // subtype at compile time.
        ShoulderBuffHandler.INSTANCE.applyShoulderBuffs((class_3222)(Object)this);
    }
}
