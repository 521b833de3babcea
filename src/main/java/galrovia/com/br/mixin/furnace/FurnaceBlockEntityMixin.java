/*
 * Hooks the head of class_2609's tick so that, server-side, a matching block stays fired while a
 * Pokémon allowed by FurnaceConfig and enabled in FurnaceStatus stands within distance 5. It walks
 * the world's entities, tops up burn and fuel time through AbstractFurnaceBlockEntityAccessor, and
 * then updates the lit property. It shares the tick with the smoker and blast furnace hooks, and
 * each one acts only on its own block type.
 */
package galrovia.com.br.mixin.furnace;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import galrovia.com.br.furnace.FurnaceConfig;
import galrovia.com.br.furnace.FurnaceStatus;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2363;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2609.class)
public abstract class FurnaceBlockEntityMixin {

    private FurnaceBlockEntityMixin() {}

    @Inject(method = "tick", at = @At("HEAD"))
    private static void injectFurnaceHeat(class_1937 world, class_2338 pos, class_2680 state, class_2609 blockEntity, CallbackInfo ci) {
        // Skips worlds where method_8608 holds; the loop below casts the world to class_3218.
        if (world.method_8608()) return;
        // All class_2609 blocks run this hook, so any other block type is ignored here.
        if (!state.method_27852(class_2246.field_10181)) return;

        boolean lit = false;

        // The checks run from cheapest to costliest: type, species config, enabled flag, then
        // distance.
        for (class_1297 entity : ((class_3218) world).method_27909()) {
            if (!(entity instanceof PokemonEntity pokemonEntity)) continue;

            // Config entries are matched against the lowercased species name.
            String name = pokemonEntity.getPokemon().getSpecies().getName().toLowerCase();
            if (!FurnaceConfig.INSTANCE.isAllowed(name)) continue;
            if (!FurnaceStatus.INSTANCE.isFurnaceEnabled(pokemonEntity)) continue;
            if (!entity.method_24515().method_19771(pos, 5.0)) continue;

            AbstractFurnaceBlockEntityAccessor accessor = (AbstractFurnaceBlockEntityAccessor) blockEntity;
            // A fire at 120 is left alone; at 1 or 0 both times reset to 200, so the fire never
            // runs out while the Pokémon stays.
            if (accessor.getBurnTime() <= 1) {
                accessor.setBurnTime(200);
                accessor.setFuelTime(200);
            }
            lit = true;
            break;
        }

        // Writes the lit state only on a change; with no Pokémon near it goes out only once the fire
        // is spent. Flag 3 notifies neighbours and clients.
        if (lit && !state.method_11654(class_2363.field_11105)) {
            world.method_8652(pos, state.method_11657(class_2363.field_11105, true), 3);
        } else if (!lit && state.method_11654(class_2363.field_11105) && ((AbstractFurnaceBlockEntityAccessor) blockEntity).getBurnTime() <= 0) {
            world.method_8652(pos, state.method_11657(class_2363.field_11105, false), 3);
        }
    }
}
