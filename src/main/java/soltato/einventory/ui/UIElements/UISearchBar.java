/*
 * A search field with a vertical scrollbar for a list whose scroll offset lives in a MouseData
 * passed in. The query is static, so every instance shares one text, and it survives a new bar
 * being created. Render, handleMouseClick and handleMouseDrag each recompute the same thumb
 * geometry from height and maxScroll, so any change to it must be made in all three. A click
 * focuses the 20-pixel field or grabs the thumb; dragging converts mouse y into a scroll offset
 * sent to setScroll; release ends the drag.
 */
package soltato.einventory.ui.UIElements;

import soltato.einventory.Util.Color.Color;
import soltato.einventory.Util.Data.MouseData;
import soltato.einventory.ui.UIRenderBatch.UIEngine.UIRenderer2D;
import soltato.einventory.ui.UIRenderBatch.UITextEngine;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class UISearchBar {
    private float x, y, width, height;
    /**
     * Static, so assigning it from any instance, or through setQuery, changes what all instances
     * show and filter by.
     */
    private static String query = "";
    private boolean isFocused = false;
    private long lastTypeTime = 0;

    private boolean isDragging = false;
    private float grabY = 0;

    public UISearchBar(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void render(class_332 context, UIRenderer2D renderer, class_327 textRenderer, float currentScroll, float maxScroll, MouseData mouseHandler) {
        // The text field is always 20 pixels tall; height sets only the scroll track below it.
        renderer.drawRect(context.method_51448(), x, y, width, 20, Color.GRAY, 102);

        String display = query.isEmpty() && !isFocused ? "Search..." : query;
        float textW = textRenderer.method_1727(display);
        UITextEngine.drawWhite(context, textRenderer, display, x + 10 + (textW / 2), y + 6, renderer.getOpacity(), 105.0f);

        // The cursor shows in the first half of each second, or for 300 ms after an edit.
        if (isFocused && (System.currentTimeMillis() % 1000 < 500 || System.currentTimeMillis() - lastTypeTime < 300)) {
            float cursorX = query.isEmpty() ? x + 10 : (x + 10 + textRenderer.method_1727(query));
            renderer.drawRect(context.method_51448(), cursorX, y + 4, 1, 12, Color.WHITE, 106.0f);
        }

        // With nothing to scroll, no track or thumb is drawn, and clicks cannot start a drag.
        if (maxScroll <= 0) return;

        float scrollTrackY = y + 30;
        float scrollTrackH = height;

        // The thumb's share of the track equals the visible share of the content, with a minimum
        // of 20. For height 200 and maxScroll 600, that is 200 × 200/800 = 50, leaving a range of
        // 150. A scroll of 300 puts the thumb 75 below the track top.
        float thumbHeight = Math.max(20f, scrollTrackH * (scrollTrackH / (scrollTrackH + maxScroll)));
        float scrollRange = scrollTrackH - thumbHeight;
        float thumbY = scrollTrackY + (currentScroll / maxScroll * scrollRange);

        renderer.drawRect(context.method_51448(), x + width - 5, scrollTrackY, 4, scrollTrackH, Color.applyAlpha(Color.BLACK, 150), 110.0f);

        // The thumb turns white while it is being dragged.
        Color thumbColor = isDragging ? Color.WHITE : Color.BLACK;
        renderer.drawRect(context.method_51448(), x + width - 5, thumbY, 4, thumbHeight, thumbColor, 111.0f);
    }

    /**
     * Always returns false, so the caller never treats the key as consumed here.
     */
    public boolean onChar(char chr) {
        if (isFocused && chr >= 32) {
            query += chr;
            lastTypeTime = System.currentTimeMillis();
        }
        return false;
    }

    public boolean onKey(int keyCode) {
        if (isFocused && keyCode == GLFW.GLFW_KEY_BACKSPACE && !query.isEmpty()) {
            query = query.substring(0, query.length() - 1);
            lastTypeTime = System.currentTimeMillis();
        }
        return false;
    }

    public boolean handleMouseClick(double mx, double my, float currentScroll, float maxScroll) {
        // Focus is set by every click, so clicking outside the field, even on the thumb, unfocuses
        // it.
        this.isFocused = mx >= x && mx <= x + width && my >= y && my <= y + 20;

        if (maxScroll <= 0) return false;

        float scrollTrackY = y + 30;
        float scrollTrackH = height;
        float thumbHeight = Math.max(20f, scrollTrackH * (scrollTrackH / (scrollTrackH + maxScroll)));
        float thumbY = scrollTrackY + (currentScroll / maxScroll * (scrollTrackH - thumbHeight));

        // The grab area starts 8 pixels from the right edge, wider than the 4-pixel thumb drawn 5
        // pixels in.
        if (mx >= x + width - 8 && mx <= x + width && my >= thumbY && my <= thumbY + thumbHeight) {
            this.isDragging = true;
            // Storing where inside the thumb the click landed keeps the thumb from jumping to put
            // its top under the cursor.
            this.grabY = (float) my - thumbY;
            return true;
        }

        return false;
    }

    public void handleMouseDrag(double my, float maxScroll, MouseData mouseHandler) {
        if (isDragging) {
            float scrollTrackY = y + 30;
            float scrollTrackH = height;
            float thumbHeight = Math.max(20f, scrollTrackH * (scrollTrackH / (scrollTrackH + maxScroll)));
            float scrollRange = scrollTrackH - thumbHeight;

            // Using the earlier example, a grab 10 pixels into the thumb with the mouse at 115
            // below the track top gives 75, and 75 / 150 × 600 is a scroll of 300.
            float mouseRelY = (float) my - scrollTrackY - grabY;
            float newScroll = (mouseRelY / scrollRange) * maxScroll;
            // maxScroll is passed along with the new value; this bar stores no scroll itself.
            mouseHandler.setScroll(newScroll, maxScroll);
        }
    }

    public void setQuery(String text) {
        query = text;
    }

    /**
     * Must be called on mouse release, or the thumb keeps following the mouse on later drags.
     */
    public void release() { isDragging = false; }
    public String getQuery() { return query; }
    public void updateBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
