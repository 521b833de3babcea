package galrovia.com.br.mixin;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import galrovia.com.br.blastfurnace.BlastFurnaceStatus;
import galrovia.com.br.collector.CollectorStatus;
import galrovia.com.br.furnace.FurnaceStatus;
import galrovia.com.br.smoker.SmokerStatus;
import galrovia.com.br.tools.ia.PokemonAutoMineGoal;
import galrovia.com.br.util.stamina.PokemonStaminaData;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin para a entidade de Pokémon.
 */
@Mixin(PokemonEntity.class)
public abstract class PokemonEntityMixin {

    /**
     * TAIL runs this after the entity's own goals are registered.
     */
    @Inject(method = "initGoals", at = @At("TAIL"))
    private void onInitGoals(CallbackInfo ci) {
        PokemonEntity poke = (PokemonEntity) (Object) this;

        // The active flag and the stamina cap are only touched on the server. The goal below is
        // added on both sides.
        if (!poke.method_37908().method_8608()) {
            poke.getPokemon().getPersistentData().method_10556("is_active_in_world", true);
            PokemonStaminaData.INSTANCE.updateStaminaMaxIfNeeded(poke);
        }

        MobEntityAccessor accessor = (MobEntityAccessor) this;
        // Priority 0 ranks this goal ahead of every higher-numbered goal.
        accessor.getGoalSelector().method_6277(0, new PokemonAutoMineGoal(poke));
    }

    /**
     * HEAD records the despawn before the removal itself proceeds.
     */
    @Inject(method = "remove", at = @At("HEAD"))
    private void onRemoveMixin(class_1297.class_5529 reason, CallbackInfo ci) {
        PokemonEntity poke = (PokemonEntity) (Object) this;
        // Client-side removals are ignored, as in onInitGoals.
        if (poke.method_37908().method_8608()) return;

        // Marca como despawnado
        poke.getPokemon().getPersistentData().method_10556("is_active_in_world", false);

        // Salva o timestamp de despawn para o controle de stamina
        PokemonStaminaData.INSTANCE.saveDespawnTime(poke);

        // The job goals leave with the entity, so their flags go too (mining's goal comes back on
        // every sendout, and its flag stays)
        FurnaceStatus.INSTANCE.setFurnaceEnabled(poke, false);
        SmokerStatus.INSTANCE.setSmokerEnabled(poke, false);
        BlastFurnaceStatus.INSTANCE.setBlastEnabled(poke, false);
        CollectorStatus.INSTANCE.setEnabled(poke, false);
    }
}
