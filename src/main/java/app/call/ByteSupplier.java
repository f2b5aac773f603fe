/*
 * Declares a single method that produces a byte array on demand.
 */
package app.call;

public interface ByteSupplier {

    byte[] get();

}
