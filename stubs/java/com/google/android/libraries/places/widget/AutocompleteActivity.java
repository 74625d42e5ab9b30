// Stand-in for Google Places' search screen: an EditText and a list of the places below whose
// name holds the typed text. Tapping a row, or pressing enter with at least one match, answers
// RESULT_OK with that place's name and coordinates; enter with no match answers RESULT_ERROR with
// a Status; back answers RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.CommonStatusCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    static final String EXTRA_NAME = "place_name";
    static final String EXTRA_LATITUDE = "place_latitude";
    static final String EXTRA_LONGITUDE = "place_longitude";
    static final String EXTRA_STATUS_CODE = "status_code";
    static final String EXTRA_STATUS_MESSAGE = "status_message";

    // Name, latitude, longitude.
    private static final Object[][] PLACES = {
            {"Mecca, Saudi Arabia", 21.4225, 39.8262},
            {"Medina, Saudi Arabia", 24.4672, 39.6111},
            {"Riyadh, Saudi Arabia", 24.7136, 46.6753},
            {"Jerusalem", 31.7683, 35.2137},
            {"Cairo, Egypt", 30.0444, 31.2357},
            {"Istanbul, Turkey", 41.0082, 28.9784},
            {"Dubai, United Arab Emirates", 25.2048, 55.2708},
            {"Casablanca, Morocco", 33.5731, -7.5898},
            {"Rabat, Morocco", 34.0209, -6.8416},
            {"Algiers, Algeria", 36.7538, 3.0588},
            {"Tunis, Tunisia", 36.8065, 10.1815},
            {"Karachi, Pakistan", 24.8607, 67.0011},
            {"Dhaka, Bangladesh", 23.8103, 90.4125},
            {"Jakarta, Indonesia", -6.2088, 106.8456},
            {"Kuala Lumpur, Malaysia", 3.1390, 101.6869},
            {"London, United Kingdom", 51.5074, -0.1278},
            {"Paris, France", 48.8566, 2.3522},
            {"New York, United States", 40.7128, -74.0060},
    };

    private final List<Object[]> matches = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        query.setSingleLine(true);
        query.setHint("Search");
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        root.addView(query);
        root.addView(list);
        setContentView(root);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        query.setOnEditorActionListener((v, actionId, event) -> {
            String text = v.getText().toString().trim();
            if (text.isEmpty()) return false;
            // Enter with no match answers RESULT_ERROR with status ERROR; the real screen gives
            // RESULT_ERROR only when its request fails, not for a search that finds nothing.
            if (matches.isEmpty()) answerError(text);
            else answerPlace(matches.get(0));
            return true;
        });
        list.setOnItemClickListener((parent, view, position, id) -> answerPlace(matches.get(position)));
        filter("");
    }

    /**
     * Matching is a case-insensitive substring test against the fixed table on the device, whereas
     * the real screen asks the Places service for predictions.
     */
    private void filter(String text) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        matches.clear();
        adapter.clear();
        for (Object[] place : PLACES) {
            // For example, typing "saudi" keeps Mecca, Medina and Riyadh, in table order.
            if (((String) place[0]).toLowerCase(Locale.ROOT).contains(needle)) {
                matches.add(place);
                adapter.add((String) place[0]);
            }
        }
    }

    private void answerPlace(Object[] place) {
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_NAME, (String) place[0])
                .putExtra(EXTRA_LATITUDE, (double) place[1])
                .putExtra(EXTRA_LONGITUDE, (double) place[2]));
        finish();
    }

    private void answerError(String text) {
        setResult(RESULT_ERROR, new Intent()
                .putExtra(EXTRA_STATUS_CODE, CommonStatusCodes.ERROR)
                .putExtra(EXTRA_STATUS_MESSAGE, "no place matches \"" + text + "\""));
        finish();
    }
}
