/*
 * Mutable box for a single int, starting at 0.
 */
package com.zenvonor.prayer_times.model;

public class ValueHolder {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
