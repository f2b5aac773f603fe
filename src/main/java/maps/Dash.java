/*
 * A pattern item that passes 0 and its length to PatternItem. The length is clamped to at least
 * zero, so -3 becomes 0.0 in both PatternItem and the length field.
 */
package maps;

public final class Dash extends PatternItem
{

    public final float length;

    public Dash(float f1)
    {
        super(0, Math.max(f1, 0.0F));
        length = Math.max(f1, 0.0F);
    }

    @Override
    public final String toString()
    {
        float f1 = length;
        return (new StringBuilder(30)).append("[Dash: length=").append(f1).append("]").toString();
    }
}
