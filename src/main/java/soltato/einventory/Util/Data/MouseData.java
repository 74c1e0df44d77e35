/*
 * Tracks one drag or resize gesture on an InteractionTarget and a smoothed scroll position.
 * onPress picks the mode, update applies it on each call until onRelease clears it. onScroll and
 * setScroll move a clamped target scroll, and updateLerp eases the displayed value toward it.
 * updateLerp must be called repeatedly for getScroll to catch up.
 */
package soltato.einventory.Util.Data;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MouseData {
    private float dragX, dragY;
    private boolean isDragging = false;
    private boolean isResizing = false;

    private float scrollAmount = 0;
    private float lerpScrollAmount = 0;
    private final float smoothFactor = 0.2f;

    @Environment(EnvType.CLIENT)
    public interface InteractionTarget {
        float getX(); float getY(); float getWidth(); float getHeight();
        float getMinWidth(); float getMinHeight();
        void setPos(float x, float y); void setSize(float w, float h);
        boolean isHovered(double mouseX, double mouseY);
    }

    public void onPress(double mouseX, double mouseY, InteractionTarget target) {
        if (target == null) return;
        // The resize zone is a 15 px square at the bottom-right corner, tested first so it wins
        // over dragging. For a target at x = 100 with width 200, mouseX must be 285..300.
        boolean inResizeZone = mouseX >= target.getX() + target.getWidth() - 15
                && mouseX <= target.getX() + target.getWidth()
                && mouseY >= target.getY() + target.getHeight() - 15
                && mouseY <= target.getY() + target.getHeight();
        if (inResizeZone) {
            isResizing = true;
        } else if (target.isHovered(mouseX, mouseY)) {
            isDragging = true;
            // Storing the grab offset keeps the grabbed point under the cursor while dragging.
            dragX = (float) (mouseX - target.getX());
            dragY = (float) (mouseY - target.getY());
        }
    }

    public void onRelease() { isDragging = false; isResizing = false; }
    public void updateLerp() {
        if (Math.abs(lerpScrollAmount - scrollAmount) > 0.1f) {
            // Each call covers 20% of the remaining gap. From 0 toward 100 that gives 20, 36,
            // 48.8, and so on, and the value snaps once the gap is 0.1 or less.
            lerpScrollAmount += (scrollAmount - lerpScrollAmount) * smoothFactor;
        } else {
            lerpScrollAmount = scrollAmount;
        }
    }

    public void update(double mouseX, double mouseY, InteractionTarget target) {
        if (target == null) return;
        if (isResizing) {
            // Size runs from the target's top-left to the cursor, raised to the minimum with no
            // upper bound.
            float newW = (float) (mouseX - target.getX());
            float newH = (float) (mouseY - target.getY());
            target.setSize(Math.max(target.getMinWidth(), newW), Math.max(target.getMinHeight(), newH));
        } else if (isDragging) {
            target.setPos((float) mouseX - dragX, (float) mouseY - dragY);
        }
    }

    public void onScroll(double amount, float maxScroll) {
        // One scroll unit moves 20 px, and a positive amount lowers the offset.
        scrollAmount -= (float) (amount * 20.0);
        clamp(maxScroll);
    }

    public void setScroll(float value, float maxScroll) {
        this.scrollAmount = value;
        clamp(maxScroll);
    }

    /**
     * The upper check runs last, so a negative maxScroll leaves scrollAmount equal to it.
     */
    private void clamp(float maxScroll) {
        if (scrollAmount < 0) scrollAmount = 0;
        if (scrollAmount > maxScroll) scrollAmount = maxScroll;
    }

    /**
     * Returns the eased value used for drawing, while getTargetScroll returns the clamped target.
     */
    public float getScroll() { return lerpScrollAmount; }
    public float getTargetScroll() { return scrollAmount; }
}
