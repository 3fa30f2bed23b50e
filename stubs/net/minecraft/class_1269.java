package net.minecraft;

/** Stand-in for ActionResult. */
public interface class_1269 {
	/**
	 * Empty markers with no behavior.
	 */
	class_1269 field_5812 = new class_1269() {};
	class_1269 field_5811 = new class_1269() {};
}
