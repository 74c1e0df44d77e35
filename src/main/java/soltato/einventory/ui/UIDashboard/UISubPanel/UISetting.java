/*
 * A settings panel, hidden until toggle is called, with three switches and a theme hue slider.
 * Each render first compares widget states with DataConfig and pushes any difference (syncSetting
 * for switches, save for the hue), so a click takes effect on the next frame. It then draws a
 * layered glow, the panel body, its header, row labels and widgets. Last, it runs a frame-counted
 * hover tooltip. Clicks are forwarded to the widgets with the panel origin as parent, and
 * mouseReleased ends a slider drag.
 */
package soltato.einventory.ui.UIDashboard.UISubPanel;

import soltato.einventory.Util.Color.Color;
import soltato.einventory.Util.Data.DataConfig;
import soltato.einventory.Util.Data.MouseData;
import soltato.einventory.Util.Keys.Keys;
import soltato.einventory.Util.Resource.ModDat;
import soltato.einventory.ui.UIElements.Buttons.UIToggle;
import soltato.einventory.ui.UIElements.UIColorSlider;
import soltato.einventory.ui.UIElements.UIDrop;
import soltato.einventory.ui.UIRenderBatch.UIEngine.UIRenderer2D;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2477;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class UISetting implements MouseData.InteractionTarget {
    private boolean visible = false;
    private float x = 10;
    private float y = 40;
    private float width = 140;

    private float height = 400;

    private final MouseData internalMouse = new MouseData();
    private final Keys keys = new Keys(ModDat.MOD_ID);

    /**
     * Switch positions are relative to the panel origin passed at render and click time, and each
     * switch starts from the current DataConfig value.
     */
    private final UIToggle silentTrash = new UIToggle(width - 32, 32, 24, 12, DataConfig.isSilent);
    private final UIToggle autoThrow = new UIToggle(width - 32, 62, 24, 12, DataConfig.isThrow);
    private final UIToggle restrictPickup = new UIToggle(width - 32, 92, 24, 12, DataConfig.isRestrictPickup);
    private final UIColorSlider themeSlider = new UIColorSlider(8, 130, 124, 10, DataConfig.themeHue, false);

    private final UIDrop sortMode = new UIDrop(80, 14, List.of("Name", "Amount", "ID"), 0) {
        @Override public void onSelectionChanged(int index) {}
    };

    /**
     * Track which tooltip text was hovered on the previous frame and for how many frames in a row.
     */
    private int hoverTimer = 0;
    private String currentTooltipKey = "";

    public void render(class_332 context, UIRenderer2D renderer, class_327 textRenderer, int mouseX, int mouseY, float delta) {
        // While hidden, nothing syncs or draws, so widget changes cannot reach DataConfig.
        if (!visible) return;
        // Only a mismatch triggers a sync, so an unchanged switch costs nothing per frame.
        if (DataConfig.isRestrictPickup != restrictPickup.getState()) {
            DataConfig.syncSetting("restrict", restrictPickup.getState());
        }
        if (DataConfig.isThrow != autoThrow.getState()) {
            DataConfig.syncSetting("throw", autoThrow.getState());
        }
        if (DataConfig.isSilent != silentTrash.getState()) {
            DataConfig.syncSetting("silent", silentTrash.getState());
        }
        // Assigning the hue before save means the comparison matches again on the next frame, so
        // the hue is saved once per change.
        if (DataConfig.themeHue != themeSlider.getHue()) {
            DataConfig.themeHue = themeSlider.getHue();
            DataConfig.save();
        }
        internalMouse.update(mouseX, mouseY, this);

        // Five rectangles grow outward as alpha falls. For i = 2 the spread is 4.5, so the
        // rectangle is width + 9 wide with alpha 15, at depth 182.
        for (int i = 0; i < 5; i++) {
            float spread = (i + 1) * 1.5f;
            renderer.drawRect(context.method_51448(), x - spread, y - spread, width + (spread * 2), height + (spread * 2), Color.applyAlpha(Color.THEME_GLOW, 25 - (i * 5)), 180.0f + i);
        }

        renderer.drawRect(context.method_51448(), x, y, width, height, Color.THEME_TOPBAR, 190.0f);
        renderer.drawRect(context.method_51448(), x - 0.5f, y - 0.5f, width + 1, height + 1, Color.THEME_GLOW, 189.0f);
        renderer.drawRect(context.method_51448(), x, y, width, 18, Color.THEME_GLOW, 191.0f);

        // Labels are drawn at depth 200, above the panel rectangles at 189–191. The push is undone
        // by the pop below, so the switches are drawn without this offset.
        context.method_51448().method_22903();
        context.method_51448().method_46416(0, 0, 200);

        context.method_51433(textRenderer, "SETTINGS", (int)(x + width / 2 - textRenderer.method_1727("SETTINGS") / 2), (int)(y + 5), 0xFF000000, false);

        drawRow(context, textRenderer, "Silent Trash", y + 33);
        drawRow(context, textRenderer, "Auto Throw", y + 63);
        drawRow(context, textRenderer, "Restrict Pickup", y + 93);

        context.method_51433(textRenderer, "Theme Color", (int)(x + 8), (int)(y + 140), Color.THEME_GLOW.getPacked(), false);
        // The slider gets y + 40 as its parent origin here and in mouseClicked; both must change
        // together, or its hit area drifts from what is drawn.
        themeSlider.render(context, x, y + 40, mouseX, mouseY);

        context.method_51448().method_22909();

        silentTrash.render(context, x, y);
        autoThrow.render(context, x, y);
        restrictPickup.render(context, x, y);

        // The three 24 by 12 areas are tested in order and the first match wins; an empty string
        // means no tooltip.
        String hoveredKey = "";
        if (isMouseOver(mouseX, mouseY, x + width - 32, y + 30, 24, 12)) {
            hoveredKey = "When enabled, this option will silence the pickup sound effects that occur when items are automatically removed.";
        } else if (isMouseOver(mouseX, mouseY, x + width - 32, y + 60, 24, 12)) {
            hoveredKey = "Automatically throws items on the ground when they exceed the specific limits you set in the Smart Inventory.";
        } else if (isMouseOver(mouseX, mouseY, x + width - 32, y + 90, 24, 12)) {
            hoveredKey = "Prevents picking up items that exceed your Smart Inventory limits. §eNote: Only works if the mod is installed on the server.";
        }

        // Tooltip only appears after hovering the same toggle for a few frames
        if (!hoveredKey.isEmpty()) {
            // The first frame on a new text sets the timer to 0, and later frames count up. The
            // timer passes 10 on the 12th consecutive frame, which is when the tooltip first
            // shows.
            if (hoveredKey.equals(currentTooltipKey)) {
                hoverTimer++;
                if (hoverTimer > 10) {
                    drawCustomTooltip(context, textRenderer, mouseX, mouseY, class_2477.method_10517().method_48307(hoveredKey));
                }
            } else {
                currentTooltipKey = hoveredKey;
                hoverTimer = 0;
            }
        } else {
            hoverTimer = 0;
            currentTooltipKey = "";
        }
    }

    /**
     * All four edges are inclusive.
     */
    private boolean isMouseOver(int mx, int my, float x, float y, float w, float h) {
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }
    /**
     * The box spans mx + 10 to mx + 18 + textWidth and sits 14 pixels high just above the cursor,
     * with a 1-pixel accent strip on its left edge. For a text 100 wide it is 108 pixels wide.
     * Depth 500 puts it over the panel.
     */
    private void drawCustomTooltip(class_332 context, class_327 tr, int mx, int my, String text) {
        int textWidth = tr.method_1727(text);

        context.method_51448().method_22903();
        context.method_51448().method_46416(0, 0, 500);

        context.method_25294(mx + 10, my - 16, mx + 18 + textWidth, my - 2, 0xEE101010);
        context.method_25294(mx + 10, my - 16, mx + 11, my - 2, Color.THEME_GLOW.getPacked());

        context.method_51433(tr, text, mx + 15, my - 13, 0xFFFFFF, false);

        context.method_51448().method_22909();
    }

    private void drawRow(class_332 context, class_327 tr, String label, float rowY) {
        context.method_51433(tr, label, (int) (x + 8), (int) rowY, Color.THEME_GLOW.getPacked(), false);
    }

    public UIColorSlider getThemeSlider() {
        return themeSlider;
    }

    /**
     * Hidden panels ignore clicks. Every widget receives the click and does its own bounds test.
     */
    public void mouseClicked(double mx, double my) {
        if (!visible) return;
        internalMouse.onPress(mx, my, this);
        silentTrash.mouseClicked(mx, my, x, y);
        themeSlider.mouseClicked(mx, my, x, y + 40);
        autoThrow.mouseClicked(mx, my, x, y);
        restrictPickup.mouseClicked(mx, my, x, y);
    }
    /**
     * This is not gated on visibility, so a slider drag still ends if the panel was hidden
     * mid-drag.
     */
    public void mouseReleased() {
        internalMouse.onRelease();
        themeSlider.mouseReleased();
    }
    public void setPos(float x, float y) { this.x = x; this.y = y; }
    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public void setSize(float w, float h) {  }
    public float getMinWidth() { return 140; }
    public float getMinHeight() { return 470; }
    /**
     * Only the 18-pixel header strip counts as hovered, not the whole panel.
     */
    public boolean isHovered(double mx, double my) { return mx >= x && mx <= x + width && my >= y && my <= y + 18; }
    /**
     * Both arguments are ignored; the call only flips visibility.
     */
    public void toggle(float sw, float sh) { visible = !visible; }
    public boolean isVisible() { return visible; }
}
