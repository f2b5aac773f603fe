package app.imageload;

import android.content.Context;

import s1.s_2;

/**
 * Also a Key, so equals, hashCode and digest must reflect its settings.
 */
public interface Transformation<T> extends Key {

    s_2<T> transform(Context context, s_2<T> resource, int outWidth, int outHeight);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

}
