/*
 * Holds a flag name and default so the Gservices boolean read waits until getValue, which hands
 * both to PhenotypeFlag.
 */
package app.proto;

/** Reads a Gservices boolean for a flag. */
public final class GservicesRequest implements Provider<Boolean> {
    public final String name;
    public final boolean defaultValue;

    public GservicesRequest(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Boolean getValue() {
        return PhenotypeFlag.readGservicesBoolean(name, defaultValue);
    }
}
