// Example console verbs (host side, not a Minecraft class): the client's interaction wheel and HUD.
package example;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent;
import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption;
import com.cobblemon.mod.common.client.gui.interact.wheel.Orientation;
import kotlin.Pair;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_332;
import net.minecraft.class_9779;

final class ClientVerbs {
    private ClientVerbs() {}

    /** The options of the last wheel opened, for `press N` (numbered from 1). */
    private static final List<InteractWheelOption> wheel = new ArrayList<>();

    static void register(Map<String, Console.Verb> verbs) {
        verbs.put("wheel", (host, a) -> wheel(new PokemonInteractionGUICreationEvent(Console.uuid(a[0]))));
        verbs.put("press", (host, a) -> wheel.get(Integer.parseInt(a[0]) - 1).getOnPress().invoke());
        verbs.put("hud", (host, a) -> hud());
    }

    /** wheel UUID: the interaction wheel of that Pokémon is built; its options are listed. */
    static void wheel(PokemonInteractionGUICreationEvent event) {
        CobblemonEvents.POKEMON_INTERACTION_GUI_CREATION.post(event);
        wheel.clear();
        for (Pair<Orientation, InteractWheelOption> option : event.getOptions()) {
            wheel.add(option.getSecond());
            System.out.println("[wheel] " + wheel.size() + " " + option.getFirst() + " "
                    + option.getSecond().getIconResource() + " \"" + option.getSecond().getTooltipText() + "\"");
        }
        if (wheel.isEmpty()) System.out.println("[wheel] no options");
    }

    /** hud: the HUD is rendered into a fresh DrawContext; its draw calls are listed. */
    static void hud() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779() {});
        for (String call : context.getCalls()) System.out.println("[hud] " + call);
        if (context.getCalls().isEmpty()) System.out.println("[hud] nothing drawn");
    }
}
