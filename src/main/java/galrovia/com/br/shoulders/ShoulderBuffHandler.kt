/*
 * Gives a server player status effects according to which party members currently ride on their
 * shoulders, and takes them away again once no such member has one. Two read-only tables map
 * lowercase species names to a class_1293 template, one for regular and one for shiny party
 * members, and applyShoulderBuffs reads them on each call. For every shouldered party member it
 * picks a template and re-adds the effect only when the player lacks that class_1294 type or holds
 * it at another level. It also records that some buff is in force. When no shouldered member has a
 * table entry, it sweeps both tables and removes the player's effects whose type, level and
 * duration match an entry. The object keeps no state besides the two tables, so each call works
 * only from the tables and the player's current party and effects.
 */
package galrovia.com.br.shoulders

import com.cobblemon.mod.common.pokemon.activestate.ShoulderedState
import com.cobblemon.mod.common.util.party
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_3222

/**
 * A Kotlin object, so the two tables are built once, when it is first used, and shared by every
 * call for every player.
 */
object ShoulderBuffHandler {
    /**
     * Regular table. Keys must be lowercase, because lookups lowercase species.name before reading
     * it. Every entry passes -1 as the second argument and false, false, true as the last three.
     * Only the class_1294 field and the third argument, the level compared at 213 and 229, differ:
     * for example 0 for pikachu, 1 for rattata and 2 for pichu. Many species share one class_1294
     * field, and the removal sweep visits each of those entries separately.
     */
    private val pokemonBuffs = mapOf(
        "bulbasaur"  to class_1293(class_1294.field_5924,  -1, 0, false, false, true),
        "charmander" to class_1293(class_1294.field_5918,  -1, 0, false, false, true),
        "squirtle"   to class_1293(class_1294.field_5923,  -1, 0, false, false, true),
        "caterpie"   to class_1293(class_1294.field_5906,  -1, 0, false, false, true),
        "pidgey"     to class_1293(class_1294.field_5906,  -1, 0, false, false, true),
        "pikachu"    to class_1293(class_1294.field_5904,  -1, 0, false, false, true),
        "rattata"    to class_1293(class_1294.field_5904,  -1, 1, false, false, true),
        "zubat"      to class_1293(class_1294.field_5925,  -1, 0, false, false, true),
        "oddish"     to class_1293(class_1294.field_5922,  -1, 0, false, false, true),
        "bellsprout" to class_1293(class_1294.field_5924,  -1, 0, false, false, true),
        "meowth"     to class_1293(class_1294.field_5926,  -1, 0, false, false, true),
        "eevee"      to class_1293(class_1294.field_5926,  -1, 0, false, false, true),
        "omanyte"    to class_1293(class_1294.field_5923,  -1, 0, false, false, true),
        "porygon"    to class_1293(class_1294.field_18980, -1, 0, false, false, true),
        "cleffa"     to class_1293(class_1294.field_5924,  -1, 0, false, false, true),
        "igglybuff"  to class_1293(class_1294.field_5914,  -1, 0, false, false, true),
        "chikorita"  to class_1293(class_1294.field_5924,  -1, 0, false, false, true),
        "cyndaquil"  to class_1293(class_1294.field_5918,  -1, 0, false, false, true),
        "totodile"   to class_1293(class_1294.field_5900,  -1, 0, false, false, true),
        "pichu"      to class_1293(class_1294.field_5904,  -1, 2, false, false, true),
        "bellossom"  to class_1293(class_1294.field_5922,  -1, 0, false, false, true),
        "larvitar"   to class_1293(class_1294.field_5907,  -1, 0, false, false, true),
        "murkrow"    to class_1293(class_1294.field_5925,  -1, 0, false, false, true),
        "wooper"     to class_1293(class_1294.field_5923,  -1, 0, false, false, true),
        "espeon"     to class_1293(class_1294.field_5925,  -1, 0, false, false, true),
        "umbreon"    to class_1293(class_1294.field_5905,  -1, 0, false, false, true),
        "togepi"     to class_1293(class_1294.field_5926,  -1, 0, false, false, true),
        "swinub"     to class_1293(class_1294.field_5907,  -1, 0, false, false, true),
        "zigzagoon"  to class_1293(class_1294.field_5917,  -1, 0, false, false, true),
        "ralts"      to class_1293(class_1294.field_5905,  -1, 0, false, false, true),
        "sableye"    to class_1293(class_1294.field_5925,  -1, 0, false, false, true),
        "taillow"    to class_1293(class_1294.field_5906,  -1, 0, false, false, true),
        "beldum"     to class_1293(class_1294.field_5907,  -1, 0, false, false, true),
        "anorith"    to class_1293(class_1294.field_5917,  -1, 0, false, false, true),
        "budew"      to class_1293(class_1294.field_5924,  -1, 0, false, false, true),
        "mudkip"     to class_1293(class_1294.field_5923,  -1, 0, false, false, true),
        "minun"      to class_1293(class_1294.field_5904,  -1, 0, false, false, true),
        "plusle"     to class_1293(class_1294.field_5904,  -1, 0, false, false, true),
        "shroomish"  to class_1293(class_1294.field_5922,  -1, 0, false, false, true),
        "turtwig"    to class_1293(class_1294.field_5907,  -1, 0, false, false, true),
        "chimchar"   to class_1293(class_1294.field_5918,  -1, 0, false, false, true),
        "piplup"     to class_1293(class_1294.field_5923,  -1, 0, false, false, true),
        "kricketot"  to class_1293(class_1294.field_5926,  -1, 0, false, false, true),
        "chatot"     to class_1293(class_1294.field_5913,  -1, 0, false, false, true),
        "chingling"  to class_1293(class_1294.field_18980, -1, 0, false, false, true),
        "drifloon"   to class_1293(class_1294.field_5906,  -1, 0, false, false, true),
        "glameow"    to class_1293(class_1294.field_5905,  -1, 0, false, false, true),
        "minccino"   to class_1293(class_1294.field_5904,  -1, 1, false, false, true),
        "staraptor"  to class_1293(class_1294.field_5906,  -1, 1, false, false, true),
        "kricket"        to class_1293(class_1294.field_5926,  -1, 0, false, false, true),
        "roggenrola"     to class_1293(class_1294.field_5918,  -1, 0, false, false, true),
        "joltik"         to class_1293(class_1294.field_5917,  -1, 0, false, false, true),
        "litwick"        to class_1293(class_1294.field_5918,  -1, 0, false, false, true),
        "petilil"        to class_1293(class_1294.field_5922,  -1, 0, false, false, true),
        "pidove"         to class_1293(class_1294.field_5906,  -1, 0, false, false, true),
        "zorua"          to class_1293(class_1294.field_5905,  -1, 0, false, false, true),
        "klefki"         to class_1293(class_1294.field_5926,  -1, 0, false, false, true),
        "scatterbug"     to class_1293(class_1294.field_5906,  -1, 0, false, false, true),
        "pachirisu"      to class_1293(class_1294.field_5904,  -1, 1, false, false, true),
        "chespin"        to class_1293(class_1294.field_5907,  -1, 0, false, false, true),
        "froakie"        to class_1293(class_1294.field_5900,  -1, 0, false, false, true),
        "fennekin"       to class_1293(class_1294.field_5918,  -1, 0, false, false, true),
        "flabebe"        to class_1293(class_1294.field_5906,  -1, 0, false, false, true),
        "espurr"         to class_1293(class_1294.field_5925,  -1, 0, false, false, true),
        "honedge"        to class_1293(class_1294.field_5907,  -1, 0, false, false, true),
        "rowlet"         to class_1293(class_1294.field_5906,  -1, 0, false, false, true),
        "popplio"        to class_1293(class_1294.field_5900,  -1, 0, false, false, true),
        "comfey"         to class_1293(class_1294.field_5924,  -1, 0, false, false, true),
        "mimikyu"        to class_1293(class_1294.field_5905,  -1, 1, false, false, true),
        "morelull"       to class_1293(class_1294.field_5922,  -1, 0, false, false, true),
        "fomantis"       to class_1293(class_1294.field_5924,  -1, 0, false, false, true),
        "minior"         to class_1293(class_1294.field_5907,  -1, 0, false, false, true),
        "rookidee"       to class_1293(class_1294.field_5913,  -1, 0, false, false, true),
        "sizzlipede"     to class_1293(class_1294.field_5918,  -1, 0, false, false, true),
        "milcery"        to class_1293(class_1294.field_5898,  -1, 0, false, false, true),
        "alcremie"       to class_1293(class_1294.field_5914,  -1, 0, false, false, true),
        "squawkabilly"   to class_1293(class_1294.field_5904,  -1, 1, false, false, true),
        "charcadet"      to class_1293(class_1294.field_5918,  -1, 1, false, false, true),
        "fletchling"     to class_1293(class_1294.field_5906,  -1, 0, false, false, true),
        "sprigatito"     to class_1293(class_1294.field_5913,  -1, 0, false, false, true),
        "fuecoco"        to class_1293(class_1294.field_5918,  -1, 1, false, false, true),
        "quaxly"         to class_1293(class_1294.field_5900,  -1, 1, false, false, true),
        "tatsugiri"      to class_1293(class_1294.field_5927,  -1, 0, false, false, true),
        "gimmighoul"     to class_1293(class_1294.field_5926,  -1, 1, false, false, true),
        "manaphy"    to class_1293(class_1294.field_5927,  -1, 1, false, false, true),
        "jirachi"    to class_1293(class_1294.field_5926,  -1, 1, false, false, true),
        "victini"    to class_1293(class_1294.field_18980, -1, 1, false, false, true),
        "mew"        to class_1293(class_1294.field_18980, -1, 1, false, false, true),
        "phione"     to class_1293(class_1294.field_5927,  -1, 1, false, false, true),
        "ditto"      to class_1293(class_1294.field_5905,  -1, 1, false, false, true),
    )

