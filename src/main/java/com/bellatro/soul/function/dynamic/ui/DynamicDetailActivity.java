/*
 * Shows one post with its replies. The post itself, passed in the intent, is rendered into an
 * item_dynamic view that becomes the adapter's header. The replies are loaded through the
 * presenter using the post_id extra and replace the adapter's list. Tapping the comment count
 * opens the reply composer for a logged-in user, and a successful return reloads the replies. The
 * mytype extra can force every identity field to display as anonymous.
 */
package com.bellatro.soul.function.dynamic.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.R;
import com.bellatro.soul.base.AppConfig;
import com.bellatro.soul.base.BaseActivity;
import com.bellatro.soul.base.http.URLs;
import com.bellatro.soul.function.dynamic.adapter.DynamicReplyAdapter;
import com.bellatro.soul.function.dynamic.bean.DynamicDetailBean;
import com.bellatro.soul.function.dynamic.bean.DynamicListBean;
import com.bellatro.soul.function.dynamic.contract.DynamicDetailContract;
import com.bellatro.soul.function.dynamic.presenter.DynamicDetailPresenter;
import com.bellatro.soul.function.login.ui.LoginActivity;
import com.bellatro.soul.function.me.ui.ProfileActivity;
import com.bellatro.soul.util.ImageLoadUtils;
import com.bellatro.soul.util.PixelUtils;
import com.bellatro.soul.util.SPUtils;
import com.bellatro.soul.util.Utils;
import com.ruffian.library.widget.RTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class DynamicDetailActivity extends BaseActivity<DynamicDetailPresenter> implements DynamicDetailContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_dynamic_detail;
    }
    @Override
    protected void createPresenter() {
        mPresenter=new DynamicDetailPresenter();
    }


    private DynamicReplyAdapter adapter;
    /**
     * Read from the intent; a missing extra leaves 0, which is still sent as the post id.
     */
    int post_id;
    ImageView imgUsericon;
    TextView tvUsername;
    RTextView tvComment;
    TextView tvDate;
    TextView tvContent;
    NineGridImageView gridLayout;
    TextView tvLocation;
    TextView tvReadCount;
    TextView tvThumbCount;
    /**
     * Above 1 this hides the author of the shown post regardless of the post's own flag; see
     * isAnonymous.
     */
    private int mytype;
    @Override
    protected void init() {
        post_id=getIntent().getIntExtra("post_id",0);
        mytype=getIntent().getIntExtra("mytype",0);
        // The adapter must exist before setInfo runs, because setInfo adds its header to it.
        List<DynamicDetailBean.DataBeanX.ReplyListBean.DataBean> list=new ArrayList<>();
        adapter=new DynamicReplyAdapter(list);
        recyclerView.setAdapter(adapter);
        // The post arrives serialized in the intent; without it no header is built and only the
        // replies appear.
        DynamicListBean.DataBeanX.DataBean post= (DynamicListBean.DataBeanX.DataBean) getIntent().getSerializableExtra("post");
        if(post!=null){
            setInfo(post);
        }
        setTitle("全部回复");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The indicator is dismissed by either the success or the error callback.
        showLoading();
        mPresenter.getDynamicDetail(new HttpParams("post_id",String.valueOf(post_id)));
    }

    private void setInfo(final DynamicListBean.DataBeanX.DataBean item) {
        // Inflated without a parent so it can be handed to the adapter as a header view.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_dynamic, null);
        imgUsericon = v.findViewById(R.id.img_usericon);
        tvUsername=v.findViewById(R.id.tv_username);
        tvDate= v.findViewById(R.id.tv_date);
        tvContent=v.findViewById(R.id.tv_content);
        gridLayout=v.findViewById(R.id.grid_layout);
        tvLocation=v.findViewById(R.id.tv_location);
        tvReadCount = v.findViewById(R.id.tv_read_count);
        tvComment = v.findViewById(R.id.tv_comment);
        tvThumbCount= v.findViewById(R.id.tv_thumb_count);

        // The body is stored URL-encoded; an empty one shows " - ", and one that fails to decode,
        // such as text with a stray "%" sign, ends up null so the text view shows nothing.
        String text=" - ";
        if(!TextUtils.isEmpty(item.getText())){
            try {
                text = URLDecoder.decode(item.getText(),"UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
                text = null;
            }
        }


        // Anonymous posts get the default round image instead of the avatar, and the name becomes
        // the anonymous label.
        ImageLoadUtils.circularIcon( getActivity(), isAnonymous(item) ?R.drawable.default_image_round: item.getAvatar(), imgUsericon);
        tvUsername.setText(isAnonymous(item)?"匿名":item.getNick_name());

        tvDate.setText(item.getCreate_time());
        tvContent.setText(text);
        if(!isAnonymous(item)){
            // Sex 2 shows the female icon and any other value the male one; profile taps are wired
            // only for posts that are not anonymous.
            tvUsername.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(),
                    item.getSex() == 2? R.drawable.ic_sex_female : R.drawable.ic_sex_male), null);
            imgUsericon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stricter than isAnonymous: the flag must be exactly 0, so a flag such as 2
                    // with mytype at most 1 gets a listener that does nothing.
                    if(item.getAnonymous()==0){
                        Intent intent = new Intent(getActivity(), ProfileActivity.class);
                        intent.putExtra("uid",item.getUser_id());
                        startActivity(intent);
                    }
                }
            });
        }


        String address = item.getAddress();
        // The location looks enabled only when an address exists and the post is not anonymous;
        // otherwise the icon, color and text all switch to the hidden state.
        tvLocation.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                !TextUtils.isEmpty(address) && !isAnonymous(item)? R.drawable.ic_location_enable : R.drawable.ic_location_disable),
                null, null, null);
        tvLocation.setTextColor(ContextCompat.getColor(getActivity(), !TextUtils.isEmpty(address) && !isAnonymous(item)?
                R.color.location_text_enable : R.color.location_text_disable));
        tvLocation.setText(TextUtils.isEmpty(address) || isAnonymous(item)?"对方选择隐身": address);

        // The image field is a string that Utils converts into a list of paths; with none, the
        // grid is hidden.
        final List<String> images =Utils.stringToList(item.getImage());
        if(Utils.listIsNullorEmpty(images)){
            gridLayout.setVisibility(View.GONE);
        }else{
            gridLayout.setVisibility(View.VISIBLE);
            gridLayout.setAdapter(new NineGridImageViewAdapter<String>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, String s) {
                    // Each path is appended to BASEIMGURL, so the stored values are relative to
                    // it.
                    String url=URLs.BASEIMGURL+s;
                    ImageLoadUtils.common((Activity) context,url,imageView);

                }
            });
            gridLayout.setImagesData(images);
        }


        tvThumbCount.setText( item.getZan_qt()==0?"0": String.valueOf(item.getZan_qt()));
        // With zero replies the counter shows the word for comment instead of a number.
        tvComment.setText(item.getReply_qt()==0?"评论":String.valueOf(item.getReply_qt()));
        tvReadCount.setText(String.valueOf(item.getRead_qt())+"阅读");
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user opens SendDynamicActivity with flag 2, the post id and request
                // code REQUEST_CODE_REPLY. Anyone else is sent to login.
                if (SPUtils.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 2);
                    bundle.putInt("post_id",item.getPost_id());
                    Intent intent = new Intent(getActivity(),SendDynamicActivity.class);
                    intent.putExtras(bundle);
                    // The request code ties the result back to onActivityResult, which reloads the
                    // replies.
                    startActivityForResult(intent,AppConfig.REQUEST_CODE_REPLY);
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });



        TextView footerView =new TextView(getActivity());
        footerView.setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams params= new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,PixelUtils.dp2px(getActivity(),12.0F));
        footerView.setLayoutParams(params);

        // Adding the header places the post above the reply rows.
        adapter.addHeaderView(v);



    }

    @Override
    public void OnGetDynamicDetailSuccess(DynamicDetailBean result) {
        cancelLoading();
        // setNewData replaces the whole reply list, so a reload after replying shows the fresh
        // list instead of appending to it.
        List<DynamicDetailBean.DataBeanX.ReplyListBean.DataBean> list =result.getData().getReply_list().getData();
        adapter.setNewData(list);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        // The base handling runs first, then the loading indicator is dismissed.
        cancelLoading();
    }

    /**
     * True when the post is flagged 1 or mytype is above 1; for example, mytype 2 hides a post
     * whose flag is 0.
     */
    private boolean isAnonymous(DynamicListBean.DataBeanX.DataBean item){
        return item.getAnonymous()==1||mytype>1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_CODE_REPLY matches the comment launch. Only RESULT_CODE_OK reloads the replies,
        // and no loading indicator is shown for the reload.
        if(requestCode==AppConfig.REQUEST_CODE_REPLY&&resultCode==AppConfig.RESULT_CODE_OK){
            mPresenter.getDynamicDetail(new HttpParams("post_id",String.valueOf(post_id)));
        }
    }
}
