// Stand-in for Google Places: how the search screen is shown (the stand-in has one look).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
