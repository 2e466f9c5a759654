package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the message detail page that the page is dragged out of. IViewInfo is the on-screen
 * box of the message the page opens from (and shrinks back to).
 */
public class DragView extends FrameLayout {

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Position (x, y) and size of the source view in px, its corner radius, and the height/width
     * ratio of its content.
     */
    public static class IViewInfo implements Parcelable {
        public static final Creator<IViewInfo> CREATOR = new Creator<IViewInfo>() {
            @Override
            public IViewInfo createFromParcel(Parcel parcel) {
                return new IViewInfo(parcel);
            }

            @Override
            public IViewInfo[] newArray(int size) {
                return new IViewInfo[size];
            }
        };

        public int x;
        public int y;
        public int height;
        public int width;
        public float radius;
        public float aspectRatio;

        public IViewInfo(int x, int y, int height, int width, float radius, float aspectRatio) {
            this.x = x;
            this.y = y;
            this.height = height;
            this.width = width;
            this.radius = radius;
            this.aspectRatio = aspectRatio;
        }

        protected IViewInfo(Parcel parcel) {
            this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat());
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(x);
            parcel.writeInt(y);
            parcel.writeInt(height);
            parcel.writeInt(width);
            parcel.writeFloat(radius);
            parcel.writeFloat(aspectRatio);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "IViewInfo(x=" + x + ", y=" + y + ", height=" + height + ", width=" + width + ", radius=" + radius
                    + ", aspectRatio=" + aspectRatio + ")";
        }
    }
}
