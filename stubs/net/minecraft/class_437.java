package net.minecraft;

/** Stand-in for Screen. */
public abstract class class_437 {
	public static boolean shiftDown;
	public int field_22789;
	public int field_22790;

	/**
	 * Reads this flag, not the keyboard.
	 */
	public static boolean method_25442() {
		return shiftDown;
	}
}
