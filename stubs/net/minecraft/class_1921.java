package net.minecraft;

/** Stand-in for RenderLayer. */
public final class class_1921 {
	public static class_1921 method_62277(class_2960 texture) {
		// Ignores the texture, unlike the game.
		return new class_1921();
	}
}
