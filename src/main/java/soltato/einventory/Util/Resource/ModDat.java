/*
 * Shared client constants: the mod id, translation keys for settings labels and tooltips, default
 * hue and opacity, and the length of the sound mute.
 */
package soltato.einventory.Util.Resource;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModDat {

    public static final String MOD_ID = "smartinventory";


    /**
     * These key strings spell out smartinventory literally rather than building on MOD_ID, so
     * changing MOD_ID leaves them as they are.
     */
    public static final String KEY_SETTINGS_TITLE = "gui.smartinventory.settings_title";


    public static final String KEY_AUTO_SORT = "gui.smartinventory.auto_sort";
    public static final String KEY_SILENT_TRASH = "gui.smartinventory.silent_trash";
    public static final String KEY_THEME_COLOR = "gui.smartinventory.theme_color";


    public static final float DEFAULT_HUE = 0.5f;
    public static final float DEFAULT_OPACITY = 0.8f;
    /**
     * MixinClientPlayer writes this to DataConfig.muteTicks after its overflow drop clicks,
     * replacing the 10 that MixinInteractionManager sets for each click.
     */
    public static final int MUTE_DURATION_TICKS = 40;

    @Environment(EnvType.CLIENT)
    public static class Tooltips {
        public static final String AUTO_SORT = "tooltip.smartinventory.auto_sort_info";
        public static final String COMPACT = "tooltip.smartinventory.compact_info";
        public static final String SILENT = "tooltip.smartinventory.silent_info";
        public static final String THEME = "tooltip.smartinventory.theme_info";
        public static final String OPACITY = "tooltip.smartinventory.opacity_info";
    }
}
