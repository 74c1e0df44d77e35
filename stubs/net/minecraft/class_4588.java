// Stand-in for the game's VertexConsumer: takes vertices and draws nothing.
package net.minecraft;

import org.joml.Matrix4f;

public interface class_4588 {
    class_4588 method_22913(float u, float v);

    default class_4588 method_22915(float red, float green, float blue, float alpha) { return this; }

    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) { return this; }
}
