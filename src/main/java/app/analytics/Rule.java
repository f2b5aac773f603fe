/*
 * A message with no fields of its own. Generic operations go through answer() in the base class,
 * using the default instance, parser and constructors given here, and the default instance is
 * registered when the class loads.
 */
package app.analytics;

/** A rule of a config. */
public final class Rule extends GeneratedMessage<Rule, Rule.Builder> implements MessageLiteOrBuilder {
    private static final Rule DEFAULT_INSTANCE = new Rule();
    private static final MessageMarker<Rule> PARSER = new DefaultValueHolder<>(DEFAULT_INSTANCE);

    static {
        registerDefaultInstance(Rule.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Every method number is passed on to answer(); arg0 and arg1 are not used.
        return answer(method, DEFAULT_INSTANCE, PARSER, Rule::new, Builder::new);
    }

    public static final class Builder extends GeneratedBuilder<Rule, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
