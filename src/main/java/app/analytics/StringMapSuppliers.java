/*
 * Holds a serializable supplier whose lambda builds an empty String-to-String StringMap from a new
 * builder.
 */
package app.analytics;

import supplier.Supplier;

public final class StringMapSuppliers {
  public static final Supplier<StringMap<String, String>> STRING_MAP_SUPPLIER =
      Wrappers.ensureSerializable(() -> new StringMapBuilder<String, String>().build());
}
