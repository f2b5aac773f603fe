/*
 * Dispatches requests, returning a Buffer2, and gives indexed access to buffers and Call wrappers.
 */
package app.call;

import java.io.IOException;

public interface Dispatcher {

    Buffer2 dispatch(Request2<?> command) throws IOException;

    Buffer2 getChannel(int index);

    void reset();

    <T> Call<T> wrap(Request2<T> request);

}
