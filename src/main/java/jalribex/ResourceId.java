/*
 * Exposes one fixed integer constant, assigned once in a static initializer.
 */
package jalribex;

public final class ResourceId {

    public static final int value;

    static {
        value = 2131820592;
    }

}
