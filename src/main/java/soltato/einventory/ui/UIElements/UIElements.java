/*
 * Draws one item as a row entry: its icon, then its display name to the right. The stack and name
 * are obtained once in the constructor and reused every frame. The icon fades with the renderer's
 * opacity, and the name is drawn at that same opacity.
 */
package soltato.einventory.ui.UIElements;

import com.mojang.blaze3d.systems.RenderSystem;

import soltato.einventory.ui.UIRenderBatch.UIEngine.UIRenderer2D;
import soltato.einventory.ui.UIRenderBatch.UITextEngine;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class UIElements {
    public final class_1792 item;
    private final class_1799 stack;
    private final String name;

    public UIElements(class_1792 item) {
        this.item = item;
        this.stack = item.method_7854();
        this.name = item.method_7848().getString();
    }

    public void render(class_332 context, UIRenderer2D renderer, class_327 textRenderer, float x, float y) {
        // The same opacity is used for the icon tint and the name, so both fade together.
        float opacity = renderer.getOpacity();
        // The item icon fades with the renderer's opacity through the shader color, reset after it.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, opacity);

        context.method_51427(stack, (int) x, (int) y);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        float nameW = textRenderer.method_1727(name);
        // The name is drawn at depth 105 and 5 pixels below the icon's top, past the icon's left
        // edge by 22 pixels.
        UITextEngine.drawWhite(context, textRenderer, name, x + 22 + (nameW / 2), y + 5, opacity, 105.0f);
    }

    public String getName() { return name; }
}
