package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector's picked item: its path, and whether it was chosen. */
public class LocalMedia {

    private String path;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
