/*
 * Shows QuizStore.scoreList in a vertical RecyclerView. When that list is empty, it asks
 * QuizStore.loadRankings to fetch it, behind a loading dialog the user cannot dismiss. Either
 * callback closes the dialog. Success also redraws the list, and an error shows a toast first.
 */
package app.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.QuizCallback;
import app.cache.QuizStore;
import app.model3.ScoreAdapter;

import com.gallato.exampractice.MainActivity;
import com.gallato.exampractice.R;

/**
 * Leaderboard tab: the top players of QuizStore.scoreList, fetched behind a loading dialog when
 * the rankings are not loaded yet.
 */
public class LeaderboardFragment extends Fragment {
    public RecyclerView scoreList;
    public ScoreAdapter adapter;
    public Dialog loadingDialog;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        scoreList = (RecyclerView) layoutInflater.inflate(R.layout.fragment_leaderboard, viewGroup, false);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Leaderboard");
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scoreList.setLayoutManager(layoutManager);
        adapter = new ScoreAdapter();
        // The adapter holds the same list object as the store, not a copy. That is why the
        // completion callback only needs notifyDataSetChanged to show whatever the store's list
        // contains by then.
        adapter.scores = QuizStore.scoreList;
        scoreList.setAdapter(adapter);
        // A list that is already filled is shown straight away, with no dialog and no fetch. Only
        // an empty list triggers a load.
        if (QuizStore.scoreList.size() == 0) {
            loadingDialog = new Dialog(getContext());
            loadingDialog.setContentView(R.layout.dialog_loading);
            // Back presses and outside taps cannot close the dialog. Only onComplete or onError
            // below dismiss it.
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((TextView) loadingDialog.findViewById(R.id.dialog_loading_text)).setText("Loading...");
            loadingDialog.show();
            QuizStore.loadRankings(new QuizCallback() {
                @Override
                public void onComplete() {
                    // The adapter is refreshed before the dialog is dismissed, so the filled list
                    // is in place by the time it becomes visible.
                    adapter.notifyDataSetChanged();
                    loadingDialog.dismiss();
                }

                @Override
                public void onError() {
                    // The dialog's context is used for the toast. The list keeps its earlier
                    // contents, and dismissing the dialog makes the tab usable again.
                    Toast.makeText(loadingDialog.getContext(), "Something went wrong! Please try again later", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                }
            });
        }
        return scoreList;
    }
}
