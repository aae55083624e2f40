/*
 * Fills each item_friend row from a follower entry, showing a round avatar and the nickname. A tap
 * on the avatar opens ProfileActivity for that entry's user. Rows come from the list passed in
 * here or set on the adapter later.
 */
package com.bellatro.soul.function.friend.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellatro.soul.R;
import com.bellatro.soul.function.friend.bean.BeFollowBean;
import com.bellatro.soul.function.me.ui.ProfileActivity;
import com.bellatro.soul.util.ImageLoadUtils;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<BeFollowBean.DataBeanX.DataBean, BaseViewHolder> {
    public FriendAdapter(@Nullable List<BeFollowBean.DataBeanX.DataBean> data) {
        super(R.layout.item_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BeFollowBean.DataBeanX.DataBean item) {
        // mContext comes from the base adapter, and the cast requires img_usericon to be an
        // ImageView in item_friend.
        ImageLoadUtils.circularIcon(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_usericon));
        helper.setText(R.id.tv_username, item.getNick_name())
                .setOnClickListener(R.id.img_usericon, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ProfileActivity.class);
                        // item is final, so the listener carries the user id of the row bound at
                        // this moment; binding another item sets a new listener that replaces this
                        // one.
                        intent.putExtra("uid", item.getUser_id());
                        mContext.startActivity(intent);
                    }
                });
    }
}
