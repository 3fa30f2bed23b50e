/*
 * Registers the backpack item and a screen handler type in the game registries, and adds the item
 * to a creative item group. The screen handler type is registered when this class is first loaded,
 * before onInitialize runs. The item is registered inside onInitialize through registerItem, which
 * attaches the registry key to the settings before the factory builds the item. Both registry ids
 * use the path "wellabex" under MOD_ID, but they live in different registries.
 */
package wellabex;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import wellabex.item.StackExtendingBackpackItem;
import wellabex.screen.StackExtendingBackpackScreenHandler;

public class StackExtendingBackpack implements ModInitializer {
	/**
	 * Serves as the namespace for both registry ids and as the logger name; translation keys in
	 * the other files repeat this string literally, so renaming it means editing those keys too.
	 */
	public static final String MOD_ID = "stack-extending-backpack-3rzjtdqt";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Stays null until onInitialize assigns it; the creative-group lambda reads it only when that
	 * event fires, after the assignment.
	 */
	public static class_1792 BACKPACK_ITEM;
	
	// Screen handler type registration
	public static final class_5321<class_3917<?>> BACKPACK_SCREEN_HANDLER_TYPE_KEY = class_5321.method_29179(
		class_7924.field_41207,
		class_2960.method_60655(MOD_ID, "wellabex")
	);
	
	/**
	 * Registered during static initialization, so the client initializer can reference it without
	 * relying on onInitialize having run first.
	 */
	public static final class_3917<StackExtendingBackpackScreenHandler> BACKPACK_SCREEN_HANDLER_TYPE = class_2378.method_39197(class_7923.field_41187,
		BACKPACK_SCREEN_HANDLER_TYPE_KEY,
		new class_3917<>(StackExtendingBackpackScreenHandler::new, null));
	
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Stack Extending Backpack Mod!");
		
		// Register the custom item and add it to a creative item group
		class_2960 itemId = class_2960.method_60655(MOD_ID, "wellabex");
		// Shares the "wellabex" path with the screen handler key without a clash, because
		// field_41197 and field_41207 are different registries.
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		// The settings already carry the key and method_7889(1), and the factory applies
		// method_7889(1) again; registerItem also re-applies the key, so the factory always
		// receives keyed settings.
		BACKPACK_ITEM = registerItem(itemKey, 
			settings -> new StackExtendingBackpackItem(settings.method_7889(1)), 
			new class_1792.class_1793().method_63686(itemKey).method_7889(1));
		
		// Add the item to the creative item group
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
			.register(entries -> entries.method_45421(BACKPACK_ITEM));
	}
	
	/**
	 * Applies the key, builds the item through the factory, then registers it under that key and
	 * returns the registered instance typed as T.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		// Make sure the registry key is set
		T item = factory.apply(settings.method_63686(key));
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