    /**
     * Used only for shiny party members whose key appears here; a shiny species missing from this
     * table falls back to the regular one. An entry may keep the regular type at a higher level
     * (pikachu: field_5904 at 2 instead of 0) or switch type entirely (pichu: field_5913 at 1
     * instead of field_5904 at 2). Levels here go up to 3 (eevee, omanyte, porygon), which widens
     * the set of type and level pairs the removal sweep recognises.
     */
    private val pokemonShinyBuffs = mapOf(
        "bulbasaur"  to class_1293(class_1294.field_5924, -1, 1, false, false, true),
        "charmander" to class_1293(class_1294.field_5910, -1, 2, false, false, true),
        "squirtle"   to class_1293(class_1294.field_5907, -1, 1, false, false, true),
        "caterpie"   to class_1293(class_1294.field_5922, -1, 0, false, false, true),
        "pidgey"     to class_1293(class_1294.field_5913, -1, 1, false, false, true),
        "pikachu"    to class_1293(class_1294.field_5904, -1, 2, false, false, true),
        "rattata"    to class_1293(class_1294.field_5910, -1, 0, false, false, true),
        "zubat"      to class_1293(class_1294.field_5906, -1, 1, false, false, true),
        "oddish"     to class_1293(class_1294.field_5898, -1, 1, false, false, true),
        "bellsprout" to class_1293(class_1294.field_5922, -1, 0, false, false, true),
        "meowth"     to class_1293(class_1294.field_5913, -1, 0, false, false, true),
        "eevee"      to class_1293(class_1294.field_5913, -1, 3, false, false, true),
        "omanyte"    to class_1293(class_1294.field_5907, -1, 3, false, false, true),
        "porygon"    to class_1293(class_1294.field_5910, -1, 3, false, false, true),
        "cleffa"     to class_1293(class_1294.field_5924, -1, 1, false, false, true),
        "igglybuff"  to class_1293(class_1294.field_5914, -1, 1, false, false, true),
        "chikorita"  to class_1293(class_1294.field_5898, -1, 1, false, false, true),
        "cyndaquil"  to class_1293(class_1294.field_5913, -1, 1, false, false, true),
        "totodile"   to class_1293(class_1294.field_5910, -1, 1, false, false, true),
        "pichu"      to class_1293(class_1294.field_5913, -1, 1, false, false, true),
        "bellossom"  to class_1293(class_1294.field_5924, -1, 1, false, false, true),
        "larvitar"   to class_1293(class_1294.field_5910, -1, 1, false, false, true),
        "murkrow"    to class_1293(class_1294.field_5926, -1, 1, false, false, true),
        "wooper"     to class_1293(class_1294.field_5914, -1, 1, false, false, true),
        "espeon"     to class_1293(class_1294.field_5913, -1, 1, false, false, true),
        "umbreon"    to class_1293(class_1294.field_5907, -1, 1, false, false, true),
        "togepi"     to class_1293(class_1294.field_5898, -1, 1, false, false, true),
        "swinub"     to class_1293(class_1294.field_5904, -1, 1, false, false, true),
        "zigzagoon"  to class_1293(class_1294.field_5926, -1, 1, false, false, true),
        "ralts"      to class_1293(class_1294.field_5904, -1, 1, false, false, true),
        "sableye"    to class_1293(class_1294.field_5907, -1, 1, false, false, true),
        "taillow"    to class_1293(class_1294.field_5904, -1, 1, false, false, true),
        "beldum"     to class_1293(class_1294.field_5914, -1, 1, false, false, true),
        "anorith"    to class_1293(class_1294.field_5923, -1, 1, false, false, true),
        "budew"      to class_1293(class_1294.field_5907, -1, 1, false, false, true),
        "mudkip"     to class_1293(class_1294.field_5913, -1, 1, false, false, true),
        "minun"      to class_1293(class_1294.field_5898, -1, 1, false, false, true),
        "plusle"     to class_1293(class_1294.field_5924, -1, 1, false, false, true),
        "shroomish"  to class_1293(class_1294.field_5914, -1, 1, false, false, true),
        "turtwig"    to class_1293(class_1294.field_5898, -1, 1, false, false, true),
        "chimchar"   to class_1293(class_1294.field_5904, -1, 1, false, false, true),
        "piplup"     to class_1293(class_1294.field_5914, -1, 1, false, false, true),
        "kricketot"  to class_1293(class_1294.field_5913, -1, 1, false, false, true),
        "chatot"     to class_1293(class_1294.field_5926, -1, 1, false, false, true),
        "chingling"  to class_1293(class_1294.field_5898, -1, 1, false, false, true),
        "drifloon"   to class_1293(class_1294.field_5905, -1, 1, false, false, true),
        "glameow"    to class_1293(class_1294.field_5904, -1, 1, false, false, true),
        "minccino"   to class_1293(class_1294.field_5917, -1, 1, false, false, true),
        "staraptor"  to class_1293(class_1294.field_5914, -1, 1, false, false, true),
        "kricket"        to class_1293(class_1294.field_5924, -1, 1, false, false, true),
        "roggenrola"     to class_1293(class_1294.field_5914, -1, 1, false, false, true),
        "joltik"         to class_1293(class_1294.field_5904, -1, 1, false, false, true),
        "litwick"        to class_1293(class_1294.field_5925, -1, 1, false, false, true),
        "petilil"        to class_1293(class_1294.field_5924, -1, 1, false, false, true),
        "pidove"         to class_1293(class_1294.field_5926, -1, 1, false, false, true),
        "zorua"          to class_1293(class_1294.field_5926, -1, 1, false, false, true),
        "klefki"         to class_1293(class_1294.field_5907, -1, 1, false, false, true),
        "scatterbug"     to class_1293(class_1294.field_5914, -1, 1, false, false, true),
        "pachirisu"      to class_1293(class_1294.field_5913, -1, 1, false, false, true),
        "chespin"        to class_1293(class_1294.field_5898, -1, 1, false, false, true),
        "froakie"        to class_1293(class_1294.field_5913, -1, 1, false, false, true),
        "fennekin"       to class_1293(class_1294.field_5904, -1, 1, false, false, true),
        "flabebe"        to class_1293(class_1294.field_5926, -1, 1, false, false, true),
        "espurr"         to class_1293(class_1294.field_5905, -1, 1, false, false, true),
        "honedge"        to class_1293(class_1294.field_5898, -1, 1, false, false, true),
        "rowlet"         to class_1293(class_1294.field_5898, -1, 1, false, false, true),
        "popplio"        to class_1293(class_1294.field_5904, -1, 1, false, false, true),
        "comfey"         to class_1293(class_1294.field_5898, -1, 1, false, false, true),
        "mimikyu"        to class_1293(class_1294.field_5914, -1, 1, false, false, true),
        "morelull"       to class_1293(class_1294.field_5926, -1, 1, false, false, true),
        "fomantis"       to class_1293(class_1294.field_5917, -1, 1, false, false, true),
        "minior"         to class_1293(class_1294.field_5904, -1, 1, false, false, true),
        "rookidee"       to class_1293(class_1294.field_5926, -1, 1, false, false, true),
        "sizzlipede"     to class_1293(class_1294.field_5898, -1, 1, false, false, true),
        "milcery"        to class_1293(class_1294.field_5914, -1, 1, false, false, true),
        "alcremie"       to class_1293(class_1294.field_5924, -1, 1, false, false, true),
        "squawkabilly"   to class_1293(class_1294.field_5913, -1, 1, false, false, true),
        "charcadet"      to class_1293(class_1294.field_5910, -1, 1, false, false, true),
        "fletchling"     to class_1293(class_1294.field_5904, -1, 1, false, false, true),
        "sprigatito"     to class_1293(class_1294.field_5917, -1, 1, false, false, true),
        "fuecoco"        to class_1293(class_1294.field_5914, -1, 1, false, false, true),
        "quaxly"         to class_1293(class_1294.field_5913, -1, 1, false, false, true),
        "tatsugiri"      to class_1293(class_1294.field_5904, -1, 1, false, false, true),
        "gimmighoul"     to class_1293(class_1294.field_5926, -1, 1, false, false, true),
        "manaphy"        to class_1293(class_1294.field_5914, -1, 1, false, false, true),
        "jirachi"     to class_1293(class_1294.field_5924, -1, 1, false, false, true),
        "victini"     to class_1293(class_1294.field_5910, -1, 1, false, false, true),
        "mew"         to class_1293(class_1294.field_5905, -1, 1, false, false, true),
        "phione"      to class_1293(class_1294.field_5904, -1, 1, false, false, true),
        "ditto"       to class_1293(class_1294.field_5924, -1, 1, false, false, true),
    )

