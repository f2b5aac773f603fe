/*
 * Stores a message with an int level, two EventBundleMessage submessages and an enabled flag. Each
 * field has a presence bit in bitField0. Builder changes its instance through the static helpers.
 * dynamicMethod is the single entry point for creating instances and builders, returning the
 * default instance and returning the lazily made parser. It picks the case by mapping the method
 * code through SwitchMap.
 */
package app.analytics;

public final class ConsentSettings extends
    GeneratedMessage<ConsentSettings, ConsentSettings.Builder> implements
    MessageLiteOrBuilder {

  private static volatile MessageMarker<ConsentSettings> PARSER;

  private static final ConsentSettings DEFAULT_INSTANCE = new ConsentSettings();

  static {
    GeneratedMessage.registerDefaultInstance(ConsentSettings.class, DEFAULT_INSTANCE);
  }

  /**
   * The presence bits are 1 for level, 2 for primary, 4 for secondary and 8 for enabled; for
   * example, after setLevel and setEnabled the field holds 9.
   */
  private int bitField0;

  private int level_;

  public static void setLevelHelper(ConsentSettings message, int value) {
    message.setLevel(value);
  }

  public static void setPrimaryHelper(ConsentSettings message, EventBundleMessage value) {
    message.setPrimary(value);
  }

  public static void setSecondaryHelper(ConsentSettings message, EventBundleMessage value) {
    message.setSecondary(value);
  }

  public static void setEnabledHelper(ConsentSettings message, boolean value) {
    message.setEnabled(value);
  }

  public final boolean hasLevel() {
    return ((bitField0 & 1) != 0);
  }

  public final int getLevel() {
    return level_;
  }

  public final void setLevel(int value) {
    bitField0 |= 1;
    level_ = value;
  }

  private EventBundleMessage primary_;

  public final EventBundleMessage getPrimary() {
    // Returns the shared default submessage when the field is unset, so callers never get null.
    return primary_ == null ? EventBundleMessage.getDefaultInstance() : primary_;
  }

  @SuppressWarnings("ReferenceEquality")
  public final void setPrimary(EventBundleMessage value) {
    // Throws NullPointerException on a null value before any state changes, so null never sets the
    // presence bit.
    value.getClass();
    primary_ = value;
    bitField0 |= 2;
  }

  private EventBundleMessage secondary_;

  public final boolean hasSecondary() {
    return ((bitField0 & 4) != 0);
  }

  public final EventBundleMessage getSecondary() {
    return secondary_ == null ? EventBundleMessage.getDefaultInstance() : secondary_;
  }

  @SuppressWarnings("ReferenceEquality")
  public final void setSecondary(EventBundleMessage value) {
    value.getClass();
    secondary_ = value;
    bitField0 |= 4;
  }

  private boolean enabled_;

  public final boolean hasEnabled() {
    return ((bitField0 & 8) != 0);
  }

  public final boolean getEnabled() {
    return enabled_;
  }

  public final void setEnabled(boolean value) {
    bitField0 |= 8;
    enabled_ = value;
  }

  public static ConsentSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.newBuilderForType();
  }

  public static final class Builder extends
      GeneratedBuilder<ConsentSettings, Builder> implements MessageLiteOrBuilder {

    public Builder() {
      super(ConsentSettings.getDefaultInstance());
    }

    public Builder setLevel(int value) {
      // Once the builder has been built, copyOnWrite runs before the write and the flag is
      // cleared, so later setters on the same builder skip the copy; every setter below follows
      // the same steps.
      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
      setLevelHelper((ConsentSettings) instance, value);
      return this;
    }

    public Builder setPrimary(EventBundleMessage.Builder builderForValue) {
      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
      // The given builder is built at call time; a null builderForValue throws before this message
      // changes.
      setPrimaryHelper((ConsentSettings) instance, (EventBundleMessage) builderForValue.build());
      return this;
    }

    public Builder setSecondary(EventBundleMessage value) {
      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
      setSecondaryHelper((ConsentSettings) instance, value);
      return this;
    }

    public Builder setEnabled(boolean value) {
      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
      setEnabledHelper((ConsentSettings) instance, value);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Codes map to ordinals starting at 1, hence method - 1. A slot that SwitchMap left at 0
    // matches no case and reaches the UnsupportedOperationException.
    switch (SwitchMap.ordinalMap[method - 1]) {
      // new mutable instance
      case 1: {
        return new ConsentSettings();
      }
      // new builder
      case 2: {
        return new Builder();
      }
      // message info
      case 3: {
          Object[] objects = new Object[] {"", "", "", "", ""};
          String info = "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // default instance
      case 4: {
        return DEFAULT_INSTANCE;
      }
      // parser
      case 5: {
        // Double-checked locking on the volatile field creates the parser only once, even with
        // concurrent callers; the local copy avoids a second volatile read on the fast path.
        MessageMarker<ConsentSettings> parser = PARSER;
        if (parser == null) {
          synchronized (ConsentSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultValueHolder<ConsentSettings>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      // memoized is-initialized
      case 6: {
        // Returns the constant 1 without checking any fields.
        return (byte) 1;
      }
      case 7: {
        // Nothing is stored for this code; the case only returns null.
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
}
