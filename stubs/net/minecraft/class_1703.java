package net.minecraft;

import java.util.*;

/** Stand-in for ScreenHandler. */
public abstract class class_1703 {
	public final List<class_1735> field_7761 = new ArrayList<>();
	private class_1799 cursor = class_1799.field_8037;

	protected class_1703(class_3917<?> type, int syncId) {
	}

	protected class_1735 method_7621(class_1735 slot) {
		field_7761.add(slot);
		return slot;
	}

	public class_1735 method_7611(int index) {
		return field_7761.get(index);
	}

	public abstract class_1799 method_7601(class_1657 player, int slot);

	public abstract boolean method_7597(class_1657 player);

	public void method_7595(class_1657 player) {
	}

	// Stacks already there first, then empty slots
	protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
		int count = stack.method_7947();
		for (int pass = 0; pass < 2; pass++) {
			for (int i = startIndex; i < endIndex; i++) {
				class_1735 slot = method_7611(fromLast ? startIndex + endIndex - 1 - i : i);
				if (!stack.method_7960() && slot.method_7677().method_7960() == (pass == 1)) {
					slot.method_32755(stack, stack.method_7947());
				}
			}
		}
		return stack.method_7947() < count;
	}

	public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
		class_1735 slot = method_7611(slotIndex);
		// Button ignored; quick move runs once, though the game repeats it while a matching stack
		// returns; a held cursor only drops, never swaps.
		if (actionType == class_1713.field_7794) {
			method_7601(player, slotIndex);
		} else if (cursor.method_7960()) {
			cursor = slot.method_7677();
			slot.method_7673(class_1799.field_8037);
		} else {
			slot.method_32755(cursor, cursor.method_7947());
		}
	}
}
