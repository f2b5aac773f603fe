package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.res.Resources;

/** Reads string resources of the app's package by name. */
public class StringResourceValueReader {
    private final Resources resources;
    private final String packageName;

    public StringResourceValueReader(Context context) {
        this.resources = context.getResources();
        this.packageName = context.getPackageName();
    }

    /** The string named name, or null when the package has none. */
    public String getString(String name) {
        int id = resources.getIdentifier(name, "string", packageName);
        return id == 0 ? null : resources.getString(id);
    }
}
