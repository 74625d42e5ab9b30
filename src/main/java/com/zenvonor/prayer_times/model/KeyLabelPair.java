/*
 * Immutable int key with an optional label. The one-argument constructor leaves the label null,
 * and nothing can set it later.
 */
package com.zenvonor.prayer_times.model;

public class KeyLabelPair {
    private final int key;
    private String label;

    public KeyLabelPair(int key) {
        this.key = key;
    }
    public KeyLabelPair(int key, String label) { this.key = key; this.label = label;}

    public String getLabel() { return label; }
    public int getKey() {
        return key;
    }
}
