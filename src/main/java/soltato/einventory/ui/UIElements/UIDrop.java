/*
 * A dropdown that shows its selected option, with an arrow marking whether the list is open.
 * Clicking the header toggles the list; while open, each option is a row of height h stacked
 * directly below. Clicking a row selects it, closes the list and calls onSelectionChanged, which
 * subclasses override to react. Position starts at 0,0 until setPos is called and is added to the
 * parent origin passed to render and mouseClicked.
 */
package soltato.einventory.ui.UIElements;

import soltato.einventory.Util.Color.Color;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class UIDrop {
    private float x, y, w, h;
    private final List<String> options;
    private int selectedIndex;
    private boolean open = false;

    /**
     * defaultIndex must be a valid index, because render calls options.get on the selected index
     * every frame.
     */
    public UIDrop(float w, float h, List<String> options, int defaultIndex) {
        this.w = w; this.h = h;
        this.options = options;
        this.selectedIndex = defaultIndex;
    }

    public void render(class_332 context, class_327 tr, float parentX, float parentY, int mx, int my) {
        float absX = parentX + x;
        float absY = parentY + y;

        context.method_25294((int) absX, (int) absY, (int) (absX + w), (int) (absY + h), 0xFF202020);
        context.method_51433(tr, options.get(selectedIndex), (int) absX + 5, (int) absY + (int) (h / 2 - 4), 0xFFFFFF, false);
        context.method_51433(tr, open ? "▲" : "▼", (int) (absX + w - 12), (int) absY + (int) (h / 2 - 4), Color.THEME_GLOW.getPacked(), false);

        if (open) {
            context.method_51448().method_22903();
            // The open list is drawn at depth 500 so it covers widgets below the dropdown.
            context.method_51448().method_46416(0, 0, 500);
            for (int i = 0; i < options.size(); i++) {
                // Rows start one header height down. With absY = 50 and h = 14, option 0 spans
                // 64–78 and option 1 spans 78–92.
                float optY = absY + h + (i * h);
                // A row lights up when the mouse is inside it, edges included.
                int bgColor = (mx >= absX && mx <= absX + w && my >= optY && my <= optY + h) ? 0xFF404040 : 0xFF101010;
                context.method_25294((int) absX, (int) optY, (int) (absX + w), (int) (optY + h), bgColor);
                context.method_51433(tr, options.get(i), (int) absX + 5, (int) optY + (int) (h / 2 - 4), 0xFFCCCCCC, false);
            }
            context.method_51448().method_22909();
        }
    }

    public boolean mouseClicked(double mx, double my, float parentX, float parentY) {
        float absX = parentX + x;
        float absY = parentY + y;

        // A header click returns true whether it opens or closes the list.
        if (mx >= absX && mx <= absX + w && my >= absY && my <= absY + h) {
            this.open = !this.open;
            return true;
        }

        if (open) {
            // Rows share boundary pixels, so a click on a shared edge selects the lower index,
            // which is tested first.
            for (int i = 0; i < options.size(); i++) {
                float optY = absY + h + (i * h);
                if (mx >= absX && mx <= absX + w && my >= optY && my <= optY + h) {
                    selectedIndex = i;
                    open = false;
                    onSelectionChanged(i);
                    return true;
                }
            }
            // A click anywhere else closes the list, yet the method returns false so the caller
            // can still handle that click.
            open = false;
        }
        return false;
    }

    /**
     * Does nothing by default; it is called only when a row is clicked, even if that row was
     * already selected.
     */
    public void onSelectionChanged(int index) {  }

    public void setPos(float x, float y) { this.x = x; this.y = y; }
    public int getSelectedIndex() { return selectedIndex; }
}
