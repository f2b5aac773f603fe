package app.analytics;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages: the registry of default instances, the empty and copied
 * repeated-field lists, the builder and the numbered method hook each message answers.
 */
public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B extends GeneratedMessage.GeneratedBuilder<M, B>>
        implements Cloneable {
    private static final Map<Class<?>, GeneratedMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

    /** The methods of {@link #dynamicMethod(int, Object, Object)}, numbered from 1 in this order. */
    public enum MethodToInvoke {
        NEW_MUTABLE_INSTANCE, NEW_BUILDER, BUILD_MESSAGE_INFO, GET_DEFAULT_INSTANCE, GET_PARSER,
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return dynamicMethod(method.ordinal() + 1, arg0, arg1);
    }

    /** The answers of the method hook for a message type with no message info of its own. */
    protected static Object answer(int method, GeneratedMessage<?, ?> defaultInstance, MessageMarker<?> parser,
            java.util.function.Supplier<?> newInstance, java.util.function.Supplier<?> newBuilder) {
        switch (MethodToInvoke.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return newInstance.get();
            case NEW_BUILDER:
                return newBuilder.get();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance, "", new Object[0]);
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }

    public static <T extends GeneratedMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    public static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    @SuppressWarnings("unchecked")
    public static <E> MessageList<E> emptyProtobufList() {
        return (MessageList<E>) MessageList.EMPTY;
    }

    public static LongList emptyLongList() {
        return LongList.EMPTY;
    }

    /** A mutable copy of a list, with room to grow. */
    @SuppressWarnings("unchecked")
    public static <L extends ProtoList<?>> L mutableCopy(L list) {
        int size = list.size();
        return (L) list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    @SuppressWarnings("unchecked")
    public final B newBuilderForType() {
        return (B) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
    }

    /** Freezes the repeated fields and unknown fields of a built message. */
    final void makeImmutable() {
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && ProtoList.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    ((ProtoList<?>) field.get(this)).makeImmutable();
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        unknownFields.makeImmutable();
    }

    /** A shallow copy: the frozen lists are shared and copied on their first change. */
    @SuppressWarnings("unchecked")
    final M copy() {
        try {
            return (M) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The parser of a message type: it holds the type's default instance. */
    public static class DefaultValueHolder<T extends GeneratedMessage<T, ?>> implements MessageMarker<T> {
        public final T defaultInstance;

        public DefaultValueHolder(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /** Builds a message on a mutable instance; after build() the next change works on a copy. */
    public abstract static class GeneratedBuilder<M extends GeneratedMessage<M, B>, B extends GeneratedBuilder<M, B>> {
        public M instance;
        public boolean isBuilt;

        @SuppressWarnings("unchecked")
        protected GeneratedBuilder(M defaultInstance) {
            instance = (M) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        }

        /** The instance to change, copied first if build() handed it out. */
        protected final M mutable() {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            return instance;
        }

        public void copyOnWrite() {
            instance = instance.copy();
        }

        public M build() {
            if (!isBuilt) {
                instance.makeImmutable();
                isBuilt = true;
            }
            return instance;
        }
    }
}
