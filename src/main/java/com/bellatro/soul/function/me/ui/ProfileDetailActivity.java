/*
 * Shows the signed-in user's details from a serialized MyInfoBean extra and lets each one be
 * changed on screen. Name and intro open EditActivity for a result; the avatar opens a bottom
 * sheet whose album choice starts the Matisse picker; sex uses another bottom sheet and birthday a
 * date picker. Both sheets are held in the one dialog field, and onClick dismisses it after each
 * button. Results from the editor and the picker come back through onActivityResult and only
 * update the labels.
 */
package com.bellatro.soul.function.me.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellatro.soul.R;
import com.bellatro.soul.base.App;
import com.bellatro.soul.base.AppConfig;
import com.bellatro.soul.base.BaseActivity;
import com.bellatro.soul.function.me.bean.MyInfoBean;
import com.bellatro.soul.util.ImageLoadUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;

public class ProfileDetailActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.tv_username)
  TextView tvUsername;
  @BindView(R.id.tv_intro)
  TextView tvIntro;
  @BindView(R.id.img_usericon)
  ImageView imgUsericon;
  @BindView(R.id.tv_sex)
  TextView tvSex;
  @BindView(R.id.tv_birthday)
  TextView tvBirthday;
  @BindView(R.id.tv_location)
  TextView tvLocation;
  private Dialog dialog;
  private MyInfoBean.DataBean myinfo;

  @Override
  protected void init() {
    setTitle("个人信息");
    // The extra may be absent; the labels then keep their layout text and the name editor receives
    // a null name.
    myinfo = (MyInfoBean.DataBean) getIntent().getSerializableExtra("myinfo");
    if (myinfo != null) {
      setUserInfo(myinfo);
    }
    setMenuText("保存", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toast("待实现");
      }
    });
  }

  @Override
  protected int getLayoutView() {
    return R.layout.activity_profile_detail;
  }

  @Override
  protected void createPresenter() {

  }

  private void setUserInfo(MyInfoBean.DataBean info) {
    ImageLoadUtils.circularIcon(getActivity(), info.getAvatar(), imgUsericon);
    tvUsername.setText(info.getNick_name());
    // 1 shows the male label; every other value, 0 included, shows the female one.
    tvSex.setText(info.getSex() == 1 ? "男" : "女");
    tvBirthday.setText("1990-01-01");
    String region = info.getRegion();
    // Null or empty region shows a prompt text instead.
    tvLocation.setText(TextUtils.isEmpty(region) ? "待填写" : region);
  }

  @OnClick({R.id.img_usericon, R.id.tv_username, R.id.tv_intro, R.id.tv_sex, R.id.tv_birthday, R.id
      .tv_location})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_usericon:
        // Overwrites the shared dialog field, so onClick dismisses whichever sheet was opened
        // last.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View dview = LayoutInflater.from(this).inflate(R.layout.dialog_picture, null);
        dview.findViewById(R.id.btn_takephoto).setOnClickListener(this);
        dview.findViewById(R.id.btn_choose_from_album).setOnClickListener(this);
        dview.findViewById(R.id.btn_cancel).setOnClickListener(this);

        dialog.setContentView(dview);
        Window window = dialog.getWindow();
        // With no window the method returns before show(), so the sheet never appears.
        if (window == null) {
          return;
        } else {
          window.setGravity(Gravity.BOTTOM);
          WindowManager.LayoutParams lp = window.getAttributes();
          lp.y = 20;//设置Dialog距离底部的距离
          //将属性设置给窗体
          window.setAttributes(lp);
        }
        dialog.show();
        break;
      case R.id.tv_username:
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("flag", "name");
        intent.putExtra("name", myinfo == null ? null : myinfo.getNick_name());
        // The name and intro editors share REQUEST_CODE_EDIT. The result is accepted only with
        // RESULT_CODE_OK, and each extra updates its own field.
        startActivityForResult(intent, AppConfig.REQUEST_CODE_EDIT);
        break;
      case R.id.tv_intro:
        Intent intent2 = new Intent(this, EditActivity.class);
        intent2.putExtra("flag", "intro");
        startActivityForResult(intent2, AppConfig.REQUEST_CODE_EDIT);
        break;
      case R.id.tv_sex:
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View dview2 = LayoutInflater.from(this).
            inflate(R.layout.dialog_sex, null);
        dview2.findViewById(R.id.btn_male).setOnClickListener(this);
        dview2.findViewById(R.id.btn_female).setOnClickListener(this);
        dview2.findViewById(R.id.btn_cancel).setOnClickListener(this);

        dialog.setContentView(dview2);
        Window window2 = dialog.getWindow();
        if (window2 == null) {
          return;
        } else {
          window2.setGravity(Gravity.BOTTOM);
          WindowManager.LayoutParams lp = window2.getAttributes();
          lp.y = 20;//设置Dialog距离底部的距离
          //将属性设置给窗体
          window2.setAttributes(lp);
        }
        dialog.show();
        break;
      case R.id.tv_birthday:
        // The month argument is zero-based, so the picker opens on 1999-02-06.
        DatePickerDialog dpd = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
            new DatePickerDialog.OnDateSetListener() {
              @Override
              public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is zero-based, hence the +1; nothing is zero-padded, so 5 March 2000 shows
                // as "2000-3-5".
                tvBirthday.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
              }
            }, 1999, 1, 6);
        dpd.show();
        // Adjusted after show(): the dialog is stretched to the full screen width taken from the
        // App display metrics and pinned to the bottom.
        Window tMainWindow = dpd.getWindow();
        WindowManager.LayoutParams tLp = tMainWindow.getAttributes();
        tLp.width = App.getInstance().getResources().getDisplayMetrics().widthPixels;   // 设置宽度
        tMainWindow.setGravity(Gravity.BOTTOM);
        tMainWindow.setAttributes(tLp);
        break;
      case R.id.tv_location:
        break;

    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both extras are read whichever editor was opened; an empty or missing one leaves its label
    // unchanged.
    if (requestCode == AppConfig.REQUEST_CODE_EDIT && resultCode == AppConfig.RESULT_CODE_OK && data != null) {
      String name = data.getStringExtra("name");
      String intro = data.getStringExtra("intro");
      if (!TextUtils.isEmpty(name)) {
        tvUsername.setText(name);
      }
      if (!TextUtils.isEmpty(intro)) {
        tvIntro.setText(intro);
      }
    }
    // REQUEST_CODE_PICTURE matches the forResult code in onClick. With maxSelectable(1), only the
    // first Uri is used.
    if (requestCode == AppConfig.REQUEST_CODE_PICTURE && resultCode == RESULT_OK) {
      List<Uri> uris = Matisse.obtainResult(data);
      Uri uri = uris.get(0);
      // Only the on-screen avatar changes.
      ImageLoadUtils.circularIcon(this, uri, imgUsericon);
    }
  }

  @Override
  public void onClick(View v) {
    // Serves the buttons of both sheets; btn_cancel exists in both layouts, so one case closes
    // either.
    switch (v.getId()) {
      case R.id.btn_takephoto:
        toast("拍照");
        dialog.dismiss();
        break;
      case R.id.btn_choose_from_album:
        toast("相册选择");
        // Opens the picker for one image. The choice comes back through onActivityResult under
        // REQUEST_CODE_PICTURE.
        Matisse
            .from(ProfileDetailActivity.this)
            .choose(MimeType.ofImage())
            .showSingleMediaType(true)
            .originalEnable(true)
            .countable(true)
            .theme(R.style.PictureSelectorTheme)
            .maxSelectable(1)
            .spanCount(3)
            .autoHideToolbarOnSingleTap(true)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f) // 缩放比例
            .imageEngine(new GlideEngine())
            .forResult(AppConfig.REQUEST_CODE_PICTURE);
        // Dismissed after launching the picker, so the sheet is gone when the result returns.
        dialog.dismiss();
        break;
      case R.id.btn_cancel:
        dialog.dismiss();
        break;
      case R.id.btn_male:
        // Only the label changes; nothing is sent or saved.
        tvSex.setText("男");
        dialog.dismiss();
        break;
      case R.id.btn_female:
        tvSex.setText("女");
        dialog.dismiss();
        break;
    }
  }
}
