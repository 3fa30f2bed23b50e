package net.minecraft;

import java.util.*;
import java.util.function.Function;

/** Stand-in for DrawContext: draws nothing, notes what each call draws where. */
public class class_332 {
	public final List<String> calls = new ArrayList<>();

	public void method_25290(Function<class_2960, class_1921> layer, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// Ignores layer and texture size; logs path, size, UV, position.
		calls.add(texture.method_12832() + " " + width + "x" + height + " " + u + "," + v + " at " + x + "," + y);
	}

	public void method_51427(class_1799 stack, int x, int y) {
		calls.add(stack.method_7947() + " at " + x + "," + y);
	}
}
