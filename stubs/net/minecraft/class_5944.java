// Stand-in for the game's ShaderProgram.
package net.minecraft;

public class class_5944 {}
