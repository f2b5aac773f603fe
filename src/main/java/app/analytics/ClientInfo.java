/*
 * Defines a message with two string fields, packageName and privateName, exposed only through
 * getters. One shared default instance is created and registered with GeneratedMessage when the
 * class loads. dynamicMethod answers generic requests by case number: a new instance, a new
 * Builder, message info, the default instance, or a parser created on first use.
 */
package app.analytics;

public final class ClientInfo extends GeneratedMessage<ClientInfo, ClientInfo.Builder> implements MessageLiteOrBuilder
{

  /**
   * Both strings start empty, so a fresh or default instance returns "" rather than null from its
   * getters.
   */
  private String packageName_ = "";

  private String privateName_ = "";


  private int bitField0_;

  private static volatile MessageMarker<ClientInfo> PARSER;

  private static final ClientInfo DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ClientInfo();
    // Registers the default so GeneratedMessage can look it up by ClientInfo.class; this runs once
    // when the class loads.
    GeneratedMessage.registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
  }

  public static ClientInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1)
  {
    // The method number is made zero-based and translated through SwitchMap.ordinalMap, so the
    // cases below match the mapped value and not method itself.
    switch (SwitchMap.ordinalMap[method - 1])
    {
      case 1:
      {
        return new ClientInfo();
      }
      case 2:
      {
        // The null marker is ignored because the SwitchMap constructor simply delegates to the
        // no-arg one.
        return new ClientInfo.Builder((SwitchMap) null);
      }
      case 3:
      {
        java.lang.Object[] objects = new java.lang.Object[]{"", "", ""};
        return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 4:
      {
        return DEFAULT_INSTANCE;
      }
      case 5:
      {
        // This is double-checked locking: PARSER is volatile and is read once without the lock and
        // again inside it, so threads that race create at most one parser.
        MessageMarker<ClientInfo> parser = PARSER;
        if (parser == null)
        {
          synchronized (ClientInfo.class)
          {
            parser = PARSER;
            if (parser == null)
            {
              parser = PARSER = new GeneratedMessage.DefaultValueHolder<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case 6:
      {
        return (byte) 1;
      }
      case 7:
      {
        // Case 7 answers null, and any other mapped number throws UnsupportedOperationException.
        return null;
      }
      default:
      {
        throw new UnsupportedOperationException();
      }
    }
  }

  public final String getPackageName()
  {
    return packageName_;
  }

  public final String getPrivateName()
  {
    return privateName_;
  }

  public static final class Builder extends GeneratedBuilder<ClientInfo, ClientInfo.Builder> implements MessageLiteOrBuilder
  {
    public Builder()
    {
      super(ClientInfo.getDefaultInstance());
    }

    /**
     * The marker argument is ignored; this constructor only delegates to the no-arg constructor.
     */
    public Builder(SwitchMap marker)
    {
      this();
    }
  }

}
