package net.minecraft;

import java.util.*;

/** Stand-in for SimpleInventory. */
public class class_1277 {
	private final List<class_1799> heldStacks;

	public class_1277(int size) {
		heldStacks = new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
	}

	public int method_5439() {
		return heldStacks.size();
	}

	public class_1799 method_5438(int slot) {
		return heldStacks.get(slot);
	}

	public void method_5447(int slot, class_1799 stack) {
		heldStacks.set(slot, stack);
	}

	public int method_5444() {
		return 99;
	}

	public boolean method_27070(class_1799 stack) {
		// Empty slots only; the game also takes matching stacks with room.
		return heldStacks.stream().anyMatch(class_1799::method_7960);
	}

	public List<class_1799> method_54454() {
		return heldStacks;
	}
}
