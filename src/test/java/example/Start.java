/*
 * Drives the mod through one play session and records each printed line in PRINTED, whose order
 * the tests check by index: registration, tooltips with and without Shift, opening on client and
 * server, clicks that move stone in and out, closing, reopening and a screen draw. @BeforeAll runs
 * main once; the other tests build their own player and backpack. Static state such as
 * class_437.shiftDown is shared by all of them, and main ends with Shift still on.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.*;

import wellabex.StackExtendingBackpack;
import wellabex.inventory.BackpackInventory;
import wellabex.util.BackpackStackContext;

/** The game's part, run from the README; the tests check what it prints. */
public class Start {
	/**
	 * Entry i is the i-th print call in main, so adding or moving a print shifts the index every
	 * test uses.
	 */
	static final List<String> PRINTED = new ArrayList<>();
	/**
	 * A plain item whose fresh stacks report 64 as their max count, as the last test checks.
	 */
	static final class_1792 STONE = new class_1792(new class_1792.class_1793());
	
	public static void main(String[] args) throws Exception {
		// Common entrypoints run before client ones; the screen opened near the end of main needs
		// a provider for BACKPACK_SCREEN_HANDLER_TYPE registered by then.
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		class_1792 backpack = class_7923.field_41178.get(class_2960.method_60655(StackExtendingBackpack.MOD_ID, "wellabex"));
		List<class_1792> group = new ArrayList<>();
		// Plays each listener of the functional group into a plain list, so equality with
		// List.of(backpack) means exactly one entry, the backpack.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).forEach(listener -> listener.modifyEntries(group::add));
		class_1799 stack = new class_1799(backpack, 1);
		print("Registered, max count " + backpack.method_7882() + ", in the group " + group.equals(List.of(backpack)) + ", glints " + backpack.method_7886(stack));
		// Tooltip text depends on Shift, so it is forced on for this one tooltip and turned off
		// before play.
		class_437.shiftDown = true;
		print("New, with Shift: " + tooltip(stack, class_1836.field_41070));
		class_437.shiftDown = false;
		class_1657 player = new class_1657();
		player.method_31548().method_5447(0, stack);
		player.method_31548().method_5447(1, new class_1799(STONE, 64));
		player.method_31548().method_5447(2, new class_1799(STONE, 64));
		// On a client world use must succeed yet open nothing, so field_7512 stays null.
		print("Used on the client: " + use(player, true).equals(class_1269.field_5812) + ", opened " + player.field_7512);
		// A server world opens the backpack handler: 54 backpack slots, then the player's 36, 90
		// in all.
		use(player, false);
		class_1703 handler = player.field_7512;
		// Hotbar slots 1, 2 are handler slots 82, 83
		for (int slot : new int[] {82, 83, 0, 1, 2}) {
			// Slots above 53 get quick move, the rest a plain pickup. Traced: 82 moves 64 into
			// backpack slot 0, [64]; 83 tops that to 99 and puts the other 29 in slot 1, [99, 29];
			// 0 lifts the 99 onto the cursor, [29]; 1 fills that 29 to 99 and leaves 29 held,
			// [99]; 2 drops the 29, [99, 29].
			handler.method_7593(slot, 0, slot > 53 ? class_1713.field_7794 : class_1713.field_7790, player);
			print("Clicked slot " + slot + " of " + handler.field_7761.size() + ", the backpack has " + contents(handler));
		}
		// Closing writes the contents into the stack in hotbar 0, which the reopen below reads
		// back.
		player.method_7346();
		use(player, false);
		print("Reopened, it holds " + contents(player.field_7512));
		class_332 context = new class_332();
		// Built from the sync id and player inventory alone, this screen's backpack slots draw
		// empty while the player slots show the player's items.
		class_3929.open(StackExtendingBackpack.BACKPACK_SCREEN_HANDLER_TYPE, 1, player.method_31548(), null).method_25394(context, 0, 0, 0);
		print("The screen drew " + context.calls);
		// The stack in hotbar 0 now carries the stored 99 and 29, so the tooltip counts 2 used
		// slots and 128 items.
		print("Tooltip: " + tooltip(stack, class_1836.field_41070));
		class_437.shiftDown = true;
		print("Advanced, with Shift: " + tooltip(stack, class_1836.field_41071));
	}
	
	static void print(String line) {
		PRINTED.add(line);
		System.out.println(line);
	}
	
	static List<String> tooltip(class_1799 stack, class_1836 type) {
		return stack.getTooltip(class_1792.class_9635.field_51353, type).stream().map(class_2561::getString).toList();
	}
	
	static class_1269 use(class_1657 player, boolean client) {
		return player.method_5998(class_1268.field_5808).method_7909().method_7836(new class_1937(client), player, class_1268.field_5808);
	}
	
	static List<Integer> contents(class_1703 handler) {
		// Counts of the first 54 slots, the backpack's, with empty ones left out, so the list
		// keeps slot order but not which slots hold the amounts.
		return handler.field_7761.subList(0, 54).stream().map(slot -> slot.method_7677().method_7947()).filter(count -> count > 0).toList();
	}
	
	@BeforeAll
	static void runTheExample() throws Exception {
		main(null);
	}
	
	@Test
	void commonStartRegistersTheItemInTheFunctionalGroupAndItGlints() {
		assertEquals("Registered, max count 1, in the group true, glints true", PRINTED.get(0));
	}
	
