// Stand-in for Google Places: builds the Intent for the stand-in AutocompleteActivity and reads
// its answer back (a place as name + coordinates, or a Status).
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra(AutocompleteActivity.EXTRA_NAME),
                new LatLng(intent.getDoubleExtra(AutocompleteActivity.EXTRA_LATITUDE, 0),
                        intent.getDoubleExtra(AutocompleteActivity.EXTRA_LONGITUDE, 0)));
    }

    public static Status getStatusFromIntent(Intent intent) {
        return new Status(intent.getIntExtra(AutocompleteActivity.EXTRA_STATUS_CODE, 0),
                intent.getStringExtra(AutocompleteActivity.EXTRA_STATUS_MESSAGE));
    }

    public static class IntentBuilder {
        // The stand-in screen always answers with name and coordinates, whatever is asked for.
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
