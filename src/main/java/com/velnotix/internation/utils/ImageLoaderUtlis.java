/*
 * Wraps Glide calls so that screens can load a remote or local image into an ImageView with one
 * static call. Each method starts a request tied to the given context, chooses the fallback
 * drawables and any cache or shape options, and hands the view to Glide, which does the loading
 * asynchronously.
 */
package com.velnotix.internation.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velnotix.internation.R;
import com.velnotix.internation.weight.GlideCircleTransform;

import java.io.File;

public class ImageLoaderUtlis {
    /**
     * 用Glide加载图片
     * @param context
     */
    public static void displayImage(Context context,String url,int loadingRes,ImageView imageView){
        // The same resource is used as the placeholder while loading and as the error image, so a
        // failed load leaves the loading image in place.
        Glide.with(context).load(url).placeholder(loadingRes).error(loadingRes).into(imageView);
    }
    /**
     * 用Glide加载图片
     * @param context
     */
    public static void displayImage(Context context,String url,ImageView imageView){
        // This overload is for callers without their own fallback, and uses the app's default
        // image for both states.
        Glide.with(context).load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(imageView);
    }
    /**
     * 用Glide加载图片
     * @param context
     */
    public static void displayLocalImage(Context context,String url,int loadingRes,ImageView imageView){
        // Only an error image is set, so no placeholder is shown while loading.
        Glide.with(context).load(url).error(loadingRes).into(imageView);
    }
    /**
     * 用Glide加载图片
     * @param context
     */
    public static void displayLocalImage(Context context,File url,int loadingRes,ImageView imageView){
        // The File overload behaves the same way, but passes the file itself to Glide instead of a
        // path string.
        Glide.with(context).load(url).error(loadingRes).into(imageView);
    }
    /**
     * 加载头像
     */
    public static void displayHeadImage(Context context,String url,int loadingRes,ImageView imageView){
        // Loads the image as a bitmap, center-crops it, then clips it to a circle with
        // GlideCircleTransform. The memory cache is skipped but the disk cache keeps the data, so
        // a repeat load reads from disk rather than memory.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(loadingRes)
                .error(loadingRes)
                .transform(new GlideCircleTransform(context))
                .into(imageView);//将图片加载到imageview
    }
}
