/*
 * Static Glide loaders that put an image into an ImageView with a placeholder. The source can be
 * any model Glide accepts, typed as Object or String. The methods differ in cropping, fixed size,
 * error image, and rounded or circular transforms. Most return without loading when the Activity
 * is null or destroyed. circularIcon instead takes any Context and falls back to the application
 * context.
 */
package com.bellatro.soul.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellatro.soul.R;

public class ImageLoadUtils {

    /**
     * @param activity    开启页面的activity的上下文
     * @param url         地址
     * @param iv          要加载进去的iv
     * @param defaultIcon 默认的图标
     */
    public static void common(Activity activity, Object url, ImageView iv, int defaultIcon) {
        // An early return leaves iv showing whatever it had before; no placeholder is set.
        if (activity == null || activity.isDestroyed())
            return;

        // dontAnimate shows the result without a crossfade, and centerCrop fills iv by cropping
        // the overflow; defaultIcon shows while the load runs.
        Glide.with(activity)
                .load(url)
                .dontAnimate()
                .centerCrop()
                .placeholder(defaultIcon)
                .into(iv);
    }

    /**
     * @param activity 开启页面的activity的上下文
     * @param url      地址
     * @param iv       要加载进去的iv
     */
    public static void common(Activity activity, Object url, ImageView iv) {
        if (activity == null || activity.isDestroyed())
            return;

        Glide.with(activity)
                .load(url)
                .dontAnimate()
                .centerCrop()
                .placeholder(R.drawable.default_image)//站位图
                .into(iv);
    }

    /**
     * 不按照比例进行缩小和放大
     */
    public static void commonNoCenterCrop(Activity activity, Object url, ImageView iv) {
        if (activity == null || activity.isDestroyed())
            return;
        // With no centerCrop, the ImageView's own scaleType decides how the image fits.
        Glide.with(activity)
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.default_image)
                .into(iv);
    }


    /**
     * 指定尺寸加载图片
     *
     * @param activity 上下文
     * @param url      图片的链接
     * @param iv       要显示到的ImageView
     * @param width    宽
     * @param height   高
     */
    public static void common(Activity activity, Object url, ImageView iv, int width, int height) {
        if (activity == null || activity.isDestroyed())
            return;

        Glide.with(activity)
                .load(url)
                .dontAnimate()
                .centerCrop()
                .override(width, height)
                .placeholder(R.drawable.default_image)
                .into(iv);
    }

    public static void loadBanner(Activity activity, Object url, ImageView iv) {
        if (activity == null || activity.isDestroyed())
            return;
        Glide.with(activity)
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.default_image)
                .into(iv);
    }


    public static void commonNotCrop(Activity activity, String url, ImageView iv) {
        if (activity == null || activity.isDestroyed())
            return;

        Glide.with(activity)
                .load(url)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(iv);
    }

    /**
     * 拿到加载后的图片，直接设置给imageview
     */
    public static void commonNotCrop(Activity activity, Object url, ImageView imageView) {
        if (activity == null || activity.isDestroyed())
            return;

        // Because a SimpleTarget, not imageView, receives the request, the placeholder and error
        // drawables are not shown in imageView; only the loaded drawable is set there.
        Glide.with(activity).load(url).dontAnimate().placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /*********************************
     * 以下为圆角图片的加载
     *******************************/

    /**
     * 给一个矩形图像，加载一个可自定义圆角弧度图像
     */
    public static void roundImg(Activity activity, String url, ImageView iv, int dp) {
        if (activity == null || activity.isDestroyed())
            return;

        Glide.with(activity)
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.default_image)
                .transform(new CenterCrop(activity), new GlideRoundTransform(activity, dp))
                .into(iv);
    }

    /**
     * 给一个矩形图像，加载一个圆角弧度图像
     */
    public static void roundImg(Context context, Object url, ImageView iv) {
        // Callers must pass an Activity or null, because any other Context makes this cast throw
        // before the null check.
        Activity activity = (Activity) context;
        if (activity == null || activity.isDestroyed())
            return;

        Glide.with(activity)
                .load(url)
                .placeholder(R.drawable.default_image)
                .transform(new CenterCrop(context), new GlideRoundTransform(context))
                .into(iv);
    }

    /**
     * 给一个矩形图像，加载一个圆角弧度图像
     */
    public static void roundImg(Activity activity, Object url, ImageView iv) {
        if (activity == null || activity.isDestroyed())
            return;

        Glide.with(activity)
                .load(url)
                .placeholder(R.drawable.default_image)
                .transform(new CenterCrop(activity), new GlideRoundTransform(activity))
                .into(iv);
    }

    /**
     * 给一个矩形图像，加载一个圆形图像
     */
    public static void circularIcon(Context context, Object url, ImageView iv) {
        // Accepts any Context. A non-Activity context goes through Glide.with(context), and an
        // activity that is destroyed through its application context, as Glide refuses a destroyed
        // activity. The two branches otherwise build the same request.
        if (context == null) return;

        // activity stays null for a non-Activity context such as an Application.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // Both branches request 150 by 150 pixels and use DiskCacheStrategy.SOURCE, which caches
        // the undecoded source so other sizes can be made from it without a new fetch.
        if (activity == null || activity.isDestroyed())
            Glide.with(activity == null ? context : context.getApplicationContext())
                    .load(url)
                    .dontAnimate()
                    .override(150, 150)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.default_image_round)
                    .transform(new GlideCircleTransform(context))
                    .into(iv);
        else
            Glide.with(activity)
                    .load(url)
                    .dontAnimate()
                    .override(150, 150)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.default_image_round)
                    .transform(new GlideCircleTransform(context))
                    .into(iv);
    }


}
