/*
 * Draws the backpack screen's background from the game's 6-row chest texture. The height 222 set
 * in the constructor drives the centring in method_2389, which copies two bands: texture rows 0 to
 * 124, then 96 rows from 126, so texture row 125 is never drawn.
 */
package wellabex.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Client-only; draws the background of the game's 6-row chest screen.
 */
@Environment(EnvType.CLIENT)
public class StackExtendingBackpackScreen extends class_465<StackExtendingBackpackScreenHandler> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/gui/container/generic_54.png");
	
	public StackExtendingBackpackScreen(StackExtendingBackpackScreenHandler handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
		this.field_2779 = 222;
		// Tied to the height: 222 - 94 = 128.
		this.field_25270 = this.field_2779 - 94;
	}
	
	@Override
	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
		// In the test's 0 by 0 screen with field_2792 at 176, x = -88 and y = -111, so the lower
		// band lands at y 14.
		int x = (field_22789 - field_2792) / 2;
		int y = (field_22790 - field_2779) / 2;
		// The six rows, then the player's part
		context.method_25290(class_1921::method_62277, TEXTURE, x, y, 0, 0, field_2792, 125, 256, 256);
		context.method_25290(class_1921::method_62277, TEXTURE, x, y + 125, 0, 126, field_2792, 96, 256, 256);
	}
}
