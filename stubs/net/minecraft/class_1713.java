// Stand-in for the game's SlotActionType (PICKUP and THROW).
package net.minecraft;

public enum class_1713 {
    field_7790,
    field_7795
}
