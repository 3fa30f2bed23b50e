package net.minecraft;

/** Stand-in for TooltipType. */
public interface class_1836 {
	/**
	 * No creative flag in this stub.
	 */
	class_1836 field_41070 = () -> false;
	class_1836 field_41071 = () -> true;

	boolean method_8035();
}
