package net.minecraft;

/** Stand-in for SlotActionType: pick up and shift-click. */
public enum class_1713 {
	field_7790, field_7794
}
