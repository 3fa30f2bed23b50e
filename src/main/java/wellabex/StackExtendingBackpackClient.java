/*
 * Client-side setup that binds the backpack screen to the screen handler type and extends the
 * backpack's tooltip while Shift is held. In that case it strips the item's own "hold Shift" hint,
 * adds a blank spacer and three detail lines, then reads the stored stacks with
 * BackpackStackContext enabled and adds an "empty" line if none is non-empty.
 */
package wellabex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3929;
import net.minecraft.class_437;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

import wellabex.item.StackExtendingBackpackItem;
import wellabex.screen.StackExtendingBackpackScreen;
import wellabex.util.BackpackStackContext;

@Environment(EnvType.CLIENT)
public class StackExtendingBackpackClient implements ClientModInitializer {
	
	@Override
	public void onInitializeClient() {
		// Register the screen for the backpack screen handler
		class_3929.method_17542(StackExtendingBackpack.BACKPACK_SCREEN_HANDLER_TYPE, StackExtendingBackpackScreen::new);
		
		// Register tooltip callback for the backpack item
		ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
			// Restricts the callback to backpack stacks, so other items' tooltips are never
			// altered.
			if (stack.method_7909() instanceof StackExtendingBackpackItem) {
				// Detailed lines replace the "Hold Shift" hint while Shift is down
				if (class_437.method_25442()) {
					// Matches the resolved text rather than a translation key, so the hint is
					// removed only when its translation contains both English words "Hold" and
					// "Shift"; any other line containing both words is removed as well.
					lines.removeIf(text -> {
						String str = text.getString();
						return str.contains("Hold") && str.contains("Shift");
					});
					
					lines.add(class_2561.method_43470(""));
					lines.add(class_2561.method_43471("item.stack-extending-backpack-3rzjtdqt.wellabex.tooltip.detail1")
							.method_27692(class_124.field_1063));
					lines.add(class_2561.method_43471("item.stack-extending-backpack-3rzjtdqt.wellabex.tooltip.detail2")
							.method_27692(class_124.field_1063));
					lines.add(class_2561.method_43471("item.stack-extending-backpack-3rzjtdqt.wellabex.tooltip.detail3")
							.method_27692(class_124.field_1063));
					
					// Check if empty (only when accessed with backpack context)
					class_9288 container = stack.method_58694(class_9334.field_49622);
					// Starts as true, so a stack with no container component is reported as empty.
					boolean empty = true;
					if (container != null) {
						// Enabled only around the read and cleared in finally, so the flag cannot
						// stay set if reading the stream throws.
						BackpackStackContext.enable();
						try {
							// True when no stored stack passes !method_7960(), which includes a
							// stream with no elements at all.
							empty = container.method_57489().noneMatch(s -> !s.method_7960());
						} finally {
							BackpackStackContext.disable();
						}
					}
					
					if (empty) {
						lines.add(class_2561.method_43471("item.stack-extending-backpack-3rzjtdqt.wellabex.tooltip.empty")
								.method_27695(class_124.field_1080, class_124.field_1056));
					}
				}
			}
		});
	}
}
