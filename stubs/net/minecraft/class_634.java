// Stand-in for the game's ClientPlayNetworkHandler: the client is in a world, joined to this server connection.
package net.minecraft;

public class class_634 {
    public final class_3244 connection;

    public class_634(class_3244 connection) { this.connection = connection; }
}
