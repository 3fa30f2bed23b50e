package net.minecraft;

/** Stand-in for HandledScreen. */
public abstract class class_465<T extends class_1703> extends class_437 {
	protected final T field_2797;
	protected int field_2792 = 176;
	protected int field_2779 = 166;
	protected int field_25270;

	protected class_465(T handler, class_1661 inventory, class_2561 title) {
		field_2797 = handler;
	}

	protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

	/**
	 * Only background and slot items; no labels, tooltips or cursor stack.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_2389(context, delta, mouseX, mouseY);
		field_2797.field_7761.forEach(slot -> method_2385(context, slot));
	}

	protected void method_2385(class_332 context, class_1735 slot) {
		context.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
	}
}
