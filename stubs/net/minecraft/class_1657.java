package net.minecraft;

import java.util.OptionalInt;

/** Stand-in for PlayerEntity. */
public class class_1657 {
	private final class_1661 inventory = new class_1661();
	public class_1703 field_7512;

	public class_1799 method_5998(class_1268 hand) {
		// Always inventory slot 0, whatever the hand.
		return inventory.method_5438(0);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public OptionalInt method_17355(class_3908 factory) {
		field_7512 = factory.createMenu(1, inventory, this);
		return OptionalInt.of(1);
	}

	public void method_7346() {
		field_7512.method_7595(this);
		field_7512 = null;
	}
}
