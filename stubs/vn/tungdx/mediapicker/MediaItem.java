// Stand-in for tungdx mediapicker's MediaItem: a picked photo or video and, when cropped, its crop.
package vn.tungdx.mediapicker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaItem implements Parcelable {
    public static final int PHOTO = 1, VIDEO = 2;
    private final int type;
    private final Uri uriOrigin;
    private Uri uriCropped;

    public MediaItem(int type, Uri uriOrigin) {
        this.type = type;
        this.uriOrigin = uriOrigin;
    }

    public Uri getUriOrigin() {
        return uriOrigin;
    }

    /**
     * Only unparceling sets the crop here, so items this stub picks return null. The library fills
     * it when a photo is cropped.
     */
    public Uri getUriCropped() {
        return uriCropped;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(uriOrigin, flags);
        dest.writeParcelable(uriCropped, flags);
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            MediaItem item = new MediaItem(in.readInt(), in.<Uri>readParcelable(Uri.class.getClassLoader()));
            item.uriCropped = in.readParcelable(Uri.class.getClassLoader());
            return item;
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
