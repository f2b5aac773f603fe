package app.proto;

/** Turns a flag's stored text into its value. */
public interface ValueConverter<T> {
    T convert(String value);
}
