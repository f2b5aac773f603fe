package framing;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import annotation.Arg;
import annotation.LogUtil;
import app.net.parse.MethodParser;
import app.net.parse.PlainMethodParser;

/**
 * Makes the lock commands: a FrameWriter whose methods build Commands. The method's @Request and
 * @Ack give the command number and flags (PlainMethodParser); the arguments make the payload, an
 * @Arg as one byte, a @LogUtil as four bytes big-endian, anything else as its UTF-8 text.
 */
public final class CommandFactory {

    public static final CommandFactory INSTANCE = new CommandFactory();

    private final MethodParser parser = new PlainMethodParser();
    private final FrameWriter frameWriter = (FrameWriter) Proxy.newProxyInstance(
            FrameWriter.class.getClassLoader(), new Class<?>[]{FrameWriter.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    ParameterizedType returnType = (ParameterizedType) method.getGenericReturnType();
                    return parser.parse(method, returnType.getActualTypeArguments()[0],
                            encode(method.getParameterAnnotations(), args));
                }
            });

    public FrameWriter getFrameWriter() {
        return frameWriter;
    }

    private static byte[] encode(Annotation[][] annotations, Object[] args) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; args != null && i < args.length; i++) {
            Class<?> kind = annotations[i].length > 0 ? annotations[i][0].annotationType() : null;
            if (kind == Arg.class) {
                out.write(((Number) args[i]).intValue());
            } else if (kind == LogUtil.class) {
                long value = ((Number) args[i]).longValue();
                for (int shift = 24; shift >= 0; shift -= 8) {
                    out.write((int) (value >> shift));
                }
            } else {
                byte[] text = String.valueOf(args[i]).getBytes(StandardCharsets.UTF_8);
                out.write(text, 0, text.length);
            }
        }
        return out.toByteArray();
    }
}
