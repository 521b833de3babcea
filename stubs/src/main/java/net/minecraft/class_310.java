// Stand-in for Minecraft 1.21.1 net.minecraft.class_310 (MinecraftClient), intermediary names; plain behaviour for the example host.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** world: the client world, set by the host (null until then). */
    public class_638 field_1687;
    /** options */
    public final class_315 field_1690 = new class_315();
    /** currentScreen */
    public class_437 field_1755;

    private final class_340 debugHud = new class_340();
    private final class_1041 window = new class_1041();

    private class_310() {
    }

    /** getInstance */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** getDebugHud */
    public class_340 method_53526() {
        return debugHud;
    }

    /** getWindow */
    public class_1041 method_22683() {
        return window;
    }

    /** setScreen: the screen becomes current and is initialised to the window's scaled size; null closes it. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(window.method_4486(), window.method_4502());
        }
    }
}
