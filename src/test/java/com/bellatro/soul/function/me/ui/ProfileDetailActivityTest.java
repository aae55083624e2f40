/*
 * Tests ProfileDetailActivity, which shows a MyInfoBean.DataBean passed in the myinfo extra and
 * lets the user change name, intro, sex, birthday and avatar. The edit helper plays out the whole
 * round trip with EditActivity. It clicks the field, builds EditActivity from the started intent,
 * types and confirms. It then hands EditActivity's result code and intent back to the detail
 * screen. The main test fetches real data through MeModel.getMyInfo. The other two build a bean
 * from JSON or pass null to check the fallback texts.
 */
package com.bellatro.soul.function.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bellatro.soul.R;
import com.bellatro.soul.ServerTest;
import com.bellatro.soul.base.AppConfig;
import com.bellatro.soul.function.me.bean.MyInfoBean;
import com.bellatro.soul.function.me.model.MeModel;
import com.bumptech.glide.request.GenericRequest;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

public class ProfileDetailActivityTest extends ServerTest {

    private static ProfileDetailActivity open(MyInfoBean.DataBean info) {
        return Robolectric.buildActivity(ProfileDetailActivity.class,
                new Intent().putExtra("myinfo", info)).setup().get();
    }

    /**
     * field picks both the view that is clicked and the EditActivity input that is filled. Any id
     * other than tv_username types into the intro field.
     */
    private static void edit(ProfileDetailActivity detail, int field, String text) {
        click(detail.findViewById(field));
        Intent request = shadowOf(detail).getNextStartedActivity();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, request).setup().get();
        (field == R.id.tv_username ? edit.edtUsername : edit.edtIntro).setText(text);
        edit.findViewById(R.id.tv_toolbar_right).performClick();
        // The result is forwarded by hand because the two activities run under separate
        // controllers. Whatever EditActivity set, a cancel included, reaches the detail screen.
        shadowOf(detail).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    @Test
    public void showsAndEditsMyInfo() throws Exception {
        login("13800000002");
        MyInfoBean mine = answer(listener -> new MeModel().getMyInfo(listener));
        ProfileDetailActivity detail = open(mine.getData());
        assertEquals("陈默", detail.tvUsername.getText().toString());
        assertEquals("男", detail.tvSex.getText().toString());
        assertEquals("1990-01-01", detail.tvBirthday.getText().toString());
        assertEquals("福建 福州", detail.tvLocation.getText().toString());

        edit(detail, R.id.tv_username, "默默");
        edit(detail, R.id.tv_intro, "新的简介");
        assertEquals("默默", detail.tvUsername.getText().toString());
        assertEquals("新的简介", detail.tvIntro.getText().toString());

        click(detail.tvSex);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_female).performClick();
        assertEquals("女", detail.tvSex.getText().toString());

        click(detail.tvBirthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 0 is January. The label shows month and day
        // without padding, which gives 2001-1-9.
        picker.updateDate(2001, 0, 9);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2001-1-9", detail.tvBirthday.getText().toString());

        click(detail.imgUsericon);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_from_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(AppConfig.REQUEST_CODE_PICTURE, pick.requestCode);
        // Points at an image file under the project's stubs directory; only its Uri is compared.
        Uri image = Uri.fromFile(new File("stubs/data/images/sea.png").getAbsoluteFile());
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        // the picked Uri is what Glide loads into the avatar (decoding needs java.io opened to Robolectric)
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(image, model.get(detail.imgUsericon.getTag()));

        detail.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals("待实现", toastText());
    }

    @Test
    public void sexOtherThanMaleIsFemaleAndEmptyRegionAsksToFill() {
        // sex 0 shows as 女, since only the male value gives 男. An empty region shows the 待填写
        // placeholder.
        ProfileDetailActivity detail = open(new Gson().fromJson(
                "{\"nick_name\":\"无名\",\"sex\":0,\"region\":\"\"}", MyInfoBean.DataBean.class));
        assertEquals("女", detail.tvSex.getText().toString());
        assertEquals("待填写", detail.tvLocation.getText().toString());
    }

    @Test
    public void withoutMyInfoTheNameEditorOpensEmpty() {
        // A null myinfo still builds the screen, and the name editor then starts with no name
        // extra.
        ProfileDetailActivity detail = open(null);
        click(detail.tvUsername);
        assertNull(shadowOf(detail).getNextStartedActivity().getStringExtra("name"));
    }
}
