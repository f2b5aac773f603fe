/*
 * Immutable holder of a package name, a class name and a version number. The version is set in the
 * constructor body, not taken from the arguments, so every instance reports the same version.
 */
package account.service;

public final class ServiceInfo {
    public final String packageName;
    public final String className;
    public final int version;

    // The flag and the given version are ignored; the version is always 129.
    public ServiceInfo(String packageName, String className, boolean ignoredFlag, int ignoredVersion) {
        this.packageName = packageName;
        this.className = className;
        this.version = 129;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getClassName() {
        return this.className;
    }

    public final int getVersion() {
        return this.version;
    }
}
