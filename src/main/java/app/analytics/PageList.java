/*
 * Message holding a repeated list of PageItem values, with a default instance registered at class
 * load and a builder that mutates a working instance. append copies the list on first write if it
 * is not modifiable. dynamicMethod is the generic hook that supplies new instances, builders,
 * message info, the default instance and a lazily created parser.
 */
package app.analytics;

import java.util.List;

public final class PageList extends GeneratedMessage<PageList, PageList.PageListBuilder> implements MessageLiteOrBuilder {
    /**
     * Starts as the shared empty protobuf list and is replaced by a mutable copy on the first
     * append.
     */
    private ProtoList<PageItem> items;

    private static final PageList defaultInstance;

    private static volatile MessageMarker<PageList> parser;

    public static PageList getDefaultInstance() {
        return defaultInstance;
    }

    public PageList() {
        items = GeneratedMessage.emptyProtobufList();
    }

    public final void append(PageItem item) {
        if (item == null) {
            throw new NullPointerException();
        }
        ProtoList<PageItem> items = this.items;
        // An unmodifiable list, such as the initial empty one, is replaced by a modifiable copy
        // before the add.
        if (!items.isModifiable()) {
            this.items = GeneratedMessage.mutableCopy(items);
        }
        this.items.add(item);
    }

    public final List<PageItem> getItemsList() {
        return items;
    }

    public final PageItem getItem(int idx) {
        return items.get(idx);
    }

    static {
        defaultInstance = new PageList();
        GeneratedMessage.registerDefaultInstance(PageList.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method code is mapped through SwitchMap.ordinalMap, indexed from method - 1, to
        // cases 1 to 7; any other result throws UnsupportedOperationException.
        switch (SwitchMap.ordinalMap[method - 1]) {
            case 1: {
                return new PageList();
            }
            case 2: {
                return new PageListBuilder(null);
            }
            case 3: {
                Object[] objects = new Object[] {
                    "",
                    PageItem.class,
                };
                String info =
                    "";
                return GeneratedMessage.newMessageInfo
                    (defaultInstance, info, objects);
            }
            case 4: {
                return defaultInstance;
            }
            case 5: {
                // Double-checked locking on the volatile field builds the parser holder at most
                // once, and later calls skip the lock.
                MessageMarker<PageList> parser = PageList.parser;
                if (parser == null) {
                    synchronized (PageList.class) {
                        parser = PageList.parser;
                        if (parser == null) {
                            parser =
                                new GeneratedMessage.DefaultValueHolder<PageList>(defaultInstance);
                            PageList.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static PageListBuilder newBuilder() {
        return (PageListBuilder) defaultInstance.newBuilderForType();
    }

    public static void addItem(PageList list, PageItem item) {
        list.append(item);
    }


    public static final class PageListBuilder extends GeneratedMessage.GeneratedBuilder<PageList, PageListBuilder> implements MessageLiteOrBuilder {
        public PageListBuilder() {
            super(PageList.getDefaultInstance());
        }

        public final PageListBuilder addItem(PageItem.Builder value) {
            // If the working instance is marked built, copyOnWrite is called and the flag is
            // cleared before the append.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            // The item builder is built first, and the resulting PageItem is appended to the
            // working instance.
            PageList.addItem((PageList) instance, (PageItem) ((GeneratedMessage) value.build()));
            return this;
        }

        public final PageItem getItem(int index) {
            return ((PageList) instance).getItem(index);
        }

        public PageListBuilder(SwitchMap marker) {
            this();
        }
    }

}
