package net.minecraft;

import java.util.HashMap;

/** Stand-in for Registry. */
public class class_2378<T> extends HashMap<class_2960, T> {
	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
		// Overwrites a duplicate id; the game throws.
		registry.put(key.method_29177(), entry);
		return entry;
	}
}
