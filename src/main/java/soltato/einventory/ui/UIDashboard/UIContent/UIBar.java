/*
 * A one-line search field that tracks its own focus and builds a query string from typed
 * characters and backspace. Each render draws a translucent backing rectangle, then the query or a
 * placeholder, then a blinking cursor while focused. onClick must run for the field to gain focus,
 * since onChar and onKey ignore input until it has.
 */
package soltato.einventory.ui.UIDashboard.UIContent;

import soltato.einventory.Util.Color.Color;
import soltato.einventory.ui.UIRenderBatch.UIEngine.UIRenderer2D;
import soltato.einventory.ui.UIRenderBatch.UITextEngine;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class UIBar {
    private float x, y, width, height;
    private String query = "";
    private long lastTypeTime = 0;
    private boolean isFocused = false;

    public UIBar(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void render(class_332 context, UIRenderer2D renderer, class_327 textRenderer) {
        renderer.drawRect(context.method_51448(), x, y, width, height, Color.BLACK, 102);

        // The placeholder shows only when the field is both empty and unfocused, so an empty field
        // shows nothing once clicked.
        String display = query.isEmpty() && !isFocused ? "Search..." : query;
        float textW = textRenderer.method_1727(display);
        UITextEngine.drawWhite(context, textRenderer, display, x + 10 + (textW / 2), y + (height / 2) - 4f, renderer.getOpacity(), 105.0f);

        // The cursor shows for the first 500 ms of each wall-clock second, and also for 300 ms
        // after any edit, so it stays solid while the user types.
        if (isFocused && (System.currentTimeMillis() % 1000 < 500 || System.currentTimeMillis() - lastTypeTime < 300)) {
            float cursorX;
            if (query.isEmpty()) {
                cursorX = x + 10;
            } else {
                // One pixel past the text end. With x = 20 and textW = 30 it lands at 61.
                cursorX = x + 10 + textW + 1;
            }
            renderer.drawRect(context.method_51448(), cursorX, y + 4, 1, height - 8, Color.WHITE, 106.0f);
        }
    }

    public void onChar(char chr) {
        // Codes below 32 are control characters such as newline or backspace and are not added;
        // deletion goes through onKey instead.
        if (isFocused && chr >= 32) {
            query += chr;
            lastTypeTime = System.currentTimeMillis();
        }
    }

    public void onKey(int keyCode) {
        if (isFocused && keyCode == GLFW.GLFW_KEY_BACKSPACE && !query.isEmpty()) {
            query = query.substring(0, query.length() - 1);
            lastTypeTime = System.currentTimeMillis();
        }
    }

    public void onClick(double mouseX, double mouseY) {
        // Every click resets focus, so clicking anywhere outside the rectangle (edges included)
        // unfocuses the field.
        isFocused = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public String getQuery() { return query; }

    public void setPos(float x, float y) { this.x = x; this.y = y; }
    public void setWidth(float width) { this.width = width; }
}
