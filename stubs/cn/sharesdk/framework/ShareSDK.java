// Stand-in for ShareSDK (cn.sharesdk), a sharing service that can't be had here: hands out platforms that
// report themselves not available.
package cn.sharesdk.framework;

import java.util.HashMap;

public class ShareSDK {
    /**
     * Ignores the dev info; ShareSDK keeps it as the app keys for that platform.
     */
    public static void setPlatformDevInfo(String name, HashMap<String, Object> devInfo) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
