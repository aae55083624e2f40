/*
 * Binds each nested reply as one HTML-styled line with the names in blue. With a questioner the
 * line reads "nick 回复 questioner ：msg"; without one it reads "nick：msg".
 */
package com.bellatro.soul.function.dynamic.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellatro.soul.R;
import com.bellatro.soul.function.dynamic.bean.DynamicDetailBean;

import java.util.List;

public class ReplyChildAdapter extends BaseQuickAdapter<DynamicDetailBean.DataBeanX.ReplyListBean
        .DataBean.ChildrenBean,BaseViewHolder> {

  public ReplyChildAdapter(@Nullable List<DynamicDetailBean.DataBeanX.ReplyListBean.DataBean.ChildrenBean> data) {
    super(R.layout.item_reply_child,data);
  }

  @Override
  protected void convert(BaseViewHolder helper, DynamicDetailBean.DataBeanX.ReplyListBean.DataBean.ChildrenBean
          item) {
    String nick_name = item.getNick_name();
    String questioner_name = item.getQuestioner_name();
    String color1 = "<font color=\"#53A7FF\">"+nick_name+"</font>";
    String color2 = "<font color=\"#53A7FF\">"+questioner_name+"</font>";
    String content;
    // An empty or null questioner name gives the short form. For example, nick "A" and msg "hi"
    // give "A：hi", while questioner "B" gives "A 回复 B ：hi".
    if (TextUtils.isEmpty(questioner_name)) {
      content = color1 + "："+item.getMsg();
    } else {
      content = color1+" 回复 "+color2+" ："+item.getMsg();
    }

    // The message is joined into the same string as the font tags, so Html.fromHtml parses it as
    // part of the markup.
    helper.setText(R.id.tv_content, Html.fromHtml(content));
  }
}
