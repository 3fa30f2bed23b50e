/*
 * Item that always glows and, when used on the server, opens a 54-slot storage screen. The screen
 * factory builds a fresh BackpackInventory and fills it from the stack's container component,
 * clamping and tagging each entry while BackpackStackContext is enabled. It then passes that
 * inventory and the original item stack to StackExtendingBackpackScreenHandler. The tooltip lists
 * capacity and boost lines, adds slot and item counts when anything is stored, and shows extra
 * fixed lines in advanced mode.
 */
package wellabex.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3908;
import net.minecraft.class_747;
import net.minecraft.class_9279;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

import wellabex.inventory.BackpackInventory;
import wellabex.screen.StackExtendingBackpackScreenHandler;
import wellabex.util.BackpackStackContext;

public class StackExtendingBackpackItem extends class_1792 {
	/**
	 * Caps how many stored entries get loaded, and is the capacity figure shown in the storage
	 * tooltip line.
	 */
	public static final int INVENTORY_SIZE = 54; // 6 rows x 9 columns
	
	public StackExtendingBackpackItem(class_1792.class_1793 settings) {
		super(settings);
	}
	
	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		
		// The menu is opened only on the logical server; the client side just returns the same
		// result.
		if (!world.field_9236) {
			// Open chest-like storage UI
			user.method_17355(createScreenHandlerFactory(stack));
		}
		
		return class_1269.field_5812;
	}
	
	private class_3908 createScreenHandlerFactory(class_1799 containerStack) {
		return new class_747(
			(syncId, playerInventory, player) -> {
			// A new inventory is built each time the factory runs, so its contents come only from
			// the component read below.
			BackpackInventory containerInventory = new BackpackInventory(INVENTORY_SIZE);
			
			// Enable backpack context while reading the stored stacks
			BackpackStackContext.enable();
			
			try {
				// Load existing items from the container component
				class_9288 existing = containerStack.method_58694(class_9334.field_49622);
				if (existing != null) {
					// The list is materialized inside the enabled context, so every later access
					// works on stacks read under it.
					List<class_1799> storedStacks = existing.method_57489().toList();
					// Entries beyond 54 are ignored; for example, 60 stored entries load only the
					// first 54.
					int itemCount = Math.min(storedStacks.size(), INVENTORY_SIZE);
					
					for (int i = 0; i < itemCount; i++) {
						class_1799 s = storedStacks.get(i).method_7972();
						// Works on the method_7972() result rather than the list element; a count
						// of 150 becomes 99, while 40 stays 40.
						s.method_7939(Math.min(99, s.method_7947()));
						// Mark stack with the sebPermanent99 flag
						try {
							class_9279 current = s.method_58694(class_9334.field_49628);
							class_2487 nbt = current != null ? current.method_57461() : new class_2487();
							nbt.method_10556("sebPermanent99", true);
							s.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
						} catch (Throwable ignored) { }
						// Slot index equals the position in the stored list, so empty entries keep
						// later stacks in their positions; method_5447 clamps and tags non-empty
						// stacks again.
						containerInventory.method_5447(i, s);
					}
				}
			} finally {
				BackpackStackContext.disable();
			}
			
			// Receives the original item stack alongside the filled inventory.
			return new StackExtendingBackpackScreenHandler(syncId, playerInventory, containerInventory, containerStack);
		},
		class_2561.method_43471("item.stack-extending-backpack-3rzjtdqt.wellabex")
	);
	}
	
	@Override
	public boolean method_7886(class_1799 stack) {
		return true; // Makes it glow like enchanted items
	}
	
	// Tooltip showing capacity and stored item counts
	@Override
	public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
		// Description section
		textConsumer.accept(class_2561.method_43471("item.stack-extending-backpack-3rzjtdqt.wellabex.tooltip.capacity")
				.method_27692(class_124.field_1080));
		textConsumer.accept(class_2561.method_43471("item.stack-extending-backpack-3rzjtdqt.wellabex.tooltip.stack_boost")
				.method_27692(class_124.field_1065));
		
		// The tooltip reads the same component as the screen factory, using the same
		// enable/disable pattern around the stream.
		class_9288 container = stack.method_58694(class_9334.field_49622);
		int usedSlots = 0;
		int totalItems = 0;
		
		if (container != null) {
			// Read the container stream with backpack context
			BackpackStackContext.enable();
			try {
				List<class_1799> items = container.method_57489().toList();
				// Two non-empty stacks of 99 and 20 give usedSlots 2 and totalItems 119.
				usedSlots = (int) items.stream().filter(s -> !s.method_7960()).count();
				totalItems = items.stream().mapToInt(class_1799::method_7947).sum();
			} finally {
				BackpackStackContext.disable();
			}
			
			// Slot and item counts appear only when at least one slot is non-empty.
			if (usedSlots > 0) {
				textConsumer.accept(class_2561.method_43469("item.stack-extending-backpack-3rzjtdqt.wellabex.tooltip.storage", usedSlots, INVENTORY_SIZE)
					.method_27692(class_124.field_1078));
				textConsumer.accept(class_2561.method_43469("item.stack-extending-backpack-3rzjtdqt.wellabex.tooltip.total_items", totalItems)
					.method_27692(class_124.field_1075));
			}
		}
		
		// Always added here; the client tooltip callback removes it while Shift is held.
		textConsumer.accept(class_2561.method_43471("tooltip.stack-extending-backpack-3rzjtdqt.hold_shift")
				.method_27695(class_124.field_1054, class_124.field_1056));
		
		// Show advanced info if enabled
		if (type.method_8035()) {
			textConsumer.accept(class_2561.method_43470(""));
			textConsumer.accept(class_2561.method_43470("Internal ID: wellabex")
				.method_27692(class_124.field_1064));
			// Fixed text, not read from the inventory's method_5444.
			textConsumer.accept(class_2561.method_43470("Max Stack Size: 99")
				.method_27692(class_124.field_1064));
			if (container != null) {
				// Counts every stream element, empty ones included, and does so without enabling
				// BackpackStackContext.
				textConsumer.accept(class_2561.method_43470("Data Components: " + (container.method_57489().count() > 0 ? "Present" : "Empty"))
					.method_27692(class_124.field_1064));
			}
		}
	}
}
