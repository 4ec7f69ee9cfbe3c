/*
 * Carries one photo's file path, capture date text and coordinates, and flattens them into an
 * Android Parcel so the object can travel between components. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order. printModel dumps the values to the
 * debug log.
 */
package com.brivevik.aksdjfl.camera.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class PictureModel implements Parcelable {
    private String path;//图片路径
    private String date;//拍摄日期
    private double latitude;//纬度
    private double longitude;//经度

    public PictureModel() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: two strings, then
     * latitude before longitude. Reordering either side silently swaps values, for example the two
     * doubles.
     */
    protected PictureModel(Parcel in) {
        path = in.readString();
        date = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<PictureModel> CREATOR = new Creator<PictureModel>() {
        @Override
        public PictureModel createFromParcel(Parcel in) {
            return new PictureModel(in);
        }

        @Override
        public PictureModel[] newArray(int size) {
            return new PictureModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(date);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Logs under the tag Q_TAG; a null path or date prints as the text null.
     */
    public void printModel() {
        Log.d("Q_TAG", "PictureModel{" +
                "path='" + path +
                "'date='" + date +
                "', latitude=" + latitude +
                ", longitude=" + longitude +
                '}');
    }
}
