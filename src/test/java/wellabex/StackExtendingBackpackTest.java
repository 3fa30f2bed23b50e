package wellabex;

import static example.Start.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.*;

import wellabex.inventory.BackpackInventory;
import wellabex.screen.*;
import wellabex.util.BackpackStackContext;

/** Starts the mod as the game does, through the stand-in loader, then runs each job. */
class StackExtendingBackpackTest {
	static final List<String> LINES = List.of("54 slots of storage", "Every slot holds up to 99 of any item", "Hold Shift for details");
	static class_1792 backpack;
	
	@BeforeAll
	static void startTheMod() throws Exception {
		start();
		backpack = class_7923.field_41178.method_63535(class_2960.method_60655(StackExtendingBackpack.MOD_ID, "wellabex"));
	}
	
	static class_1799 backpackWith(class_1799... stacks) {
		class_1799 stack = new class_1799(backpack, 1);
		stack.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(stacks)));
		return stack;
	}
	
	@Test
	void commonStartRegistersTheItemInTheFunctionalGroup() {
		List<class_1792> entries = new ArrayList<>();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).forEach(l -> l.modifyEntries(entries::add));
		assertEquals(List.of(backpack), entries);
		assertEquals(1, backpack.method_7882());
	}
	
	@Test
	void clientStartBindsTheScreenThatDrawsTheChestAndAllSlots() {
		List<String> drawn = draw(class_3929.open(StackExtendingBackpack.BACKPACK_SCREEN_HANDLER_TYPE, 1, new class_1661(), null));
		assertEquals(92, drawn.size());
		assertEquals("textures/gui/container/generic_54.png 176x96 from 0.0,126.0 at -88,14", drawn.get(1));
	}
	
	@Test
	void useOpensTheFirst54StacksCutTo99OnTheServerOnly() {
		class_1799[] stored = new class_1799[60];
		for (int i = 0; i < 60; i++) {
			stored[i] = new class_1799(STONE, i == 0 ? 150 : i);
		}
		class_1657 player = new class_1657();
		player.method_31548().method_5447(0, backpackWith(stored));
		assertSame(class_1269.field_5812, backpack.method_7836(new class_1937(true), player, class_1268.field_5808));
		assertNull(player.field_7512);
		List<Integer> contents = contents(use(player));
		assertEquals(List.of(54, 99, 53), List.of(contents.size(), contents.get(0), contents.get(53)));
	}
	
	@Test
	void clicksStackTo99AndClosingStoresTheContents() {
		class_1657 player = new class_1657();
		class_1703 handler = use(player, backpackWith(), new class_1799(STONE, 64), new class_1799(STONE, 64));
		for (int slot : new int[] {82, 83, 0, 1}) {
			handler.method_7593(slot, 0, slot > 53 ? class_1713.field_7794 : class_1713.field_7790, player);
		}
		assertEquals(29, handler.method_34255().method_7947());
		player.method_7346();
		handler = use(player);
		assertEquals(List.of(99), contents(handler));
		handler.method_7593(1, 0, class_1713.field_7794, player);
		assertEquals(99, player.method_31548().method_5438(8).method_7947());
	}
	
	@Test
	void tooltipCountsStoredItemsOnlyWhenThereAreSome() {
		assertEquals(LINES, tooltip(backpackWith(class_1799.field_8037), class_1836.field_41070));
		assertEquals(List.of(LINES.get(0), LINES.get(1), "Slots used: 2/54", "Items stored: 130", LINES.get(2), "", "Internal ID: wellabex", "Max Stack Size: 99", "Data Components: Present"),
			tooltip(backpackWith(new class_1799(STONE, 99), class_1799.field_8037, new class_1799(STONE, 31)), class_1836.field_41071));
	}
	
	@Test
	void shiftReplacesTheHintWithDetails() {
		class_437.shiftDown = true;
		List<String> empty = tooltip(new class_1799(backpack, 1), class_1836.field_41070);
		List<String> full = tooltip(backpackWith(new class_1799(STONE, 1)), class_1836.field_41070);
		class_437.shiftDown = false;
		assertEquals(List.of(LINES.get(0), LINES.get(1), "", "Use it to open the backpack", "Items stack up to 99 inside", "The contents stay with the backpack", "The backpack is empty"), empty);
		assertEquals(empty.subList(2, 6), full.subList(4, 8));
		assertEquals(8, full.size());
	}
	
	@Test
	void maxCountIs99InTheBackpackContextAndForTaggedStacks() {
		class_1799 plain = new class_1799(STONE, 64);
		BackpackInventory inventory = new BackpackInventory(54);
		inventory.method_54454().set(0, plain);
		class_1661 playerInventory = new class_1661();
		playerInventory.method_5447(9, plain);
		List<String> drawn = draw(new StackExtendingBackpackScreen(new StackExtendingBackpackScreenHandler(1, playerInventory, inventory, plain), null, null));
		assertEquals(List.of("64 of max 99 at 8,18", "64 of max 64 at 8,139"), List.of(drawn.get(2), drawn.get(56)));
		inventory.method_5447(1, plain.method_7972());
		assertEquals(List.of(99, 64), List.of(inventory.method_5438(1).method_7914(), plain.method_7914()));
	}
	
	@Test
	void onlyTheBackpackHandlerTurnsTheContextOnAndOff() {
		class_1657 player = new class_1657();
		use(player, backpackWith(), new class_1799(STONE, 80)).method_7593(82, 0, class_1713.field_7794, player);
		assertEquals(List.of(80), contents(player.field_7512));
		assertFalse(BackpackStackContext.isEnabled());
		class_1277 chest = new class_1277(1);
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
	void backpackGlints() {
		assertTrue(backpack.method_7886(new class_1799(backpack, 1)));
	}
	
	@Test
	void backpackInventoryCutsTagsAndTakesAnything() {
		BackpackInventory inventory = new BackpackInventory(1);
		inventory.method_5447(0, new class_1799(STONE, 150));
		assertEquals(List.of(99, 99), List.of(inventory.method_5438(0).method_7947(), inventory.method_5438(0).method_7914()));
		assertTrue(inventory.method_27070(new class_1799(backpack, 1)));
		inventory.method_5438(0).method_7939(120);
		inventory.applyBoostToAll();
		assertEquals(99, inventory.method_5438(0).method_7947());
	}
}
