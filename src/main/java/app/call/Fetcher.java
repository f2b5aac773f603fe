/*
 * Builds a Packet by pulling bytes one at a time from an interruptible byte source.
 */
package app.call;

public interface Fetcher {

    Packet fetch(ByteInput src) throws InterruptedException;

    interface ByteInput {
        byte nextByte() throws InterruptedException;
    }

}
