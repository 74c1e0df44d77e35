/*
 * Draws text horizontally centred on x at depth z, with opacity from 0 to 1 turned into the alpha
 * byte. The white and red helpers pass a fixed RGB to renderSolid, which draws the whole string at
 * once. drawRainbow draws one character at a time, each coloured by sine waves of the current
 * time, so the colours shift along the text and over time.
 */
package soltato.einventory.ui.UIRenderBatch;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class UITextEngine {
    public static void drawWhite(class_332 context, class_327 renderer, String text, float x, float y, float opacity, float z) {
        renderSolid(context, renderer, text, x, y, opacity, z, 0xFFFFFF);
    }

    public static void drawRed(class_332 context, class_327 renderer, String text, float x, float y, float opacity, float z) {
        renderSolid(context, renderer, text, x, y, opacity, z, 0xFF0000);
    }

    public static void drawRainbow(class_332 context, class_327 renderer, String text, float x, float y, float opacity, float z) {
        if (text == null || text.isEmpty() || opacity * 255.0f < 4) {
            return;
        }

        // Opacity 0.5 gives 127, so alpha is 0x7F000000.
        int alpha = ((int)(opacity * 255.0f)) << 24;
        // Centres on x. A string 40 wide drawn at x 100 starts at 80.
        float startX = x - (renderer.method_1727(text) / 2.0f);

        context.method_51448().method_22903();
        context.method_51448().method_46416(0.0f, 0.0f, z);

        float currentX = startX;
        for (int i = 0; i < text.length(); i++) {
            String letter = String.valueOf(text.charAt(i));

            // Each letter is 0.2 seconds ahead of the one before. The phases 0, 2 and 4 offset
            // red, green and blue, so colour bands move along the text.
            double time = (System.currentTimeMillis() / 1000.0) + (i * 0.2);
            // The sine term spans -127 to 127, so each channel stays between 1 and 255.
            int r = (int)(Math.sin(time * 3.0 + 0) * 127 + 128);
            int g = (int)(Math.sin(time * 3.0 + 2) * 127 + 128);
            int b = (int)(Math.sin(time * 3.0 + 4) * 127 + 128);

            context.method_51433(renderer, letter, (int)currentX, (int)y, alpha | (r << 16) | (g << 8) | b, false);
            // Advances by each letter's own measured width, so the run starts from the position
            // centred on the whole string's width.
            currentX += renderer.method_1727(letter);
        }

        context.method_51448().method_22909();
    }

    private static void renderSolid(class_332 context, class_327 renderer, String text, float x, float y, float opacity, float z, int colorRGB) {
        // Null text, empty text or an opacity giving alpha below 4 draws nothing: the text renderer
        // would draw alpha 0..3 fully opaque.
        if (text == null || text.isEmpty() || opacity * 255.0f < 4) {
            return;
        }

        // Masking keeps any high byte in colorRGB from overriding alpha. drawRed at opacity 1
        // gives 0xFFFF0000.
        int color = (((int)(opacity * 255.0f)) << 24) | (colorRGB & 0xFFFFFF);
        float startX = x - (renderer.method_1727(text) / 2.0f);

        context.method_51448().method_22903();
        context.method_51448().method_46416(0.0f, 0.0f, z);
        context.method_51433(renderer, text, (int)startX, (int)y, color, false);
        context.method_51448().method_22909();
    }
}
