/*
 * Protobuf-lite style message holding a name, a repeated list of AppSettings, several booleans, a
 * level and a RangeOperator, with field presence tracked in bitField. The shared default instance
 * is created and registered in the static initializer, and newBuilder derives builders from it.
 * dynamicMethod is the single dispatch point the GeneratedMessage runtime calls to create
 * instances, builders, message info and the lazily created parser. The Builder wraps an instance
 * and routes each of its getters and setters to that instance.
 */
package app.analytics;

import java.util.List;

public final class ExperimentConfig extends GeneratedMessage<ExperimentConfig, ExperimentConfig.Builder>
        implements MessageLiteOrBuilder {
    private static final ExperimentConfig defaultInstance;
    /**
     * Presence bits: 1 marks name as set, 8 marks level and 64 marks settings.
     */
    private int bitField;
    private String name = "";
    /**
     * Starts as the shared empty list; setItem swaps in a mutable copy before its first write.
     */
    private ProtoList<app.analytics.AppSettings> items = GeneratedMessage.emptyProtobufList();
    private boolean enabled;
    private boolean active;
    private int level;
    private app.analytics.RangeOperator settings;
    private boolean flagGate;
    private boolean locked;
    /**
     * Created lazily in dynamicMethod under a class lock; volatile so the double-checked read sees
     * a fully built parser.
     */
    private static volatile MessageMarker<ExperimentConfig> parser;

    public static Builder newBuilder() {
        return (Builder) defaultInstance.newBuilderForType();
    }

    public static ExperimentConfig getDefaultInstance() {
        return defaultInstance;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setName(final String value) {
        // getClass throws NullPointerException on a null value before bitField or name change.
        value.getClass();
        this.bitField |= 1;
        this.name = value;
    }

    public final boolean isActive() {
        return active;
    }

    public final boolean hasSettings() {
        return (this.bitField & 64) != 0;
    }

    public final boolean isLocked() {
        return locked;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // method is 1-based, so a value of 1 selects the first MethodToInvoke constant; a constant
        // with no case below ends in UnsupportedOperationException.
        switch (MethodToInvoke.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new ExperimentConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                final Object[] objects = {"", "", "", "", app.analytics.AppSettings.class, "", "", "", "", ""};
                return GeneratedMessage.newMessageInfo(defaultInstance, "", objects);
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                MessageMarker<ExperimentConfig> parser = ExperimentConfig.parser;
                if (parser == null) {
                    synchronized (ExperimentConfig.class) {
                        parser = ExperimentConfig.parser;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultValueHolder<ExperimentConfig>(defaultInstance);
                            ExperimentConfig.parser = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports 1 (initialized) unconditionally, and the matching SET case stores
                // nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final boolean hasLevel() {
        return (this.bitField & 8) != 0;
    }

    public final int getLevel() {
        return level;
    }

    public final AppSettings getItem(final int index) {
        // index must lie between 0 and getItemsCount() - 1.
        return this.items.get(index);
    }

    public final void setItem(final int index, final app.analytics.AppSettings value) {
        value.getClass();
        // Copy the shared list before the first write.
        final ProtoList<AppSettings> items = this.items;
        if (!items.isModifiable()) {
            this.items = GeneratedMessage.mutableCopy(items);
        }
        // As with List.set, this only replaces an existing slot; it cannot grow the list.
        this.items.set(index, value);
    }

    public final String getName() {
        return name;
    }

    public final RangeOperator getSettings() {
        final RangeOperator rangeOperator = this.settings;
        // An unset settings field reads as the RangeOperator default instance, never null;
        // hasSettings checks the presence bit instead.
        return (rangeOperator == null) ? RangeOperator.getDefaultInstance() : rangeOperator;
    }

    public final List<AppSettings> getItemsList() {
        return this.items;
    }

    public final boolean hasName() {
        return (this.bitField & 0x1) != 0;
    }

    static {
        // Assigns defaultInstance and registers it in one step, so getDefaultInstance and
        // newBuilder work as soon as the class is loaded.
        GeneratedMessage.registerDefaultInstance(ExperimentConfig.class, defaultInstance = new ExperimentConfig());
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ExperimentConfig, Builder> implements MessageLiteOrBuilder {
        /**
         * Starts from the shared default instance, which is why the setters run the copy-on-write
         * step before mutating.
         */
        public Builder() {
            super(ExperimentConfig.getDefaultInstance());
        }

        public final String getName() {
            return ((ExperimentConfig) instance).getName();
        }

        public final Builder setItem(final int index, final AppSettings value) {
            // After isBuilt has been set, copyOnWrite runs before this write and the flag is
            // cleared, so further writes in the same round skip the copy.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ((ExperimentConfig) instance).setItem(index, value);
            return this;
        }

        public final Builder setName(final String value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ((ExperimentConfig) instance).setName(value);
            return this;
        }

        public final AppSettings getItem(final int index) {
            return ((ExperimentConfig) instance).getItem(index);
        }

        public final int getItemsCount() {
            return ((ExperimentConfig) instance).getItemsCount();
        }
    }
}
