/*
 * Backs the backpack screen with SIZE backpack slots (54 in the tests), nine to a row, then the
 * player's 36 slots; quick move carries stacks between the two groups. When the copy built with a
 * backpack stack closes, it cuts the contents and writes them into that stack's component, while
 * the client copy gets an empty stack and writes nothing.
 */
package wellabex.screen;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

import wellabex.StackExtendingBackpack;
import wellabex.inventory.BackpackInventory;
import wellabex.item.StackExtendingBackpackItem;
import wellabex.slot.BackpackSlot;

/**
 * Backpack slots over the player's, like the 6-row chest; closing writes them back to the stack.
 */
public class StackExtendingBackpackScreenHandler extends class_1703 {
	private static final int SIZE = StackExtendingBackpackItem.INVENTORY_SIZE;
	private final BackpackInventory inventory;
	private final class_1799 containerStack;
	
	// Client side
	public StackExtendingBackpackScreenHandler(int syncId, class_1661 playerInventory) {
		// The empty stack is what method_7595 checks to skip writing back.
		this(syncId, playerInventory, new BackpackInventory(SIZE), class_1799.field_8037);
	}
	
	public StackExtendingBackpackScreenHandler(int syncId, class_1661 playerInventory, BackpackInventory inventory, class_1799 containerStack) {
		super(StackExtendingBackpack.BACKPACK_SCREEN_HANDLER_TYPE, syncId);
		this.inventory = inventory;
		this.containerStack = containerStack;
		for (int i = 0; i < SIZE; i++) {
			// Slot i sits at column i % 9 and row i / 9, so slot 53 lands at 152,108.
			method_7621(new BackpackSlot(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		}
		// Inventory rows from y 139, the hotbar at 197
		for (int i = 9; i < 45; i++) {
			// Inventory slots 9 to 35 come first, then i % 36 wraps 36 to 44 onto hotbar 0 to 8,
			// drawn 4 pixels lower; with SIZE 54, hotbar k is handler slot 81 + k.
			method_7621(new class_1735(playerInventory, i % 36, 8 + i % 9 * 18, 121 + i / 9 * 18 + (i < 36 ? 0 : 4)));
		}
	}
	
	@Override
	public class_1799 method_7601(class_1657 player, int slotIndex) {
		class_1799 stack = method_7611(slotIndex).method_7677();
		class_1799 original = stack.method_7972();
		// method_7616 works on the slot's own stack, so what does not fit stays there; backpack
		// stacks fill player slots from the last one backwards, player stacks fill the backpack
		// from slot 0.
		boolean moved = slotIndex < SIZE ? method_7616(stack, SIZE, field_7761.size(), true) : method_7616(stack, 0, SIZE, false);
		return moved ? original : class_1799.field_8037;
	}
	
	@Override
	public boolean method_7597(class_1657 player) {
		return true;
	}
	
	@Override
	public void method_7595(class_1657 player) {
		super.method_7595(player);
		// The client's handler has no backpack stack
		if (!containerStack.method_7960()) {
			// Runs before the write, so a count raised to 120 is stored as 99.
			inventory.applyBoostToAll();
			containerStack.method_57379(class_9334.field_49622, class_9288.method_57493(inventory.method_54454()));
		}
	}
}
