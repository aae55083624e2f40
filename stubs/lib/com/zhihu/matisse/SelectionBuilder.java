// Stand-in for the selection settings Matisse.choose returns (com.zhihu.matisse). The system picker
// has its own look, so only the mime types and maxSelectable reach it; the other settings are taken
// and kept out of it.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public class SelectionBuilder {

    private final Activity mActivity;
    private final Set<MimeType> mMimeTypes;
    private int mMaxSelectable = 1;

    SelectionBuilder(Activity activity, Set<MimeType> mimeTypes) {
        mActivity = activity;
        mMimeTypes = mimeTypes;
    }

    public SelectionBuilder showSingleMediaType(boolean single) {
        return this;
    }

    public SelectionBuilder originalEnable(boolean enable) {
        return this;
    }

    public SelectionBuilder countable(boolean countable) {
        return this;
    }

    public SelectionBuilder theme(int themeId) {
        return this;
    }

    public SelectionBuilder maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionBuilder spanCount(int spanCount) {
        return this;
    }

    public SelectionBuilder autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    public SelectionBuilder restrictOrientation(int orientation) {
        return this;
    }

    public SelectionBuilder thumbnailScale(float scale) {
        return this;
    }

    public SelectionBuilder imageEngine(ImageEngine engine) {
        return this;
    }

    /** Opens the system image picker; the result comes to the activity under requestCode. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        String[] types = new String[mMimeTypes.size()];
        int i = 0;
        for (MimeType type : mMimeTypes) {
            types[i++] = type.mimeType;
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        if (mMaxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        mActivity.startActivityForResult(intent, requestCode);
    }
}
