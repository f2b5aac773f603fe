package app.analytics;

import java.util.Iterator;

public final class ParsedIterable extends BaseIterable {
    public final ParsedSource source;

    public ParsedIterable(final ParsedSource source) {
        super(source, null);
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new SnapshotIterator(this.source, null);
    }
}
