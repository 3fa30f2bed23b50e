package net.minecraft;

import java.util.*;

/** Stand-in for HandledScreens. */
public final class class_3929 {
	private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

	public static <T extends class_1703, U extends class_465<T>> void method_17542(class_3917<T> type, class_3930<T, U> provider) {
		// A repeated type replaces the first; the game throws.
		PROVIDERS.put(type, provider);
	}

	public static class_465<?> open(class_3917<?> type, int syncId, class_1661 playerInventory, class_2561 title) {
		return ((class_3930) PROVIDERS.get(type)).create(type.method_17434(syncId, playerInventory), playerInventory, title);
	}

	public interface class_3930<T extends class_1703, U extends class_465<T>> {
		U create(T handler, class_1661 playerInventory, class_2561 title);
	}
}
