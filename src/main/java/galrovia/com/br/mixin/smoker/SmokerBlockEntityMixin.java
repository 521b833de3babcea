/*
 * Hooks the head of class_2609's tick so that, server-side, a matching block is kept burning by a
 * nearby Pokémon that SmokerConfig allows and SmokerStatus has enabled. The range here is distance
 * 4. The first such Pokémon found in the world's entity scan refuels the block through
 * AbstractFurnaceBlockEntityAccessor, and the lit property is then changed only when it differs
 * from the new state.
 */
package galrovia.com.br.mixin.smoker;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import galrovia.com.br.mixin.furnace.AbstractFurnaceBlockEntityAccessor;
import galrovia.com.br.smoker.SmokerConfig;
import galrovia.com.br.smoker.SmokerStatus;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3716;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2609.class)
public abstract class SmokerBlockEntityMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private static void injectSmokerHeat(class_1937 world, class_2338 pos, class_2680 state, class_2609 blockEntity, CallbackInfo ci) {
        // Returns where method_8608 is true, so only worlds that can be cast to class_3218
        // continue.
        if (world.method_8608()) return;
        // Filters to one block type, since every class_2609 tick passes through here.
        if (!state.method_27852(class_2246.field_16334)) return;

        boolean lit = false;

        // Each tick this scans the whole entity list for each matching block.
        for (class_1297 entity : ((class_3218) world).method_27909()) {
            if (!(entity instanceof PokemonEntity pokemonEntity)) continue;

            String name = pokemonEntity.getPokemon().getSpecies().getName().toLowerCase();
            if (!SmokerConfig.INSTANCE.isAllowed(name)) continue;
            if (!SmokerStatus.INSTANCE.isSmokerEnabled(pokemonEntity)) continue;
            // Distance is measured from the entity's block position to the smoker's position.
            if (!entity.method_24515().method_19771(pos, 4.0)) continue;

            var accessor = (AbstractFurnaceBlockEntityAccessor) blockEntity;
            // A fire at 1 or below is reset to 200 for both burn and fuel time; higher values keep
            // counting down.
            if (accessor.getBurnTime() <= 1) {
                accessor.setBurnTime(200);
                accessor.setFuelTime(200);
            }
            lit = true;
            break;
        }

        // Updates the lit state only when it differs; with no Pokémon near it goes out only once the
        // fire is spent. Flag 3 notifies neighbours and clients.
        if (lit && !state.method_11654(class_3716.field_11105)) {
            world.method_8652(pos, state.method_11657(class_3716.field_11105, true), 3);
        } else if (!lit && state.method_11654(class_3716.field_11105) && ((AbstractFurnaceBlockEntityAccessor) blockEntity).getBurnTime() <= 0) {
            world.method_8652(pos, state.method_11657(class_3716.field_11105, false), 3);
        }
    }
}
