/*
 * Immutable watermark option: whether it is on, a title and a description, all set once in the
 * constructor.
 */
package com.brivevik.aksdjfl.camera.entity;

public class WatermarkModel {
    private boolean open;
    private String title;
    private String des;

    public WatermarkModel(boolean open, String title, String des) {
        this.open = open;
        this.title = title;
        this.des = des;
    }

    public boolean isOpen() {
        return open;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }
}
