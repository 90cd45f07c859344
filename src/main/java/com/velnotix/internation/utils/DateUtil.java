package com.velnotix.internation.utils;

/**
 * Durations as text: how long ago something happened, and video times.
 */
public class DateUtil {

    /** An elapsed time in seconds in its largest whole unit, e.g. 90 gives "1分钟". */
    public static String formatSeconds(long seconds) {
        if (seconds < 60) {
            // A negative time shows as "0秒".
            return Math.max(seconds, 0) + "秒";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时";
        } else if (seconds < 86400 * 30) {
            return seconds / 86400 + "天";
        } else if (seconds < 86400 * 365) {
            // A month counts as 30 days and a year as 365, so 360 to 364 days give "12个月".
            return seconds / (86400 * 30) + "个月";
        }
        return seconds / (86400 * 365) + "年";
    }

    /** Seconds as mm:ss, or hh:mm:ss from an hour on. */
    public static String getVideoTime(int seconds) {
        // For example, 3725 gives "01:02:05" and 125 gives "02:05".
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
