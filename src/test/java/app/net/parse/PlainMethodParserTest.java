/*
 * Checks how the plain method parser turns an interface method and a payload into a request. The
 * Request annotation's value goes to getFlags and its reply command to getCode, while Ack marks
 * the request signed. A method without Request is refused with IllegalArgumentException.
 */
package app.net.parse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Test;

import api.Ack;
import api.Request;
import app.call.Request2;
import app.command.Command;

public class PlainMethodParserTest {

    /**
     * Fixture interface that is never implemented; only its methods' annotations are read, through
     * reflection.
     */
    interface Commands {
        @Request(value = 0x21, responseCmd = 0x22)
        @Ack
        Command<Boolean> acknowledged(int arg);

        @Request(97)
        Command<Boolean> plain();

        Command<Boolean> unannotated();
    }

    private final PlainMethodParser parser = new PlainMethodParser();

    @Test
    public void annotationsGiveCommandReplyCommandAndAck() throws Exception {
        Request2<?> command = parser.parse(method("acknowledged"), Boolean.class, new byte[]{1});
        assertEquals(0x21, command.getFlags());
        assertEquals(0x22, command.getCode());
        assertTrue(command.isSigned());
        assertArrayEquals(new byte[]{1}, command.getPayload());

        Request2<?> plain = parser.parse(method("plain"), Boolean.class, null);
        assertEquals(97, plain.getFlags());
        // Without responseCmd the code is 0, and a null payload becomes an empty array.
        assertEquals(0, plain.getCode());
        assertFalse(plain.isSigned());
        assertArrayEquals(new byte[0], plain.getPayload());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aMethodWithoutAnnotationIsRefused() throws Exception {
        parser.parse(method("unannotated"), Boolean.class, null);
    }

    private static Method method(String name) {
        // Looks methods up by name because getDeclaredMethods returns them in no fixed order; the
        // names here are unique.
        for (Method m : Commands.class.getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        throw new AssertionError(name);
    }
}
