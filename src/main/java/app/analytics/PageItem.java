/*
 * A message with no fields of its own. Generic operations go through answer() in the base class,
 * using the default instance, parser and constructors given here, and the default instance is
 * registered when the class loads.
 */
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
        // Every method number is passed on to answer(); arg0 and arg1 are not used.
        return answer(method, DEFAULT_INSTANCE, PARSER, PageItem::new, Builder::new);
    }

    public static final class Builder extends GeneratedBuilder<PageItem, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
