package stream;

/**
 * Result type of FrameWriter.newStream.
 */
public interface Stream {
}
