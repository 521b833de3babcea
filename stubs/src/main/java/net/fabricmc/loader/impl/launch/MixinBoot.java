// Stand-in for Fabric Loader's mixin bootstrap: starts sponge-mixin, adds the mixin configs that the
// mods' fabric.mod.json files name, moves Mixin to its DEFAULT phase and creates the transformer.
package net.fabricmc.loader.impl.launch;

import java.lang.reflect.Method;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class MixinBoot {
    private MixinBoot() {}

    static IMixinTransformer boot() {
        MixinBootstrap.init();
        for (String config : ModMetadata.mixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin phase could not be set", e);
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
        return MixinService.transformerFactory().createTransformer();
    }
}
