// Example console verbs (host side, not a Minecraft class): `screen` lists Steve's open screen handler
// and draws the client screen registered for its type; `put`, `quickmove` and `close` act on it.
package example;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/**
 * Registers the screen, put, quickmove and close verbs, each acting on Steve's open handler and
 * throwing when none is open; screen prints the type, title and filled slots, then renders the
 * client screen and prints each recorded draw call, while put with count zero or less empties the
 * slot.
 */
final class ScreenVerbs {
    private ScreenVerbs() {}

    static void register(Map<String, Console.Verb> verbs) {
        verbs.put("screen", (host, a) -> screen(host));
        verbs.put("put", (host, a) -> put(host, Integer.parseInt(a[0]), a[1], Integer.parseInt(a[2])));
        verbs.put("quickmove", (host, a) ->
                System.out.println("[screen] quickmove " + a[0] + " moved " + open(host).method_7601(host.steve, Integer.parseInt(a[0]))));
        verbs.put("close", (host, a) -> {
            open(host);
            host.steve.closeHandledScreen();
            class_310.method_1551().method_1507(null);
            System.out.println("[screen] closed");
        });
    }

    private static class_1703 open(Host host) {
        class_1703 handler = host.steve.currentScreenHandler;
        if (handler == null) throw new IllegalStateException("no screen is open");
        return handler;
    }

    /** The handler's type, title and non-empty slots; then its client screen at the window's size, drawn. */
    static void screen(Host host) {
        class_1703 handler = open(host);
        System.out.println("[screen] " + class_7923.field_41187.method_10221(handler.getType()) + " \""
                + host.steve.currentScreenTitle.getString() + "\", " + handler.field_7761.size() + " slots");
        List<String> stacks = new ArrayList<>();
        for (class_1735 slot : handler.field_7761) {
            if (slot.method_7681()) stacks.add(slot.id + ": " + slot.method_7677());
        }
        System.out.println("[screen]   slots (others empty): " + stacks);
        class_437 screen = class_3929.create(handler, host.steve.getInventory(), host.steve.currentScreenTitle);
        if (screen == null) {
            System.out.println("[screen]   no client screen registered for its type");
            return;
        }
        class_310.method_1551().method_1507(screen);
        class_332 context = new class_332();
        screen.render(context, 0, 0, 0f);
        for (String call : context.getCalls()) System.out.println("[draw] " + call);
    }

    static void put(Host host, int slot, String item, int count) {
        class_1735 target = open(host).field_7761.get(slot);
        target.method_53512(count <= 0 ? class_1799.field_8037 : new class_1799(class_1792.byId(item), count));
        System.out.println("[screen] slot " + slot + ": " + target.method_7677());
    }
}
