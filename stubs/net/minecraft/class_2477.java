// Stand-in for the game's Language: every assets/*/lang/en_us.json found in the class path's folders.
package net.minecraft;

import com.google.gson.Gson;

import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class class_2477 {
    private static final class_2477 INSTANCE = new class_2477() {};
    private final Map<String, String> translations = new HashMap<>();

    protected class_2477() {
        try {
            for (URL root : Collections.list(class_2477.class.getClassLoader().getResources("assets"))) {
                // Roots inside jars are skipped, so only lang files in class path directories
                // load, unlike the game's resource loading; a key in two namespaces keeps the last
                // one read.
                if (!"file".equals(root.getProtocol())) continue;
                try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(root.toURI()))) {
                    for (Path namespace : namespaces) {
                        Path file = namespace.resolve("lang/en_us.json");
                        if (!Files.exists(file)) continue;
                        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                            Map<?, ?> entries = new Gson().fromJson(reader, Map.class);
                            entries.forEach((k, v) -> translations.put(k.toString(), v.toString()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the language files", e);
        }
    }

    public static class_2477 method_10517() { return INSTANCE; }

    public String method_48307(String key) { return translations.getOrDefault(key, key); }
}
