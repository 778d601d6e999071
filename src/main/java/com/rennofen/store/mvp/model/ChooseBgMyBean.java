/*
 * Mutable record of a string drawble with int height and width values; every field has a getter
 * and a setter.
 */
package com.rennofen.store.mvp.model;

public class ChooseBgMyBean {

    private String drawble;
    private int height;
    private int width;

    public String getDrawble() {
        return drawble;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setDrawble(String drawble) {
        this.drawble = drawble;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
