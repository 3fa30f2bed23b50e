package net.minecraft;

/** Stand-in for SimpleNamedScreenHandlerFactory. */
public record class_747(class_3908 base, class_2561 name) implements class_3908 {
	/**
	 * Name goes unread; Minecraft exposes it.
	 */
	public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
		return base.createMenu(syncId, playerInventory, player);
	}
}
