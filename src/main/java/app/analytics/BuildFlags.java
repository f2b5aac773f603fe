/*
 * Decides whether a named flag is on. Every flag is on in a debug build, while a production build
 * turns on only names that are keys of the shared string map.
 */
package app.analytics;

public final class BuildFlags {
  public final boolean isProduction;

  public BuildFlags(BuildInfoSource buildInfo) {
    Checks.checkNotNull(buildInfo, "BuildInfo must be non-null");
    // isProduction is read once at construction as the inverse of isDebug, so later changes to the
    // build info are not seen.
    this.isProduction = !buildInfo.isDebug();
  }

  public final boolean isEnabled(String flagName) {
    Checks.checkNotNull(flagName, "flagName must not be null");
    // Outside production the name is never looked up, so any non-null name returns true.
    if (!this.isProduction) {
      return true;
    }
    return (
            (StringMap<String, String>)
                StringMapSuppliers.STRING_MAP_SUPPLIER.get()).containsKey(flagName);
  }
}
