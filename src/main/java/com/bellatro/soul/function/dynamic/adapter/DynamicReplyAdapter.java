package com.bellatro.soul.function.dynamic.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellatro.soul.R;
import com.bellatro.soul.function.dynamic.bean.DynamicDetailBean;
import com.bellatro.soul.util.ImageLoadUtils;
import com.bellatro.soul.util.Utils;

import java.util.List;

public class DynamicReplyAdapter extends BaseQuickAdapter<DynamicDetailBean.DataBeanX
        .ReplyListBean.DataBean,BaseViewHolder> {

  public DynamicReplyAdapter(@Nullable List<DynamicDetailBean.DataBeanX.ReplyListBean.DataBean> data) {
    super(R.layout.item_reply, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, DynamicDetailBean.DataBeanX.ReplyListBean.DataBean item) {
    // An empty avatar falls back to the square default image, not the round one used in the feed.
    ImageLoadUtils.circularIcon(mContext, TextUtils.isEmpty(item.getAvatar()) ? R.drawable.default_image :
            item.getAvatar(), (ImageView) helper.getView(R.id.img_usericon));
    helper.setText(R.id.tv_username, item.getNick_name())
            .setText(R.id.tv_date, item.getCreate_time())
            .setText(R.id.tv_content, item.getMsg())
            .setText(R.id.tv_thumb_count, item.getZan_qt() == 0 ? "" : String.valueOf(item.getZan_qt()));
    TextView tvUserName = helper.getView(R.id.tv_username);
    // As in the feed list, sex 2 shows the female icon and any other value the male one.
    tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
            ContextCompat.getDrawable(mContext,item.getSex() == 2 ? R.drawable.ic_sex_female :
            R.drawable.ic_sex_male), null);

    // The nested list gets a new LayoutManager and adapter on every bind. With no children, it is
    // hidden, so a reused row shows no other reply's children.
    RecyclerView rcvChild = helper.getView(R.id.list_child);
    if (!Utils.listIsNullorEmpty(item.getChildren())) {
      rcvChild.setLayoutManager(new LinearLayoutManager(mContext));
      rcvChild.setAdapter(new ReplyChildAdapter(item.getChildren()));
      rcvChild.setVisibility(View.VISIBLE);
    } else {
      rcvChild.setVisibility(View.GONE);
    }

  }


}
