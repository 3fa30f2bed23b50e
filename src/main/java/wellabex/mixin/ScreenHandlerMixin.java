/*
 * Sets the thread's backpack flag for the length of insertItem and onSlotClick calls, but only on
 * StackExtendingBackpackScreenHandler instances. While the flag is set, max-count lookups made as
 * items move in or out of a backpack return 99. Each head injection sets the flag and the matching
 * return injection clears it, so each pair brackets one call. Handlers of any other type leave the
 * flag untouched throughout.
 */
package wellabex.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import wellabex.screen.StackExtendingBackpackScreenHandler;
import wellabex.util.BackpackStackContext;

@Mixin(class_1703.class)
public abstract class ScreenHandlerMixin {
    /**
     * Casting through Object lets the mixin test the runtime type of the instance it is injected
     * into.
     */
    private boolean seb$isBackpackHandler() {
        return ((Object) this) instanceof StackExtendingBackpackScreenHandler;
    }

    @Inject(method = "insertItem", at = @At("HEAD"), require = 0)
    private void seb$enterInsert(class_1799 stack, int startIndex, int endIndex, boolean fromLast,
            CallbackInfoReturnable<Boolean> cir) {
        if (seb$isBackpackHandler())
            BackpackStackContext.enable();
    }

    @Inject(method = "insertItem", at = @At("RETURN"), require = 0)
    private void seb$exitInsert(class_1799 stack, int startIndex, int endIndex, boolean fromLast,
            CallbackInfoReturnable<Boolean> cir) {
        if (seb$isBackpackHandler())
            BackpackStackContext.disable();
    }

    /**
     * Covers slot clicks the same way, so lookups made during a click also see 99.
     */
    @Inject(method = "onSlotClick", at = @At("HEAD"), require = 0)
    private void seb$enterClick(int slotIndex, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
        if (seb$isBackpackHandler())
            BackpackStackContext.enable();
    }

    @Inject(method = "onSlotClick", at = @At("RETURN"), require = 0)
    private void seb$exitClick(int slotIndex, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
        if (seb$isBackpackHandler())
            BackpackStackContext.disable();
    }
}
