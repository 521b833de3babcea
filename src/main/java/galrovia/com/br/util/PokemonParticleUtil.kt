/*
 * Resolves a particle type from its string id and spawns it at the given x, y, z, returning early
 * when client.field_1687 is null or the id matches no registered type.
 */
package galrovia.com.br.util

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2394
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_7923

@Environment(EnvType.CLIENT)
fun spawnCustomParticle(effectId: String, x: Double, y: Double, z: Double) {
    val client = class_310.method_1551()
    // Returns early, with no lookup, when field_1687 is null.
    client.field_1687 ?: return

    val particleType = class_7923.field_41180.method_10223(class_2960.method_60654(effectId))
    if (particleType == null) {
        // A missing id is only printed to standard output; nothing is thrown.
        println("[DEBUG] Partícula não encontrada: $effectId")
        return
    }
    // field_1687 is read again with ?. rather than reusing the earlier check.
    client.field_1687?.method_8406(particleType as class_2394, x, y, z, 0.0, 0.0, 0.0)
}
