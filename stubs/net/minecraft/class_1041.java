// Stand-in for the game's Window: a real GLFW window on GLFW's null platform, so no display is needed.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public final class class_1041 {
    private final long handle;
    private final int width;

    public class_1041(int width, int height) {
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_TRUE);
        this.handle = GLFW.glfwCreateWindow(width, height, "Minecraft", 0, 0);
        this.width = width;
    }

    public long method_4490() { return handle; }

    public int method_4480() { return width; }
}
