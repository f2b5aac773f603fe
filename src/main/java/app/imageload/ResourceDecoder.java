/*
 * Decodes data into a sized resource; handles tells whether this decoder applies to the given data
 * and options.
 */
package app.imageload;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {

    boolean handles(T data, Options options) throws IOException;

    Resource<Z> decode(T data, int width, int height, Options options) throws IOException;

}
