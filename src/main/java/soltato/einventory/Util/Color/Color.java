/*
 * Immutable ARGB colour value with float channel accessors, fixed colour constants and a set of
 * reassignable THEME_* statics. updateTheme rebuilds most theme colours from a single hue. Because
 * it assigns new Color objects instead of changing existing ones, any caller that kept an earlier
 * THEME_* reference keeps the old colour.
 */
package soltato.einventory.Util.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Color {

    public static final Color WHITE = new Color(0xFFFFFFFF);
    public static final Color BLACK = new Color(0xFF000000);
    public static final Color RED   = new Color(0xFFFF5555);
    public static final Color GREEN = new Color(0xFF55FF55);
    public static final Color BLUE  = new Color(0xFF5555FF);
    public static final Color GRAY  = new Color(0xFF808080);

    public static Color THEME_BG       = new Color(0xFF000000);
    public static Color THEME_TOPBAR   = new Color(0xFF0F111A);
    public static Color THEME_GLOW     = new Color(0xFF00E5FF);
    public static Color THEME_ROW_A    = new Color(0x880F111A);
    public static Color THEME_ROW_B    = new Color(0x88161924);
    /**
     * updateTheme never reassigns this one, so it keeps its initial value whatever the hue.
     */
    public static Color THEME_ROW_C    = new Color(0xFF1E2233);

    private final float r, g, b, a;
    private final int hex;

    /**
     * The int is read as 0xAARRGGBB, and the 0xFF masks drop the sign bits that >> copies in for
     * alpha values of 0x80 and above. Example: 0xFFFF5555 gives a = 1.0, r = 1.0, and g = b =
     * 85/255 ≈ 0.333.
     */
    public Color(int hex) {
        this.hex = hex;
        this.a = ((hex >> 24) & 0xFF) / 255.0f;
        this.r = ((hex >> 16) & 0xFF) / 255.0f;
        this.g = ((hex >> 8) & 0xFF) / 255.0f;
        this.b = (hex & 0xFF) / 255.0f;
    }

    /**
     * HSBtoRGB uses only the fractional part of the hue, so 1.25 gives the same colours as 0.25.
     * Its result already carries an opaque alpha byte, so the translucent colours mask that byte
     * off before setting their own.
     */
    public static void updateTheme(float hue) {
        int glow = java.awt.Color.HSBtoRGB(hue, 0.8f, 1.0f);
        THEME_GLOW = new Color(0xFF000000 | glow);

        int topbar = java.awt.Color.HSBtoRGB(hue, 0.8f, 0.15f);
        THEME_TOPBAR = new Color(0xFF000000 | topbar);

        int bg = java.awt.Color.HSBtoRGB(hue, 0.5f, 0.05f);
        // 0xCC is an alpha of 204/255 ≈ 0.8. The two row colours below use 0x88, which is 136/255
        // ≈ 0.53.
        THEME_BG = new Color(0xCC000000 | (bg & 0x00FFFFFF));

        int rowA = java.awt.Color.HSBtoRGB(hue, 0.4f, 0.12f);
        THEME_ROW_A = new Color(0x88000000 | (rowA & 0x00FFFFFF));

        int rowB = java.awt.Color.HSBtoRGB(hue, 0.4f, 0.08f);
        THEME_ROW_B = new Color(0x88000000 | (rowB & 0x00FFFFFF));
    }

    public float getRed() { return r; }
    public float getGreen() { return g; }
    public float getBlue() { return b; }
    public float getAlpha() { return a; }
    public int getHex() { return hex; }
    /**
     * Returns the same int as getHex.
     */
    public int getPacked() { return hex; }

    /**
     * The alpha is clamped to 0..255 before it replaces the top byte, and the RGB part is kept.
     * For example, 300 becomes 255 and -5 becomes 0.
     */
    public static Color applyAlpha(Color color, int alpha) {
        int newHex = (Math.max(0, Math.min(255, alpha)) << 24) | (color.getHex() & 0x00FFFFFF);
        return new Color(newHex);
    }
}
