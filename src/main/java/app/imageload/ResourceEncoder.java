/*
 * File encoder for resources that also reports its encode strategy under the given options.
 */
package app.imageload;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {

    EncodeStrategy getEncodeStrategy(Options options);

}
