package model;

import java.io.Serializable;

/**
 * Stand-in for the Facebook SDK's share content base type: what app.share.DeviceShareDialog
 * accepts and hands to the share screen in its intent.
 */
public abstract class ShareContent implements Serializable {
}
