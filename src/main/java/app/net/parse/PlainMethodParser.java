/*
 * Builds a base Command for the given return type in the same order as the other parsers. The
 * arguments are checked, the payload is stored, and the annotations are read into the command,
 * which is returned as a request.
 */
package app.net.parse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import api.Ack;
import api.Request;

import app.call.Request2;
import app.command.Command;

import check.ArrayChecks;

import util.Checks;

public final class PlainMethodParser implements MethodParser {

    @Override
    public Request2<?> parse(Method method, Type returnType, byte[] data) {
        Checks.checkParameterNotNull(method, "method");
        Checks.checkParameterNotNull(returnType, "returnType");
        Command command = new Command<>(returnType);
        // Null data yields an empty byte array, so a method without a payload still produces a
        // command.
        command.setData(data != null ? data : new byte[0]);
        parseAnnotations(method, command);
        return command;
    }

    public final void parseAnnotations(Method method, Command<?> command) {
        Annotation[] annotations = method.getAnnotations();
        Checks.checkValueNotNull(annotations, "method.annotations");
        // Fails only when the method has no annotations at all. A method with only unrelated ones
        // passes and leaves cmd, responseCmd and ack untouched.
        ArrayChecks.checkNotEmpty(annotations, "方法必须要有注解");
        for (Annotation annotation : annotations) {
            // A Request annotation supplies both cmd and responseCmd. Ack only switches
            // acknowledgement on and never turns it off.
            if (annotation instanceof Request) {
                Request request = (Request) annotation;
                command.setCmd(request.value());
                command.setResponseCmd(request.responseCmd());
                request.value();
            } else if (annotation instanceof Ack) {
                command.setAck(true);
            }
        }
    }
}
