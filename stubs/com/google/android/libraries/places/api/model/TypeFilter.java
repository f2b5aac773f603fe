package com.google.android.libraries.places.api.model;

/** Stand-in for the Places SDK's kind of result a search asks for. */
public enum TypeFilter {
    ADDRESS
}
