/*
 * Overrides getMaxCount's return value with 99 in two cases: when the current thread's backpack
 * flag is set, or when the item's custom data tag holds a true sebPermanent99 boolean. In all
 * other cases the original value stands.
 */
package wellabex.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import wellabex.util.BackpackStackContext;

@Mixin(class_1799.class)
public class ItemStackMixin {
    @Inject(method = "getMaxCount", at = @At("RETURN"), cancellable = true, require = 0)
    private void increaseStackSizeInBackpack(CallbackInfoReturnable<Integer> cir) {
        class_1799 self = (class_1799) (Object) this;
        // The flag is checked first, so inside a backpack context no tag lookup happens.
        if (BackpackStackContext.isEnabled()) {
            cir.setReturnValue(99);
            return;
        }
        try {
            // Items carrying a sebPermanent99 flag in their custom data keep a max stack size of 99.
            var custom = self.method_58694(class_9334.field_49628);
            // Missing data, a missing tag, an absent key (orElse gives false) or any throwable
            // keeps the original value, so a stack normally capped at 16 stays at 16.
            if (custom != null) {
                var tag = custom.method_57463();
                boolean permanent99 = tag != null && tag.method_10577("sebPermanent99").orElse(false);
                if (permanent99) cir.setReturnValue(99);
            }
        } catch (Throwable ignored) {
        }
    }
}
