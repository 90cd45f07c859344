/*
 * Gates navigation on the login flag stored through SPUtils under "isLogin". When the flag is set,
 * it opens the requested screen; otherwise it opens the login screen. The last target class, data
 * and context are kept in static fields, and clearData resets them along with the stored session
 * keys and the cached user info.
 */
package com.velnotix.internation.utils;

import android.content.Context;
import android.content.Intent;

import com.velnotix.internation.activity.mine.LoginActivity;
import com.velnotix.internation.application.MyApplication;
import com.velnotix.internation.bean.video.MessageEvent;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class LoginJudge {
    /**
     * Mirrors the outcome of the last check; each check is decided by the stored preference, not
     * by this field.
     */
    public static boolean isLogin=false;
    public static Class<?> objectActivity;
    public static String DATA = "1001";
    public static Object objectData;//跳转所携带的数据
    public static Context context;//上下文
    public static String TYPE = "1002";
    /**
     * Example: with the flag true and a target given, the target starts with the data; with the
     * flag true and a null target, only isLogin is set; with the flag false, LoginActivity opens
     * whatever the target.
     */
    public static void isLogin(Context mContext, Class<?> object, Object data){
        LoginJudge.objectActivity=object;
        LoginJudge.context=mContext;
        objectData = data;
        boolean login = (boolean) SPUtils.get(mContext, "isLogin", false);
        if (login && object!=null){
            Intent intent = new Intent(context, object);
            if (objectData!=null){
                // Serializable data goes into the intent under the DATA key, where the target
                // screen reads it.
                if (objectData instanceof Serializable) {
                    intent.putExtra(DATA, (Serializable) objectData);
                }else{
                    intent.putExtra(DATA, (String)objectData);
                }
            }
            context.startActivity(intent);
            isLogin=true;
        }else if (login && object==null){
            isLogin=true;
        }else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            isLogin=false;
        }
    }

    public static void clearData(){
        objectActivity=null;
        objectData=null;
        isLogin=false;
        // Removing these keys makes later checks read the default false, which logs the user out.
        SPUtils.remove(MyApplication.getApplicationContext(), "userId");
        SPUtils.remove(MyApplication.getApplicationContext(), "isLogin");
        SPUtils.remove(MyApplication.getApplicationContext(), "requestHeadJwtString");
        CacheUserInfoUtils.setUserInfo(null);
        // Posts an event so that subscribers reload their platform lists after logout.
        EventBus.getDefault().post(new MessageEvent("refreshPlatformList"));
    }

    /**
     * Returns true when it had to open the login screen, so the caller can stop its action;
     * returns false when the user is already logged in.
     */
    public static boolean startLogin(Context mContext){
        boolean login = (boolean) SPUtils.get(mContext, "isLogin", false);
        if(!login){
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            isLogin=false;
            return true;
        }
        return false;
    }
}
