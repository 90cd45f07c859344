// Stand-in for tungdx mediapicker's MediaOptions: whether videos are picked, and how many.
package vn.tungdx.mediapicker;

import java.io.Serializable;

public class MediaOptions implements Serializable {
    private boolean video;
    private boolean multiple;

    public boolean isVideo() {
        return video;
    }

    public static class Builder {
        private final MediaOptions options = new MediaOptions();

        public Builder selectVideo() {
            options.video = true;
            return this;
        }

        /**
         * Stored only; this stub's picker returns one item.
         */
        public Builder canSelectMultiVideo(boolean multiple) {
            options.multiple = multiple;
            return this;
        }

        public MediaOptions build() {
            return options;
        }
    }
}
