/*
 * Static helpers for byte hashing, null checks and UTF-8 handling, plus two expression helpers.
 * The static block creates the UTF-8 charset and a shared empty byte array.
 */
package app.analytics;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public final class ByteUtils {
    public static final Charset UTF8;
    public static final byte[] EMPTY_BYTES;

    static {
        UTF8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        VarintReader.newInstance(EMPTY_BYTES, 0, EMPTY_BYTES.length, false);
    }
    /**
     * The hash is seeded with the length, then folded as h*31+b per byte; for example, {1,2} gives
     * h=2, then 63, then 63*31+2=1955.
     */
    public static int hashBytes(byte[] bytes) {
        int h = bytes.length;
        h = hashWithSeed(h, bytes, 0, bytes.length);
        // Zero is remapped to 1, so this method never returns 0.
        if (h == 0) {
            h = 1;
        }
        return h;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return Objects.requireNonNull(reference, errorMessage);
    }

    public static int hashWithSeed(int h, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            // Arithmetic wraps on int overflow, and bytes are signed, so values above 127
            // contribute negatively.
            h = h * 31 + bytes[i];
        }
        return h;
    }

    public static int hashBoolean(boolean b) {
        return b ? 1231 : 1237;
    }

    public static int hashLong(long l) {
        // Folds the upper 32 bits into the lower ones by XOR, as Long.hashCode does.
        return (int) (l ^ (l >>> 32));
    }

    public static boolean isDefinitelyFalse(Expression orbitExpression) {
        if (orbitExpression instanceof ExpressionBase) {
            ExpressionBase expressionBase = (ExpressionBase) orbitExpression;
        }
        return false;
    }

    public static boolean isValidUtf8Bytes(byte[] bytes) {
        return app.proto.Utf8Utils.isValidUtf8(bytes);
    }

    public static <T> T requireNonNullValue(T value) {
        return Objects.requireNonNull(value);
    }

    public static String newStringUtf8(byte[] bytes) {
        return new String(bytes, UTF8);
    }

    public static Object applyThen(Object orbitExpression, Object combineTo) {
        // Casts both arguments to Expression, combines them with the first one's operator, and
        // evaluates the result.
        return ((Expression) orbitExpression).getOperator().combine((Expression) combineTo).evaluate();
    }
}
