package net.minecraft;

/** Stand-in for PlayerInventory: the 36 main slots, hotbar first. */
public class class_1661 extends class_1277 {
	public class_1661() {
		super(36);
	}
}
