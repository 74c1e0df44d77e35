/*
 * Draws a rectangular clickable button and tests whether a mouse position falls on it. render
 * picks the hover or base fill from isMouseOver, then stacks three layers: the fill at z, a
 * translucent white top strip at z+1, and white text at z+2. The layering keeps each piece above
 * the one before. setPos moves the button, and both drawing and hit testing read the current x and
 * y.
 */
package soltato.einventory.ui.UIElements.Buttons;

import soltato.einventory.Util.Color.Color;
import soltato.einventory.ui.UIRenderBatch.UIEngine.UIRenderer2D;
import soltato.einventory.ui.UIRenderBatch.UITextEngine;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class UIButtons {
    private String text;
    private float x, y, width, height;
    private Color baseColor, hoverColor;

    public UIButtons(String text, float x, float y, float width, float height, Color baseColor, Color hoverColor) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.baseColor = baseColor;
        this.hoverColor = hoverColor;
    }

    public void setPos(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // Edges count as inside. A button at x 10 with width 50 accepts mouseX from 10 to 60
        // inclusive.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public void render(class_332 context, UIRenderer2D renderer, class_327 textRenderer, double mouseX, double mouseY, float z) {
        boolean hovered = isMouseOver(mouseX, mouseY);

        Color finalColor = hovered ? hoverColor : baseColor;

        renderer.drawRect(context.method_51448(), x, y, width, height, finalColor, z);
        // A highlight one unit tall along the top edge, with alpha 68 out of 255.
        renderer.drawRect(context.method_51448(), x, y, width, 1.0f, Color.applyAlpha(Color.WHITE, 68), z + 1.0f);

        float centerX = x + (width / 2f);
        // drawWhite centres only horizontally, so the vertical centring is done here by lifting
        // the text 4 above the middle.
        float centerY = y + (height / 2f) - 4f;

        UITextEngine.drawWhite(context, textRenderer, text, centerX, centerY, 1.0f, z + 2.0f);
    }
}
