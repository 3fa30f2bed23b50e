package wellabex;

import static example.Start.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.*;
import org.junit.jupiter.api.*;

import wellabex.inventory.BackpackInventory;
import wellabex.util.BackpackStackContext;

/** Runs the example, which starts the mod as the game does, then checks each job. */
class StackExtendingBackpackTest {
	@BeforeAll
	static void runTheExample() throws Exception {
		main(null);
	}
	
	@Test
	void commonStartRegistersTheItemInTheFunctionalGroupAndItGlints() {
		assertEquals("Registered StackExtendingBackpackItem of max 1, in the group true, glints true", PRINTED.get(0));
	}
	
	@Test
	void clientStartBindsTheScreenThatDrawsTheChestAndAllSlots() {
		assertTrue(PRINTED.get(9).contains("176x125 from 0.0,0.0 at -88,-111, textures/gui/container/generic_54.png 176x96 from 0.0,126.0 at -88,14, 0 at 8,18,"));
		assertTrue(PRINTED.get(9).endsWith(", 0 at 152,197]"));
	}
	
	@Test
	void useOpensTheStoredStacksOnTheServerOnly() {
		assertEquals("Used on the client: true, opened null", PRINTED.get(2));
		assertEquals("Clicked slot 82 of 90, the backpack holds [64]", PRINTED.get(3));
	}
	
	@Test
	void clicksStackTo99AndClosingStoresTheContents() {
		assertEquals("Clicked slot 1 of 90, the backpack holds [99]", PRINTED.get(6));
		assertEquals("Reopened, it holds [99, 29]", PRINTED.get(8));
	}
	
	@Test
	void tooltipCountsStoredItemsOnlyWhenThereAreSome() {
		assertEquals("Tooltip: [54 slots, Stacks of up to 99, Used: 2/54, Items: 128, Hold Shift for more]", PRINTED.get(10));
		assertTrue(PRINTED.get(11).endsWith("Items: 128, , Internal ID: wellabex, Max Stack Size: 99, Data Components: Present, , Use it to open, Any item stacks to 99, Contents stay inside]"));
	}
	
	@Test
	void shiftReplacesTheHintWithDetailsAndTellsWhenEmpty() {
		assertEquals("New, with Shift: [54 slots, Stacks of up to 99, , Use it to open, Any item stacks to 99, Contents stay inside, Empty]", PRINTED.get(1));
	}
	
	@Test
	void maxCountIs99InsertingAndDrawingInTheBackpackOnly() {
		class_1657 player = holding(new class_1799(StackExtendingBackpack.StackExtendingBackpack_ITEM, 1), new class_1799(STONE, 80));
		use(player, false);
		player.field_7512.method_7593(82, 0, class_1713.field_7794, player);
		assertEquals(List.of(80), contents(player.field_7512));
		List<Boolean> on = new ArrayList<>();
		class_3929.open(StackExtendingBackpack.BACKPACK_SCREEN_HANDLER_TYPE, 1, new class_1661(), null).method_25394(new class_332() {
			public void method_51427(class_1799 stack, int x, int y) {
				on.add(BackpackStackContext.isEnabled());
			}
		}, 0, 0, 0);
		assertEquals(List.of(true, false, false), List.of(on.get(53), on.get(54), BackpackStackContext.isEnabled()));
	}
	
	@Test
	void backpackInventoryCutsAndTagsTo99AndTakesAnything() {
		BackpackInventory inventory = new BackpackInventory(1);
		inventory.method_5447(0, new class_1799(STONE, 150));
		class_1799 stored = inventory.method_5438(0);
		assertEquals(List.of(99, 99, 64), List.of(stored.method_7947(), stored.method_7914(), new class_1799(STONE, 1).method_7914()));
		assertTrue(inventory.method_27070(new class_1799(STONE, 1)));
		stored.method_7939(120);
		inventory.applyBoostToAll();
		assertEquals(99, stored.method_7947());
	}
}
