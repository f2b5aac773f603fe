package com.google.android.gms.common.api.internal;

/**
 * AutoManageHelper: the owner that ClientRecord names for each auto-managed client. No line of the
 * tree calls a member of it or makes one, so it holds none.
 */
public class n_2 {
}
