// The example's host (not a Minecraft class): one dedicated server with one connected client in one
// process. It starts the loader stand-in (mixins are applied by the class loader, then the mods'
// main and client entrypoints run), makes the world and the server, and lets Steve join.
// The console (Console) and the tests drive the mod only through it.
package example;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.cobblemon.mod.common.pokemon.activestate.InactivePokemonState;
import com.cobblemon.mod.common.pokemon.activestate.ShoulderedState;
import com.cobblemon.mod.common.util.PlayerExtensionsKt;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.server.HostLog;
import net.minecraft.server.MinecraftServer;

public final class Host {
    private static Host instance;

    public final MinecraftServer server;
    public final class_3218 world;
    public final class_3222 steve;
    private final Map<class_2338, class_2680> startBlocks;
    private int ticks;

    /** The one host of this process, started on first use. */
    public static synchronized Host get() {
        if (instance == null) instance = new Host();
        return instance;
    }

    private Host() {
        FabricLoader.getInstance().launch();
        server = new MinecraftServer();
        world = server.getWorld();
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                world.method_8652(new class_2338(x, 63, z), class_2246.byId("minecraft:grass_block").method_9564(), 3);
            }
        }
        startBlocks = new HashMap<>(world.getBlockStates());
        steve = new class_3222(server, world, "Steve", 4);
        steve.method_5814(0.5, 64, 0.5);
        ClientPlayNetworking.connect(steve);
        class_310.method_1551().field_1687 = new class_638(world);
        server.join(steve);
    }

    /** A chat line typed by a player: a command without its slash goes to the dispatcher. */
    public void chat(class_3222 player, String line) {
        server.executeCommand(player, line.startsWith("/") ? line.substring(1) : line);
    }

    public void chat(String line) {
        chat(steve, line);
    }

    /** Runs n server ticks, printing what each changed in the world, then the counts of the run. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            Map<class_2338, class_2680> blocksBefore = new HashMap<>(world.getBlockStates());
            Map<class_1542, Integer> itemsBefore = items();
            server.tick();
            ticks++;
            summarise(blocksBefore, itemsBefore);
        }
        Map<String, Integer> counts = HostLog.drainCounts();
        if (!counts.isEmpty()) HostLog.print("[ticks up to " + ticks + "] " + counts);
    }

    private Map<class_1542, Integer> items() {
        Map<class_1542, Integer> items = new LinkedHashMap<>();
        for (class_1297 entity : world.method_27909()) {
            if (entity instanceof class_1542 item && !item.method_31481()) items.put(item, item.method_6983().method_7947());
        }
        return items;
    }

    private void summarise(Map<class_2338, class_2680> blocksBefore, Map<class_1542, Integer> itemsBefore) {
        Map<class_2338, class_2680> blocksAfter = world.getBlockStates();
        for (Map.Entry<class_2338, class_2680> entry : blocksBefore.entrySet()) {
            class_2680 after = blocksAfter.get(entry.getKey());
            if (after == null) HostLog.print("[tick " + ticks + "] broke " + entry.getValue() + " at " + pos(entry.getKey()));
            else if (!after.equals(entry.getValue())) HostLog.print("[tick " + ticks + "] " + pos(entry.getKey()) + " " + entry.getValue() + " -> " + after);
        }
        Map<class_1542, Integer> itemsAfter = items();
        for (Map.Entry<class_1542, Integer> entry : itemsBefore.entrySet()) {
            int left = itemsAfter.getOrDefault(entry.getKey(), 0);
            if (left < entry.getValue()) {
                HostLog.print("[tick " + ticks + "] picked up " + (entry.getValue() - left) + " " + entry.getKey().method_6983().method_7909().getId() + ", " + left + " left on the ground");
            }
        }
        for (Map.Entry<class_1542, Integer> entry : itemsAfter.entrySet()) {
            if (!itemsBefore.containsKey(entry.getKey())) {
                HostLog.print("[tick " + ticks + "] dropped " + entry.getKey().method_6983() + " at " + pos(entry.getKey().method_24515()));
            }
        }
    }

    public static String pos(class_2338 pos) {
        return pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260();
    }

    /** Blocks set or changed since the start, with their state now. */
    public Map<class_2338, class_2680> changedBlocks() {
        Map<class_2338, class_2680> changed = new LinkedHashMap<>();
        Map<class_2338, class_2680> now = world.getBlockStates();
        for (Map.Entry<class_2338, class_2680> entry : now.entrySet()) {
            if (!entry.getValue().equals(startBlocks.get(entry.getKey()))) changed.put(entry.getKey(), entry.getValue());
        }
        for (class_2338 pos : startBlocks.keySet()) {
            if (!now.containsKey(pos)) changed.put(pos, class_2246.byId("minecraft:air").method_9564());
        }
        return changed;
    }

    /** A new Pokémon in the player's party. */
    public Pokemon give(class_3222 player, String species, int level, List<String> moves, boolean shiny) {
        Pokemon pokemon = new Pokemon(new Species(species), level, moves, shiny);
        PlayerPartyStore party = PlayerExtensionsKt.party(player);
        if (!party.add(pokemon)) throw new IllegalStateException("The party is full");
        if (player == steve) {
            // The one client sees Steve's party slot by slot.
            int slot = 0;
            for (Pokemon member : party) {
                CobblemonClient.storage.getMyParty().getSlots().set(slot++, member);
            }
        }
        return pokemon;
    }

    public Pokemon pokemon(UUID uuid) {
        for (class_3222 player : server.method_3760().method_14571()) {
            for (Pokemon pokemon : PlayerExtensionsKt.party(player)) {
                if (pokemon.getUuid().equals(uuid)) return pokemon;
            }
        }
        throw new IllegalArgumentException("No Pokémon " + uuid + " in any party");
    }

    public PokemonEntity entity(UUID uuid) {
        for (class_1297 entity : world.method_27909()) {
            if (entity instanceof PokemonEntity pokemon && entity.method_5667().equals(uuid)) return pokemon;
        }
        return null;
    }

    public void shoulder(UUID uuid, class_3222 player) {
        pokemon(uuid).setState(new ShoulderedState(player.method_5667()));
    }

    public void unshoulder(UUID uuid) {
        pokemon(uuid).setState(new InactivePokemonState());
    }

    /** Sends a party Pokémon out into the world at x y z. */
    public PokemonEntity sendout(UUID uuid, double x, double y, double z) {
        PokemonEntity entity = new PokemonEntity(world, pokemon(uuid));
        entity.method_5814(x, y, z);
        world.spawnEntity(entity);
        return entity;
    }

    /** Recalls a sent-out Pokémon into its ball. */
    public void recall(UUID uuid) {
        PokemonEntity entity = entity(uuid);
        if (entity == null) throw new IllegalArgumentException("Pokémon " + uuid + " is not out");
        entity.remove(class_1297.class_5529.field_26999);
    }
}
