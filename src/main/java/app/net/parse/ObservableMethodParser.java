/*
 * Builds an ObservableCommand request from a reflected method. parse checks its two required
 * arguments and stores the payload. parseAnnotations then fills the command's cmd, responseCmd and
 * ack fields from the method's annotations before the command is returned.
 */
package app.net.parse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import adapter.ObservableCommand;

import api.Ack;
import api.Request;

import app.call.Request2;
import app.command.Command;

import check.ArrayChecks;

import util.Checks;

public final class ObservableMethodParser implements MethodParser {

    @Override
    public Request2<?> parse(Method method, Type observableType, byte[] data) {
        Checks.checkParameterNotNull(method, "method");
        Checks.checkParameterNotNull(observableType, "returnType");

        Command<?> command = new ObservableCommand<>(observableType);
        // A null payload is replaced by an empty array, so the command never holds null data.
        command.setData(data != null ? data : new byte[0]);

        //解析注解
        parseAnnotations(method, command);
        return command;
    }

    public final void parseAnnotations(Method method, Command<?> command) {
        Annotation[] annotations = method.getAnnotations();
        Checks.checkValueNotNull(annotations, "method.annotations");
        // A method with no annotations at all fails here, before any field of the command is set.
        ArrayChecks.checkNotEmpty(annotations, "方法必须要有注解");

        for (Annotation annotation : annotations) {
            //获取 标有 @Request 注解的信息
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
