/*
 * Asks a list of image header parsers, in order, for an image's type or orientation and returns
 * the first definite answer. The buffer variant queries each parser directly. The stream variants
 * wrap a stream that cannot mark in a recyclable buffered stream, mark it once, and reset it after
 * every parser, so each parser reads from the same start.
 */
package app.imageload;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {

    public static ImageHeaderParser.ImageType getTypeFromBuffer(List<ImageHeaderParser> imageHeaderParsers,
                                            ByteBuffer byteBuffer) throws IOException {
        // A null buffer yields UNKNOWN without consulting any parser; an empty parser list also
        // ends with UNKNOWN.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int size = imageHeaderParsers.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser.ImageType type = (imageHeaderParsers.get(
                        i)).getType(byteBuffer);
                // The first parser to recognise the buffer wins, and later parsers are skipped.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> imageHeaderParsers,
                                  InputStream is,
                                  ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Parsers consume bytes, so the stream must support mark and reset; otherwise it is
        // wrapped, and the wrapper rather than the caller's stream is what gets rewound.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The mark limit of 5242880 bytes (5 MiB) bounds how far a parser may read while reset can
        // still return to the start.
        is.mark(5242880);
        for (ImageHeaderParser imageHeaderParser : imageHeaderParsers) {
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(is);
            } catch (Throwable th) {
                // Rewinding before rethrowing leaves the marked stream at its start even when a
                // parser fails.
                is.reset();
                throw th;
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                is.reset();
                return type;
            }
            is.reset();
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(List<ImageHeaderParser> imageHeaderParsers,
                                     InputStream is,
                                     ArrayPool byteArrayPool) throws IOException {
        // Orientation uses -1 for unknown, returned for a null stream, for an empty parser list,
        // or when no parser finds a value.
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        for (ImageHeaderParser imageHeaderParser : imageHeaderParsers) {
            int orientation;
            try {
                orientation = imageHeaderParser.getOrientation(is,
                        byteArrayPool);
            } catch (Throwable th) {
                is.reset();
                throw th;
            }
            // Any value other than -1 is accepted as the answer, and the stream is rewound before
            // it is returned.
            if (orientation != -1) {
                is.reset();
                return orientation;
            }
            is.reset();
        }
        return -1;
    }

}
