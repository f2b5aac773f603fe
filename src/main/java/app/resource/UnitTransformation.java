/*
 * Provides a shared identity Transformation. transform returns the resource it is given, and
 * updateDiskCacheKey writes nothing to the digest.
 */
package app.resource;

import android.content.Context;

import java.security.MessageDigest;

import app.imageload.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class UnitTransformation<T> implements Transformation<T> {
    public static final Transformation<?> INSTANCE = new UnitTransformation<>();

    @SuppressWarnings("unchecked")
    public static <T> UnitTransformation<T> get() {
        // The unchecked cast lets one instance serve every T, because no method here reads or
        // builds a T.
        return (UnitTransformation<T>) INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public Resource<T> transform(
            Context context,
            Resource<T> resource,
            int outWidth, int outHeight) {
        return resource;
    }
}
