/*
 * Simple image-and-title holder with a no-argument constructor and setters for each field.
 */
package com.brivevik.aksdjfl.camera.entity;

public class Scmodel {
    private String img;
    private String title;

    public Scmodel() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
