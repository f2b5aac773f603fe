package app.registry;

import java.util.ArrayList;
import java.util.List;

import app.imageload.FileEncoder;

/**
 * Encoders are kept in registration order, and lookups return the first match.
 */
public class EncoderRegistry {
  public final List<EncoderEntry<?>> entries = new ArrayList<EncoderEntry<?>>();

  public synchronized <T> void register(Class<T> type, FileEncoder<T> encoder) {
    entries.add(new EncoderEntry<>(type, encoder));
  }

  /**
   * Returns the first encoder whose type is the requested class or a supertype of it, so earlier
   * registrations win. Returns null when none matches.
   */
  public synchronized <T> FileEncoder<T> findEncoder(Class<T> type) {
    for (EncoderEntry<?> entry : entries) {
      if (entry.handles(type)) {
        @SuppressWarnings("unchecked")
        FileEncoder<T> result = (FileEncoder<T>) entry.encoder;
        return result;
      }
    }
    return null;
  }

  /**
   * A container for a source class and the corresponding {@link FileEncoder} that can be
   * used with that source class.
   *
   * @param <T> The type of the data that can be encoded.
   */
  public static final class EncoderEntry<T> {
    public final Class<T> type;
    public final FileEncoder<T> encoder;

    public EncoderEntry(Class<T> type, FileEncoder<T> encoder) {
      this.type = type;
      this.encoder = encoder;
    }

    public boolean handles(Class<?> type) {
      return this.type.isAssignableFrom(type);
    }
  }
}
