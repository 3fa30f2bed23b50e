package net.minecraft;

import java.util.*;

/** Stand-in for NbtCompound. */
public class class_2487 extends HashMap<String, Object> {
	public void method_10556(String key, boolean value) {
		put(key, value);
	}

	public Optional<Boolean> method_10577(String key) {
		return Optional.ofNullable((Boolean) get(key));
	}

	public class_2487 method_10553() {
		// Shallow copy; the game copies deeply.
		return (class_2487) clone();
	}
}
