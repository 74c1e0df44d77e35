// Stand-in for the game's DefaultedRegistry: iterable over its entries.
package net.minecraft;

public interface class_7922<T> extends Iterable<T> {}
