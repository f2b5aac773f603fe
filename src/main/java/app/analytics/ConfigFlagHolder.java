/*
 * Supplies ConfigFlags through a wrapped supplier, by default one built from ConfigFlagsImpl. The
 * static shortcuts read the shared instance created in the static block and call instance.get()
 * each time, so they report whatever the current supplier returns.
 */
package app.analytics;

import supplier.Supplier;

 public final class ConfigFlagHolder implements Supplier<ConfigFlags> {

     public final Supplier<ConfigFlags> supplier;
     public static ConfigFlagHolder instance;

     public ConfigFlagHolder() {
         this(Wrappers.of(new ConfigFlagsImpl()));
     }

     public ConfigFlagHolder(Supplier<ConfigFlags> supplier) {
         this.supplier = Wrappers.ensureSerializable(supplier);
     }

     @Override
     public final ConfigFlags get() {
         return supplier.get();
     }

     public static boolean isTrackingEnabled() {
         return instance.get().isTrackingEnabled();
     }

     public static boolean isCollectionAllowed() {
         return instance.get().isCollectionAllowed();
     }

     public static boolean isLoggingEnabled() {
         return instance.get().isLoggingEnabled();
     }

     static {
         instance = new ConfigFlagHolder();
     }
 }
