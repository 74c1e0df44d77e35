/*
 * A horizontal slider holding a progress value between 0 and 1, drawn over either a hue gradient
 * or a black-to-white gradient. Positions are relative to a parent origin supplied on every render
 * and click. A click inside the bar sets dragging; while it is set, each render recomputes
 * progress from the mouse x, until mouseReleased clears it. getHue and getProgress return the same
 * value.
 */
package soltato.einventory.ui.UIElements;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_3532;

@Environment(EnvType.CLIENT)
public class UIColorSlider {
    private float x, y, width, height;
    private float progress;
    private boolean dragging = false;
    private final boolean isOpacity;

    /**
     * defaultValue is stored as progress unchanged, so it should already lie between 0 and 1.
     */
    public UIColorSlider(float x, float y, float width, float height, float defaultValue, boolean isOpacity) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.progress = defaultValue;
        this.isOpacity = isOpacity;
    }

    public void render(class_332 context, float parentX, float parentY, int mouseX, int mouseY) {
        float absX = parentX + x;
        float absY = parentY + y;

        // The value follows the mouse only during render. With absX = 18, width 124 and mouseX =
        // 80, the offset is 62, so progress is 0.5; positions past either end clamp to 0 or 1.
        if (dragging) {
            float mouseOffset = mouseX - absX;
            this.progress = class_3532.method_15363(mouseOffset / width, 0.0F, 1.0F);
        }

        if (this.isOpacity) {
            renderOpacityBackground(context, (int)absX, (int)absY);
        } else {
            renderRainbowBackground(context, (int)absX, (int)absY);
        }

        // The handle is a dark 4-pixel strip under a white 2-pixel strip, each reaching 2 pixels
        // above and below the bar.
        int selectorX = (int) (absX + (progress * width));
        context.method_25294(selectorX - 2, (int) absY - 2, selectorX + 2, (int) (absY + height + 2), 0xAA000000);
        context.method_25294(selectorX - 1, (int) absY - 2, selectorX + 1, (int) (absY + height + 2), 0xFFFFFFFF);
    }

    private void renderRainbowBackground(class_332 context, int absX, int absY) {
        // One 1-pixel column per step, with hue i / width at saturation 0.8 and brightness 0.9;
        // OR-ing 0xFF000000 keeps each column opaque.
        for (int i = 0; i < (int) width; i++) {
            float h = i / this.width;
            int rgb = Color.HSBtoRGB(h, 0.8f, 0.9f);
            context.method_25294(absX + i, absY, absX + i + 1, absY + (int) height, 0xFF000000 | rgb);
        }
    }

    private void renderOpacityBackground(class_332 context, int absX, int absY) {
        for (int i = 0; i < (int) width; i++) {
            float p = i / this.width;
            // For width 124 and i = 62, p is 0.5, giving grey 127 (0x7F7F7F) in all three
            // channels.
            int colorVal = (int) (p * 255);
            int rgb = (colorVal << 16) | (colorVal << 8) | colorVal;
            context.method_25294(absX + i, absY, absX + i + 1, absY + (int) height, 0xFF000000 | rgb);
        }
    }

    public void mouseClicked(double mx, double my, float px, float py) {
        float absX = px + x;
        float absY = py + y;
        // Edges are inclusive. A click outside leaves dragging unchanged rather than clearing it.
        if (mx >= absX && mx <= absX + width && my >= absY && my <= absY + height) {
            this.dragging = true;
        }
    }

    public void mouseReleased() { this.dragging = false; }
    public float getProgress() { return progress; }
    public float getHue() { return progress; }
}