    /**
     * Brings one player's effects in line with their shouldered party members; it returns nothing
     * and acts only through calls on player. Effects are added while at least one shouldered
     * member has a table entry and removed only when none do, so the adding loop and the removal
     * sweep never both change effects in the same call. Because 213 skips effects already held at
     * the same type and level, calling this again with an unchanged party makes no further
     * method_37222 calls.
     */
    fun applyShoulderBuffs(player: class_3222) {
        // Reads the party through Cobblemon's party() extension on the server player; an empty
        // party leaves anyActive false and leads straight to the sweep.
        val party = player.party()
        // Becomes true once any shouldered member has a table entry, whether or not its effect
        // needed re-adding; it alone decides whether the removal sweep runs.
        var anyActive = false

        // Members are visited in party order. The comparison at 213 is against whatever the player
        // holds at that moment, including anything an earlier member set in this same loop, so two
        // shouldered members mapped to one type at different levels are checked against each
        // other's result.
        for (pokemon in party) {
            // State is read once into a local so that the smart cast from the is-check in the next
            // line applies to it.
            val state = pokemon.state
            // A member counts only when its state is a ShoulderedState and isStillShouldered
            // returns true for this player; every other party member is skipped without affecting
            // anyActive.
            if (state is ShoulderedState && state.isStillShouldered(player)) {
                // Lowercased so it matches the lowercase table keys, e.g. a name of "Pikachu"
                // becomes "pikachu". A name whose lowercase form still differs from a key's
                // spelling finds no entry in either table.
                val speciesKey = pokemon.species.name.lowercase()
                // The shiny table is chosen only when the member is shiny and the key is present
                // there. Shiny pikachu gets field_5904 at level 2 and regular pikachu the same
                // type at level 0. A shiny species absent from the shiny table takes its regular
                // entry rather than nothing.
                val effect = if (pokemon.shiny && pokemonShinyBuffs.containsKey(speciesKey))
                    // Indexing a Map yields a nullable value, so effect is nullable on both
                    // branches even though containsKey was checked here.
                    pokemonShinyBuffs[speciesKey]
                else
                    pokemonBuffs[speciesKey]

                // Null only when the species is in neither table; such a member is ignored and
                // does not set anyActive, so a player carrying only unlisted species ends up in
                // the removal sweep.
                if (effect != null) {
                    // re-apply when the effect is missing or at a different level
                    val current = player.method_6112(effect.method_5579())
                    // Only type and level are compared here, not the second constructor argument,
                    // so an effect of the same type and level from any source is left as it is.
                    // One at another level, higher or lower, leads to a call. Example: for rattata
                    // (level 1), a level 0 effect of its type already on the player triggers a
                    // call, while a level 1 effect does not.
                    if (current == null || current.method_5578() != effect.method_5578()) {
                        // Passes a new class_1293 built from the table entry rather than the
                        // shared table instance itself, so the object handed to the player is
                        // never the one stored in the map; null is passed as the second argument.
                        player.method_37222(class_1293(effect), null)
                    }
                    // Set even when no call was made, because an effect already present at the
                    // right level still means a buff is in force and the sweep must not run.
                    anyActive = true
                }
            }
        }

        // Runs only when no shouldered member had a table entry, which also covers an empty party
        // or a party with nobody shouldered. The concatenated values include every entry of both
        // tables, so a type shared by several species is checked once per entry.
        if (!anyActive) {
            // nothing buffing: remove effects whose type and level match any buff in the tables
            (pokemonBuffs.values + pokemonShinyBuffs.values).forEach { effect ->
                val active = player.method_6112(effect.method_5579())
                // An active effect is removed when its level equals any table level for its type.
                // For field_5904 the tables hold levels 0, 1 and 2, so an active one at level 1 is
                // removed but one at level 3 stays. The check also takes the table's endless
                // duration, so a timed effect of that type and level from another source stays.
                if (active != null && active.method_5578() == effect.method_5578() && active.method_5584() == effect.method_5584()) {
                    // Removal goes by type alone through method_5579; the level and duration
                    // checks above decide whether it happens, not which instance of that type is
                    // dropped.
                    player.method_6016(effect.method_5579())
                }
            }
        }
    }
}
