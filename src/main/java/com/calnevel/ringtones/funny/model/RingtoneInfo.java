/*
 * Mutable record for one ringtone entry as RingtoneLoader fills it: resource id, file name, title,
 * list position and two flags, with zero, empty or false defaults.
 */
package com.calnevel.ringtones.funny.model;

public final class RingtoneInfo {
    private int resId = 0;
    private String title = "";
    private int order = 0;
    /**
     * Set by the loader from PreferenceStore, keyed by the file name.
     */
    private boolean selected = false;
    private boolean enabled = false;
    /**
     * The raw field name plus ".mp3"; it also serves as the preference key for the selected flag.
     */
    private String fileName = "";

    public final String getTitle() {
        return title;
    }

    public final void setResId(int resId) {
        this.resId = resId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getFileName() {
        return fileName;
    }

    public final int getResId() {
        return resId;
    }

    /**
     * The entry's place in the loader's full list.
     */
    public final int getOrder() {
        return order;
    }

    public final void setOrder(int order) {
        this.order = order;
    }
    
}
