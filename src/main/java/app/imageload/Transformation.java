/*
 * Key that transforms a resource to a target width and height, with equality and hashing defining
 * its identity as a key.
 */
package app.imageload;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {

    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

}
