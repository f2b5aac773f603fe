package framing;

import annotation.Arg;
import annotation.LogUtil;
import annotation.Op;
import app.command.Command;
import stream.Stream;

public interface FrameWriter {

  @Op(21)
  Command<Object> ping(@Arg int ping);

  @Op(97)
  Command<Boolean> headers(@Arg int streamId, @Arg int flags, @Arg int priority,
      @Arg int openStream);

  @Op(5)
  Command<Object> data(@Arg int streamId, @LogUtil long time,
      @LogUtil long time1, @Arg int value);

  @Op(1)
  Command<Stream> newStream(String type);

}
