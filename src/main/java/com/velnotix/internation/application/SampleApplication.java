/*
 * Tinker entry point: builds the application with every patch type enabled, naming MyApplication
 * as the delegate and TinkerLoader as the patch loader.
 */
package com.velnotix.internation.application;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

//自定义Application
public class SampleApplication extends TinkerApplication {
    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL,
                "com.velnotix.internation.application.MyApplication",
               "com.tencent.tinker.loader.TinkerLoader",
                false);
    }

}
