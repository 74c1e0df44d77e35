/*
 * Opens the built jar from target, so it needs the jar to be packaged first. It checks that the
 * jar has the mod metadata, mixin config, language file and toggle textures. Classes must come
 * only from the mod's own package, with no game assets or service files. Each listed mixin must be
 * named in the config and present as a class.
 */
package soltato.einventory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class JarIT {
    @Test
    void theJarHoldsTheModItsMetadataMixinsLangAndTexturesAndNoStandIn() throws IOException {
        try (JarFile jar = new JarFile("target/einventory-1.0.0.jar")) {
            List<String> names = jar.stream().map(JarEntry::getName).toList();
            assertTrue(names.containsAll(List.of("fabric.mod.json", "einventory.mixins.json", "assets/einventory/lang/en_us.json",
                    "assets/einventory/textures/gui/toggle_on.png", "assets/einventory/textures/gui/toggle_off.png")), names.toString());
            // Every class entry must lie under soltato/einventory/, so no library or game class is
            // bundled.
            assertTrue(names.stream().filter(n -> n.endsWith(".class")).allMatch(n -> n.startsWith("soltato/einventory/")), names.toString());
            assertTrue(names.stream().noneMatch(n -> n.startsWith("assets/minecraft/") || n.startsWith("META-INF/services/")));
            String config = new String(jar.getInputStream(jar.getEntry("einventory.mixins.json")).readAllBytes(), StandardCharsets.UTF_8);
            for (String mixin : List.of("EInventoryMixin", "MixinItemEntity", "client.EInventoryClientMixin", "client.HandledScreenAccessor",
                    "client.MixinClientPlayer", "client.MixinInteractionManager", "client.MixinSoundSystem")) {
                assertTrue(config.contains("\"" + mixin + "\""), mixin);
                // A dotted name maps to a path under the mixin package: client.MixinSoundSystem
                // becomes soltato/einventory/mixin/client/MixinSoundSystem.class.
                assertTrue(names.contains("soltato/einventory/mixin/" + mixin.replace('.', '/') + ".class"), mixin);
            }
        }
    }
}
