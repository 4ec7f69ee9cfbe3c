/*
 * Describes one media file for lists and Intent extras. The Parcel constructor must read fields in
 * the same order writeToParcel writes them. Equality and hash use only path, so models with the
 * same path count as duplicates whatever their other fields, and two null paths are equal.
 */
package com.brivevik.aksdjfl.camera.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class MediaModel implements Parcelable {
    private String path;
    private String name;
    private String size;//如 1.2MB
    private int width;
    private int height;
    private int flag;//0 图片, 1 音频, 2 视频
    private String duration;//mm:ss

    public MediaModel() {
    }

    /**
     * Order must match writeToParcel exactly: three strings, three ints, then duration.
     */
    protected MediaModel(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readString();
        width = in.readInt();
        height = in.readInt();
        flag = in.readInt();
        duration = in.readString();
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(flag);
        dest.writeString(duration);
    }

    @Override
    public boolean equals(Object o) {
        // Only path is compared; size, dimensions and flag are ignored.
        return o instanceof MediaModel && Objects.equals(path, ((MediaModel) o).path);
    }

    @Override
    public int hashCode() {
        // Changing path, as compression does, changes the hash, so the model must not be stored in
        // a hash-based collection while that happens.
        return Objects.hashCode(path);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
