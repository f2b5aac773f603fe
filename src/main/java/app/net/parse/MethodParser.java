/*
 * Turns a reflected method, its call type and its payload bytes into a request object.
 */
package app.net.parse;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import app.call.Request2;

/**
 * 方法解析器，负责将{@link Method}对象的注解和数据解析为请求对象
 */
public interface MethodParser {
    Request2<?> parse(Method method, Type callType, byte[] data);
}
