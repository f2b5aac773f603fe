package app.proto;

/**
 * Supplies a value of type V.
 */
public interface Provider<V>
{
    /**
     * Returns the supplied value; each implementation decides how it is produced.
     */
    public V getValue();
}
