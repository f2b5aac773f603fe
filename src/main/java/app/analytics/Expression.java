package app.analytics;

/** An expression that combines with another through its operator and evaluates to a value. */
public interface Expression {
    Expression getOperator();

    Expression combine(Expression other);

    Object evaluate();
}
