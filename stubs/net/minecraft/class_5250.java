package net.minecraft;

import java.util.function.Supplier;

/** Stand-in for MutableText. */
public record class_5250(Supplier<String> content) implements class_2561 {
	@Override
	public String getString() {
		return content.get();
	}

	public class_5250 method_27692(class_124 formatting) {
		// Formatting dropped, unlike the game's styled text.
		return this;
	}

	public class_5250 method_27695(class_124... formattings) {
		return this;
	}
}
