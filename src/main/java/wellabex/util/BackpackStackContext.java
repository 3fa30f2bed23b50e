/*
 * Holds a per-thread on/off flag that the mixins set around backpack operations and getMaxCount
 * reads.
 */
package wellabex.util;

public final class BackpackStackContext {
    private BackpackStackContext() {
    }

    /**
     * Starts as FALSE on each thread, so isEnabled never unboxes null.
     */
    public static final ThreadLocal<Boolean> IN_BACKPACK = ThreadLocal.withInitial(() -> Boolean.FALSE);

    public static void enable() {
        IN_BACKPACK.set(Boolean.TRUE);
    }

    public static void disable() {
        IN_BACKPACK.set(Boolean.FALSE);
    }

    public static boolean isEnabled() {
        return IN_BACKPACK.get();
    }
}
