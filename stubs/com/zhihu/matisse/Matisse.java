/*
 * Stand-in for Matisse (com.zhihu.matisse), the media picker library, which no registry here
 * serves. It picks through the system's own picker (ACTION_GET_CONTENT) instead of the library's
 * own screens, and reads the chosen items back from that picker's result.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The library's result extra, read first in case a result carries it. */
    private static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final WeakReference<Activity> mContext;
    private final WeakReference<Fragment> mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mContext = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    /**
     * mediaTypeExclusive is ignored here; in Matisse it stops one pick from mixing images and
     * videos.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    /**
     * The chosen items of a picker result. The system picker hands back content uris, not file
     * paths, so each entry is the uri's string form (Glide and ImageView load either).
     */
    public static List<String> obtainPathResult(Intent data) {
        // Matisse itself returns file paths under this extra. The system picker sets none, so the
        // fallback below returns content uri strings instead.
        List<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null) {
            return paths;
        }
        paths = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    paths.add(uri.toString());
                }
            }
        } else if (data.getData() != null) {
            paths.add(data.getData().toString());
        }
        return paths;
    }

    Activity getActivity() {
        return mContext.get();
    }

    Fragment getFragment() {
        return mFragment.get();
    }
}
