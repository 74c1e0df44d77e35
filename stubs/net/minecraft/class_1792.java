// Stand-in for the game's Item: known by its id in the minecraft namespace.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final String id;

    public class_1792(String id) { this.id = id; }

    public String method_7876() { return "item.minecraft." + id; }

    public class_1799 method_7854() { return new class_1799(this, 1); }

    public class_2561 method_7848() { return class_2561.method_43471(method_7876()); }
}
