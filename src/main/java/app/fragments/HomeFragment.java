/*
 * Builds the home tab's list of quiz categories from QuizStore.rankings, with one text row per
 * category name. A tap stores the row's position in QuizStore.currentRank and then opens
 * TestActivity.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import J5.QuizInfo;

import app.cache.QuizStore;

import com.gallato.exampractice.MainActivity;
import com.gallato.exampractice.R;
import com.gallato.exampractice.test.TestActivity;

import java.util.ArrayList;

/**
 * Home tab: lists the quiz categories loaded into QuizStore.rankings; a pick opens its tests.
 */
public class HomeFragment extends Fragment {
    public ListView categoryList;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The layout's root is the ListView itself, so the inflated view can be cast directly and
        // is also what this method returns.
        categoryList = (ListView) layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Subjects");
        ArrayList<String> names = new ArrayList<>();
        // Rows are added in the same order as rankings, so a row's position equals its category's
        // index in rankings.
        for (Object category : QuizStore.rankings) {
            names.add(((QuizInfo) category).name);
        }
        categoryList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is stored before the activity starts. For example, tapping the third
                // row sets currentRank to 2.
                QuizStore.currentRank = position;
                startActivity(new Intent(getContext(), TestActivity.class));
            }
        });
        return categoryList;
    }
}
