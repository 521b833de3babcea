// Stand-in for Minecraft 1.21.1 net.minecraft.class_1309 (LivingEntity), intermediary names; plain behaviour for the example host.
// Status effects by effect type; a hand swing is counted for the tick summary (the animation a client would see).
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.HostLog;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1937 world) {
        super(world);
    }

    /** swingHand(hand) */
    public void method_6104(class_1268 hand) {
        if (!method_37908().method_8608()) {
            HostLog.count("swing " + method_5477().getString());
        }
    }

    /** getStatusEffect(effect): the active instance of that type, or null */
    public class_1293 method_6112(class_1291 effect) {
        return effects.get(effect);
    }

    /** addStatusEffect(instance, source): keeps the instance, or upgrades the active one of its type in place */
    public boolean method_37222(class_1293 effect, class_1297 source) {
        class_1293 active = effects.get(effect.method_5579());
        if (active != null) return active.upgrade(effect);
        effects.put(effect.method_5579(), effect);
        return true;
    }

    /** removeStatusEffect(effect): whether one was active */
    public boolean method_6016(class_1291 effect) {
        return effects.remove(effect) != null;
    }

    /** getStatusEffects (host): the active instances */
    public Collection<class_1293> method_6026() {
        return Collections.unmodifiableCollection(effects.values());
    }
}
