// Example console verbs (host side, not a Minecraft class).
package example;

import java.util.Map;

final class ScreenVerbs {
    private ScreenVerbs() {}

    static void register(Map<String, Console.Verb> verbs) {
    }
}
