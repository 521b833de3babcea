package galrovia.com.br.tools.ia

import de.z0rdak.yawp.api.FlagEvaluator
import de.z0rdak.yawp.api.events.region.FlagCheckEvent
import de.z0rdak.yawp.core.flag.FlagState
import de.z0rdak.yawp.core.flag.RegionFlag
import de.z0rdak.yawp.core.region.AbstractRegion
import de.z0rdak.yawp.data.region.RegionDataManager
import net.minecraft.class_2338
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_7923

/**
 * Verifica se o jogador pode quebrar o bloco com base nas flags de região do YAWP.
 */
object PermissionUtil {

    /**
     * Verifica se o jogador possui permissão para quebrar blocos naquela posição (flag de quebra).
     */
    fun canBreakByBreakFlag(player: class_3222, world: class_3218, pos: class_2338): Boolean {
        val flagEvent = FlagCheckEvent(pos, RegionFlag.BREAK_BLOCKS, world.method_27983(), player)
        val result = FlagEvaluator.processCheck(flagEvent)

        // Any result other than ALLOWED, including an undefined flag, refuses the break.
        return result == FlagState.ALLOWED
    }

    /**
     * Verifica a flag REPLACE_BLOCK: se estiver permitida, exige a tag configurada no jogador
     * e que o bloco atual esteja na lista da região.
     */
    fun canBreakByReplaceFlag(player: class_3222, world: class_3218, pos: class_2338): Boolean {
        // With no region here, or one that is not an AbstractRegion, this check never blocks.
        val region = RegionDataManager.get().getRegionAt(world, pos) as? AbstractRegion ?: return true

        val flagState = region.flags.flagState(RegionFlag.REPLACE_BLOCK.name)
        // The replace rules apply only while REPLACE_BLOCK is explicitly ALLOWED; in any other
        // state this check passes.
        if (flagState != FlagState.ALLOWED) return true

        val requiredTag = region.customData.method_10558("replace-block-tag")
        // A missing or empty tag setting means no tag is required.
        if (!requiredTag.isNullOrEmpty() && !player.method_5752().contains(requiredTag)) {
            return false
        }

        val allowedBlocks = region.getCustomDataList("replace-block-list")
        val currentBlockId = class_7923.field_41175.method_10221(world.method_8320(pos).method_26204()).toString()

        // While the flag is allowed, only listed block ids may be broken, so an empty list refuses
        // every block.
        return currentBlockId in allowedBlocks
    }
}
