/*
 * Pairs a JSONObject with an int index, both fixed at construction. The JSONObject itself stays
 * mutable through getJson().
 */
package com.zenvonor.prayer_times.model;

import org.json.JSONObject;

public class JsonEntry {
    private final JSONObject json;
    private final int index;

    public JsonEntry(JSONObject json, int index) {
        this.json = json;
        this.index = index;
    }

    public JSONObject getJson() {
        return json;
    }

    public int getIndex() {
        return index;
    }
}
