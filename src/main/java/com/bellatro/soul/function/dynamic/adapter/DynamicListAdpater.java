/*
 * Multi-type RecyclerView adapter that binds feed posts. Types 0 and 1 share a layout and show the
 * avatar, name, sex icon, date and content. Types 2 and 3 share another layout and show a header
 * image with a coloured anonymous prefix. After the per-type part, every row gets the same
 * bindings: the location, the counts, a comment button that checks for login, an image grid and an
 * optional link to all replies.
 */
package com.bellatro.soul.function.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.bellatro.soul.R;
import com.bellatro.soul.base.http.URLs;
import com.bellatro.soul.function.dynamic.bean.DynamicListBean;
import com.bellatro.soul.function.dynamic.ui.DynamicDetailActivity;
import com.bellatro.soul.function.dynamic.ui.SendDynamicActivity;
import com.bellatro.soul.function.login.ui.LoginActivity;
import com.bellatro.soul.function.me.ui.ProfileActivity;
import com.bellatro.soul.util.ImageLoadUtils;
import com.bellatro.soul.util.PixelUtils;
import com.bellatro.soul.util.SPUtils;
import com.bellatro.soul.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class DynamicListAdpater extends BaseMultiItemQuickAdapter<DynamicListBean
        .DataBeanX.DataBean, BaseViewHolder> {

  public DynamicListAdpater(List<DynamicListBean.DataBeanX.DataBean> data) {
    super(data);
    // Each view type maps to a layout. convert switches on the same type numbers to decide which
    // views to fill.
    addItemType(0, R.layout.item_dynamic);
    addItemType(1, R.layout.item_dynamic);
    addItemType(2, R.layout.item_dynamic_pary);
    addItemType(3, R.layout.item_dynamic_pary);
  }

  @Override
  protected void convert(final BaseViewHolder helper, final DynamicListBean.DataBeanX.DataBean item) {
    TextView tvContent = helper.getView(R.id.tv_content);
    TextView tvLocation = helper.getView(R.id.tv_location);

    String address = item.getAddress();
    String content = null;
    if (TextUtils.isEmpty(item.getText())) {
      // Empty or null post text is shown as " - ".
      content = " - ";
    } else {
      try {//服务器返回的文本经过URL编码，需要先进行解码操作
        // URL decoding also turns '+' into a space, for example "hi+there%21" becomes "hi there!".
        // If decoding fails, content stays null.
        content = URLDecoder.decode(item.getText(), "UTF-8");
      } catch (UnsupportedEncodingException | IllegalArgumentException e) {
        e.printStackTrace();
      }
    }
    switch (helper.getItemViewType()) {
      case 0:
      case 1://发帖人是否隐身
        // Typed as Object because it holds either a drawable resource id (when anonymous is 1) or
        // the avatar value.
        Object imgUser = item.getAnonymous() == 1 ? R.drawable.default_image_round : item.getAvatar();
        ImageLoadUtils.circularIcon(mContext, imgUser, (ImageView) helper.getView(R.id.img_usericon));

        String nick = item.getNick_name();
        helper.setText(R.id.tv_username, nick)
                .setText(R.id.tv_date, item.getCreate_time())
                .setText(R.id.tv_content, content);
        TextView tvUserName = helper.getView(R.id.tv_username);
        // A sex of 2 shows the female icon; any other value shows the male one.
        tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(item.getSex() == 2 ? R.drawable.ic_sex_female :
                R.drawable.ic_sex_male), null);

        helper.setOnClickListener(R.id.img_usericon, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Only anonymous 0 opens the profile. Any other value makes the avatar click do
            // nothing.
            if (item.getAnonymous() == 0) {
              Intent intent = new Intent(mContext, ProfileActivity.class);
              intent.putExtra("uid", item.getUser_id());
              mContext.startActivity(intent);
            }
          }
        });

        break;
      case 2:
        // Only type 2 gets the 12dp top margin. Holders are not shared across view types, so type
        // 3 rows keep the layout's own margin.
        CardView cardView = helper.getView(R.id.card);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        params.topMargin = PixelUtils.dp2px(mContext, 12);
        cardView.setLayoutParams(params);

        ImageView imgHeader = helper.getView(R.id.img_header);
        imgHeader.setImageResource(R.drawable.header_pray);

        // The content is joined after the coloured prefix and parsed as HTML together with it.
        // Type 3 uses the same prefix in a different colour.
        tvContent.setText(Html.fromHtml("<font color=\"#7EC352\">@匿名："+"</font>"+ content));
        break;
      case 3:
        imgHeader = helper.getView(R.id.img_header);
        imgHeader.setImageResource(R.drawable.header_talk);

        tvContent.setText(Html.fromHtml("<font color=\"#FF7B86\">@匿名："+"</font>"+ content));
        break;
    }
    // The placeholder shows when the address is empty, anonymous is 1 or myType is above 1. For
    // example, myType 2 with an address still hides it. The same three-part test sets the icon and
    // colour below.
    helper.setText(R.id.tv_location, TextUtils.isEmpty(address) || item.getAnonymous() == 1 || item.getMyType() > 1 ? "对方选择隐身" : address)
            .setText(R.id.tv_read_count, String.valueOf(item.getRead_qt()) + "阅读")
            .setText(R.id.tv_comment, item.getReply_qt() == 0 ? "评论" : String.valueOf(item.getReply_qt()))
            .setText(R.id.tv_thumb_count, item.getZan_qt() == 0 ? "" : String.valueOf(item.getZan_qt()))
            .setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // A stored uid of 0 sends the user to LoginActivity. Any other uid opens
                // SendDynamicActivity with flag 2 and the post id.
                if (SPUtils.getInstance().getInt("uid") == 0)
                  mContext.startActivity(new Intent(mContext, LoginActivity.class));
                else {
                  Bundle bundle = new Bundle();
                  bundle.putInt("flag", 2);
                  bundle.putInt("post_id", item.getPost_id());
                  Intent intent = new Intent(mContext, SendDynamicActivity.class);
                  intent.putExtras(bundle);
                  mContext.startActivity(intent);
                }
              }
            });

    // When the image field yields a null or empty list, the grid is hidden. Otherwise it gets a
    // new adapter on each bind.
    List<String> list = Utils.stringToList(item.getImage());
    if (Utils.listIsNullorEmpty(list)) {
      helper.setVisible(R.id.grid_layout, false);
    } else {
      helper.setVisible(R.id.grid_layout, true);
      NineGridImageView nineGridImageView = helper.getView(R.id.grid_layout);

      nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String s) {
          // Each list entry is a path relative to BASEIMGURL.
          ImageLoadUtils.common((Activity) context, URLs.BASEIMGURL + s, imageView);
        }
      });
      nineGridImageView.setImagesData(list);

    }

    TextView tvThumb = helper.getView(R.id.tv_thumb_count);
    // The thumb icon is reset to the "not" drawable on every bind, whatever the post's state.
    tvThumb.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_thumb_not), null,
            null, null);

    tvLocation.setCompoundDrawablesWithIntrinsicBounds(getDrawable(TextUtils.isEmpty(address) || item.getAnonymous() == 1 || item.getMyType() > 1 ? R.drawable.ic_location_disable :
            R.drawable.ic_location_enable), null, null, null);
    // Uses the same three-part test as the location text, so the colour always matches the
    // placeholder choice.
    tvLocation.setTextColor(getColor(TextUtils.isEmpty(address) || item.getAnonymous() == 1 || item.getMyType() > 1 ? R.color.location_text_disable : R.color
            .location_text_enable));

    // For example, reply_qt 5 shows "查看全部5条回复". The click passes the post id, the whole item and
    // its myType to DynamicDetailActivity.
    if (item.getReply_qt() > 0) {
      helper.setVisible(R.id.tv_comment_detail, true)
              .setVisible(R.id.divider, true)
              .setText(R.id
                      .tv_comment_detail, "查看全部" + item.getReply_qt() + "条回复")
              .setOnClickListener(R.id.tv_comment_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  Bundle bundle = new Bundle();
                  bundle.putInt("post_id", item.getPost_id());
                  // putSerializable requires the item type to implement Serializable, so the whole
                  // bean travels in the Intent.
                  bundle.putSerializable("post", item);
                  bundle.putInt("mytype", item.getMyType());
                  Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                  intent.putExtras
                          (bundle);
                  mContext.startActivity(intent);
                }
              });
    } else {
      // A reused row hides the link of the post it showed before.
      helper.setVisible(R.id.tv_comment_detail, false).setVisible(R.id.divider, false);
    }
  }

  /**
   * Resolves a colour resource against the adapter's context.
   */
  private int getColor(int colorId) {
    return ContextCompat.getColor(mContext, colorId);
  }

  /**
   * Resolves a drawable resource against the adapter's context, for the compound icons set above.
   */
  private Drawable getDrawable(int drawId) {
    return ContextCompat.getDrawable(mContext, drawId);
  }
}
