// Stand-in for Fabric Loader's FabricLoader: only the config directory is offered.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.Knot;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return Knot.LOADER;
    }

    /** The game directory's "config" folder (the working directory's before {@link Knot#boot}). */
    Path getConfigDir();
}
