// Stand-in for the game's RenderSystem: no graphics here, so every call does nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

public class RenderSystem {
    public static void enableBlend() {}

    public static void defaultBlendFunc() {}

    public static void setShader(Supplier<class_5944> shader) {}

    public static void setShaderTexture(int unit, class_2960 texture) {}

    public static void setShaderColor(float red, float green, float blue, float alpha) {}
}
