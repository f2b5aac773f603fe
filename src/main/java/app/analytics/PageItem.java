package app.analytics;

/** An item of a page list. */
public final class PageItem extends GeneratedMessage<PageItem, PageItem.Builder> implements MessageLiteOrBuilder {
    private static final PageItem DEFAULT_INSTANCE = new PageItem();
    private static final MessageMarker<PageItem> PARSER = new DefaultValueHolder<>(DEFAULT_INSTANCE);

    static {
        registerDefaultInstance(PageItem.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodToInvoke.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new PageItem();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }

    public static final class Builder extends GeneratedBuilder<PageItem, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
