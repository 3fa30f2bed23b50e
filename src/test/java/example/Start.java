package example;

import java.util.*;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import wellabex.StackExtendingBackpack;

/** The game's part: starts the mod, fills the backpack, reopens it, draws it, reads its tooltip. */
public class Start {
	public static final List<String> PRINTED = new ArrayList<>();
	public static final class_1792 STONE = new class_1792(new class_1792.class_1793());
	
	public static void main(String[] args) throws Exception {
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		class_1792 backpack = class_7923.field_41178.method_63535(class_2960.method_60655(StackExtendingBackpack.MOD_ID, "wellabex"));
		List<class_1792> group = new ArrayList<>();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).forEach(listener -> listener.modifyEntries(group::add));
		class_1799 stack = new class_1799(backpack, 1);
		print("Registered " + backpack.getClass().getSimpleName() + " of max " + backpack.method_7882() + ", in the group " + group.equals(List.of(backpack)) + ", glints " + backpack.method_7886(stack));
		print("New, with Shift: " + tooltip(stack, class_1836.field_41070, true));
		class_1657 player = holding(stack, new class_1799(STONE, 64), new class_1799(STONE, 64));
		print("Used on the client: " + use(player, true).equals(class_1269.field_5812) + ", opened " + player.field_7512);
		use(player, false);
		class_1703 handler = player.field_7512;
		// Hotbar slots 1 and 2 are handler slots 82 and 83
		for (int slot : new int[] {82, 83, 0, 1, 2}) {
			handler.method_7593(slot, 0, slot > 53 ? class_1713.field_7794 : class_1713.field_7790, player);
			print("Clicked slot " + slot + " of " + handler.field_7761.size() + ", the backpack holds " + contents(handler));
		}
		player.method_7346();
		use(player, false);
		print("Reopened, it holds " + contents(player.field_7512));
		class_332 context = new class_332();
		class_3929.open(StackExtendingBackpack.BACKPACK_SCREEN_HANDLER_TYPE, 1, player.method_31548(), null).method_25394(context, 0, 0, 0);
		print("The screen drew " + context.calls);
		print("Tooltip: " + tooltip(stack, class_1836.field_41070, false));
		print("Advanced, with Shift: " + tooltip(stack, class_1836.field_41071, true));
	}
	
	static void print(String line) {
		PRINTED.add(line);
		System.out.println(line);
	}
	
	static List<String> tooltip(class_1799 stack, class_1836 type, boolean shift) {
		class_437.shiftDown = shift;
		List<String> lines = stack.getTooltip(class_1792.class_9635.field_51353, type).stream().map(class_2561::getString).toList();
		class_437.shiftDown = false;
		return lines;
	}
	
	public static class_1657 holding(class_1799... hotbar) {
		class_1657 player = new class_1657();
		for (int i = 0; i < hotbar.length; i++) {
			player.method_31548().method_5447(i, hotbar[i]);
		}
		return player;
	}
	
	public static class_1269 use(class_1657 player, boolean client) {
		return player.method_5998(class_1268.field_5808).method_7909().method_7836(new class_1937(client), player, class_1268.field_5808);
	}
	
	public static List<Integer> contents(class_1703 handler) {
		return handler.field_7761.subList(0, 54).stream().map(slot -> slot.method_7677().method_7947()).filter(count -> count > 0).toList();
	}
}
