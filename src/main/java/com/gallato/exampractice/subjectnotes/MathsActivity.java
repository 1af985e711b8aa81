/*
 * Lists the mathematics past papers in an expandable list. onCreate sets up the layout, window
 * insets and a toolbar with an up arrow. It then collects six paper entries into one group and
 * binds that group through a NoteGroupAdapter. Back and up both start SubjectNotesActivity
 * explicitly and finish this screen, because the hub finishes itself when it opens a subject.
 */
package com.gallato.exampractice.subjectnotes;

import android.content.Intent;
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

public class MathsActivity extends AppCompatActivity {
    public ExpandableListView expandableList;
    public ArrayList groups;
    public ArrayList papers;

    /**
     * super.onBackPressed runs first, and then the hub is started again, because it was finished
     * when this screen was opened.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(MathsActivity.this, SubjectNotesActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maths);
        final LinearLayout container = (LinearLayout) findViewById(R.id.container);
        WindowInsetsHelper.apply(container, this);

        final Toolbar toolbar = findViewById(R.id.mathsToolbar);
        setSupportActionBar(toolbar);
        // These action bar calls rely on setSupportActionBar having just installed the toolbar;
        // before that call, getSupportActionBar would return null.
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle("Mathematics");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        expandableList = (ExpandableListView) findViewById(R.id.mathExps);
        // Keep only one group expanded at a time
        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Remembers the open group; it stays -1 until the first expansion.
            public int lastExpandedGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: expanding group 0 and then group 2 collapses 0 and stores 2. If the
                // user closes a group and then re-expands the same one, the collapse is skipped
                // because the positions match.
                if (lastExpandedGroup != -1 && groupPosition != lastExpandedGroup) {
                    expandableList.collapseGroup(lastExpandedGroup);
                }
                lastExpandedGroup = groupPosition;
            }
        });

        groups = new ArrayList();
        papers = new ArrayList();
        // Entries are appended newest first, so the 2023 paper sits at the top of the group.
        NoteListHelper.addItem("মাধ্যামিক-2023", "https://papers.example/madhyamikmcq/math/math_mp_23.pdf", papers);
        NoteListHelper.addItem("মাধ্যামিক-2022", "https://papers.example/madhyamikmcq/math/math_mp_22.pdf", papers);
        NoteListHelper.addItem("মাধ্যামিক-2020", "https://papers.example/madhyamikmcq/math/math_mp_20.pdf", papers);
        NoteListHelper.addItem("মাধ্যামিক-2019", "https://papers.example/madhyamikmcq/math/math_mp_19.pdf", papers);
        NoteListHelper.addItem("মাধ্যামিক-2018", "https://papers.example/madhyamikmcq/math/math_mp_18.pdf", papers);
        NoteListHelper.addItem("মাধ্যামিক-2017", "https://papers.example/madhyamikmcq/math/math_mp_17.pdf", papers);
        groups.add(new notes.NoteGroup("মাধ্যামিক প্রশ্নপত্র", papers));
        notes.NoteGroupAdapter adapter = new notes.NoteGroupAdapter(MathsActivity.this, groups);
        expandableList.setAdapter(adapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(MathsActivity.this, SubjectNotesActivity.class));
            finish();

        }
        return super.onOptionsItemSelected(item);
    }
}
