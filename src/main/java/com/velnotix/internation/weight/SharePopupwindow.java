/*
 * Bottom popup offering four ShareSDK share targets: QQ, Qzone, WeChat and WeChat Moments. The
 * caller first stores content with one of the setShareContent overloads. Each target row checks
 * that the matching client app is installed, closes the popup, and calls that target's share
 * method with a share type chosen from SHARE_CONTENT. Each share method fills a
 * Platform.ShareParams from the stored fields, starts the share with platformActionListener
 * attached, and writes false under the "isShow" preference key. The listener turns completion,
 * cancel and error callbacks into numbered messages posted to handler.
 */
package com.velnotix.internation.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BasePopupwindow;
import com.velnotix.internation.utils.ImageUtil;
import com.velnotix.internation.utils.SDCardUtils;
import com.velnotix.internation.utils.SPUtils;
import com.velnotix.internation.utils.ToastUtil;

import java.util.HashMap;

/**
 * 可以分享到 qq qq空间 微信朋友圈 微信好友 等多个渠道
 */

public class SharePopupwindow extends BasePopupwindow {


    private LinearLayout ll_popup;
    private TextView tv_close;

    /**
     * Mirrors ShareSDK's Platform share-type constants one for one. The switch in each share
     * method translates a value into the Platform constant of the same name.
     */
    public static enum ShareType {
        SHARE_TEXT, SHARE_WEBPAGE, SHARE_IMAGE, SHARE_MUSIC, SHARE_VIDEO
    }

    public static enum ShareName {
        QQ, QZone, Wechat, WechatMoments
    }

    /**
     * Content fields, set only through the setShareContent overloads and read by the share
     * methods. They are null until an overload runs.
     */
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String site;
    private String siteUrl;
    /**
     * Chooses the share type for all four targets: 0 (the default) is webpage, 1 is image and 2 is
     * text. The six-argument setShareContent leaves this value unchanged, while the one-argument
     * overload sets it to 2.
     */
    private int SHARE_CONTENT = 0;

    public SharePopupwindow(Context mContext, View views) {
        super(mContext, views);

    }


