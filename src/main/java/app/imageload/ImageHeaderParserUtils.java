package app.imageload;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.imageload.f_2;

public final class ImageHeaderParserUtils {

    /**
     * Parsers are asked in list order and the first non-UNKNOWN type wins; a null buffer, or no
     * match, yields UNKNOWN.
     */
    public static f_2.a_2 getTypeFromBuffer(List<f_2> imageHeaderParsers,
                                            ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return f_2.a_2.UNKNOWN;
        } else {
            int size = imageHeaderParsers.size();
            for (int i = 0; i < size; i++) {
                f_2.a_2 type = (imageHeaderParsers.get(
                        i)).do__2(byteBuffer);
                if (type != f_2.a_2.UNKNOWN) {
                    return type;
                }
            }
            return f_2.a_2.UNKNOWN;
        }
    }

    public static f_2.a_2 getType(List<f_2> imageHeaderParsers,
                                  InputStream is,
                                  t1.b_2 byteArrayPool) throws IOException {
        if (is == null) {
            return f_2.a_2.UNKNOWN;
        }
        // Streams without mark support are wrapped so reset can rewind after each parser.
        if (!is.markSupported()) {
            is = new a2.m_2(is, byteArrayPool);
        }
        // The mark limit is 5242880 bytes (5 × 1024 × 1024); a parser reading past it may make
        // reset fail.
        is.mark(5242880);
        for (f_2 imageHeaderParser : imageHeaderParsers) {
            f_2.a_2 type;
            try {
                type = imageHeaderParser.for_(is);
            } catch (Throwable th) {
                // Reset before rethrowing, so the stream is back at the mark even on failure.
                is.reset();
                throw th;
            }
            if (type != f_2.a_2.UNKNOWN) {
                is.reset();
                return type;
            }
            // Each parser starts from the same position because of this reset.
            is.reset();
        }
        return f_2.a_2.UNKNOWN;
    }

    /**
     * Same mark-and-reset scheme as getType; -1 means no orientation was found, and a null stream
     * also gives -1.
     */
    public static int getOrientation(List<f_2> imageHeaderParsers,
                                     InputStream is,
                                     t1.b_2 byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new a2.m_2(is, byteArrayPool);
        }
        is.mark(5242880);
        for (f_2 imageHeaderParser : imageHeaderParsers) {
            int orientation;
            try {
                orientation = imageHeaderParser.if__2(is,
                        byteArrayPool);
            } catch (Throwable th) {
                is.reset();
                throw th;
            }
            if (orientation != -1) {
                is.reset();
                return orientation;
            }
            is.reset();
        }
        return -1;
    }

}
