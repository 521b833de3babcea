// Stand-in for Minecraft 1.21.1 net.minecraft.class_1657 (PlayerEntity), intermediary names; plain behaviour for the example host.
// A named player with a 36-slot inventory, messages printed to the host log and one open screen handler at a time.
package net.minecraft;

import net.minecraft.server.HostLog;

public class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory;
    private int screenHandlerSyncId;
    /** Host: the open screen's handler, null when no screen is open. */
    public class_1703 currentScreenHandler;
    /** Host: the open screen's title (what the open-screen packet carries to the client). */
    public class_2561 currentScreenTitle;

    protected class_1657(class_1937 world, String name) {
        super(world);
        this.name = name;
        this.inventory = new class_1661(this);
    }

    /** sendMessage(text, overlay): overlay true is the action bar */
    public void method_7353(class_2561 text, boolean overlay) {
        HostLog.print((overlay ? "[actionbar] " : "[chat] ") + text.getString().replaceAll("§.", ""));
    }

    /** openHandledScreen(factory): closes an open screen, then opens the factory's handler under the next sync id */
    public void method_17355(class_3908 factory) {
        if (factory == null) return;
        if (currentScreenHandler != null) closeHandledScreen();
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        currentScreenHandler = factory.createMenu(screenHandlerSyncId, inventory, this);
        currentScreenTitle = factory.method_5476();
    }

    /** Host: the player's inventory. */
    public class_1661 getInventory() {
        return inventory;
    }

    /** Host: closes the open screen, letting its handler know. */
    public void closeHandledScreen() {
        if (currentScreenHandler == null) return;
        currentScreenHandler.method_7595(this);
        currentScreenHandler = null;
    }

    @Override
    double eyeHeight() {
        return 1.62;
    }

    /** getName: the player's name */
    @Override
    public class_2561 method_5477() {
        return class_2561.method_30163(name);
    }
}