    @Override
    public void initView(View view) {


        // Only ll_popup and tv_close are kept as fields. The four target rows are locals,
        // referenced after this method only through their listeners.
        LinearLayout ll_shared_space = (LinearLayout) view
                .findViewById(R.id.ll_shared_space);
        LinearLayout ll_shared_qq = (LinearLayout) view
                .findViewById(R.id.ll_shared_qq);
        LinearLayout ll_shared_friend = (LinearLayout) view
                .findViewById(R.id.ll_shared_friend);
        LinearLayout ll_shared_weixin = (LinearLayout) view
                .findViewById(R.id.ll_shared_weixin);
        ll_popup = view.findViewById(R.id.ll_popup);
        tv_close = view.findViewById(R.id.tv_close);
        // Close just hides the popup; nothing is shared and no share callback fires.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopupWindow();
            }
        });

        ll_shared_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is hidden before the client check, so it closes even when only the
                // toast is shown. Qzone is gated on the QQ client check. A SHARE_CONTENT value
                // outside 0 to 2 matches no case, so nothing is shared.
                hidePopupWindow();

                if (SDCardUtils.isQQClientAvailable(mContext) == false) {
                    ToastUtil.show(mContext, "您还未安装QQ，不能分享");
                } else {
                    hidePopupWindow();
                    switch (SHARE_CONTENT) {
                        case 0:
                            shareQzone(ShareType.SHARE_WEBPAGE);
                            break;
                        case 1:
                            //分享图片
                            shareQzone(ShareType.SHARE_IMAGE);
                            break;
                        case 2:
                            //分享文字
                            shareQzone(ShareType.SHARE_TEXT);
                            break;
                    }
                }
            }
        });
        // Same flow as the Qzone row, but it dispatches to shareQQ.
        ll_shared_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopupWindow();

                if (SDCardUtils.isQQClientAvailable(mContext) == false) {
                    ToastUtil.show(mContext, "您还未安装QQ，不能分享");
                } else {
                    hidePopupWindow();
                    switch (SHARE_CONTENT) {
                        case 0:
                            shareQQ(ShareType.SHARE_WEBPAGE);
                            break;
                        case 1:
                            //分享图片
                            shareQQ(ShareType.SHARE_IMAGE);
                            break;
                        case 2:
                            //分享文字
                            shareQQ(ShareType.SHARE_TEXT);
                            break;
                    }
                }
            }
        });
        // ll_shared_friend is gated on the WeChat client check and dispatches to
        // shareWeixinCircle, the WechatMoments platform.
        ll_shared_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();

                if (SDCardUtils.isWechatAvilible(mContext) == false) {
                    ToastUtil.show(mContext, "您还未安装微信，不能分享");
                } else {
                    hidePopupWindow();
                    switch (SHARE_CONTENT) {
                        case 0:
                            shareWeixinCircle(ShareType.SHARE_WEBPAGE);
                            break;
                        case 1:
                            //分享图片
                            shareWeixinCircle(ShareType.SHARE_IMAGE);
                            break;
                        case 2:
                            //分享文字
                            shareWeixinCircle(ShareType.SHARE_TEXT);
                            break;
                    }
                }
            }
        });
        // ll_shared_weixin dispatches to shareWeixinFriend, the Wechat platform, under the same
        // WeChat client check.
        ll_shared_weixin.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                hidePopupWindow();

                if (SDCardUtils.isWechatAvilible(mContext) == false) {
                    ToastUtil.show(mContext, "您还未安装微信，不能分享");
                } else {
                    hidePopupWindow();
                    switch (SHARE_CONTENT) {
                        case 0:
                            shareWeixinFriend(ShareType.SHARE_WEBPAGE);
                            break;
                        case 1:
                            //分享图片
                            shareWeixinFriend(ShareType.SHARE_IMAGE);
                            break;
                        case 2:
                            //分享文字
                            shareWeixinFriend(ShareType.SHARE_TEXT);
                            break;
                    }
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.popupwindow_share;
    }


    @Override
    public View animationView() {
        return ll_popup;
    }


    /**
     * Stores all six values as given without touching SHARE_CONTENT. The share type therefore
     * stays what it was: webpage, unless the text overload ran earlier.
     */
    public void setShareContent(String title,String titleUrl,String text,String imageUrl,String site,String siteUrl) {


        this.title = title;
        this.titleUrl = titleUrl;
        this.text = text;
        this.imageUrl = imageUrl;
        this.site = site;
        this.siteUrl = siteUrl;



    }


    /**
     * Text-only overload. It copies the one string into every field and switches SHARE_CONTENT to
     * 2, so every target later shares as SHARE_TEXT. Example: setShareContent("hi") followed by a
     * tap on the QQ row calls shareQQ(SHARE_TEXT), which shares the text "hi".
     */
    public void setShareContent(String text) {
        this.title=text;
        this.titleUrl=text;
        this.text=text;
        this.imageUrl=text;
        this.site=text;
        this.siteUrl=text;
        this.SHARE_CONTENT=2;
    }


    public void shareQQ(SharePopupwindow.ShareType sharetype) {

        // For non-text types this sets the title, title link, image and site, taking the site link
        // from titleUrl rather than the siteUrl field. For text, none of those are set; QQ
        // developer info is registered with ShareSDK instead.
        Platform.ShareParams sp = new Platform.ShareParams();
        if (sharetype != ShareType.SHARE_TEXT) {
            sp.setTitle(title);
            sp.setTitleUrl(titleUrl); // 标题的超链接
            sp.setImageUrl(imageUrl);
            sp.setSite(site);
            sp.setSiteUrl(titleUrl);

        } else {

            // Registered under QQ.NAME, the same platform name fetched below for the share.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Id", "7");
            hashMap.put("SortId", "7");
            hashMap.put("AppId", "YOUR_QQ_APP_ID");
            hashMap.put("AppKey", "YOUR_QQ_APP_KEY");
            hashMap.put("ShareByAppClient", "true");
            hashMap.put("BypassApproval", "true");
            hashMap.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(QQ.NAME, hashMap);
        }
        // Text is set for every share type, including the non-text ones.
        sp.setText(text);
        // A null sharetype passes the earlier check as non-text and then throws
        // NullPointerException at this switch.
        switch (sharetype) {
            case SHARE_TEXT:
                sp.setShareType(Platform.SHARE_TEXT);
                break;
            case SHARE_WEBPAGE:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                break;
            case SHARE_IMAGE:
                sp.setShareType(Platform.SHARE_IMAGE);
                break;
            case SHARE_MUSIC:
                sp.setShareType(Platform.SHARE_MUSIC);
                break;
            case SHARE_VIDEO:
                sp.setShareType(Platform.SHARE_VIDEO);
                break;
            default:
                break;

        }
        Platform platforms = ShareSDK.getPlatform(QQ.NAME);
        // The listener is attached before share is called, so the result callbacks for this share
        // go to platformActionListener.
        platforms.setPlatformActionListener(platformActionListener);
        platforms.share(sp);
        // Written as soon as share(sp) returns, regardless of the outcome later reported to the
        // listener.
        SPUtils.put(mContext, "isShow", false);

    }
    /**
     * 分享到QQ空间
     */

    public void shareQzone(SharePopupwindow.ShareType sharetype) {
        Platform.ShareParams sp = new Platform.ShareParams();
        if (sharetype != ShareType.SHARE_TEXT) {
            sp.setTitle(title);
            sp.setTitleUrl(titleUrl);
            sp.setImageUrl(imageUrl); // 缩略图

            sp.setSite(site);
            sp.setSiteUrl(titleUrl);

        } else {
            // This text branch registers its developer info under QQ.NAME, while the share itself
            // goes to the platform fetched with QZone.NAME.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Id", "3");
            hashMap.put("SortId", "3");
            hashMap.put("AppId", "YOUR_QQ_APP_ID");
            hashMap.put("AppKey", "YOUR_QQ_APP_KEY");
            hashMap.put("BypassApproval", "true");
            hashMap.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(QQ.NAME, hashMap);
        }
        sp.setText(text);
        switch (sharetype) {
            case SHARE_TEXT:
                sp.setShareType(Platform.SHARE_TEXT);
                break;
            case SHARE_WEBPAGE:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                break;
            case SHARE_IMAGE:
                sp.setShareType(Platform.SHARE_IMAGE);
                break;
            case SHARE_MUSIC:
                sp.setShareType(Platform.SHARE_MUSIC);
                break;
            case SHARE_VIDEO:
                sp.setShareType(Platform.SHARE_VIDEO);
                break;
            default:
                break;

        }
        Platform platforms = ShareSDK.getPlatform(QZone.NAME);
        platforms.setPlatformActionListener(platformActionListener);
        platforms.share(sp);
        SPUtils.put(mContext, "isShow", false);

    }
    /**
     * 分享微信朋友
     */
    public void shareWeixinFriend(SharePopupwindow.ShareType sharetype) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // The WeChat targets set url from siteUrl and do not set titleUrl or site. For text,
        // WeChat developer info is registered under Wechat.NAME, including a mini-program user
        // name and path.
        if (sharetype != ShareType.SHARE_TEXT) {
            sp.setTitle(title);
            sp.setImageUrl(imageUrl); // 缩略图

            sp.setUrl(siteUrl);

        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Id", "4");
            hashMap.put("SortId", "4");
            hashMap.put("AppId", "YOUR_WECHAT_APP_ID");
            hashMap.put("AppSecret", "YOUR_WECHAT_APP_SECRET");

            hashMap.put("userName", "YOUR_MINI_PROGRAM_USER_NAME");
            hashMap.put("path", "/page/API/pages/share/share");

            hashMap.put("BypassApproval", "true");
            hashMap.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap);
        }

        sp.setText(text);
        switch (sharetype) {
            case SHARE_TEXT:
                sp.setShareType(Platform.SHARE_TEXT);
                break;
            case SHARE_WEBPAGE:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                break;
            case SHARE_IMAGE:
                sp.setShareType(Platform.SHARE_IMAGE);
                break;
            case SHARE_MUSIC:
                sp.setShareType(Platform.SHARE_MUSIC);
                break;
            case SHARE_VIDEO:
                sp.setShareType(Platform.SHARE_VIDEO);
                break;
            default:
                break;

        }
        Platform platforms = ShareSDK.getPlatform(Wechat.NAME);
        platforms.setPlatformActionListener(platformActionListener);
        platforms.share(sp);
        SPUtils.put(mContext, "isShow", false);
    }
    /**
     * 分享微信朋友圈
     */

    public void shareWeixinCircle(SharePopupwindow.ShareType sharetype) {
        Platform.ShareParams sp = new Platform.ShareParams();

        // Same field choice as the WeChat share: title, image, and url from siteUrl.
        if (sharetype != ShareType.SHARE_TEXT) {
            sp.setTitle(title);
            sp.setImageUrl(imageUrl); // 缩略图

            sp.setUrl(siteUrl);
        } else {

            // Registered under WechatMoments.NAME with the same AppId and AppSecret keys as the
            // WeChat share, but without the mini-program entries.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Id", "5");
            hashMap.put("SortId", "5");
            hashMap.put("AppId", "YOUR_WECHAT_APP_ID");
            hashMap.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
            hashMap.put("BypassApproval", "true");
            hashMap.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(WechatMoments.NAME, hashMap);
        }

        sp.setText(text);
        switch (sharetype) {
            case SHARE_TEXT:
                sp.setShareType(Platform.SHARE_TEXT);
                break;
            case SHARE_WEBPAGE:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                break;
            case SHARE_IMAGE:
                sp.setShareType(Platform.SHARE_IMAGE);
                break;
            case SHARE_MUSIC:
                sp.setShareType(Platform.SHARE_MUSIC);
                break;
            case SHARE_VIDEO:
                sp.setShareType(Platform.SHARE_VIDEO);
                break;
            default:
                break;

        }
        Platform platforms = ShareSDK.getPlatform(WechatMoments.NAME);
        platforms.setPlatformActionListener(platformActionListener);
        platforms.share(sp);
        SPUtils.put(mContext, "isShow", false);
    }

    /**
     * 分享结果监听器
     */

    public PlatformActionListener platformActionListener = new PlatformActionListener() {
        // Completion is posted as a code chosen by platform name: 1 for Wechat, 2 for
        // WechatMoments, 3 for QQ, 4 for QZone. A platform with any other name posts nothing.
        @Override
        public void onComplete(Platform platForm, int action,
                               HashMap<String, Object> res) {

            if (platForm.getName().equals(Wechat.NAME)) {

                handler.sendEmptyMessage(1);


            } else if (platForm.getName().equals(WechatMoments.NAME)) {

                handler.sendEmptyMessage(2);
            } else if (platForm.getName().equals(QQ.NAME)) {

                handler.sendEmptyMessage(3);
            } else if (platForm.getName().equals(QZone.NAME)) {

                handler.sendEmptyMessage(4);
            }

        }

        @Override
        public void onError(Platform platForm, int action, Throwable throwable) {
            // Code 6 carries the error text in obj, unlike the completion and cancel messages,
            // which are empty.
            Message msg = new Message();
            msg.what = 6;
            // throwable is dereferenced with no null check, so an error reported without a
            // Throwable throws here.
            msg.obj = throwable.getMessage();
            handler.sendMessage(msg);
        }

        @Override
        public void onCancel(Platform platForm, int action) {
            // 取消
            handler.sendEmptyMessage(5);

        }
    };

    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this popup. Messages posted from the listener are delivered on that thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;

            }


        }
    };

    /**
     * 获取app log
     */
    private String getAppLog(int res) {
        // Decodes the given resource id to a Bitmap and returns whatever
        // ImageUtil.saveImageToGallery returns for it, passing "appLog" as the third argument.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), res);

        return ImageUtil.saveImageToGallery(mContext,bitmap,"appLog");
    }
}
