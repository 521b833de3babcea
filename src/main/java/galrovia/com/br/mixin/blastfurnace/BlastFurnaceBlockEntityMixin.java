/*
 * Hooks the head of class_2609's static tick so that, on the server and for one block type only,
 * an allowed and enabled Pokémon within distance 6 keeps the fire going without fuel. It scans the
 * world's entities, refuels through AbstractFurnaceBlockEntityAccessor when burn time is nearly
 * spent, and then syncs the block's lit property. Whether a Pokémon qualifies is decided by
 * BlastFurnaceConfig and BlastFurnaceStatus, whose flag PokemonEntityMixin clears when the entity
 * is removed.
 */
package galrovia.com.br.mixin.blastfurnace;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import galrovia.com.br.blastfurnace.BlastFurnaceConfig;
import galrovia.com.br.blastfurnace.BlastFurnaceStatus;
import galrovia.com.br.mixin.furnace.AbstractFurnaceBlockEntityAccessor;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3710;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2609.class)
public abstract class BlastFurnaceBlockEntityMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private static void injectBlastHeat(class_1937 world, class_2338 pos, class_2680 state, class_2609 blockEntity, CallbackInfo ci) {
        // Returns on worlds where method_8608 is true; the class_3218 cast below relies on only
        // the other worlds getting past this point.
        if (world.method_8608()) return;
        // Every mixin on this tick sees all class_2609 blocks, so this check limits the hook to
        // one block type.
        if (!state.method_27852(class_2246.field_16333)) return;

        boolean lit = false;

        for (class_1297 entity : ((class_3218) world).method_27909()) {
            if (!(entity instanceof PokemonEntity pokemonEntity)) continue;

            // The species name is lowercased before the config lookup, so "Magmar" is checked as
            // "magmar".
            String name = pokemonEntity.getPokemon().getSpecies().getName().toLowerCase();
            if (!BlastFurnaceConfig.INSTANCE.isAllowed(name)) continue;
            if (!BlastFurnaceStatus.INSTANCE.isBlastEnabled(pokemonEntity)) continue;
            if (!(entity.method_24515().method_19771(pos, 6.0))) continue;

            var accessor = (AbstractFurnaceBlockEntityAccessor) blockEntity;
            // Refuels only at 1 or below: a burn time of 50 keeps counting down, while a burn time
            // of 1 or 0 jumps to 200.
            if (accessor.getBurnTime() <= 1) {
                accessor.setBurnTime(200);
                accessor.setFuelTime(200);
            }

            // One qualifying Pokémon is enough; break skips the rest of the scan.
            lit = true;
            break;
        }

        // The lit state is written only when it changes, avoiding a block update every tick; with no
        // Pokémon near it goes out only once the fire is spent. Flag 3 notifies neighbours and clients.
        if (lit && !state.method_11654(class_3710.field_11105)) {
            world.method_8652(pos, state.method_11657(class_3710.field_11105, true), 3);
        } else if (!lit && state.method_11654(class_3710.field_11105) && ((AbstractFurnaceBlockEntityAccessor) blockEntity).getBurnTime() <= 0) {
            world.method_8652(pos, state.method_11657(class_3710.field_11105, false), 3);
        }
    }
}
