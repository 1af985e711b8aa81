/*
 * Builds one NoteGroup per subject, each with three title-and-PDF entries, for an expandable list
 * of suggestion sets. onCreate first sets up insets and a toolbar. It then fills papers and wraps
 * it in a NoteGroup. For every subject but the last, ChapterGroups.addGroup receives that group
 * and hands back the list the next subject fills. Geography, the last subject, is added to groups
 * directly, and then a NoteGroupAdapter binds everything while only one group stays expanded at a
 * time.
 */
package com.gallato.exampractice.subjectnotes;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.gallato.exampractice.R;

import androidx.appcompat.app.AppCompatActivity;
import helper.NoteListHelper;
import app.insets.WindowInsetsHelper;

import java.util.ArrayList;

public class SuggestionActivity extends AppCompatActivity {
    public ExpandableListView expandableList;
    public ArrayList groups;
    public ArrayList papers;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        final LinearLayout container = (LinearLayout) findViewById(R.id.container);
        WindowInsetsHelper.apply(container, this);

        final Toolbar toolbar = findViewById(R.id.suggestionToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle("Suggestion");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        expandableList = (ExpandableListView) findViewById(R.id.suggestionExps);
        // Keep only one group expanded at a time
        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Index of the open group, or -1 before any group has been expanded.
            public int lastExpandedGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: opening group 0 and then group 5 collapses 0 and stores 5. If group 5
                // is collapsed by hand and then reopened, the stored value is equal, so nothing
                // else is closed.
                if (lastExpandedGroup != -1 && groupPosition != lastExpandedGroup) {
                    expandableList.collapseGroup(lastExpandedGroup);
                }
                lastExpandedGroup = groupPosition;
            }
        });

        groups = new ArrayList();
        // papers starts as the Bengali list and is reassigned after each group, so the same field
        // serves every subject in turn.
        papers = new ArrayList();
        NoteListHelper.addItem("Set-1", "https://papers.example/madhyamikmcq/sug/bng_1.pdf", papers);
        NoteListHelper.addItem("Set-2", "https://papers.example/madhyamikmcq/sug/bng_2.pdf", papers);
        NoteListHelper.addItem("Set-3", "https://papers.example/madhyamikmcq/sug/bng_3.pdf", papers);
        // The NoteGroup holding the current three entries is passed with groups to addGroup. Its
        // return value becomes papers, so the next three addItem calls go into that returned list.
        papers = app.util.ChapterGroups.addGroup(groups, new notes.NoteGroup("Bengali", papers));
        NoteListHelper.addItem("Set-1", "https://papers.example/madhyamikmcq/sug/eng_1.pdf", papers);
        NoteListHelper.addItem("Set-2", "https://papers.example/madhyamikmcq/sug/eng_2.pdf", papers);
        NoteListHelper.addItem("Set-3", "https://papers.example/madhyamikmcq/sug/eng_3.pdf", papers);
        papers = app.util.ChapterGroups.addGroup(groups, new notes.NoteGroup("English", papers));
        NoteListHelper.addItem("Set-1", "https://papers.example/madhyamikmcq/sug/math_1.pdf", papers);
        NoteListHelper.addItem("Set-2", "https://papers.example/madhyamikmcq/sug/math_2.pdf", papers);
        NoteListHelper.addItem("Set-3", "https://papers.example/madhyamikmcq/sug/math_3.pdf", papers);
        papers = app.util.ChapterGroups.addGroup(groups, new notes.NoteGroup("Mathematics", papers));
        NoteListHelper.addItem("Set-1", "https://papers.example/madhyamikmcq/sug/psc_1.pdf", papers);
        NoteListHelper.addItem("Set-2", "https://papers.example/madhyamikmcq/sug/psc_2.pdf", papers);
        NoteListHelper.addItem("Set-3", "https://papers.example/madhyamikmcq/sug/psc_3.pdf", papers);
        papers = app.util.ChapterGroups.addGroup(groups, new notes.NoteGroup("Physical Science", papers));
        NoteListHelper.addItem("Set-1", "https://papers.example/madhyamikmcq/sug/lsc_1.pdf", papers);
        NoteListHelper.addItem("Set-2", "https://papers.example/madhyamikmcq/sug/lsc_2.pdf", papers);
        NoteListHelper.addItem("Set-3", "https://papers.example/madhyamikmcq/sug/lsc_3.pdf", papers);
        papers = app.util.ChapterGroups.addGroup(groups, new notes.NoteGroup("Life Science", papers));
        NoteListHelper.addItem("Set-1", "https://papers.example/madhyamikmcq/sug/hist_1.pdf", papers);
        NoteListHelper.addItem("Set-2", "https://papers.example/madhyamikmcq/sug/hist_2.pdf", papers);
        NoteListHelper.addItem("Set-3", "https://papers.example/madhyamikmcq/sug/hist_3.pdf", papers);
        papers = app.util.ChapterGroups.addGroup(groups, new notes.NoteGroup("History", papers));
        NoteListHelper.addItem("Set-1", "https://papers.example/madhyamikmcq/sug/geo_1.pdf", papers);
        NoteListHelper.addItem("Set-2", "https://papers.example/madhyamikmcq/sug/geo_2.pdf", papers);
        NoteListHelper.addItem("Set-3", "https://papers.example/madhyamikmcq/sug/geo_3.pdf", papers);
        // The last group is added straight to groups, because no further list is needed after
        // Geography.
        groups.add(new notes.NoteGroup("Geography", papers));
        // The adapter is created only after every subject's group has been built.
        notes.NoteGroupAdapter adapter = new notes.NoteGroupAdapter(SuggestionActivity.this, groups);
        expandableList.setAdapter(adapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up only finishes this screen and returns to whatever launched it. Back has no override
        // here and uses the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }
}
