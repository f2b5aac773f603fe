/*
 * Declares a single callback that receives a pushed byte array.
 */
package app.call;

public interface ByteSink {

    void accept(byte[] data);

}
