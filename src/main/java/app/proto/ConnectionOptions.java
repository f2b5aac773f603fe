/*
 * Holds a flat set of connection settings as public fields and supports equality, hashing, copying
 * and writing them in a tag-numbered wire encoding. The constructor sets each field to the default
 * that writeTo and computeSize treat as absent, so a fresh instance writes only what the base
 * class adds. writeTo emits non-default fields in ascending field-number order and then calls the
 * base writer; computeSize must count the same bytes for the same fields, so the two methods have
 * to change together. The three clone entry points all lead to deepCopy, and equals and hashCode
 * read every declared field plus unknownFields.
 */
package app.proto;

public final class ConnectionOptions extends AbstractMessage
    implements Cloneable
{
  /**
   * Written as field 1 with writeInt64 only when non-zero.
   */
  public long timestamp;

  /**
   * Written as field 17 when non-zero, so it comes late in the output even though it is declared
   * second.
   */
  public long lastModified;

  public String label;

  public int flags;

  public String tag;

  /**
   * Repeated field 3: each non-null element is written as its own message; null elements are
   * skipped in output and size, and stay null in copies.
   */
  public MapEntry[] entries;

  public byte[] payload;

  /**
   * Field 9; deepCopy gives the copy this same instance rather than a clone, so original and copy
   * share it.
   */
  public Header header;

  public byte[] signature;

  public String host;

  public String path;

  public Request2 request;

  public String agent;

  /**
   * Field 15, zig-zag encoded as a varint and omitted when equal to the constructor default of
   * 180000.
   */
  public long timeoutMillis;

  public Response response;

  public byte[] digest;

  public String realm;

  /**
   * Repeated field 20, written one element per tag rather than packed, so each element costs its
   * own tag bytes.
   */
  public int[] codes;

  /**
   * Field 23; like header, shared by reference with copies made by deepCopy.
   */
  public Body body;

  /**
   * Field 25, written only when true.
   */
  public boolean secure;

  /**
   * Every value set here matches the skip test in writeTo and computeSize, so changing a default
   * means changing those tests as well.
   */
  public ConnectionOptions()
  {
    this.timestamp = 0L;
    this.lastModified = 0L;
    this.label = "";
    this.flags = 0;
    this.tag = "";
    this.entries = MapEntry.emptyArray();
    this.payload = Defaults.EMPTY_BYTES;
    this.header = null;
    this.signature = Defaults.EMPTY_BYTES;
    this.host = "";
    this.path = "";
    this.request = null;
    this.agent = "";
    this.timeoutMillis = 180000L;
    this.response = null;
    this.digest = Defaults.EMPTY_BYTES;
    this.realm = "";
    this.codes = Defaults.EMPTY_INTS;
    this.body = null;
    this.secure = false;
    // equals and hashCode treat a null unknownFields the same as an empty one.
    unknownFields = null;
    // -1 lies below any real byte count.
    memoizedSize = -1;
  }

  /**
   * Builds the copy from super.cloneBase(), then gives entries, request, response and codes fresh
   * copies; header and body get the original references, and the byte arrays are left as the base
   * copy set them.
   */
  public final ConnectionOptions deepCopy()
    throws CloneNotSupportedException
  {
    ConnectionOptions clone = null;

    try
    {
      // The super qualifier is required: this class's own cloneBase calls clone, which calls
      // deepCopy, so an unqualified call would recurse without end.
      clone = (ConnectionOptions) super.cloneBase();
    }
    catch (CloneNotSupportedException cloneNotSupportedException)
    {
      // A refused base copy becomes an AssertionError, so CloneNotSupportedException does not
      // leave deepCopy from this point.
      throw new AssertionError(cloneNotSupportedException);
    }

    // field: entries
    if (entries != null && entries.length > 0)
    {
      // A new array of the same length; a null slot stays null in the copy, and null or empty
      // arrays skip this step and keep the base copy's value.
      clone.entries = new MapEntry[entries.length];

      for (int index = 0; index < entries.length; index++)
      {
        if (entries[index] != null)
          clone.entries[index] = (MapEntry) entries[index].clone();
      }
    }

    // field: header
    if (header != null)
      clone.header = header;

    // field: request
    if (request != null)
      clone.request = (Request2) request.clone();

    // field: response
    if (response != null)
      clone.response = (Response) response.clone();

    // field: codes
    if (codes != null && codes.length > 0)
      clone.codes = (int[]) codes.clone();

    // field: body
    if (body != null)
      clone.body = body;

    return clone;
  }

  @Override
  public final Message2 cloneMessage()
    throws CloneNotSupportedException
  {
    return (ConnectionOptions) clone();
  }

  @Override
  public final Object clone()
    throws CloneNotSupportedException
  {
    // clone, cloneMessage and cloneBase all end here, so each returns the same kind of copy.
    return deepCopy();
  }

  @Override
  public final AbstractMessage cloneBase()
    throws CloneNotSupportedException
  {
    return (ConnectionOptions) clone();
  }

  @Override
  public final boolean equals(Object obj)
  {
    // Fast path for the same instance; after it, fields are compared one by one and the first
    // mismatch returns false.
    if (obj == this)
      return true;

    // instanceof also rejects null.
    if (! (obj instanceof ConnectionOptions))
      return false;

    // String and message fields use a null-safe pattern where two nulls match, one null does not,
    // and otherwise equals decides; byte arrays compare by content through Arrays.equals.
    ConnectionOptions other = (ConnectionOptions) obj;

    // field: timestamp
    if (timestamp != other.timestamp)
      return false;

    // field: lastModified
    if (lastModified != other.lastModified)
      return false;

    // field: label
    if (label == null)
    {
      if (other.label != null)
        return false;
    }
    else if (! label.equals(other.label))
    {
      return false;
    }

    // field: flags
    if (flags != other.flags)
      return false;

    // field: tag
    if (tag == null)
    {
      if (other.tag != null)
        return false;
    }
    else if (! tag.equals(other.tag))
    {
      return false;
    }

    // field: entries
    if (! ArrayUtils.arrayEquals(entries, other.entries))
      return false;

    // field: payload
    if (! java.util.Arrays.equals(payload, other.payload))
      return false;

    // field: header
    if (header == null)
    {
      if (other.header != null)
        return false;
    }
    else if (! header.equals(other.header))
    {
      return false;
    }

    // field: signature
    if (! java.util.Arrays.equals(signature, other.signature))
      return false;

    // field: host
    if (host == null)
    {
      if (other.host != null)
        return false;
    }
    else if (! host.equals(other.host))
    {
      return false;
    }

    // field: path
    if (path == null)
    {
      if (other.path != null)
        return false;
    }
    else if (! path.equals(other.path))
    {
      return false;
    }

    // field: request
    if (request == null)
    {
      if (other.request != null)
        return false;
    }
    else if (! request.equals(other.request))
    {
      return false;
    }

    // field: agent
    if (agent == null)
    {
      if (other.agent != null)
        return false;
    }
    else if (! agent.equals(other.agent))
    {
      return false;
    }

    // field: timeoutMillis
    if (timeoutMillis != other.timeoutMillis)
      return false;

    // field: response
    if (response == null)
    {
      if (other.response != null)
        return false;
    }
    else if (! response.equals(other.response))
    {
      return false;
    }

    // field: digest
    if (! java.util.Arrays.equals(digest, other.digest))
      return false;

    // field: realm
    if (realm == null)
    {
      if (other.realm != null)
        return false;
    }
    else if (! realm.equals(other.realm))
    {
      return false;
    }

    // field: codes
    if (! ArrayUtils.intArrayEquals(codes, other.codes))
      return false;

    // field: body
    if (body == null)
    {
      if (other.body != null)
        return false;
    }
    else if (! body.equals(other.body))
    {
      return false;
    }

    // field: secure
    if (secure != other.secure)
      return false;

    // If this side has entries they decide the result; otherwise the other side must have none, so
    // null and empty count as equal.
    if (unknownFields != null && unknownFields.isEmpty() == false)
      return unknownFields.equals(other.unknownFields);

    if (other.unknownFields != null && other.unknownFields.isEmpty() == false)
      return false;

    return true;
  }

  @Override
  public final int hashCode()
  {
    // Starts at 17 and folds in each value with a factor of 31; mixing in the class name separates
    // this type from other messages with the same field values.
    int result = 17;
    result = 31 * result + app.proto.ConnectionOptions.class.getName().hashCode();
    // A long is folded by XOR of its halves: for 0x100000005 the high word 1 XOR the low word 5
    // gives 4.
    result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
    result = 31 * result + (int) (lastModified ^ (lastModified >>> 32));
    // slot that always contributes zero
    result = 31 * result;
    result = 31 * result + (label == null ? 0 : label.hashCode());
    result = 31 * result + (int) flags;
    result = 31 * result + (tag == null ? 0 : tag.hashCode());
    // constant slots: zero and a false boolean
    result = 31 * result;
    result = 31 * result + 1237;
    result = 31 * result + ArrayUtils.arrayHashCode(entries);
    result = 31 * result + java.util.Arrays.hashCode(payload);
    result = 31 * result + (header == null ? 0 : header.hashCode());
    result = 31 * result + java.util.Arrays.hashCode(signature);
    result = 31 * result + (host == null ? 0 : host.hashCode());
    result = 31 * result + (path == null ? 0 : path.hashCode());
    result = 31 * result + (request == null ? 0 : request.hashCode());
    result = 31 * result + (agent == null ? 0 : agent.hashCode());
    result = 31 * result + (int) (timeoutMillis ^ (timeoutMillis >>> 32));
    result = 31 * result + (response == null ? 0 : response.hashCode());
    result = 31 * result + java.util.Arrays.hashCode(digest);
    result = 31 * result + (realm == null ? 0 : realm.hashCode());
    // slot that always contributes zero
    result = 31 * result;
    result = 31 * result + ArrayUtils.intArrayHashCode(codes);
    // slot that always contributes zero
    result = 31 * result;
    result = 31 * result + (body == null ? 0 : body.hashCode());
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    result = 31 * result + (secure ? 1231 : 1237);
    // An empty unknownFields adds 0 just like a null one, which keeps the hash consistent with
    // equals.
    result = 31 * result
      + (unknownFields != null && unknownFields.isEmpty() == false
        ? unknownFields.hashCode() : 0);
    return result;
  }

  /**
   * Each field is written only when it differs from its constructor default, in ascending field
   * numbers from 1 to 26, and the base class output is appended last.
   */
  @Override
  public final void writeTo(WireWriter output)
    throws ByteStringException.OutOfSpaceException, OutputException
  {
    // field: timestamp
    if (timestamp != 0L)
      output.writeInt64(1, timestamp);

    // field: label
    if (label != null && ! label.equals(""))
      output.writeString(2, label);

    // field: entries
    if (entries != null && entries.length > 0)
    {
      for (int index = 0; index < entries.length; index++)
      {
        if (entries[index] != null)
          output.writeMessage(3, entries[index]);
      }
    }

    // field: payload
    if (java.util.Arrays.equals(payload, Defaults.EMPTY_BYTES) == false)
      output.writeBytes(4, payload);

    // field: signature
    if (java.util.Arrays.equals(signature, Defaults.EMPTY_BYTES) == false)
      output.writeBytes(6, signature);

    // field: request
    if (request != null)
      output.writeMessage(7, request);

    // field: host
    if (host != null && ! host.equals(""))
      output.writeString(8, host);

    // field: header
    if (header != null)
      output.writeMessage(9, header);

    // field: flags
    if (flags != 0)
      output.writeInt32(11, flags);

    // field: path
    if (path != null && ! path.equals(""))
      output.writeString(13, path);

    // field: agent
    if (agent != null && ! agent.equals(""))
      output.writeString(14, agent);

    // field: timeoutMillis
    if (timeoutMillis != 180000L)
    {
      // Wire type 0 marks a varint; the value is zig-zag mapped first, so 200000 becomes 400000
      // and -1 becomes 1, which keeps small negative values short.
      output.writeTag(15, 0);
      output.writeRawVarint64(WireWriter.zigZagEncode64(timeoutMillis));
    }

    // field: response
    if (response != null)
      output.writeMessage(16, response);

    // field: lastModified
    if (lastModified != 0L)
      output.writeInt64(17, lastModified);

    // field: digest
    if (java.util.Arrays.equals(digest, Defaults.EMPTY_BYTES) == false)
      output.writeBytes(18, digest);

    // field: codes
    if (codes != null && codes.length > 0)
    {
      for (int index = 0; index < codes.length; index++)
      {
        // Every element is written, zero included, each under its own field-20 tag.
        output.writeInt32(20, codes[index]);
      }
    }

    // field: body
    if (body != null)
      output.writeMessage(23, body);

    // field: realm
    if (realm != null && ! realm.equals(""))
      output.writeString(24, realm);

    // field: secure
    if (secure)
      output.writeBool(25, secure);

    // field: tag
    if (tag != null && ! tag.equals(""))
      output.writeString(26, tag);

    // Base class output follows all declared fields.
    super.writeTo(output);
  }

  @Override
  public final int computeSize()
  {
    // Starts from the base class size and adds exactly what writeTo emits for each field; a field
    // added to one method but not the other makes the count disagree with the bytes actually
    // written.
    int size = super.computeSize();

    // field: timestamp
    if (timestamp != 0L)
      size += WireWriter.computeInt64Size(1, timestamp);

    // field: label
    if (label != null && ! label.equals(""))
      size += WireWriter.computeStringSize(2, label);

    // field: entries
    if (entries != null && entries.length > 0)
    {
      for (int index = 0; index < entries.length; index++)
      {
        if (entries[index] != null)
          size += WireWriter.computeMessageSize(3, entries[index]);
      }
    }

    // field: payload
    if (java.util.Arrays.equals(payload, Defaults.EMPTY_BYTES) == false)
      size += WireWriter.computeBytesSize(4, payload);

    // field: signature
    if (java.util.Arrays.equals(signature, Defaults.EMPTY_BYTES) == false)
      size += WireWriter.computeBytesSize(6, signature);

    // field: request
    if (request != null)
      size += WireWriter.computeMessageSize(7, request);

    // field: host
    if (host != null && ! host.equals(""))
      size += WireWriter.computeStringSize(8, host);

    // field: header
    if (header != null)
      size += WireWriter.computeMessageSize(9, header);

    // field: flags
    if (flags != 0)
      size += WireWriter.computeTagSize(11) +
        WireWriter.computeInt32SizeNoTag(flags);

    // field: path
    if (path != null && ! path.equals(""))
      size += WireWriter.computeStringSize(13, path);

    // field: agent
    if (agent != null && ! agent.equals(""))
      size += WireWriter.computeStringSize(14, agent);

    // field: timeoutMillis
    if (timeoutMillis != 180000L)
      size += WireWriter.computeTagSize(15) +
        WireWriter.computeUInt64SizeNoTag(WireWriter.zigZagEncode64(
        timeoutMillis));

    // field: response
    if (response != null)
      size += WireWriter.computeMessageSize(16, response);

    // field: lastModified
    if (lastModified != 0L)
      size += WireWriter.computeInt64Size(17, lastModified);

    // field: digest
    if (java.util.Arrays.equals(digest, Defaults.EMPTY_BYTES) == false)
      size += WireWriter.computeBytesSize(18, digest);

    // field: codes
    if (codes != null && codes.length > 0)
    {
      int dataSize = 0;

      for (int index = 0; index < codes.length; index++)
      {
        dataSize +=
          WireWriter.computeInt32SizeNoTag(codes[index]);
      }

      size += dataSize;
      // The tag for field 20 with wire type 0 is (20 << 3) | 0 = 160, which needs two varint
      // bytes, so each element adds 2 tag bytes on top of its value.
      size += (2) * codes.length;
    }

    // field: body
    if (body != null)
      size += WireWriter.computeMessageSize(23, body);

    // field: realm
    if (realm != null && ! realm.equals(""))
      size += WireWriter.computeStringSize(24, realm);

    // field: secure
    if (secure)
      size += WireWriter.computeTagSize(25) +
        1;

    // field: tag
    if (tag != null && ! tag.equals(""))
      size += WireWriter.computeStringSize(26, tag);

    // Field 25's tag is 200, also two varint bytes, and the boolean adds 1 more byte, as counted
    // above; this total is returned and not stored in memoizedSize here.
    return size;
  }
}
