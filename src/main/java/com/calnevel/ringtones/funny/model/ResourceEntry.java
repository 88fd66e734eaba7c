/*
 * Pairs a raw resource id with a name, which stay 0 and an empty string until the setters are
 * called.
 */
package com.calnevel.ringtones.funny.model;

public final class ResourceEntry {
    private int resId = 0;
    private String name = "";

    public final int getResId() {
        return resId;
    }

    public final void setResId(int resId) {
        this.resId = resId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
