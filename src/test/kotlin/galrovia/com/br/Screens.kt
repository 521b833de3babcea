package galrovia.com.br

import net.minecraft.class_1703
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_7923

/** Steve's open screen handler, reached as the example's screen verbs reach it. */
object Screens {
    val open: class_1703 get() = Harness.steve.currentScreenHandler!!

    fun type(): String = class_7923.field_41187.method_10221(open.type).toString()

    fun put(slot: Int, id: String, count: Int) = open.field_7761[slot].method_53512(class_1799(class_1792.byId(id), count))

    /** A slot's stack as "count id" ("0 minecraft:air" when empty). */
    fun at(slot: Int): String = open.field_7761[slot].method_7677().toString()

    fun quickmove(slot: Int): String = open.method_7601(Harness.steve, slot).toString()

    fun close() = Harness.steve.closeHandledScreen()
}
