/*
 * Draws flat-colored rectangles and triangles and textured quads through the global RenderSystem
 * state, all faded by one shared opacity. The caller drives that opacity by calling tick, and each
 * draw method returns without drawing while it is zero. Each draw method first sets blend, shader,
 * optional texture and shader color through setupRenderSystem. It then builds a vertex buffer
 * against the pose matrix of the given matrix stack and submits it at once. The textured path
 * fades through the shader color, while the colored paths fade through per-vertex alpha.
 */
package soltato.einventory.ui.UIRenderBatch.UIEngine;

import com.mojang.blaze3d.systems.RenderSystem;

import soltato.einventory.Util.Color.Color;
import soltato.einventory.Util.Math.Lerp;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5944;
import net.minecraft.class_757;

import org.joml.Matrix4f;

/**
 * Low-level GPU primitive renderer (Rects, Triangles, Textures).
 * Purely agnostic to gameplay logic.
 */
@Environment(EnvType.CLIENT)
public class UIRenderer2D {

    /**
     * Starts at zero, so nothing is drawn until tick has moved it above zero.
     */
    private float currentAlpha = 0f;
    private final float fadeInSpeed;
    private final float fadeOutSpeed;

    public UIRenderer2D(float fadeInSpeed, float fadeOutSpeed) {
        this.fadeInSpeed = fadeInSpeed;
        this.fadeOutSpeed = fadeOutSpeed;
    }

    /**
     * Binary tick for visibility fading.
     */
    public void tick(boolean shouldShow, float tickDelta) {
        // The flag picks both the target and the rate, so fading in and fading out can run at
        // different speeds; Lerp.linear then moves the alpha from its current value toward the
        // target using that rate and tickDelta.
        float target = shouldShow ? 1f : 0f;
        float friction = shouldShow ? fadeInSpeed : fadeOutSpeed;
        currentAlpha = Lerp.linear(currentAlpha, target, friction, tickDelta);
    }

    /**
     * Any alpha above zero counts as visible, however faint.
     */
    public boolean isVisible() {
        return currentAlpha > 0f;
    }

    public void drawTextured(class_4587 matrices, class_2960 txt,
                              float x, float y,
                              float width, float height,
                              float z) {

        if (!isVisible()) return;

        // The fade reaches the texture only through the shader color here, since these vertices
        // carry no color of their own.
        setupRenderSystem(
                class_757.method_34542(),
                txt,
                1f, 1f, 1f,
                currentAlpha
        );

        Matrix4f mat = matrices.method_23760().method_23761();
        class_287 buffer = class_289.method_1348().method_60827(
                class_293.class_5596.field_27382,
                class_290.field_1585
        );

        // Corners are added in order around the rectangle, and each is paired with 0 or 1 on both
        // axes to match its corner; for x=10, y=20, width=30, height=5 the corners are (10,20),
        // (10,25), (40,25) and (40,20).
        buffer.method_22918(mat, x, y, z).method_22913(0f, 0f);
        buffer.method_22918(mat, x, y + height, z).method_22913(0f, 1f);
        buffer.method_22918(mat, x + width, y + height, z).method_22913(1f, 1f);
        buffer.method_22918(mat, x + width, y, z).method_22913(1f, 0f);

        // Ending the buffer yields its built data, which is drawn at once with the state set
        // above.
        class_286.method_43433(buffer.method_60800());
    }

    public void drawRect(class_4587 matrices,
                        float x, float y,
                        float width, float height,
                        Color color, float z) {

        if (!isVisible()) return;

        // The shader color is reset to opaque white, so a fade left there by an earlier textured
        // draw is not applied a second time on top of the vertex alpha.
        setupRenderSystem(
                class_757.method_34540(),
                null,
                1f, 1f, 1f, 1f
        );

        // The fade is folded into each vertex instead: a color alpha of 0.8 with an opacity of 0.5
        // gives 0.4.
        float finalAlpha = color.getAlpha() * currentAlpha;
        Matrix4f mat = matrices.method_23760().method_23761();
        class_287 buffer = class_289.method_1348().method_60827(
                class_293.class_5596.field_27382,
                class_290.field_1576
        );

        buffer.method_22918(mat, x, y, z)
                .method_22915(color.getRed(),
                        color.getGreen(),
                        color.getBlue(),
                        finalAlpha);

        buffer.method_22918(mat, x, y + height, z)
                .method_22915(color.getRed(),
                        color.getGreen(),
                        color.getBlue(),
                        finalAlpha);

        buffer.method_22918(mat, x + width, y + height, z)
                .method_22915(color.getRed(),
                        color.getGreen(),
                        color.getBlue(),
                        finalAlpha);

        buffer.method_22918(mat, x + width, y, z)
                .method_22915(color.getRed(),
                        color.getGreen(),
                        color.getBlue(),
                        finalAlpha);

        class_286.method_43433(buffer.method_60800());
    }

    public void drawTriangle(class_4587 matrices,
                            float x1, float y1,
                            float x2, float y2,
                            float x3, float y3,
                            Color color,
                            float z) {

        if (!isVisible()) return;

        setupRenderSystem(
                class_757.method_34540(),
                null,
                1f, 1f, 1f, 1f
        );

        // This is the same alpha product as in drawRect, given to all three vertices so the
        // triangle has one uniform color.
        float finalAlpha = color.getAlpha() * currentAlpha;
        Matrix4f mat = matrices.method_23760().method_23761();
        // Only three vertices follow, unlike the four added by the rectangle paths.
        class_287 buffer = class_289.method_1348().method_60827(
                class_293.class_5596.field_27379,
                class_290.field_1576
        );

        buffer.method_22918(mat, x1, y1, z)
                .method_22915(color.getRed(),
                        color.getGreen(),
                        color.getBlue(),
                        finalAlpha);

        buffer.method_22918(mat, x2, y2, z)
                .method_22915(color.getRed(),
                        color.getGreen(),
                        color.getBlue(),
                        finalAlpha);

        buffer.method_22918(mat, x3, y3, z)
                .method_22915(color.getRed(),
                        color.getGreen(),
                        color.getBlue(),
                        finalAlpha);

        class_286.method_43433(buffer.method_60800());
    }

    /**
     * Centralized shader management.
     */
    private void setupRenderSystem(class_5944 shader,
                                  class_2960 tex,
                                  float r, float g, float b,
                                  float a) {

        // Blending is switched on for every draw so that the faded alpha values show as
        // transparency.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The lambda captures the shader passed in, so the global shader becomes whatever the
        // calling draw method chose.
        RenderSystem.setShader(() -> shader);

        // Only the textured path passes a texture; the colored paths leave texture slot 0 as it
        // was.
        if (tex != null)
            RenderSystem.setShaderTexture(0, tex);

        // This state stays set after the method returns and affects later draws made through
        // RenderSystem.
        RenderSystem.setShaderColor(r, g, b, a);
    }

    /**
     * Returns the raw fade value, with no color alpha folded in.
     */
    public float getOpacity() {
        return currentAlpha;
    }
}
