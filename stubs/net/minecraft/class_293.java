// Stand-in for the game's VertexFormat and its DrawMode (TRIANGLES and QUADS).
package net.minecraft;

public class class_293 {
    public enum class_5596 {
        field_27379,
        field_27382
    }
}
