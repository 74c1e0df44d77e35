// Stand-in for Fabric Loader's Knot launcher: boots the real Mixin library over the class path and calls the mods' entry points.
package net.fabricmc.loader.impl;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Knot implements FabricLoader {
    /** What FabricLoader.getInstance() returns. */
    public static final FabricLoader LOADER = new Knot();

    /** Classes in these packages are never handed to Mixin: the JDK, the libraries and this loader. */
    private static final String[] SKIPPED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/", "com/google/",
        "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/", "net/bytebuddy/",
        "org/lwjgl/", "org/joml/", "io/netty/", "net/fabricmc/loader/"
    };

    private static volatile Path gameDir = Path.of("").toAbsolutePath();
    private static boolean booted;
    private static boolean entrypointsInvoked;
    static Instrumentation instrumentation;

    private Knot() {
    }

    @Override
    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    /**
     * Sets the game directory, boots Mixin with the configs named by every fabric.mod.json on the class path,
     * and patches every class loaded from then on. Mixin exists once per JVM: later calls do nothing.
     */
    public static synchronized void boot(Path gameDir) {
        if (booted) {
            return;
        }
        booted = true;
        Knot.gameDir = gameDir.toAbsolutePath();
        instrumentation = ByteBuddyAgent.install();
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : readMods()) {
            JsonArray configs = mod.getAsJsonArray("mixins");
            if (configs != null) {
                for (JsonElement config : configs) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
        }
        try {
            // Mixin applies nothing until it reaches the DEFAULT phase, and only Mixin itself may go there.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not start Mixin", e);
        }
        IMixinTransformer transformer = ((MixinServiceKnot) MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new MixinClassFileTransformer(transformer));
    }

    /** Calls every "main" entry point, then every "client" one; once only, after {@link #boot}. */
    public static synchronized void invokeEntrypoints() {
        if (!booted) {
            throw new IllegalStateException("Knot.boot(gameDir) must be called before the game starts");
        }
        if (entrypointsInvoked) {
            return;
        }
        entrypointsInvoked = true;
        List<JsonObject> mods = readMods();
        for (String name : entrypoints(mods, "main")) {
            ((ModInitializer) instantiate(name)).onInitialize();
        }
        for (String name : entrypoints(mods, "client")) {
            ((ClientModInitializer) instantiate(name)).onInitializeClient();
        }
    }

    private static List<JsonObject> readMods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            Enumeration<URL> urls = Knot.class.getClassLoader().getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    mods.add(new JsonParser().parse(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    private static List<String> entrypoints(List<JsonObject> mods, String key) {
        List<String> names = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(key)) {
                for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                    names.add(name.getAsString());
                }
            }
        }
        return names;
    }

    private static Object instantiate(String name) {
        try {
            return Class.forName(name, true, Knot.class.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entry point " + name, e);
        }
    }

    /** Hands each class loaded by a non-bootstrap class loader to Mixin before it is defined. */
    private static final class MixinClassFileTransformer implements ClassFileTransformer {
        private final IMixinTransformer transformer;

        MixinClassFileTransformer(IMixinTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
            if (loader == null || redefined != null || name == null) {
                return null;
            }
            for (String prefix : SKIPPED) {
                if (name.startsWith(prefix)) {
                    return null;
                }
            }
            String className = name.replace('/', '.');
            try {
                byte[] result = transformer.transformClassBytes(className, className, bytes);
                return result == bytes ? null : result;
            } catch (Throwable t) {
                // The JVM would swallow this and define the class unpatched: stop here instead. The report goes
                // to the process's own stderr, as System.err may be a capture (surefire's) that the halt would lose.
                System.out.flush();
                System.err.flush();
                PrintStream err = new PrintStream(new FileOutputStream(FileDescriptor.err), true);
                err.println("[Knot] Mixin could not transform " + className + ", halting the JVM");
                t.printStackTrace(err);
                Runtime.getRuntime().halt(1);
                return null;
            }
        }
    }
}
