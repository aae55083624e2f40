/*
 * Screen that composes either a new post or a reply to a post, as chosen by the launching intent,
 * and submits it through DynamicListPresenter after a confirm dialog. init builds one send
 * listener for the chosen mode and attaches it to the menu text. The hide flag drops the address
 * from posts. The sent flag, set only by the success callbacks, blocks further sends.
 */
package com.bellatro.soul.function.dynamic.ui;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.R;
import com.bellatro.soul.base.AppConfig;
import com.bellatro.soul.base.BaseActivity;
import com.bellatro.soul.function.dynamic.bean.DynamicListBean;
import com.bellatro.soul.function.dynamic.contract.DynamicContract;
import com.bellatro.soul.function.dynamic.presenter.DynamicListPresenter;

public class SendDynamicActivity extends BaseActivity<DynamicListPresenter> implements DynamicContract.View {
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.list_image)
    RecyclerView listImage;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.chk_anonymous)
    CheckBox chkAnonymous;
    /**
     * Set once the location view is tapped and never cleared, so the address stays left out for
     * the rest of this screen.
     */
    private boolean hide;
    /**
     * True only after a success callback; both listeners check it before opening the confirm
     * dialog.
     */
    private boolean sent;
    @Override
    protected void init() {
        View.OnClickListener listener;
        // A flag extra of 1 selects post mode. Any other value, including a missing extra (which
        // defaults to 0), selects reply mode.
        if (getIntent().getIntExtra("flag", 0) == 1) {
            setTitle("发布心情");
            edtContent.setHint("分享心情，倾诉心声……");
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Trimmed and captured when Send is tapped, so the confirmed request sends
                    // this snapshot even if the field is edited while the dialog is open.
                    final String content = edtContent.getText().toString().trim();
                    if (sent) {
                        toast("不要重复发布动态哟");
                        return;
                    }
                    if (!TextUtils.isEmpty(content)) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("提示").setMessage("确认发布动态？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface di, int i) {
                                        HttpParams params = new HttpParams();
                                        // The checkbox is read when the user confirms, not when
                                        // Send was tapped, and is sent as 1 or 0.
                                        params.put("anonymous", chkAnonymous.isChecked() ? 1 : 0);
                                        params.put("text", content);
                                        // A fixed address string is sent unless the location view
                                        // was tapped to hide it.
                                        if (!hide)
                                            params.put("address", "厦门 高新区");
                                        params.put("category", 0);
                                        params.put("type", 1);
                                        mPresenter.postDynamic(params);
                                    }
                                })
                                .setNegativeButton("取消", null).setCancelable(false)
                                .create().show();
                    } else {
                        toast("请填写文本内容哟");
                    }
                }
            };
        } else {
            // A missing post_id extra gives 0, which is sent as is; the location view is hidden
            // because replies carry no address.
            final int post_id = getIntent().getIntExtra("post_id", 0);
            setTitle("评论");
            tvLocation.setVisibility(View.GONE);
            edtContent.setHint("善意回复，分享你的善良……");
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sent) {
                        toast("不要重复发布动态哟");
                        return;
                    }
                    if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                        toast("请填写文本内容哟");
                        return;
                    }
                    new AlertDialog.Builder(getActivity())
                            .setTitle("提示").setMessage("确认发表评论？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int i) {
                                    HttpParams params = new HttpParams();
                                    params.put("anonymous", chkAnonymous.isChecked() ? 1 : 0);
                                    // Unlike the post path, the reply text is read again at
                                    // confirmation, so edits made while the dialog is shown are
                                    // sent.
                                    params.put("msg", edtContent.getText().toString().trim());
                                    params.put("post_id", post_id);
                                    mPresenter.sendReply(params);
                                }
                            })
                            .setNegativeButton("取消", null).setCancelable(false)
                            .create().show();
                }
            };
        }
        setMenuText("发送", listener);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new DynamicListPresenter();
    }

    @Override
    public void onPostDynamicSuccess(Object o) {
        toast("发布成功");
        sent = true;
        finish();
    }

    @Override
    public void onSendReplySuccess(Object o) {
        toast("评论成功");
        // Only replies set a result code, which lets the launcher know a comment was added; a new
        // post finishes without one.
        setResult(AppConfig.RESULT_CODE_OK);
        sent = true;
        finish();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_send_dynamic;
    }

    /**
     * Required by DynamicContract.View; this screen only posts and replies, so the callback is
     * empty.
     */
    @Override
    public void onGetDynamicListSuccess(DynamicListBean dynamicListBean) {

    }

    /**
     * Switches the screen to hidden location for good by setting hide and restyling the view with
     * the disabled color and icon; later taps reapply the same state.
     */
    @OnClick(R.id.tv_location)
    public void onClick() {
        hide = true;
        tvLocation.setText("隐身");
        tvLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.location_text_disable));
        tvLocation.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_location_disable), null, null, null);
    }
}
