// Stand-in for tungdx mediapicker's MediaPickerActivity, not served here: has the system picker choose a video
// (or photo) and returns it as a MediaItem list.
package vn.tungdx.mediapicker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;

public class MediaPickerActivity extends Activity {
    private static final String EXTRA_MEDIA_OPTIONS = "extra_media_options";
    private static final String EXTRA_MEDIA_SELECTED = "extra_media_selected";
    private boolean video;

    public static void open(Activity activity, int requestCode, MediaOptions options) {
        activity.startActivityForResult(new Intent(activity, MediaPickerActivity.class).putExtra(EXTRA_MEDIA_OPTIONS, options), requestCode);
    }

    public static List<MediaItem> getMediaItemSelected(Intent intent) {
        return intent == null ? null : intent.<MediaItem>getParcelableArrayListExtra(EXTRA_MEDIA_SELECTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaOptions options = (MediaOptions) getIntent().getSerializableExtra(EXTRA_MEDIA_OPTIONS);
        video = options != null && options.isVideo();
        Intent pick = new Intent(Intent.ACTION_PICK, video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(pick, 1);
        } catch (RuntimeException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            ArrayList<MediaItem> items = new ArrayList<>();
            // The item is returned uncropped. The library can run a crop step first when its
            // options ask for one.
            items.add(new MediaItem(video ? MediaItem.VIDEO : MediaItem.PHOTO, data.getData()));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_MEDIA_SELECTED, items));
        }
        finish();
    }
}
