// Stand-in for Minecraft 1.21.1 net.minecraft.class_5250 (MutableText), intermediary names; plain behaviour for the example host.
// A literal or a translatable text; translatable keys resolve through assets/*/lang/en_us.json on the classpath.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    private static final Pattern ARG_FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");

    private final String literal;       // null for a translatable text
    private final String key;
    private final Object[] args;
    private final List<class_124> formatting = new ArrayList<>();

    private class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    static class_5250 literal(String string) {
        return new class_5250(string, null, null);
    }

    static class_5250 translatable(String key, Object[] args) {
        return new class_5250(null, key, args == null ? new Object[0] : args.clone());
    }

    /** formatted(formatting): adds it to the style; the plain string stays the same */
    public class_5250 method_27692(class_124 formatting) {
        // Minecraft merges the formatting into the text's style; this stub only collects it in a
        // list that nothing reads.
        this.formatting.add(formatting);
        return this;
    }

    @Override
    public String getString() {
        if (literal != null) return literal;
        String translation = Lang.TABLE.getOrDefault(key, key);
        try {
            return format(translation);
        } catch (IllegalArgumentException e) {
            return translation; // a malformed translation shows as it is, as Minecraft does
        }
    }

    private String format(String translation) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        int end = 0;
        Matcher matcher = ARG_FORMAT.matcher(translation);
        while (matcher.find(end)) {
            int start = matcher.start();
            if (start > end) out.append(plain(translation.substring(end, start)));
            String kind = matcher.group(2);
            String whole = translation.substring(start, matcher.end());
            if ("%".equals(kind) && "%%".equals(whole)) {
                out.append('%');
            } else {
                if (!"s".equals(kind)) throw new IllegalArgumentException("Unsupported format: '" + whole + "'");
                String index = matcher.group(1);
                int argIndex = index != null ? Integer.parseInt(index) - 1 : next++;
                if (argIndex < 0 || argIndex >= args.length) throw new IllegalArgumentException("Argument out of range: " + argIndex);
                Object arg = args[argIndex];
                out.append(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg));
            }
            end = matcher.end();
        }
        if (end < translation.length()) out.append(plain(translation.substring(end)));
        return out.toString();
    }

    private static String plain(String part) {
        if (part.indexOf('%') != -1) throw new IllegalArgumentException("Stray % in translation");
        return part;
    }

    @Override
    public String toString() {
        // Minecraft's MutableText.toString describes the content, style and siblings instead of
        // giving the resolved string; this stub returns getString().
        return getString();
    }

    /** The en_us translations of every assets/<namespace>/lang/en_us.json on the classpath, read once. */
    private static final class Lang {
        static final Map<String, String> TABLE = load();

        private static Map<String, String> load() {
            Map<String, String> table = new HashMap<>();
            try {
                Enumeration<URL> roots = ClassLoader.getSystemClassLoader().getResources("assets");
                while (roots.hasMoreElements()) readRoot(roots.nextElement(), table);
            } catch (IOException e) {
                // an unreadable classpath entry contributes no translations
            }
            return table;
        }

        private static void readRoot(URL root, Map<String, String> table) throws IOException {
            if ("file".equals(root.getProtocol())) {
                try {
                    readDirectory(Paths.get(root.toURI()), table);
                } catch (URISyntaxException e) {
                    // not a path: no translations from it
                }
            } else if ("jar".equals(root.getProtocol())) {
                URLConnection connection = root.openConnection();
                if (!(connection instanceof JarURLConnection jarConnection)) return;
                jarConnection.setUseCaches(false);
                try (JarFile jar = jarConnection.getJarFile()) {
                    readJar(jar, table);
                }
            }
        }

        private static void readDirectory(Path assets, Map<String, String> table) throws IOException {
            try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(assets)) {
                for (Path namespace : namespaces) {
                    Path lang = namespace.resolve("lang").resolve("en_us.json");
                    if (Files.isRegularFile(lang)) {
                        try (InputStream in = Files.newInputStream(lang)) {
                            read(in, table);
                        }
                    }
                }
            }
        }

        private static void readJar(JarFile jar, Map<String, String> table) throws IOException {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                if (entry.getName().matches("assets/[^/]+/lang/en_us\\.json")) {
                    try (InputStream in = jar.getInputStream(entry)) {
                        read(in, table);
                    }
                }
            }
        }

        private static void read(InputStream in, Map<String, String> table) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonElement json = JsonParser.parseReader(reader);
                if (!json.isJsonObject()) return;
                JsonObject object = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) table.put(entry.getKey(), entry.getValue().getAsString());
                }
            } catch (IOException | RuntimeException e) {
                // a malformed lang file contributes no translations
            }
        }
    }
}
