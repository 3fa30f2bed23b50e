package net.minecraft;

/** Stand-in for Slot. */
public class class_1735 {
	public final class_1277 field_7871;
	private final int index;
	public final int field_7873;
	public final int field_7872;

	public class_1735(class_1277 inventory, int index, int x, int y) {
		field_7871 = inventory;
		this.index = index;
		field_7873 = x;
		field_7872 = y;
	}

	public class_1799 method_7677() {
		return field_7871.method_5438(index);
	}

	public void method_7673(class_1799 stack) {
		field_7871.method_5447(index, stack);
	}

	public int method_7676(class_1799 stack) {
		return Math.min(field_7871.method_5444(), stack.method_7914());
	}

	public class_1799 method_32755(class_1799 stack, int count) {
		class_1799 held = method_7677();
		int moved = Math.min(Math.min(count, stack.method_7947()), method_7676(stack) - held.method_7947());
		// No check that the slot accepts the item, which the game's Slot makes.
		if (moved > 0 && (held.method_7960() || class_1799.method_31577(held, stack))) {
			method_7673(stack.method_46651(held.method_7947() + moved));
			stack.method_7939(stack.method_7947() - moved);
		}
		return stack;
	}
}
