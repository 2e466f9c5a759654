package com.ss.android.ugc.aweme.base.model;

/**
 * Where an image comes from: a drawable resource, a UrlModel or a plain url; type tells which one
 * is set.
 */
public class ImageSourceModel {
    public enum Type {
        RES_ID,
        URL_MODEL,
        URL
    }

    public Type type;
    private int resId;
    private UrlModel urlModel;
    private String url;

    public static ImageSourceModel fromResId(int resId) {
        ImageSourceModel model = new ImageSourceModel();
        model.type = Type.RES_ID;
        model.resId = resId;
        return model;
    }

    public static ImageSourceModel fromResource(int resId) {
        return fromResId(resId);
    }

    public int getResId() {
        return this.resId;
    }

    public UrlModel getUrlModel() {
        return this.urlModel;
    }

    public String getUrl() {
        return this.url;
    }
}
