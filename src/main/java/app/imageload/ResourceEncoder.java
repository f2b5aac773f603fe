package app.imageload;

import app.imageload.c_2;

import s1.s_2;

/**
 * Encodes a decoded resource to a file; strategy depends on options.
 */
public interface ResourceEncoder<T> extends FileEncoder<s_2<T>> {

    c_2 getEncodeStrategy(Options options);

}
