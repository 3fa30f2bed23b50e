package wellabex.slot;

import net.minecraft.class_1735;

import wellabex.inventory.BackpackInventory;

/**
 * Slot of the backpack inventory. HandledScreenMixin knows backpack slots by this type.
 */
public class BackpackSlot extends class_1735 {
	
	public BackpackSlot(BackpackInventory inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}
}
