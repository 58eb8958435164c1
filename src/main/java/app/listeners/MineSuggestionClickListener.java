/*
 * Opens SuggestionActivity from MineFragment when clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.qg.music.wanneng.activity.SuggestionActivity;
import com.qg.music.wanneng.fragment.MineFragment;

public final class MineSuggestionClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineSuggestionClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MineFragment minefragment = this.fragment;
        // The intent is started through the fragment, so the fragment must be attached for
        // requireContext to succeed.
        minefragment.startActivity(new Intent(minefragment.requireContext(), SuggestionActivity.class));
    }
}
