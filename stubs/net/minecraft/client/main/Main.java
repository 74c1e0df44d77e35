// Stand-in for the game's launcher main: boots the loader before any game class loads, then plays the input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.fabricmc.loader.impl.Knot;

public class Main {
    public static void main(String[] args) {
        Path gameDir = Path.of(".");
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
        }
        Knot.boot(gameDir);
        Input.run(new BufferedReader(new InputStreamReader(System.in)));
    }
}
