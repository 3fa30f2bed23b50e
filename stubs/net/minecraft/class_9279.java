package net.minecraft;

/** Stand-in for NbtComponent. */
public record class_9279(class_2487 method_57463) {
	public static class_9279 method_57456(class_2487 nbt) {
		return new class_9279(nbt.method_10553());
	}

	public class_2487 method_57461() {
		return method_57463.method_10553();
	}
}
