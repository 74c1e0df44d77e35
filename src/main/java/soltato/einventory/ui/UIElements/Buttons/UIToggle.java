/*
 * Draws an on/off switch placed relative to a parent origin that the caller passes on each render
 * and click. render shows one of two textures sized to the switch's bounds at depth 210.
 * mouseClicked tests the same rectangle, flips the state and plays a click sound on a hit.
 * getState reads the current state.
 */
package soltato.einventory.ui.UIElements.Buttons;

import com.mojang.blaze3d.systems.RenderSystem;

import soltato.einventory.Util.Data.Link;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_1144;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;

@Environment(EnvType.CLIENT)
public class UIToggle {
    private static final class_2960 ON_TEX = Link.assets("textures/gui/toggle_on.png");
    private static final class_2960 OFF_TEX = Link.assets("textures/gui/toggle_off.png");

    private float relX;
    private float relY;
    private float width;
    private float height;

    /**
     * Changes only in mouseClicked after the constructor sets it.
     */
    private boolean state;

    public UIToggle(float relX, float relY, float width, float height, boolean initialState) {
        this.relX = relX;
        this.relY = relY;
        this.width = width;
        this.height = height;
        this.state = initialState;
    }

    public void render(class_332 context, float parentX, float parentY) {
        // Position is the parent origin plus the offset, truncated to whole pixels for drawing.
        int renderX = (int)(parentX + relX);
        int renderY = (int)(parentY + relY);

        class_2960 currentTexture = state ? ON_TEX : OFF_TEX;

        // Resets the shader colour to opaque white so a tint left by earlier drawing does not
        // colour the texture.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        context.method_51448().method_22903();
        context.method_51448().method_46416(0.0f, 0.0f, 210.0f);
        context.method_25290(
                currentTexture,
                renderX, renderY,
                0.0f, 0.0f,
                (int)width, (int)height,
                (int)width, (int)height
        );
        context.method_51448().method_22909();
    }

    public void mouseClicked(double mx, double my, float parentX, float parentY) {
        float absX = parentX + relX;
        float absY = parentY + relY;

        // Uses the same parent-plus-offset rectangle as render, with edges inclusive, so the
        // clickable area matches what is drawn.
        if (mx >= absX && mx <= absX + width && my >= absY && my <= absY + height) {
            state = !state;
            playDownSound(class_310.method_1551().method_1483());
        }
    }

    public void playDownSound(class_1144 soundManager) {
        soundManager.method_4873(class_1109.method_47978(class_3417.field_15015, 1.0f));
    }

    public boolean getState() {
        return state;
    }
}
