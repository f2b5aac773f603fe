/*
 * Immutable value naming an encoding; the name must be non-null, and equality and hash use only
 * the name, the hash XORed with 1000003.
 */
package app.task;

import java.util.Objects;

public final class Encoding {
  public final String name;

  public Encoding(String name){
    this.name = Objects.requireNonNull(name, "name is null");
  }

  public static Encoding of(String name) {
    return new Encoding(name);
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Encoding)) return false;
    Encoding encoding = (Encoding) o;
    return name.equals(encoding.name);
  }

  @Override
  public int hashCode() {
    return name.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    return "Encoding{" +
        "name=\"" + name + '\"' +
        '}';
  }
}
