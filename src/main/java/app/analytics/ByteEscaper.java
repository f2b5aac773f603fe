package app.analytics;

/** Writes bytes as text: printable ASCII as is, C escapes for the common controls, octal for the rest. */
public final class ByteEscaper {
    public static String escape(ByteSequence input) {
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            int b = input.byteAt(i) & 0xff;
            int escape = "\u0007\b\f\n\r\t\u000b\\'\"".indexOf(b);
            if (escape >= 0) {
                builder.append('\\').append("abfnrtv\\'\"".charAt(escape));
            } else if (b >= 0x20 && b < 0x7f) {
                builder.append((char) b);
            } else {
                builder.append('\\').append((char) ('0' + (b >>> 6))).append((char) ('0' + ((b >>> 3) & 7)))
                        .append((char) ('0' + (b & 7)));
            }
        }
        return builder.toString();
    }
}
