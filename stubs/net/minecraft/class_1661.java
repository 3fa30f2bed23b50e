package net.minecraft;

/** Stand-in for PlayerInventory: 36 slots, hotbar first. */
public class class_1661 extends class_1277 {
	public class_1661() {
		super(36);
	}
}
