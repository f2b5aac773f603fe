/*
 * Declares four commands, each tagged with a numeric Request code and with parameters marked Arg
 * or LogUtil. Each method returns a Command typed by its result, and the single parameter of
 * newStream carries no annotation.
 */
package framing;

import annotation.Arg;
import annotation.LogUtil;
import api.Request;
import app.command.Command;
import stream.Stream;

public interface FrameWriter {

  @Request(21)
  Command<Object> ping(@Arg int ping);

  @Request(97)
  Command<Boolean> headers(@Arg int streamId, @Arg int flags, @Arg int priority,
      @Arg int openStream);

  @Request(5)
  Command<Object> data(@Arg int streamId, @LogUtil long time,
      @LogUtil long time1, @Arg int value);

  @Request(1)
  Command<Stream> newStream(String type);

}
