package app.analytics;

import java.util.List;

public interface ProtoList extends List {

  Object getAt(int index);

  ProtoList mutableCopy();

  List<?> getUnderlyingList();
  void addBytes(ByteSequence element);
}
