/*
 * Request with a payload, code and flags that maps raw bytes to a typed result.
 */
package app.call;

public interface Request2<RESULT> {

    RESULT send(byte[] data);

    boolean isSigned();

    byte[] getPayload();

    int getCode();

    int getFlags();

}
