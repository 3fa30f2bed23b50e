/*
 * Brackets each slot draw of the injected screen class so that, while a BackpackSlot is drawn, the
 * thread's backpack flag is set and max-count lookups return 99.
 */
package wellabex.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import wellabex.slot.BackpackSlot;
import wellabex.util.BackpackStackContext;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class HandledScreenMixin {
    /**
     * Runs first in drawSlot; other slots leave the flag as is, and any throwable is swallowed.
     */
    @Inject(method = "drawSlot", at = @At("HEAD"), require = 0)
    private void seb$enterBackpackContext(class_332 ctx, class_1735 slot, CallbackInfo ci) {
        try {
            if (slot instanceof BackpackSlot)
                BackpackStackContext.enable();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Clears the flag on return, for every slot.
     */
    @Inject(method = "drawSlot", at = @At("RETURN"), require = 0)
    private void seb$exitBackpackContext(class_332 ctx, class_1735 slot, CallbackInfo ci) {
        BackpackStackContext.disable();
    }
}
