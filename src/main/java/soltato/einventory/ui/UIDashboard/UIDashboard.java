/*
 * A client screen that lists items, one row each, with a slider per row setting a limit from 0 to
 * 2240, plus a search filter, a scrolled list and a settings overlay. method_25426 builds the
 * search bar, ListData and sliders. Each frame applies the theme, refilters and rebuilds sliders
 * when the query changes, then draws the rows shifted by the shared scroll value. Input goes first
 * to the open settings panel, then to an editing slider, then to the search bar. Closing saves
 * DataConfig.
 */
package soltato.einventory.ui.UIDashboard;

import com.mojang.blaze3d.systems.RenderSystem;

import soltato.einventory.Util.Color.Color;
import soltato.einventory.Util.Data.Data;
import soltato.einventory.Util.Data.DataConfig;
import soltato.einventory.Util.Data.ListData;
import soltato.einventory.Util.Data.MouseData;
import soltato.einventory.ui.UIDashboard.UISubPanel.UISetting;
import soltato.einventory.ui.UIElements.Buttons.UISlidable;
import soltato.einventory.ui.UIElements.UISearchBar;
import soltato.einventory.ui.UIRenderBatch.UIEngine.UIRenderer2D;
import soltato.einventory.ui.UIRenderBatch.UITextEngine;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class UIDashboard extends class_437 {
    private final UIRenderer2D renderer = new UIRenderer2D(1.0f, 0.1f);
    private final MouseData mouseHandler = new MouseData();
    private final UISetting settingsPanel = new UISetting();

    /**
     * Parallel to listData.getFiltered(): slider i belongs to row i. It stays null until
     * method_25426 runs, which is why the input handlers check it.
     */
    private UISlidable[] listSliders;
    private UISearchBar searchBar;
    private ListData listData;

    public UIDashboard() { super(class_2561.method_43471(Data.KEY_TITLE)); }

    @Override
    protected void method_25426() {
        this.searchBar = new UISearchBar(15, 45, this.field_22789 - 30, 22);
        this.listData = new ListData();
        // The visible list height is field_22790 - 85. The same figure is passed after
        // refiltering, so the maximum scroll is computed the same way in both places.
        this.listData.calculateScroll(this.field_22790 - 85);
        refreshSliders();
        settingsPanel.setPos(20,40);
    }

    /**
     * Builds one slider per filtered row, starting from the item's entry in Data.SAVED_LIMITS, or
     * 0 if there is none. The range 0 to 2240 matches the fallback in PlayerLimits.getLimit. The y
     * of -100 is only a placeholder, because render and click both set the real y before use. The
     * slider sits 180 px in from the right edge and is 150 px wide.
     */
    private void refreshSliders() {
        int size = listData.getFiltered().size();
        listSliders = new UISlidable[size];
        for (int i = 0; i < size; i++) {
            String itemName = listData.getFiltered().get(i).item.method_7876();
            int savedVal = Data.SAVED_LIMITS.getOrDefault(itemName, 0);
            float anchorX = this.field_22789 - 180;
            listSliders[i] = new UISlidable(anchorX, -100, 150, 14, savedVal, 0, 2240);
            listSliders[i].setLinkedItem(itemName);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // While the panel is open, the theme follows its hue slider live; otherwise it uses the
        // stored DataConfig.themeHue.
        if (settingsPanel.isVisible()) Color.updateTheme(settingsPanel.getThemeSlider().getHue());
        else Color.updateTheme(DataConfig.themeHue);

        // This calls the empty override at the end of the class, so nothing is drawn here; the
        // black rect below is the backdrop.
        this.method_25420(context,mouseX,mouseY, delta);
        mouseHandler.updateLerp();
        mouseHandler.update(mouseX, mouseY, null);

        // Render Frame:
        renderer.tick(true, delta);
        // Drags are applied from the cursor x before drawing, so each frame shows the slider value
        // as it is being dragged.
        if (listSliders != null) for (UISlidable s : listSliders) s.handleDrag(mouseX);

        renderer.drawRect(context.method_51448(), 0, 0, this.field_22789, this.field_22790, Color.BLACK, 100f);
        renderer.drawRect(context.method_51448(), 0, 0, this.field_22789, 32, Color.THEME_TOPBAR, 255f);
        renderer.drawRect(context.method_51448(), 0, 31, this.field_22789, 1.5f, Color.THEME_GLOW, 102f);

        String titleStr = class_2561.method_43471(Data.KEY_TITLE).getString();
        // Centres the title: drawWhite takes the text's centre, so x is the middle of the screen.
        // For example, width 400 and text 60 draw the title from x = 170.
        float titleX = this.field_22789 / 2f;
        UITextEngine.drawWhite(context, this.field_22793, titleStr, titleX, 11, 1.0f, 105f);

        String settingsLabel = class_2561.method_43471(Data.KEY_SETTINGS).getString();
        int settingsWidth = this.field_22793.method_1727(settingsLabel);
        // The label is right-aligned 15 px from the edge. For example, width 400 and a label 50
        // wide give a hover box from x 335 to 385, y 11 to 21.
        float settingsBtnX = this.field_22789 - settingsWidth - 15;
        boolean isHoveringSettings = mouseX >= settingsBtnX && mouseX <= settingsBtnX + settingsWidth && mouseY >= 11 && mouseY <= 21;
        int settingsColor = isHoveringSettings ? Color.THEME_GLOW.getPacked() : 0xFFFFFFFF;
        context.method_51433(this.field_22793, settingsLabel, (int)settingsBtnX, 11, settingsColor, true);

        // Bounds are reset every frame, so a resized screen is picked up without rebuilding the
        // bar.
        searchBar.updateBounds(15, 45, this.field_22789 - 30, this.field_22790 - 85);
        // Scrollbar dragging is suspended while the panel covers the list.
        if (!settingsPanel.isVisible()) searchBar.handleMouseDrag(mouseY, listData.getMaxScroll(), mouseHandler);
        searchBar.render(context, renderer, this.field_22793, mouseHandler.getScroll(), listData.getMaxScroll(), mouseHandler);

        // Refilter only when the query changed, keeping the scroll within the new maximum. Sliders
        // must be rebuilt in the same step or slider indices stop matching rows.
        if (!searchBar.getQuery().equals(listData.getLastQuery())) {
            listData.updateFiltering(searchBar.getQuery());
            listData.calculateScroll(this.field_22790 - 85);
            // Re-applies the current target scroll against the new maximum, so a shorter filtered
            // list cannot be left scrolled past its end.
            mouseHandler.setScroll(mouseHandler.getTargetScroll(), listData.getMaxScroll());
            refreshSliders();
        }

        float listStartY = 75;
        context.method_51448().method_22903();
        // Rows are drawn at unscrolled y inside this translation. visualY repeats the shift only
        // to cull rows: for example, scroll 52 and i = 4 give rY 179 and visualY 127, so that row
        // is drawn.
        context.method_51448().method_46416(0, -mouseHandler.getScroll(), 0);

        for (int i = 0; i < listData.getFiltered().size(); i++) {
            float rY = listStartY + i * 26f;
            float visualY = rY - mouseHandler.getScroll();
            if (visualY >= listStartY - 5 && visualY < this.field_22790) {
                Color rowColor = (i % 2 == 0) ? Color.THEME_ROW_A : Color.THEME_ROW_B;
                renderer.drawRect(context.method_51448(), 10, rY, this.field_22789 - 20, 24, rowColor, 101f);
                listData.getFiltered().get(i).render(context, renderer, this.field_22793, 25, rY + 5);

                if (i < listSliders.length) {
                    // Uses the unscrolled rY because the matrix is already translated. Click
                    // handling instead uses the scrolled y in screen space, so both land on the
                    // same pixels.
                    listSliders[i].setY(rY + 5);
                    listSliders[i].render(context, renderer, this.field_22793, mouseX);
                }
            }
        }
        // Popped before the overlay so that the panel is not scrolled with the list.
        context.method_51448().method_22909();

        // Render SubPanel
        if (settingsPanel.isVisible()) {
            // Dims everything below the 32 px top bar, at depth 180, above the rows drawn at 101.
            renderer.drawRect(context.method_51448(), 0, 32, this.field_22789, this.field_22790, Color.applyAlpha(Color.BLACK, 161), 180);
            settingsPanel.render(context, renderer, this.field_22793, mouseX, mouseY, delta);
        }

        // Resetting the shader colour before and after the super call keeps tints from leaking
        // into or out of it.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        super.method_25394(context, mouseX, mouseY, delta);

        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // While the panel is open, it takes every click and the click is consumed, so the list and
        // search bar get none.
        if (settingsPanel.isVisible()) { settingsPanel.mouseClicked(mouseX, mouseY); return true; }

        String settingsLabel = class_2561.method_43471(Data.KEY_SETTINGS).getString();
        int settingsWidth = this.field_22793.method_1727(settingsLabel);
        // The click zone is wider than the hover box: from 20 px left of the label to the right
        // edge, anywhere in the top 32 px.
        if (mouseX >= this.field_22789 - settingsWidth - 20 && mouseX <= this.field_22789 && mouseY <= 32) {
            settingsPanel.toggle(this.field_22789, this.field_22790);
            return true;
        }

        // Any click that passes here ends every slider's edit mode; a slider that is hit below can
        // turn it back on.
        if (listSliders != null) for (UISlidable s : listSliders) s.setEditing(false);

        float listStartY = 75;
        for (int i = 0; i < listData.getFiltered().size(); i++) {
            float currentRY = listStartY + i * 26f - mouseHandler.getScroll();
            if (i < listSliders.length) {
                listSliders[i].setY(currentRY + 5);
                // Clicks above y 75 are ignored, so sliders scrolled up under the search area
                // cannot be hit.
                if (mouseY >= listStartY && mouseY <= this.field_22790) {
                    if (listSliders[i].mouseClicked(mouseX, mouseY)) return true;
                }
            }
        }
        return searchBar.handleMouseClick(mouseX, mouseY, mouseHandler.getScroll(), listData.getMaxScroll());
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (settingsPanel.isVisible()) return false;
        // Only the first slider in edit mode receives typed characters; the search bar gets them
        // only when no slider is editing.
        if (listSliders != null) for (UISlidable s : listSliders) if (s.isEditing()) return s.onCharTyped(chr);
        return searchBar.onChar(chr);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape first closes the panel, then ends a slider edit. Otherwise it falls through to
        // the handling below like any other key.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            if (settingsPanel.isVisible()) { settingsPanel.toggle(this.field_22789, this.field_22790); return true; }
            if (listSliders != null) {
                for (UISlidable slider : listSliders) {
                    if (slider.isEditing()) { slider.setEditing(false); return true; }
                }
            }
        }

        // While a slider is editing, it receives every key and its result is returned, so neither
        // the search bar nor super sees the key.
        if (listSliders != null) for (UISlidable slider : listSliders) if (slider.isEditing()) return slider.onKeyPressed(keyCode);
        if (!settingsPanel.isVisible() && searchBar.onKey(keyCode)) return true;
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // The release goes to every control regardless of position, so drags end even when the
        // button is released elsewhere.
        if (listSliders != null) for (UISlidable s : listSliders) s.mouseReleased();
        settingsPanel.mouseReleased();
        searchBar.release();
        return true;
    }


    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Wheel input is ignored while the panel is open, but it is still reported as handled.
        if (!settingsPanel.isVisible()) mouseHandler.onScroll(verticalAmount, listData.getMaxScroll());
        return true;
    }

    /**
     * Clears the query and saves DataConfig before super closes the screen; this class saves
     * settings nowhere else.
     */
    @Override public void method_25419() { this.searchBar.setQuery(""); DataConfig.save(); super.method_25419(); }
    @Override public boolean method_25421() { return false; }
    @Override public void method_25420(class_332 ctx, int mx, int my, float delta) {}
}
