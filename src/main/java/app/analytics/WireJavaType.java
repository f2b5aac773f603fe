package app.analytics;

/** The Java types that hold the values of fields. */
public enum WireJavaType {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
