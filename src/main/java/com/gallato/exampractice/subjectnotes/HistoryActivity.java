/*
 * Builds the history notes screen: an expandable list whose groups are history chapters, each
 * holding note entries that pair a question-type title with a PDF link. onCreate fills the shared
 * items list entry by entry and hands it to ChapterGroups.addGroup under the chapter title that
 * follows those entries. It ends with nine groups in groups, which a NoteGroupAdapter then binds
 * to the list. A listener collapses the previously expanded group whenever another one expands.
 * Both the system back action and the toolbar up arrow start SubjectNotesActivity and finish this
 * one.
 */
package com.gallato.exampractice.subjectnotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseActivity;

import com.gallato.exampractice.R;

import helper.NoteListHelper;
import app.insets.WindowInsetsHelper;
import app.util.ChapterGroups;
import notes.NoteGroup;
import notes.NoteGroupAdapter;

import java.util.ArrayList;

public class HistoryActivity extends BaseActivity {

    /**
     * Expandable list from the layout; the expand listener also reads it to collapse the previous
     * group.
     */
    public ExpandableListView notesList;
    /**
     * Raw list reused as the working entry list for the chapter being built; after each addGroup
     * call it refers to the list that call returns, and at the end it is the entry list of the
     * final past-paper group.
     */
    public ArrayList items ;
    /**
     * Raw list that receives every NoteGroup built in onCreate and is passed whole to the adapter.
     */
    public ArrayList groups ;
    /**
     * Lets the default back handling run, then opens SubjectNotesActivity and finishes this
     * activity, the same navigation the toolbar up arrow gets in onOptionsItemSelected.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(HistoryActivity.this, SubjectNotesActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Sets up the layout, the toolbar and the expand listener, then builds every group before
     * creating the adapter; the groups live only in memory and are rebuilt each time onCreate
     * runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exp_list);

        LinearLayout lt = findViewById(R.id.expListLt);
        WindowInsetsHelper.apply(lt,this);

        // The layout's toolbar becomes the action bar, so getSupportActionBar has a bar to
        // configure below, and up-arrow taps reach onOptionsItemSelected as android.R.id.home.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle("History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        notesList = findViewById(R.id.historylst);

        // The anonymous listener keeps its own state; lastExpandedGroupPosition starts at -1,
        // meaning no group has been expanded yet.
        notesList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Track the last expanded group position
            public int lastExpandedGroupPosition = -1;

            @Override
            public final void onGroupExpand(int groupPosition) {
                // Example: expanding group 2 first only records 2; expanding group 5 next
                // collapses 2 and records 5. Re-expanding group 5 after the user closed it skips
                // the collapse because the positions match.
                if (lastExpandedGroupPosition != -1 && groupPosition != lastExpandedGroupPosition) {
                    // Collapse the previously expanded group
                    notesList.collapseGroup(lastExpandedGroupPosition);
                }
                // Recorded on every expansion but never reset when the user collapses a group, so
                // it holds the last expanded position rather than the one currently open.
                lastExpandedGroupPosition = groupPosition;
            }
        });

        // Created before the first addGroup call, which receives it as the list to add to.
        groups = new ArrayList<>();

        // Each block of notes added here belongs to the group whose title appears in the next
        // addGroup call. The title follows its notes, so moving an addItem across an addGroup
        // moves that note into a different group.
        items=new ArrayList<>();
        // First chapter's four entries, each a title shown to the user plus the address of its
        // PDF, added to the current items list.
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist1_mcq.pdf",items);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist1_vsaq.pdf",items);
        NoteListHelper.addItem("সংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist1_saq.pdf",items);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist1_aaq.pdf",items);

        // Adds the finished chapter group and returns a fresh list for the next chapter
        items=ChapterGroups.addGroup(groups,
        new NoteGroup("ইতিহাসের ধারণা",items));
        // From here each chapter block follows the same pattern: its entries go into the list
        // returned by the previous addGroup, and the next addGroup closes them under its title.
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist2_mcq.pdf",items);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist2_vsaq.pdf",items);
        NoteListHelper.addItem("সংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist2_saq.pdf",items);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist2_aaq.pdf",items);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist2_laq.pdf",items);

        items=ChapterGroups.addGroup(groups,
        new NoteGroup("সংস্কার : বৈশিষ্ট্য ও পর্যালোচনা",items));
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist3_mcq.pdf",items);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist3_vsaq.pdf",items);
        NoteListHelper.addItem("সংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist3_saq.pdf",items);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist3_aaq.pdf",items);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist3_laq.pdf",items);

        items=ChapterGroups.addGroup(groups,
        new NoteGroup("প্রতিরোধ ও বিদ্রোহ : বৈশিষ্ট্য ও বিশ্লেষণ",items));
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist4_mcq.pdf",items);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist4_vsaq.pdf",items);
        NoteListHelper.addItem("সংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist4_saq.pdf",items);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist4_aaq.pdf",items);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist4_laq.pdf",items);

        items=ChapterGroups.addGroup(groups,
        new NoteGroup("সংঘবদ্ধতার গোড়ার কথা : বৈশিষ্ট্য ও বিশ্লেষণ",items));
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist5_mcq.pdf",items);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist5_vsaq.pdf",items);
        NoteListHelper.addItem("সংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist5_saq.pdf",items);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist5_aaq.pdf",items);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist5_laq.pdf",items);

        items=ChapterGroups.addGroup(groups,
        new NoteGroup("বিকল্প চিন্তা ও উদ্যোগ ( উনিশ শতকের মধ্যভাগ থেকে বিশ শতকের প্রথমভাগ পর্যন্ত্য )",items));
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist6_mcq.pdf",items);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist6_vsaq.pdf",items);
        NoteListHelper.addItem(" সংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist6_saq.pdf",items);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist6_aaq.pdf",items);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist6_laq.pdf",items);

        items=ChapterGroups.addGroup(groups,
        new NoteGroup("বিশ শতকের ভারতের কৃষক, শ্রমিক ও বামপন্থি আন্দোলন : বৈশিষ্ট্য ও পর্যালোচনা",items));
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist7_mcq.pdf",items);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist7_vsaq.pdf",items);
        NoteListHelper.addItem("সংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist7_saq.pdf",items);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist7_aaq.pdf",items);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist7_laq.pdf",items);

        items=ChapterGroups.addGroup(groups,
        new NoteGroup("বিশ শতকের ভারতের নারী, ছাত্র ও প্রান্তিক জনগোষ্ঠীর আন্দোলন : বৈশিষ্ট্য ও বিশ্লেষণ",items));
        // This chapter's block has four entries, with no রচনাধর্মী প্রশ্ন entry, unlike the five
        // entries of the chapters just before it.
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist8_mcq.pdf",items);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist8_vsaq.pdf",items);
        NoteListHelper.addItem("সংক্ষিপ্ত উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist8_saq.pdf",items);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন",
                "https://notes.example/madhyamikmcq/hist/hist8_aaq.pdf",items);

        items=ChapterGroups.addGroup(groups,
        new NoteGroup("উত্তর-ঔপনিবেশিক ভারত : বিশ শতকের দ্বিতীয় পর্ব (১৯৪৭-১৯৬৪)",items));
        // Past-paper entries: their titles name an exam year instead of a question type, and they
        // form the last group rather than a chapter.
        NoteListHelper.addItem("মাধ্যমিক-2023",
                "https://notes.example/madhyamikmcq/hist/hist_mp_23.pdf",items);
        NoteListHelper.addItem("মাধ্যমিক-2022",
                "https://notes.example/madhyamikmcq/hist/hist_mp_22.pdf",items);

        // groups.add appends this final group directly instead of going through addGroup, so items
        // is left as this group's entry list.
        NoteGroup nmNoteGroup = new NoteGroup("মাধ্যমিক প্রশ্নপত্র",items);
        groups.add(nmNoteGroup);

        // Created only after groups is complete, from this activity and the full group list.
        NoteGroupAdapter adapter = new NoteGroupAdapter(this, groups);
        notesList.setAdapter(adapter);
    }
    /**
     * Handles the up arrow enabled in onCreate with the same navigation as back; the method then
     * returns the superclass result for every item, home included.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(HistoryActivity.this, SubjectNotesActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
