/*
 * Minimal packet abstraction exposing its contents as a byte array.
 */
package app.call;

public interface Packet {

    byte[] getBytes();

}
