package net.minecraft;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for Text. */
public interface class_2561 {
	String getString();

	static class_5250 method_43470(String text) {
		return new class_5250(() -> text);
	}

	static class_5250 method_43471(String key) {
		return method_43469(key);
	}

	static class_5250 method_43469(String key, Object... args) {
		// Resolved from FabricLoader.LANG here, not Minecraft's Language.
		return new class_5250(() -> String.format(FabricLoader.LANG.getOrDefault(key, key), args));
	}
}
