// Stand-in for the game's BuiltBuffer.
package net.minecraft;

public class class_9801 {}
