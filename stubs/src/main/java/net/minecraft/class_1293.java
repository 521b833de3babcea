// Stand-in for Minecraft 1.21.1 net.minecraft.class_1293 (StatusEffectInstance), intermediary names; plain behaviour for the example host.
package net.minecraft;

public class class_1293 {
    private final class_1291 effect;
    private int duration;
    private int amplifier;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    /** duration -1 is infinite */
    public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    /** copy constructor */
    public class_1293(class_1293 that) {
        this(that.effect, that.duration, that.amplifier, that.ambient, that.showParticles, that.showIcon);
    }

    /** upgrade (vanilla, called by addStatusEffect on an active instance): a higher level takes over level and duration. */
    boolean upgrade(class_1293 that) {
        if (that.amplifier <= amplifier) return false;
        amplifier = that.amplifier;
        duration = that.duration;
        return true;
    }

    /** getDuration: ticks left, -1 for infinite */
    public int method_5584() {
        return duration;
    }

    /** getAmplifier */
    public int method_5578() {
        return amplifier;
    }

    /** getEffectType */
    public class_1291 method_5579() {
        return effect;
    }

    @Override
    public String toString() {
        String text = effect + " x " + (amplifier + 1) + ", Duration: " + (duration == -1 ? "infinite" : Integer.toString(duration));
        if (ambient) text += ", Ambient: true";
        if (!showParticles) text += ", Particles: false";
        if (!showIcon) text += ", Show Icon: false";
        return text;
    }
}
