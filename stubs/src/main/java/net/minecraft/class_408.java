// Stand-in for Minecraft 1.21.1 net.minecraft.class_408 (ChatScreen), intermediary names; plain behaviour for the example host.
package net.minecraft;

public class class_408 extends class_437 {
    public class_408() {
        super(class_2561.method_43469("chat_screen.title"));
    }
}
