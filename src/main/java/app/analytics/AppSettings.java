/*
 * Protocol-buffer-style message holding a name, an enabled flag and two nested messages, with
 * field presence tracked in bitField. dynamicMethod answers framework requests by case (new
 * instance, builder, message info, default instance, parser), and the getters fall back to default
 * instances for unset nested fields. The Builder changes its wrapped instance through applyName,
 * and one DEFAULT_INSTANCE is created and registered in the static block.
 */
package app.analytics;

public final class AppSettings extends GeneratedMessage<AppSettings, AppSettings.Builder> implements MessageLiteOrBuilder {

    /**
     * Presence bits: 1 enabled, 2 appInfo, 4 name, 8 deviceInfo; setName is the only shown code
     * that sets a bit.
     */
    private int bitField;
    private String name;
    private boolean enabled;
    private MatchMode appInfo;
    private RangeOperator deviceInfo;

    private static final AppSettings DEFAULT_INSTANCE;
    private static volatile MessageMarker<AppSettings> PARSER;

    public AppSettings() {
        name = "";
    }

    @Override
    public final Object dynamicMethod(int method, Object source, Object source2) {

        // method is 1-based, so it is shifted down by one before indexing the ordinal table.
        switch (SwitchMap.ordinalMap[method - 1]) {

            case 1:
                return new AppSettings();

            case 2:
                return new Builder(null);

            case 3:
                Object[] objects = new Object[]{ "", "", "", "", "" };
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);

            case 4:
                return DEFAULT_INSTANCE;

            case 5:
                // Double-checked locking: the volatile PARSER is read outside the lock and again
                // inside it, so concurrent first calls create only one parser.
                MessageMarker<AppSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (AppSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultValueHolder<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;

            case 6:
                return (byte) 1;

            case 7:
                return null;

            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean hasEnabled() {
        return (bitField & 1) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasAppInfo() {
        return (bitField & 2) != 0;
    }

    public final MatchMode getAppInfo() {
        MatchMode value = this.appInfo;
        // Never returns null: an unset nested message reads as its type's default instance.
        return value == null ? MatchMode.getDefaultInstance() : value;
    }

    public final boolean hasName() {
        return (bitField & 4) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasDeviceInfo() {
        return (bitField & 8) != 0;
    }

    public final RangeOperator getDeviceInfo() {
        RangeOperator value = this.deviceInfo;
        return value == null ? RangeOperator.getDefaultInstance() : value;
    }

    public static AppSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setName(String name) {
        // Throws NullPointerException on null before bitField or name change, so the message is
        // left as it was.
        name.getClass();
        this.bitField |= 4;
        this.name = name;
    }

    public static AppSettings getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyName(AppSettings settings, String name) {
        settings.setName(name);
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<AppSettings, Builder> implements MessageLiteOrBuilder {

        public Builder() {
            super(AppSettings.getEmptyInstance());
        }

        public Builder(SwitchMap map) {
            this();
        }

        public final Builder setName(String name) {
            // Calls copyOnWrite before changing the instance when isBuilt is set, then clears the
            // flag so later setters skip it until isBuilt is set again.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }

            AppSettings.applyName((AppSettings) instance, name);
            return this;
        }
    }

    static {
        // Must run before any Builder is created, since the Builder constructor starts from this
        // instance.
        DEFAULT_INSTANCE = new AppSettings();
        GeneratedMessage.registerDefaultInstance(AppSettings.class, DEFAULT_INSTANCE);
    }
}
