// Stand-in for Fabric Loader's Knot class loader: installed as the JVM's system class loader
// (-Djava.system.class.loader=net.fabricmc.loader.impl.launch.MixinClassLoader), it defines every
// game and mod class itself from the classpath bytes, passed through the real sponge-mixin transformer.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Enumeration;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinClassLoader extends ClassLoader {
    static {
        registerAsParallelCapable();
    }

    /** Libraries and this package come from the parent, so Mixin and its service share one copy. */
    private static final String[] PARENT_FIRST = {
        "java.", "javax.", "jdk.", "sun.", "com.sun.", "kotlin.", "org.spongepowered.", "org.objectweb.",
        "com.google.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.maven.",
        "net.fabricmc.loader.impl.launch."
    };

    private static IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    static boolean parentFirst(String name) {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    /** Raw class bytes from the parent's classpath, or null when there is no such class file. */
    static byte[] rawBytes(ClassLoader parent, String name) {
        String path = name.replace('.', '/') + ".class";
        try (InputStream in = parent.getResourceAsStream(path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (parentFirst(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                IMixinTransformer mixins = transformer();
                byte[] bytes = mixins.transformClassBytes(name, name, rawBytes(getParent(), name));
                if (bytes == null) throw new ClassNotFoundException(name);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** Mixin boots on the first game or mod class, with every mod's mixin config added. */
    private static synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            transformer = MixinBoot.boot();
        }
        return transformer;
    }

    @Override
    public URL getResource(String name) {
        return getParent().getResource(name);
    }

    @Override
    public Enumeration<URL> getResources(String name) throws IOException {
        return getParent().getResources(name);
    }

}
