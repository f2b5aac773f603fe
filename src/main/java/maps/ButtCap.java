/*
 * A cap that passes 0 to CameraState and prints as "[ButtCap]".
 */
package maps;

public final class ButtCap extends CameraState
{

    public ButtCap()
    {
        super(0);
    }

    @Override
    public final String toString()
    {
        return "[ButtCap]";
    }
}
