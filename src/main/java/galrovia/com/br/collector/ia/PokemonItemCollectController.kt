/*
 * Runs one collecting step per call. It finds a target, walks the pokemon to it through
 * PokemonNavigator, then moves a config-capped part of the stack into the pokemon's collector
 * inventory, spending stamina and granting XP. Targets that cannot be reached or stored go into
 * failedItems, which the finder skips. Lack of stamina turns the collector off and messages the
 * owner.
 */
package galrovia.com.br.collector.ia

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import galrovia.com.br.collector.CollectorConfig
import galrovia.com.br.collector.CollectorStatus
import galrovia.com.br.collector.inventory.CollectorStackingUtils
import galrovia.com.br.collector.inventory.PokemonCollectorInventoryUtils
import galrovia.com.br.mixin.collector.ItemEntityAccessor
import galrovia.com.br.util.stamina.LevelandXpData
import galrovia.com.br.util.stamina.PokemonStaminaData
import galrovia.com.br.util.stamina.StatsUtil

import net.minecraft.class_1297
import net.minecraft.class_1542
import net.minecraft.class_2561
import net.minecraft.class_3222

class PokemonItemCollectController(
    private val pokemon: PokemonEntity,
    private val itemTargetFinder: ItemTargetFinder,
    private val navigator: PokemonNavigator,
    private val maxSlots: Int
) {
    private var targetItem: class_1542? = null
    /**
     * Only reset empties this, so an item marked failed stays ignored for the rest of the run.
     */
    private val failedItems: MutableSet<class_1542> = mutableSetOf()
    private var searchCooldown = 0

    fun reset() {
        targetItem = null
        failedItems.clear()
        searchCooldown = 0
        navigator.reset()
    }

    /**
     * Returns false when idle, cooling down or stopped for stamina, and true when it acted on a
     * target.
     */
    fun tick(): Boolean {
        if (targetItem == null || targetItem?.method_31481() == true) {
            if (searchCooldown > 0) {
                searchCooldown--
                return false
            }
            targetItem = itemTargetFinder.findNearestCollectibleItem(pokemon, CollectorConfig.searchRange, failedItems)
            if (targetItem == null) {
                // After an empty search, the next 40 calls only count down before scanning again.
                searchCooldown = 40
                return false
            }
        }

        val pickupRange = CollectorConfig.pickupRange
        val pos = pokemon.method_24515()
        val itemPos = targetItem!!.method_24515()
        val distance = pos.method_40081(itemPos.method_10263() + 0.5, itemPos.method_10264() + 0.5, itemPos.method_10260() + 0.5)

        if (distance > pickupRange * pickupRange) {
            // Out of range, the navigator is driven every call; once it reports stuck, the item is
            // marked failed so the next search picks another.
            val moved = navigator.moveTo(targetItem!!.method_24515())
            if (!moved) {
                failedItems.add(targetItem!!)
                targetItem = null
                navigator.reset()
            }
            return true
        }

        navigator.reset()

        // Waits without marking the item failed until its pickup delay reaches zero.
        if ((targetItem as ItemEntityAccessor).pickupDelay > 0) {
            return true
        }

        val pokeName = pokemon.pokemon.species.name.lowercase()
        val collect = CollectorConfig.getCollectFor(pokeName)
        val xp = CollectorConfig.getXpFor(pokeName)
        val stam = CollectorConfig.getStamFor(pokeName)
        val speciesName = pokemon.pokemon.species.name

        val inv = PokemonCollectorInventoryUtils.getInventoryFor(pokemon, maxSlots)
        val stackToAdd = targetItem!!.method_6983().method_7972()
        // Caps the pickup at the species' collect amount: 64 on the ground with collect 16 takes
        // 16. A cap of zero or less skips the item.
        val maxCollect = minOf(stackToAdd.method_7947(), collect)
        if (maxCollect <= 0) {
            failedItems.add(targetItem!!)
            targetItem = null
            return true
        }
        stackToAdd.method_7939(maxCollect)

        val availableStamina = StatsUtil.getStats(pokemon).stamina
        // Checked before the inventory is touched, so nothing moves when the pokemon cannot pay.
        if (availableStamina < stam) {
            CollectorStatus.setEnabled(pokemon, false)
            val player = pokemon.method_35057() as? class_3222
            player?.method_7353(class_2561.method_43469("message.cobblemonjob.collector.no_stamina", speciesName), true)
            reset()
            return false
        }

        // stackItemInInventory returns how many it stored; zero marks the item failed.
        val collected = CollectorStackingUtils.stackItemInInventory(inv, stackToAdd)
        if (collected > 0) {
            val staminaOk = PokemonStaminaData.consumeStamina(pokemon, stam)
            if (!staminaOk) {
                CollectorStatus.setEnabled(pokemon, false)
                val player = pokemon.method_35057() as? class_3222
                player?.method_7353(class_2561.method_43469("message.cobblemonjob.collector.stamina_depleted", speciesName), true)
                reset()
                return false
            }
            LevelandXpData.addXp(pokemon, xp)
            // Leave whatever was not collected on the ground
            val originalCount = targetItem!!.method_6983().method_7947()
            // With 64 on the ground and 16 stored, 48 stay; the entity is removed only when all of
            // it was stored.
            if (collected == originalCount && !targetItem!!.method_31481()) {
                targetItem!!.method_5650(class_1297.class_5529.field_26999)
            } else if (collected < originalCount) {
                targetItem!!.method_6983().method_7939(originalCount - collected)
            }
            // Saved after every successful pickup; clearing the target makes the next call search
            // afresh.
            PokemonCollectorInventoryUtils.savePokemonCollectorInventory(pokemon.pokemon, inv, pokemon.method_37908().method_30349())
            targetItem = null
        } else {
            failedItems.add(targetItem!!)
            targetItem = null
        }
        return true
    }
}
