// Stand-in for the game's DrawContext: records each text and texture drawn, at its position after the matrix.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_332 {
    public final List<String> lines = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() { return matrices; }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Throws when the texture file is absent from the classpath, where the game instead draws
        // its missing-texture pattern.
        if (class_332.class.getResource("/assets/" + texture.namespace + "/" + texture.path) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        lines.add("texture " + at(x, y) + " " + texture);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {}

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        lines.add("text " + at(x, y) + " " + text);
        return x + textRenderer.method_1727(text);
    }

    public void method_51427(class_1799 stack, int x, int y) {}

    private String at(int x, int y) {
        Vector3f p = matrices.method_23760().method_23761().transformPosition(x, y, 0, new Vector3f());
        return Math.round(p.x) + " " + Math.round(p.y);
    }
}
