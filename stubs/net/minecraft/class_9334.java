package net.minecraft;

/** Stand-in for DataComponentTypes. */
public final class class_9334 {
	/**
	 * Codecless, unregistered markers, unlike the library's.
	 */
	public static final class_9331<class_9288> field_49622 = new class_9331<>() {};
	public static final class_9331<class_9279> field_49628 = new class_9331<>() {};
}
