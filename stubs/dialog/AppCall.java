package dialog;

/**
 * Stand-in for the Facebook SDK's record of one call to its app; app.share.DeviceShareDialog only
 * names the type.
 */
public class AppCall {
}
