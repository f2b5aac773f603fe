/*
 * Abstracts a byte buffer that can be read, written, flushed and repositioned.
 */
package app.call;

public interface Buffer2 {

    byte[] read();

    void write(byte[] data);

    void flush();

    boolean seek(long pos);

    interface Writer {
        void write(byte[] data);
    }

}
