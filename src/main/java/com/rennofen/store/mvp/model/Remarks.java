/*
 * Settings for a remarks input: a title, a hint, a maxWord limit, and two flags for editing and
 * text mode, stored through plain getters and setters.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class Remarks implements Serializable {

    private boolean cannotEdit;
    private String title;
    private String hint;
    /**
     * Stored without checks and 0 when unset; nothing in this class enforces it against any text.
     */
    private int maxWord;
    private boolean isText;

    public String getHint() {
        return hint;
    }

    public int getMaxWord() {
        return maxWord;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCannotEdit() {
        return cannotEdit;
    }

    public boolean isText() {
        return isText;
    }

    public void setCannotEdit(boolean cannotEdit) {
        this.cannotEdit = cannotEdit;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMaxWord(int maxWord) {
        this.maxWord = maxWord;
    }

    /**
     * Named setText, but it sets the isText flag that isText() returns; it stores no text content.
     */
    public void setText(boolean text) {
        isText = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Remarks{" +
                "cannotEdit=" + cannotEdit +
                ", title='" + title + '\'' +
                ", hint='" + hint + '\'' +
                ", maxWord=" + maxWord +
                '}';
    }
}
