/*
 * Maps a Kotlin class reference to its Java object type, replacing a primitive class with its
 * boxed wrapper so the result can be used where a reference type is required.
 */
package app.reflect;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

public final class JvmClassMappingKt {

    public static final <T> Class<T> getJavaObjectType(KClass<T> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$javaObjectType");
        // The KClass must be backed by a Java class, because an implementation of any other kind
        // fails this cast.
        Class<T> type = (Class<T>) ((ClassBasedDeclarationContainer) receiver).getJClass();
        // Non-primitive classes, including arrays and wrapper classes, pass through unchanged.
        if (!type.isPrimitive()) {
            return type;
        }
        String className = type.getName();
        // For example, int maps to Integer.class and void maps to Void.class; the cases are the
        // names Class.getName returns for the nine primitive types.
        switch (className) {
            case "long":
                type = (Class <T>) Long.class;
                break;
            case "int":
                type = (Class <T>) Integer.class;
                break;
            case "byte":
                type = (Class <T>) Byte.class;
                break;
            case "char":
                type = (Class <T>) Character.class;
                break;
            case "boolean":
                type = (Class <T>) Boolean.class;
                break;
            case "float":
                type = (Class <T>) Float.class;
                break;
            case "double":
                type = (Class <T>) Double.class;
                break;
            case "void":
                type = (Class <T>) Void.class;
                break;
            case "short":
                type = (Class <T>) Short.class;
                break;
        }
        return type;
    }

}
