package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

/** Stand-in for ItemStack. */
public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public int method_7914() {
		// Read from the item; the game reads the stack's max stack size component, so a stack can
		// differ from its item.
		return item.method_7882();
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public int method_7947() {
		return count;
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public class_1792 method_7909() {
		return item;
	}

	public class_1799 method_7972() {
		return method_46651(count);
	}

	public class_1799 method_46651(int count) {
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public <T> T method_58694(class_9331<? extends T> type) {
		return (T) components.get(type);
	}

	public <T> T method_57379(class_9331<T> type, T value) {
		return (T) components.put(type, value);
	}

	public static boolean method_31577(class_1799 a, class_1799 b) {
		return a.item == b.item && a.components.equals(b.components);
	}

	public List<class_2561> getTooltip(class_1792.class_9635 context, class_1836 type) {
		List<class_2561> lines = new ArrayList<>();
		item.method_67187(this, context, class_10712.field_56318, lines::add, type);
		ItemTooltipCallback.EVENT.forEach(l -> l.getTooltip(this, context, type, lines));
		return lines;
	}
}
