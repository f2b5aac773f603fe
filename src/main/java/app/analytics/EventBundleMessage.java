/*
 * Protocol-buffer style message holding four repeated fields: two lists of longs, a list of
 * ProtoValue events and a list of ProtoFilterResult bundles. Before each write, a field whose list
 * is not modifiable is replaced by a mutable copy, and clears swap in a new empty list. The
 * Builder edits a message instance in place, first calling copyOnWrite if it has been built, and
 * reaches the instance's mutators through the static forwarders. The runtime asks dynamicMethod
 * for instances, builders, message info, the default instance and the parser.
 */
package app.analytics;

import java.util.List;

public final class EventBundleMessage extends GeneratedMessage<
        EventBundleMessage, EventBundleMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * This is the first of two long lists; like the other list fields, it is reassigned rather
     * than mutated when it must become writable, so it is not final.
     */
    private LongList longValues = emptyLongList();
    private LongList extraLongValues = emptyLongList();
    private ProtoList<ProtoValue> events =
            emptyProtobufList();
    private ProtoList<ProtoFilterResult> bundles = emptyProtobufList();

    /**
     * A single shared default, created in the static block and registered with the base class;
     * newBuilder seeds builders from it.
     */
    private static final EventBundleMessage DEFAULT_INSTANCE;
    /**
     * Lazily created parser, volatile so the double-checked locking in dynamicMethod publishes it
     * correctly.
     */
    private static volatile MessageMarker<EventBundleMessage> PARSER;

    /**
     * Static forwarders let the Builder reach the instance mutators through a message reference.
     */
    public static void addAllEvents(EventBundleMessage generatedMessage, Iterable iterable) {
        generatedMessage.addAllEvents(iterable);
    }

    public static void clearLongValues(EventBundleMessage generatedMessage) {
        generatedMessage.clearLongValues();
    }

    public static void addAllBundles(EventBundleMessage generatedMessage, Iterable iterable) {
        generatedMessage.addAllBundles(iterable);
    }

    public static void clearExtraLongValues(EventBundleMessage generatedMessage) {
        generatedMessage.clearExtraLongValues();
    }

    public static void removeBundles(EventBundleMessage generatedMessage, int index) {
        generatedMessage.removeBundles(index);
    }

    public EventBundleMessage() {
    }

    /**
     * Builders are obtained from the default instance's newBuilderForType.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    public static EventBundleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventBundleMessage getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }


    public static void removeEvents(EventBundleMessage generatedMessage, int index) {
        generatedMessage.removeEvents(index);
    }


    public static void addAllExtraLongValues(EventBundleMessage generatedMessage, Iterable iterable) {
        generatedMessage.addAllExtraLongValues(iterable);
    }

    public static void addAllLongValues(EventBundleMessage generatedMessage, Iterable iterable) {
        generatedMessage.addAllLongValues(iterable);
    }

    /**
     * Returns the stored list object itself rather than a copy.
     */
    public final List<Long> getExtraLongValues() {
        return this.extraLongValues;
    }

    /**
     * Copy-on-write append: an unmodifiable list is first replaced by a mutable copy, then every
     * value from the iterable is added.
     */
    public final void addAllLongValues(Iterable<? extends Long> values) {
        LongList longList = this.longValues;
        if (!(longList.isModifiable())) {
            LongList mutableCopyLongList = GeneratedMessage.mutableCopy(longList);
            this.longValues = mutableCopyLongList;
        }
        LongList longList2 = this.longValues;
        // Re-reads the field because the branch above may have replaced it.
        Internal.addAll(values, longList2);
    }

    public final void addAllEvents(Iterable<? extends ProtoValue> values) {
        ensureEventsIsMutable();
        Internal.addAll(values, this.events);
    }

    public final int getExtraLongValuesCount() {
        return this.extraLongValues.size();
    }

    /**
     * Ensures the list is mutable before removing by index.
     */
    public final void removeEvents(int index) {
        this.ensureEventsIsMutable();
        this.events.remove(index);
    }

    public final void addAllBundles(Iterable<? extends ProtoFilterResult> values) {
        ensureBundlesIsMutable();
        Internal.addAll(values, this.bundles);
    }


    @Override
    public final Object dynamicMethod(int code, Object param1, Object param2) {
        switch (SwitchMap.ordinalMap[code - 1]) {
            // Case 1 returns a fresh empty message, and case 2 returns a new Builder.
            case 1:
                return new EventBundleMessage();
            case 2:
                return new Builder(null);
            case 3:
                // Case 3 returns message info built from the default instance and an object table
                // that includes the two element classes.
                Object[] objects = new Object[]{"", "", "", ProtoValue.class, "", ProtoFilterResult.class};

                return newMessageInfo(DEFAULT_INSTANCE, "", (Object[]) objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked lazy init: read the volatile field, then re-check under the class
                // lock, so only one parser is created and published.
                MessageMarker<EventBundleMessage> parser = PARSER;
                if (parser == null) {
                    Class<EventBundleMessage> messageClass = EventBundleMessage.class;
                    synchronized (messageClass) {
                        parser = PARSER;
                        if (parser == null) {
                            // The parser is a DefaultValueHolder wrapping the default instance.
                            parser = new GeneratedMessage.DefaultValueHolder<EventBundleMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Case 6 answers with byte 1 and case 7 with null; any other ordinal falls through
                // to UnsupportedOperationException.
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();

    }

    public final List<ProtoValue> getEventsList() {
        return this.events;
    }

    public final void removeBundles(int index) {
        this.ensureBundlesIsMutable();
        this.bundles.remove(index);
    }

    public final int getLongValuesCount() {
        return this.longValues.size();
    }

    public final int getEventsCount() {
        return this.events.size();
    }

    public final List<ProtoFilterResult> getBundlesList() {
        return this.bundles;
    }

    public final int getBundlesCount() {
        return this.bundles.size();
    }

    /**
     * Clearing swaps in a new empty list instead of clearing in place, so a list previously
     * returned by getLongValues keeps its elements.
     */
    public final void clearLongValues() {
        this.longValues = GeneratedMessage.emptyLongList();
    }

    public final List<Long> getLongValues() {
        return this.longValues;
    }

    public final ProtoValue getEvents(int index) {
        ProtoList<ProtoValue> protoList = this.events;
        return protoList.get(index);
    }

    public final ProtoFilterResult getBundles(int index) {
        ProtoList<ProtoFilterResult> protoList = this.bundles;
        return protoList.get(index);
    }

    public final void clearExtraLongValues() {
        this.extraLongValues = GeneratedMessage.emptyLongList();
    }

    /**
     * Called before every events mutation; an unmodifiable list is swapped for a mutable copy, and
     * a modifiable one is kept.
     */
    public final void ensureEventsIsMutable() {
        ProtoList<ProtoValue> protoList = this.events;
        if (!(protoList.isModifiable())) {
            ProtoList<ProtoValue> mutableCopyProtobufList = GeneratedMessage.mutableCopy(protoList);
            this.events = mutableCopyProtobufList;
        }
    }

    /**
     * The same copy-on-write step, applied to the bundles list.
     */
    public final void ensureBundlesIsMutable() {
        ProtoList<ProtoFilterResult> protoList = this.bundles;
        if (!(protoList.isModifiable())) {
            ProtoList<ProtoFilterResult> mutableCopyProtobufList = GeneratedMessage.mutableCopy(protoList);
            this.bundles = mutableCopyProtobufList;
        }
    }

    /**
     * The same pattern as addAllLongValues, applied to the second long list.
     */
    public final void addAllExtraLongValues(Iterable<? extends Long> values) {
        LongList longList = this.extraLongValues;
        if (!(longList.isModifiable())) {
            LongList mutableCopyLongList = GeneratedMessage.mutableCopy(longList);
            this.extraLongValues = mutableCopyLongList;
        }
        LongList longList2 = this.extraLongValues;
        Internal.addAll(values, longList2);
    }

    /**
     * Builder that mutates its wrapped message instance; each mutator first calls copyOnWrite and
     * clears isBuilt when isBuilt is set.
     */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<EventBundleMessage, Builder>
            implements MessageLiteOrBuilder {
        public Builder() {
            super(EventBundleMessage.getDefaultInstanceForBuilder());
        }

        /**
         * Constructor with an ignored SwitchMap argument, called by dynamicMethod case 2 with
         * null.
         */
        public Builder(SwitchMap tmp) {
            this();
        }

        public final EventBundleMessage.Builder addAllExtraLongValues(Iterable<? extends Long> iterable) {
            Builder builder = this;
            GeneratedMessage.GeneratedBuilder generatedBuilder = this;
            // If this builder has been built, copyOnWrite runs first and the flag is reset, so
            // later edits skip the copy until the next build.
            if (this.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            // Mutation goes through the static forwarder on the current instance, which is read
            // after the possible copy.
            EventBundleMessage.addAllExtraLongValues((EventBundleMessage) generatedBuilder.instance, iterable);
            return this;
        }

        public final EventBundleMessage.Builder addAllEvents(Iterable<? extends ProtoValue> iterable) {
            Builder builder = this;
            GeneratedMessage.GeneratedBuilder generatedBuilder = this;
            if (this.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            EventBundleMessage.addAllEvents((EventBundleMessage) generatedBuilder.instance, iterable);
            return this;
        }


        public final EventBundleMessage.Builder addAllBundles(Iterable<? extends ProtoFilterResult> iterable) {
            Builder builder = this;
            GeneratedMessage.GeneratedBuilder generatedBuilder = this;
            if (this.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }

            EventBundleMessage.addAllBundles((EventBundleMessage) generatedBuilder.instance, iterable);
            return this;
        }


        /**
         * Each remaining mutator repeats the same check, then delegates to the matching instance
         * method and returns this for chaining.
         */
        public final EventBundleMessage.Builder clearLongValues() {
            Builder builder = this;
            GeneratedMessage.GeneratedBuilder generatedBuilder = this;
            if (this.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            EventBundleMessage.clearLongValues((EventBundleMessage) generatedBuilder.instance);
            return this;
        }

        public final EventBundleMessage.Builder removeEvents(int index) {
            Builder builder = this;
            GeneratedMessage.GeneratedBuilder generatedBuilder = this;
            if (this.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            EventBundleMessage.removeEvents((EventBundleMessage) generatedBuilder.instance, index);
            return this;
        }

        public final EventBundleMessage.Builder addAllLongValues(Iterable<? extends Long> iterable) {
            Builder builder = this;
            GeneratedMessage.GeneratedBuilder generatedBuilder = this;
            if (this.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            EventBundleMessage.addAllLongValues((EventBundleMessage) generatedBuilder.instance, iterable);
            return this;
        }

        public final EventBundleMessage.Builder clearExtraLongValues() {
            Builder builder = this;
            GeneratedMessage.GeneratedBuilder generatedBuilder = this;
            if (this.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            EventBundleMessage.clearExtraLongValues((EventBundleMessage) generatedBuilder.instance);
            return this;
        }

        public final EventBundleMessage.Builder removeBundles(int index) {
            Builder builder = this;
            GeneratedMessage.GeneratedBuilder generatedBuilder = this;
            if (this.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            EventBundleMessage.removeBundles((EventBundleMessage) generatedBuilder.instance, index);
            return this;
        }
    }

    static {
       // The default instance is built and registered once at class load; newBuilder and
       // dynamicMethod depend on it being set.
       DEFAULT_INSTANCE = new EventBundleMessage();
       GeneratedMessage.registerDefaultInstance(EventBundleMessage.class, DEFAULT_INSTANCE);
    }
}
