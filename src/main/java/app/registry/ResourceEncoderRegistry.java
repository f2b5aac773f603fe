/*
 * Keeps resource encoders in add order and returns the first one whose registered class is the
 * requested class or a supertype of it.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import app.imageload.ResourceEncoder;

public class ResourceEncoderRegistry {
    public final List<ResourceEncoderEntry<?>> entries = new ArrayList<>();

    public synchronized <Z> void add(Class<Z> dataClass, ResourceEncoder<Z> loader) {
        entries.add(new ResourceEncoderEntry<>(dataClass, loader));
    }

    /**
     * The first match wins, so an encoder added for a broad type such as Object shadows any added
     * later for its subtypes; returns null when none matches.
     */
    public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> dataClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry<?> entry = entries.get(i);
            if (entry.handles(dataClass)) {
                @SuppressWarnings("unchecked")
                ResourceEncoder<Z> encoder = (ResourceEncoder<Z>) entry.encoder;
                return encoder;
            }
        }
        return null;
    }

    public static final class ResourceEncoderEntry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> encoder;

        public ResourceEncoderEntry(Class<T> dataClass, ResourceEncoder<T> encoder) {
            this.type = dataClass;
            this.encoder = encoder;
        }

        /**
         * isAssignableFrom lets an entry for CharSequence serve a request for String, but not the
         * reverse.
         */
        public boolean handles(Class<?> dataClass) {
            return type.isAssignableFrom(dataClass);
        }
    }
}
