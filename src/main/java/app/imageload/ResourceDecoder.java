package app.imageload;

import java.io.IOException;

import s1.s_2;

/**
 * Decoder that is first asked via handles whether it accepts data.
 */
public interface ResourceDecoder<T, Z> {

    boolean handles(T data, Options options) throws IOException;

    s_2<Z> decode(T data, int width, int height, Options options) throws IOException;

}
