package com.qg.music.wanneng.jobs.search;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import org.robolectric.RuntimeEnvironment;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.activity.SearchActivity;
import com.qg.music.wanneng.fragment.SearchMusicFragment;
import com.qg.music.wanneng.fragment.SearchVideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTest {

    static SearchActivity search(int fromType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("fromType", fromType);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    static void query(SearchActivity a, String text) {
        a.editText.setText(text);
        a.editText.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void searchFindsMusicAndWallpapers() {
        SearchActivity a = search(2);
        idleUntil("recommendations", () -> a.rankAdapter.data.size() > 0);
        query(a, "阿福");
        idleUntil("music results", () -> a.resultAdapter.fragments.get(0) != null && ((SearchMusicFragment) a.resultAdapter.fragments.get(0)).adapter.data.size() > 0);
        SearchMusicFragment music = (SearchMusicFragment) a.resultAdapter.fragments.get(0);
        System.out.println("music " + music.adapter.data.size() + " " + music.adapter.data.get(0).getMuTitle());
        SearchVideoFragment video = (SearchVideoFragment) a.resultAdapter.fragments.get(1);
        a.editText.setText("远山");
        a.viewPager.setCurrentItem(1);
        SearchActivity.showSearchResult(a);
        idleUntil("video results", () -> video.adapter != null && video.adapter.data.size() > 0);
        System.out.println("video " + video.adapter.data.size());
    }
}
