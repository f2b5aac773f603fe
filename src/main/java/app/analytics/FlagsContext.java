/*
 * Value object that pairs an Android Context, which must be non-null, with an optional supplier of
 * hermetic file overrides. equals accepts any AbstractFlagsContext and compares both parts through
 * its getters, treating two null suppliers as equal. hashCode mixes the same two parts, so equal
 * instances hash alike.
 */
package app.analytics;

import android.content.Context;

import javax.annotation.Nullable;
import supplier.Supplier;

public final class FlagsContext extends AbstractFlagsContext {
  @Override
  public final Context getContext() {
    return context;
  }

  @Override @Nullable
  public final Supplier<Optional<FileOverrides>> getHermeticFileOverrides() {
    return hermeticFileOverrides;
  }

  public FlagsContext(Context context, @Nullable Supplier<Optional<FileOverrides>> hermeticFileOverrides) {
    // Only context is checked here; a null override supplier is allowed, and equals, hashCode and
    // toString each handle it.
    if (context == null) {
      throw new NullPointerException("Null context");
    }
    this.context = context;
    this.hermeticFileOverrides = hermeticFileOverrides;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AbstractFlagsContext) {
      final AbstractFlagsContext that = (AbstractFlagsContext) o;
      return this.context.equals(that.getContext())
          && (this.hermeticFileOverrides == null ? that.getHermeticFileOverrides() == null : this.hermeticFileOverrides.equals(that.getHermeticFileOverrides()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash alternately multiplies by 1000003 and XORs in each part's hash, using 0 for a null
    // supplier. Starting from 1, h becomes 1000003 ^ context.hashCode() after the first round.
    int h = 1;
    h *= 1000003;
    h ^= context.hashCode();
    h *= 1000003;
    h ^= (hermeticFileOverrides == null) ? 0 : this.hermeticFileOverrides.hashCode();
    return h;
  }

  public final Context context;
  @Nullable
  public final Supplier<Optional<FileOverrides>> hermeticFileOverrides;

  @Override
  public final String toString() {
    return "FlagsContext{"
        + "context=" + context + ", "
        + "hermeticFileOverrides=" + hermeticFileOverrides
        + "}";
  }

}
