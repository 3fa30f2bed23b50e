/*
 * Fixed-size inventory that reports 99 from method_5444 and accepts any stack. Every non-empty
 * stack placed through method_5447 has its count lowered to 99 if larger and is tagged with a
 * "sebPermanent99" boolean in its field_49628 component before the base class stores it.
 */
package wellabex.inventory;

import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class BackpackInventory extends class_1277 {
	
	public BackpackInventory(int size) {
		super(size);
	}
	
	@Override
	public void method_5447(int slot, class_1799 stack) {
		if (!stack.method_7960()) {
			// Changes the passed stack object itself, so a caller holding a reference sees the
			// lowered count; for example, 150 becomes 99.
			if (stack.method_7947() > 99) {
				stack.method_7939(99);
			}
			// Any failure while tagging is swallowed, so the stack is still stored, just without
			// the flag.
			try {
				class_9279 current = stack.method_58694(class_9334.field_49628);
				// Builds on the existing compound when the component is present, so keys already
				// in it are written back along with the flag.
				class_2487 nbt = current != null ? current.method_57461() : new class_2487();
				nbt.method_10556("sebPermanent99", true);
				stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
			} catch (Throwable ignored) { }
		}
		super.method_5447(slot, stack);
	}
	
	@Override
	public boolean method_27070(class_1799 stack) {
		// Allow any stack - no restrictions on what can be stored
		return true;
	}
	
	@Override
	public int method_5444() {
		return 99;
	}
	
	/**
	 * Only lowers counts above 99 in every slot; unlike method_5447, it does not add the
	 * "sebPermanent99" flag.
	 */
	public void applyBoostToAll() {
		for (int i = 0; i < method_5439(); i++) {
			class_1799 s = method_5438(i);
			if (!s.method_7960() && s.method_7947() > 99) {
				s.method_7939(99);
			}
		}
	}
}
