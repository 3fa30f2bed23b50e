package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

/** Stand-in for ContainerComponent. */
public record class_9288(List<class_1799> stacks) {
	/**
	 * Keeps trailing empty stacks, which the library trims.
	 */
	public static class_9288 method_57493(List<class_1799> stacks) {
		return new class_9288(stacks.stream().map(class_1799::method_7972).toList());
	}

	public Stream<class_1799> method_57489() {
		return stacks.stream().map(class_1799::method_7972);
	}
}
