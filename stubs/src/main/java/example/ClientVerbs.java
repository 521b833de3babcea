// Example console verbs (host side, not a Minecraft class).
package example;

import java.util.Map;

final class ClientVerbs {
    private ClientVerbs() {}

    static void register(Map<String, Console.Verb> verbs) {
    }
}
