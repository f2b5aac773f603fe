/*
 * Holds an id, two boolean flags, a bit field and two message lists (rules and option entries),
 * with a nested Builder that reads and writes through one Config instance. The Builder sends reads
 * straight to that instance. Before a write, it copies the instance if it has already been built.
 * The message copies a list on its first write when the list is not modifiable. dynamicMethod
 * answers framework requests chosen by a mapped ordinal, and a static block creates and registers
 * the default instance that several of those requests return.
 */
package app.analytics;

import java.util.List;

public final class Config extends GeneratedMessage<Config, Config.Builder> implements MessageLiteOrBuilder {
    /**
     * Both lists start as shared empty lists, so setRule and setOption write into a mutable copy
     * rather than into these.
     */
    public Config() {
        rules = emptyProtobufList();
        options = emptyProtobufList();
    }
    public static final class Builder extends GeneratedBuilder<Config, Builder>
            implements MessageLiteOrBuilder {
        public Builder() {
            // Until a write happens, reads through this Builder see the shared default instance.
            super(Config.getDefaultInstance());
        }

        public final int getOptionCount() {
            return ((Config)instance).getOptionCount();
        }

        public final ExperimentConfig getOption(int index) {
            return ((Config)instance).getOption(index);
        }

        public final Builder setOption(int index, ExperimentConfig.Builder builder) {
            // If the current instance was already handed out by a build, copyOnWrite gives this
            // builder its own copy before the change, and the cleared flag lets later setters skip
            // the copy.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            // The element builder is built at call time, and its result is what gets stored at the
            // index.
            setOptionIn((Config)instance, index, builder.build());
            return this;
        }

        public final Builder setRule(int index, Rule.Builder builder) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            setRuleIn((Config)instance, index, builder.build());
            return this;
        }

        public final int getRuleCount() {
            return ((Config)instance).getRuleCount();
        }

        public final Rule getRule(int index) {
            return ((Config)instance).getRule(index);
        }

        /**
         * The SwitchMap argument is ignored; dynamicMethod case 2 calls this with null.
         */
        public Builder(SwitchMap unused) {
            this();
        }
    }
    /**
     * hasId reads bit 0 of this field as the presence mark for id.
     */
    private int bitField0;
    private int id;
    private MessageList<ExperimentConfig> options;
    private MessageList<Rule> rules;
    private boolean enabledFlag;
    private boolean strictFlag;
    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        MessageMarker<Config> builder;
        // method is 1-based and goes through SwitchMap.ordinalMap to pick a case; any mapped value
        // outside 1 to 7 throws UnsupportedOperationException.
        switch (SwitchMap.ordinalMap[method - 1]) {
            default:
                throw new UnsupportedOperationException();
            case 1:
                return new Config();
            case 2:
                return new Builder(null);
            case 3:
                // The array holds Rule.class and ExperimentConfig.class among its entries and is
                // passed with the default instance to newMessageInfo.
                Object[] objects = {"", "", "", Rule.class, "", ExperimentConfig.class, "", ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once without a lock and
                // again under the class lock, so racing threads create only one holder.
                builder = PARSER;
                if (null == builder) {
                    synchronized (Config.class) {
                        builder = PARSER;
                        if (null == builder) {
                            builder = new DefaultValueHolder<>(DEFAULT_INSTANCE);
                            PARSER = builder;
                        }
                    }
                }
                return builder;
            case 6:
                // Case 6 always returns the byte 1, and case 7 always returns null.
                return (byte)1;
            case 7:
                return null;
        }
    }

    public final int getId() {
        return id;
    }
    public final ExperimentConfig getOption(int index) {
        return options.get(index);
    }
    public final int getOptionCount() {
        return options.size();
    }
    public final Rule getRule(int index) {
        return rules.get(index);
    }
    public final int getRuleCount() {
        return rules.size();
    }
    public final void setRule(int index, Rule value) {
        // Calling getClass on a null value throws NullPointerException before the list is touched.
        value.getClass();
        MessageList<Rule> list = rules;
        // An unmodifiable list, such as the shared empty list from the constructor, is copied and
        // the field is pointed at the copy, so only the copy is written.
        if (!list.isModifiable()) {
            list = GeneratedMessage.mutableCopy(list);
            rules = list;
        }
        list.set(index, value);
    }
    public final void setOption(int index, ExperimentConfig value) {
        value.getClass();
        MessageList<ExperimentConfig> list = options;
        if (!list.isModifiable()) {
            list = GeneratedMessage.mutableCopy(list);
            options = list;
        }
        list.set(index, value);
    }
    /**
     * These static entry points are how the Builder writes into its instance.
     */
    public static void setOptionIn(Config instance, int index, ExperimentConfig value) {
        instance.setOption(index, value);
    }
    public static void setRuleIn(Config instance, int index, Rule value) {
        instance.setRule(index, value);
    }
    public final boolean hasId() {
        return (bitField0 & 1) != 0;
    }
    private static final Config DEFAULT_INSTANCE;
    /**
     * Returns the field itself, not a copy; since the field is replaced on the first write to an
     * unmodifiable list, a reference taken earlier may not show later sets.
     */
    public final List<ExperimentConfig> getOptionList() {
        return options;
    }
    public final List<Rule> getRuleList() {
        return rules;
    }

    private static volatile MessageMarker<Config> PARSER;

    static {
        // Runs at class load; getDefaultInstance, the Builder constructor and dynamicMethod cases
        // 3 to 5 all depend on this instance existing.
        DEFAULT_INSTANCE = new Config();
        GeneratedMessage.registerDefaultInstance(Config.class, DEFAULT_INSTANCE);
    }
}