	@Test
	void clientStartBindsTheScreenThatDrawsTheChestAndAllSlots() {
		// Entry 9 is the screen's draw list: the lower band at -88,14, then the empty backpack
		// slot 0 at 8,18.
		assertTrue(PRINTED.get(9).contains("generic_54.png 176x96 0.0,126.0 at -88,14, 0 at 8,18,"));
		assertTrue(PRINTED.get(9).endsWith(", 0 at 152,197]"));
	}
	
	@Test
	void useOpensTheFirst54StoredStacksCutTo99OnTheServerOnly() {
		assertEquals("Used on the client: true, opened null", PRINTED.get(2));
		class_1799 stack = new class_1799(StackExtendingBackpack.BACKPACK_ITEM, 1);
		stack.method_57379(class_9334.field_49622, class_9288.method_57493(Collections.nCopies(55, new class_1799(STONE, 150))));
		class_1657 player = new class_1657();
		player.method_31548().method_5447(0, stack);
		use(player, false);
		// 55 stacks of 150 go in; 54 come back, each cut to 99, as the 55th has no slot.
		assertEquals(Collections.nCopies(54, 99), contents(player.field_7512));
	}
	
	@Test
	void clicksStackTo99AndClosingStoresTheContents() {
		assertEquals("Clicked slot 1 of 90, the backpack has [99]", PRINTED.get(6));
		assertEquals("Reopened, it holds [99, 29]", PRINTED.get(8));
	}
	
	@Test
	void tooltipCountsStoredItemsOnlyWhenThereAreSome() {
		assertEquals("Tooltip: [54 slots, Stacks of up to 99, Used: 2/54, Items: 128, Hold Shift for more]", PRINTED.get(10));
		assertTrue(PRINTED.get(11).contains("Items: 128, , Internal ID: wellabex, Max Stack Size: 99, Data Components: Present, , Use it to open"));
	}
	
	@Test
	void shiftReplacesTheHintWithDetailsAndTellsWhenEmpty() {
		assertEquals("New, with Shift: [54 slots, Stacks of up to 99, , Use it to open, Any item stacks to 99, Contents stay inside, Empty]", PRINTED.get(1));
	}
	
	@Test
	void maxCountIs99InsertingAndDrawingInTheBackpackOnly() {
		class_1657 player = new class_1657();
		player.method_31548().method_5447(0, new class_1799(StackExtendingBackpack.BACKPACK_ITEM, 1));
		player.method_31548().method_5447(1, new class_1799(STONE, 80));
		player.method_31548().method_5447(2, new class_1799(STONE, 80));
		use(player, false);
		// Quick move of hotbar 1 puts all 80 into backpack slot 0, above stone's own 64, and the
		// context is off again after the call.
		player.field_7512.method_7601(player, 82);
		assertFalse(BackpackStackContext.isEnabled());
		// A pickup from hotbar 2 and a drop on backpack slot 1 also places all 80 at once.
		player.field_7512.method_7593(83, 0, class_1713.field_7790, player);
		player.field_7512.method_7593(1, 0, class_1713.field_7790, player);
		assertFalse(BackpackStackContext.isEnabled());
		assertEquals(List.of(80, 80), contents(player.field_7512));
		List<Boolean> on = new ArrayList<>();
		// Records, for each slot drawn, whether BackpackStackContext is on; draw 53 is the last
		// backpack slot and 54 the first player slot.
		class_3929.open(StackExtendingBackpack.BACKPACK_SCREEN_HANDLER_TYPE, 1, new class_1661(), null).method_25394(new class_332() {
			public void method_51427(class_1799 stack, int x, int y) {
				on.add(BackpackStackContext.isEnabled());
			}
		}, 0, 0, 0);
		assertEquals(List.of(true, false, false), List.of(on.get(53), on.get(54), BackpackStackContext.isEnabled()));
		class_1277 chest = new class_1277(1);
		// A bare handler over a one-slot plain inventory stops the same 80 at 64, so the higher
		// limit holds for backpack slots only.
		new class_1703(null, 0) {
			{
				method_7621(new class_1735(chest, 0, 0, 0));
				method_7616(new class_1799(STONE, 80), 0, 1, false);
			}
			
			public class_1799 method_7601(class_1657 player, int slot) {
				return null;
			}
			
			public boolean method_7597(class_1657 player) {
				return true;
			}
		};
		assertEquals(64, chest.method_5438(0).method_7947());
	}
	
	@Test
	void backpackInventoryCutsAndTagsTo99AndTakesAnything() {
		BackpackInventory inventory = new BackpackInventory(1);
		// The stored stack is cut to 99 and reports 99 as its own max count while a fresh stone
		// stack still reports 64, so the limit travels with the stored stack, not the item.
		inventory.method_5447(0, new class_1799(STONE, 150));
		class_1799 stored = inventory.method_5438(0);
		assertEquals(List.of(99, 99, 64), List.of(stored.method_7947(), stored.method_7914(), new class_1799(STONE, 1).method_7914()));
		assertTrue(inventory.method_27070(new class_1799(STONE, 1)));
		// A count set past 99 directly on the stored stack is cut back to 99 by applyBoostToAll.
		stored.method_7939(120);
		inventory.applyBoostToAll();
		assertEquals(99, stored.method_7947());
	}
}
