/*
 * Holds two immutable integer limits, a line length and a header count. A Config is made directly
 * through the constructor or through the mutable Builder, whose setters return the builder so
 * calls can be chained before build copies both values into a new Config.
 */
package config;

public class Config implements Cloneable {

    public static class Builder {
        /**
         * Both limits start at -1, so a Builder with no setter called builds a Config with -1 for
         * each.
         */
        public int maxLineLength = -1;
        public int maxHeaderCount = -1;

        public Builder setMaxHeaderCount(int maxHeaderCount) {
            this.maxHeaderCount = maxHeaderCount;
            return this;
        }

        public Builder setMaxLineLength(int maxLineLength) {
            this.maxLineLength = maxLineLength;
            return this;
        }

        public Config build() {
            return new Config(maxLineLength, maxHeaderCount);
        }

    }

    public final int maxLineLength;
    public final int maxHeaderCount;

    public Config(int maxLineLength, int maxHeaderCount) {
        super();
        this.maxLineLength = maxLineLength;
        this.maxHeaderCount = maxHeaderCount;
    }

    public int getMaxHeaderCount() {
        return maxHeaderCount;
    }

    public int getMaxLineLength() {
        return maxLineLength;
    }

    @Override
    public Config clone() throws CloneNotSupportedException {
        return (Config) super.clone();
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("maxLineLength=").append(maxLineLength);
        builder.append(", maxHeaderCount=").append(maxHeaderCount);
        builder.append("]");
        return builder.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    static {
        final Config DEFAULT = new Builder().build();
    }

}
