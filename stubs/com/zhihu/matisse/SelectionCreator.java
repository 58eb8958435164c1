/*
 * Stand-in for Matisse's SelectionCreator (com.zhihu.matisse), the builder that Matisse.choose
 * returns. The system picker has no theme, capture, counter, thumbnail scale or image engine, so
 * those settings are taken and not used; the mime types and the selection limit shape the intent.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {
    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private int mMaxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /**
     * No check here, unlike Matisse, which throws IllegalArgumentException when maxSelectable is
     * below one; here any value up to 1 just gives a single pick.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /**
     * Opens the system picker for the chosen mime types, for a result with requestCode, from the
     * fragment when there is one, else from the activity.
     */
    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        String[] types = new String[mMimeTypes.size()];
        int i = 0;
        for (MimeType mimeType : mMimeTypes) {
            types[i++] = mimeType.toString();
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(commonType(types));
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        // The system picker has no count limit, so once more than one item is allowed the user may
        // pick past mMaxSelectable, unlike Matisse, whose own screen stops at it.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
        Fragment fragment = mMatisse.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** "image/*" when every type is an image type (likewise video), else any type. */
    private static String commonType(String[] types) {
        String prefix = null;
        for (String type : types) {
            String p = type.substring(0, type.indexOf('/') + 1);
            if (prefix == null) {
                prefix = p;
            } else if (!prefix.equals(p)) {
                return "*/*";
            }
        }
        return prefix == null ? "*/*" : prefix + "*";
    }
}
