/*
 * Edits one text value, either a nickname or an intro, chosen by the "flag" extra, and hands the
 * trimmed text back to the caller as an activity result. init picks the title and which field and
 * clear button to show, then installs a menu action that returns the value and closes. When the
 * trimmed text is empty the screen closes without setting a result, so the caller receives no new
 * value.
 */
package com.bellatro.soul.function.me.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellatro.soul.R;
import com.bellatro.soul.base.AppConfig;
import com.bellatro.soul.base.BaseActivity;

public class EditActivity extends BaseActivity {

    @BindView(R.id.edt_intro)
    EditText edtIntro;
    @BindView(R.id.edt_username)
    EditText edtUsername;
    /**
     * Holds the "flag" extra, which is expected to be "name" or "intro".
     */
    private String flag;
    @BindView(R.id.img_clear)
    ImageView imgClear;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_edit;
    }

    @Override
    protected void init() {

        flag = getIntent().getStringExtra("flag");

        // Switching on a null String throws NullPointerException, so the caller must always supply
        // the flag. Any other value matches no case and leaves the layout unconfigured.
        switch (flag) {
            case "name":
                setTitle("编辑昵称");
                String name = getIntent().getStringExtra("name");
                if (!TextUtils.isEmpty(name)){
                    edtUsername.setText(name);
                }
                edtUsername.setVisibility(View.VISIBLE);
                edtIntro.setVisibility(View.GONE);
                imgClear.setVisibility(View.VISIBLE);
                setMenuText("完成", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Trimming turns input such as "  Bob  " into "Bob", while whitespace-only
                        // input counts as empty and sets no result.
                        String et = edtUsername.getText().toString().trim();
                        if (!TextUtils.isEmpty(et)){
                            Intent intent = new Intent();
                            intent.putExtra("name",et);
                            setResult(AppConfig.RESULT_CODE_OK, intent);
                        }
                        finish();
                    }
                });
                break;

            case "intro":
                setTitle("编辑简介");
                edtUsername.setVisibility(View.GONE);
                edtIntro.setVisibility(View.VISIBLE);
                imgClear.setVisibility(View.GONE);
                setMenuText("完成", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String et = edtIntro.getText().toString().trim();
                        if (!TextUtils.isEmpty(et)){
                            Intent intent = new Intent();
                            // The value is returned under the "intro" key, whereas the name case
                            // uses "name", so the caller must read the key that matches the flag
                            // it sent.
                            intent.putExtra("intro",et);
                            setResult(AppConfig.RESULT_CODE_OK, intent);
                        }
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void createPresenter() {

    }

    @OnClick(R.id.img_clear)
    public void onClick() {
        // Only the nickname field is cleared; the button is hidden in intro mode.
        edtUsername.setText(null);
    }
}
