/*
 * Binds a user's posts into list rows. Each row gets its date, its URL-decoded text, a nine-cell
 * image grid when the post has images, and a delete icon that shows only when the owner flag is
 * set.
 */
package com.bellatro.soul.function.me.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.bellatro.soul.R;
import com.bellatro.soul.base.http.URLs;
import com.bellatro.soul.function.me.bean.UserinfoBean;
import com.bellatro.soul.util.ImageLoadUtils;
import com.bellatro.soul.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class ProfileDynamicListAdpater extends BaseQuickAdapter<UserinfoBean.DataBeanX.PostsBean.DataBean, BaseViewHolder> {

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    /**
     * Read on every bind, so a change shows only on rows bound after it.
     */
    private boolean isOwner;


    public ProfileDynamicListAdpater(List<UserinfoBean.DataBeanX.PostsBean.DataBean> posts) {
        super(R.layout.item_dynamic_profile, posts);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserinfoBean.DataBeanX.PostsBean.DataBean item) {
        try {
            // The date is set before the text is decoded. A malformed escape such as a lone '%'
            // throws IllegalArgumentException after the date is set, so the content text is not
            // set for that row. For example, "a+b%20c" decodes to "a b c".
            helper.setText(R.id.tv_date, item.getCreate_time())
                    .setText(R.id.tv_content, URLDecoder.decode(item.getText(), "UTF-8"));
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        List<String> images = Utils.stringToList(item.getImage());
        if (Utils.listIsNullorEmpty(images)) {
            helper.setVisible(R.id.grid_layout,false);
        } else {
            helper.setVisible(R.id.grid_layout,true);
            NineGridImageView gridImageView = helper.getView(R.id.grid_layout);
            gridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, String s) {
                    // Each grid entry is a relative path joined to URLs.BASEIMGURL. The context is
                    // cast to Activity for the image loader.
                    ImageLoadUtils.common((Activity) context, URLs.BASEIMGURL + s, imageView);
                }
            });
            gridImageView.setImagesData(images);
        }
        helper.setVisible(R.id.img_delete, isOwner);
    }
}
