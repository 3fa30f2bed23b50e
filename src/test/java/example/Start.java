package example;

import java.util.List;

import net.fabricmc.api.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import wellabex.StackExtendingBackpack;

/** The game's part: starts the mod, fills the backpack, reopens it, draws it, reads its tooltip. */
public class Start {
	public static final class_1792 STONE = new class_1792(new class_1792.class_1793());
	
	public static void main(String[] args) throws Exception {
		start();
		class_1657 player = new class_1657();
		class_1703 handler = use(player, new class_1799(StackExtendingBackpack.StackExtendingBackpack_ITEM, 1), new class_1799(STONE, 64), new class_1799(STONE, 64));
		// Shift-click hotbar slots 1 and 2 (after 54 backpack and 27 inventory slots), then click 0, 1, 2
		for (int slot : new int[] {82, 83, 0, 1, 2}) {
			handler.method_7593(slot, 0, slot > 53 ? class_1713.field_7794 : class_1713.field_7790, player);
			System.out.println("Clicked slot " + slot + " of " + handler.field_7761.size() + ", the backpack holds " + contents(handler));
		}
		player.method_7346();
		System.out.println("Closed and reopened, it holds " + contents(use(player)));
		System.out.println("The screen drew " + draw(class_3929.open(StackExtendingBackpack.BACKPACK_SCREEN_HANDLER_TYPE, 1, player.method_31548(), null)));
		System.out.println("Tooltip: " + tooltip(player.method_31548().method_5438(0), class_1836.field_41070));
		class_437.shiftDown = true;
		System.out.println("With Shift: " + tooltip(player.method_31548().method_5438(0), class_1836.field_41070));
	}
	
	public static void start() throws ReflectiveOperationException {
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}
	
	// Puts the stacks in the hotbar and uses the first on the server
	public static class_1703 use(class_1657 player, class_1799... hotbar) {
		for (int i = 0; i < hotbar.length; i++) {
			player.method_31548().method_5447(i, hotbar[i]);
		}
		player.method_5998(class_1268.field_5808).method_7909().method_7836(new class_1937(false), player, class_1268.field_5808);
		return player.field_7512;
	}
	
	public static List<Integer> contents(class_1703 handler) {
		return handler.field_7761.subList(0, 54).stream().map(slot -> slot.method_7677().method_7947()).filter(count -> count > 0).toList();
	}
	
	public static List<String> draw(class_465<?> screen) {
		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0);
		return context.calls;
	}
	
	public static List<String> tooltip(class_1799 stack, class_1836 type) {
		return stack.getTooltip(class_1792.class_9635.field_51353, type).stream().map(class_2561::getString).toList();
	}
}
