/*
 * A pattern item that passes 2 and its length to PatternItem. A negative length such as -1.5 is
 * clamped to 0.0 in both places, and toString prints the clamped value.
 */
package maps;

public final class Gap extends PatternItem
{

    public final float length;

    public Gap(float f1)
    {
        super(2, Math.max(f1, 0.0F));
        length = Math.max(f1, 0.0F);
    }

    @Override
    public final String toString()
    {
        float f1 = length;
        return (new StringBuilder(29)).append("[Gap: length=").append(f1).append("]").toString();
    }
}
