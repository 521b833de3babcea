// Stand-in for Minecraft 1.21.1 net.minecraft.class_1937 (World), intermediary names; plain behaviour for the example host.
// Blocks by position (air where unset), furnace-type block entities, and the entities in the world.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    private static final class_2680 AIR = class_2246.byId("minecraft:air").method_9564();
    private static final class_5455 REGISTRIES = new class_5455() {
    };
    private static final class_5321<class_1937> OVERWORLD = new class_5321<>();

    /** isClient */
    public final boolean field_9236;
    /** random */
    public final class_5819 field_9229;

    private final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
    final Map<class_2338, class_2609> blockEntities = new LinkedHashMap<>();
    final List<class_1297> entities = new ArrayList<>();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
        this.field_9229 = new class_5819(isClient ? 1L : 0L);
    }

    /** getBlockState(pos): air where nothing is set */
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state == null ? AIR : state;
    }

    /** setBlockState(pos, state, flags): whether the state changed; furnace-type blocks get a block entity */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2338 key = pos.method_10062();
        class_2680 old = method_8320(key);
        if (state.method_26215()) blocks.remove(key);
        else blocks.put(key, state);
        if (state.method_26204() instanceof class_2363) {
            // the block entity stays while the block does (a LIT change keeps its fire)
            if (old.method_26204() != state.method_26204() || !blockEntities.containsKey(key)) blockEntities.put(key, new class_2609());
        } else {
            blockEntities.remove(key);
        }
        return !old.equals(state);
    }

    /** breakBlock(pos, drop, breaker): sets air; with drop, the block's item lies at the block centre (pickup delay 10) */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        method_8652(pos, AIR, 3);
        if (drop && state.method_26204().hasItem) {
            String id = String.valueOf(class_7923.field_41175.method_10221(state.method_26204()));
            class_1542 item = new class_1542(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    new class_1799(class_1792.byId(id), 1));
            item.setPickupDelay(10);
            spawnEntity(item);
        }
        return true;
    }

    /** isClient */
    public boolean method_8608() {
        return field_9236;
    }

    /** getPlayers */
    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player && !player.method_31481()) players.add(player);
        }
        return players;
    }

    /** getEntitiesByClass(type, box, predicate): entities of the type whose position lies in the box */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_31481() || !type.isInstance(entity)) continue;
            if (!box.contains(entity.method_23317(), entity.method_23318(), entity.method_23321())) continue;
            T typed = type.cast(entity);
            if (predicate.test(typed)) found.add(typed);
        }
        return found;
    }

    /** getRecipeManager: one recipe manager shared by every world */
    public class_1863 method_8433() {
        return Recipes.MANAGER;
    }

    /** getRegistryManager */
    public class_5455 method_30349() {
        return REGISTRIES;
    }

    /** getRegistryKey: the host has one dimension, the overworld */
    public class_5321<class_1937> method_27983() {
        return OVERWORLD;
    }

    /** Host: adds the entity; a mob spawned into a server world gets its goals (initGoals) once. */
    public void spawnEntity(class_1297 entity) {
        if (!entities.contains(entity)) entities.add(entity);
        if (entity instanceof class_1308 mob && !field_9236 && !mob.goalsInitialized) {
            mob.goalsInitialized = true;
            mob.initGoals();
        }
    }

    /** Host: the blocks set so far that are not air (a live, read-only view in the order first set). */
    public Map<class_2338, class_2680> getBlockStates() {
        return Collections.unmodifiableMap(blocks);
    }

    /** Host: the furnace-type block entity at the position, or null. */
    public class_2609 hostBlockEntity(class_2338 pos) {
        return blockEntities.get(pos);
    }

    private static final class Recipes {
        static final class_1863 MANAGER = new class_1863();
    }
}
