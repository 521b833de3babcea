// Stand-in for Fabric Loader's net.fabricmc.loader.api.FabricLoader: runs the mods' entrypoints (main, then client) from their fabric.mod.json files.
package net.fabricmc.loader.api;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.launch.ModMetadata;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private boolean launched;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** Host: calls every "main" entrypoint, then every "client" one, once per process. */
    public synchronized void launch() {
        if (launched) return;
        launched = true;
        for (String name : ModMetadata.entrypoints("main")) ((ModInitializer) create(name)).onInitialize();
        for (String name : ModMetadata.entrypoints("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(String className) {
        try {
            return Class.forName(className, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Entrypoint " + className + " could not be created", e);
        }
    }
}
