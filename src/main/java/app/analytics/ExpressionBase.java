package app.analytics;

/** Base of the expressions. */
public abstract class ExpressionBase implements Expression {
}
