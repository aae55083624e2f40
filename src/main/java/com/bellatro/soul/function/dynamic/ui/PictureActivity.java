/*
 * Activity whose only job is to give BaseActivity its layout resource; its init and presenter
 * hooks do nothing, and the img field is bound by annotation.
 */
package com.bellatro.soul.function.dynamic.ui;

import android.widget.ImageView;

import butterknife.BindView;

import com.bellatro.soul.R;
import com.bellatro.soul.base.BaseActivity;

public class PictureActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;

    @Override
    protected void init() {

    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_picture;
    }
}
