// The example console (the host's part, not a Minecraft class): starts the host, then reads lines from
// standard input until it ends. A line starting with / is typed by Steve into chat; other lines are
// host verbs (see README). A mistaken line is answered and the console goes on.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import com.cobblemon.mod.common.pokemon.Pokemon;
import net.minecraft.server.HostLog;

public final class Console {
    private Console() {}

    /** One host verb: its words after the verb itself. */
    @FunctionalInterface
    public interface Verb {
        void run(Host host, String[] args) throws Exception;
    }

    static final Map<String, Verb> VERBS = new TreeMap<>();

    static {
        CoreVerbs.register(VERBS);
        WorldVerbs.register(VERBS);
        ScreenVerbs.register(VERBS);
        ClientVerbs.register(VERBS);
    }

    public static void main(String[] args) throws Exception {
        Host host = Host.get();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            run(host, line);
            HostLog.drainPrinted();
        }
    }

    static void run(Host host, String line) {
        if (line.startsWith("/")) {
            host.chat(line);
            return;
        }
        String[] words = line.split("\\s+");
        Verb verb = VERBS.get(words[0]);
        if (verb == null) {
            System.out.println("[host] unknown verb '" + words[0] + "'; verbs: " + VERBS.keySet());
            return;
        }
        try {
            verb.run(host, Arrays.copyOfRange(words, 1, words.length));
        } catch (Exception e) {
            System.out.println("[host] " + words[0] + ": " + e);
        }
    }

    static UUID uuid(String text) {
        return UUID.fromString(text);
    }

    /** The core verbs: ticks, Pokémon in and out of the party and the world, look. */
    static final class CoreVerbs {
        static void register(Map<String, Verb> verbs) {
            verbs.put("tick", (host, a) -> host.tick(Integer.parseInt(a[0])));
            verbs.put("give", CoreVerbs::give);
            verbs.put("sendout", (host, a) -> host.sendout(uuid(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])));
            verbs.put("recall", (host, a) -> host.recall(uuid(a[0])));
            verbs.put("levelup", (host, a) -> host.pokemon(uuid(a[0])).levelUp(1));
            verbs.put("evolve", (host, a) -> host.pokemon(uuid(a[0])).evolveInto(new com.cobblemon.mod.common.pokemon.Species(a[1])));
            verbs.put("shoulder", (host, a) -> host.shoulder(uuid(a[0]), host.steve));
            verbs.put("unshoulder", (host, a) -> host.unshoulder(uuid(a[0])));
            verbs.put("look", (host, a) -> Look.print(host));
        }

        /** give SPECIES [level=N] [moves=a,b] [shiny] */
        static void give(Host host, String[] args) {
            int level = 5;
            List<String> moves = new ArrayList<>();
            boolean shiny = false;
            for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
                if (arg.startsWith("level=")) level = Integer.parseInt(arg.substring(6));
                else if (arg.startsWith("moves=")) moves.addAll(Arrays.asList(arg.substring(6).split(",")));
                else if (arg.equals("shiny")) shiny = true;
                else throw new IllegalArgumentException("unknown option " + arg);
            }
            Pokemon pokemon = host.give(host.steve, args[0], level, moves, shiny);
            System.out.println("[host] gave " + args[0] + " level " + level + " " + pokemon.getUuid());
        }
    }
}
