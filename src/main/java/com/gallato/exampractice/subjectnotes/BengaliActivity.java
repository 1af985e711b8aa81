/*
 * Builds the Bengali notes screen: an expandable list whose groups are chapter headings and whose
 * children are titled links to PDF files. onCreate first sets up the toolbar. It then fills the
 * shared groups and children fields in a fixed order, appending items to children and closing each
 * chapter through ChapterGroups.addGroup, and finally hands groups to a NoteGroupAdapter. An
 * expand listener keeps at most one group open by collapsing the one opened before it. Both the
 * system back action and the toolbar up arrow start SubjectNotesActivity and finish this activity.
 */
package com.gallato.exampractice.subjectnotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseActivity;
import app.util.ChapterGroups;
import com.gallato.exampractice.R;
import app.insets.WindowInsetsHelper;
import helper.NoteListHelper;
import notes.NoteGroup;
import notes.NoteGroupAdapter;

import java.util.ArrayList;

/**
 * Screen activity whose list data is built once, inside onCreate; nothing else in this class adds
 * to or rebuilds the groups.
 */
public class BengaliActivity extends BaseActivity {

    /**
     * Chapter groups in display order. The expand listener's positions are indices into this list,
     * so the first NoteGroup added is position 0 and the last of the 19 is position 18.
     */
    public ArrayList<NoteGroup> groups;
    /**
     * Raw list that receives child items. It is reassigned after each chapter is closed, so at any
     * point it refers to the list currently being filled; after onCreate it refers to the list
     * given to the last group.
     */
    public ArrayList children;
    /**
     * Assigned in onCreate before the expand listener is registered. The listener reads this field
     * to collapse groups, so it relies on that assignment having happened first.
     */
    public ExpandableListView notesList;

    /**
     * Replaces plain back navigation. After the default handling runs, SubjectNotesActivity is
     * started explicitly and this activity is finished, which is the same exit the toolbar up
     * arrow takes in onOptionsItemSelected.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(BengaliActivity.this, SubjectNotesActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class is set up first, before the layout is inflated and any views are looked
        // up.
        super.onCreate(savedInstanceState);

        // Inflated before any findViewById call. Without it, the lookups below would return null
        // and the later calls on those views would throw.
        setContentView(R.layout.activity_bengali);

        LinearLayout root = findViewById(R.id.root_layout);
        // Called right after inflation with the root layout and this activity, before the toolbar
        // and list are configured.
        WindowInsetsHelper.applyInsets(root, this);

        Toolbar toolbar = findViewById(R.id.notes_toolbar);
        // Registering the toolbar as the action bar is what makes getSupportActionBar return
        // non-null in the next three lines. Moving those calls above this one would throw a
        // NullPointerException.
        setSupportActionBar(toolbar);

        // Only the plain title set on the next line is shown; custom views on the action bar are
        // turned off.
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle("Bengali");
        // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize the ExpandableListView
        notesList = findViewById(R.id.notes_list);

        // The listener is an anonymous class, so its lastExpandedGroup state lives as long as the
        // list and is not shared with anything else.
        notesList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // -1 means no group has been expanded yet. The value changes only on expand, never on
            // collapse, so a later expand may ask to collapse a group the user already closed.
            public int lastExpandedGroup = -1; // Track the last expanded group

            @Override
            public final void onGroupExpand(int groupPosition) {
                // Collapses only a different, earlier group. For example, expanding 2 stores 2.
                // Expanding 5 then collapses 2 and stores 5. Expanding 5 again after closing it
                // skips the collapse because the positions match.
                if (lastExpandedGroup != -1 && groupPosition != lastExpandedGroup) {
                    // Collapse the previously expanded group
                    notesList.collapseGroup(lastExpandedGroup);
                }
                // Update the last expanded group
                lastExpandedGroup = groupPosition;
            }
        });

        // Prepare the data for the list
        groups = new ArrayList<>();

        // Created fresh here and filled by NoteListHelper.addItem; the first chapter's five items
        // go into this list.
        children = new ArrayList<>();

        // Every chapter below repeats the same order of steps. Items are appended to children, a
        // NoteGroup is built from children, and then addGroup files that group and supplies the
        // list that the next chapter's items go into.
        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng1_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng1_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng1_vsaq.pdf", children);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng1_saq.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng1_laq.pdf", children);

        // Each group takes the items added so far; addGroup hands back the list for the next group
        NoteGroup newGroup1 = new NoteGroup("জ্ঞানচক্ষু", children);
        // The returned list is assigned to children before the next addItem calls, so the second
        // chapter's items are added to what addGroup hands back. Every later chapter repeats this
        // assignment.
        children = ChapterGroups.addGroup(groups, newGroup1);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng2_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng2_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng2_vsaq.pdf", children);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng2_saq.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng2_laq.pdf", children);

        NoteGroup newGroup2 = new NoteGroup("অসুখী একজন", children);
        children = ChapterGroups.addGroup(groups, newGroup2);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng3_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng3_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng3_vsaq.pdf", children);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng3_saq.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng3_laq.pdf", children);

        NoteGroup newGroup3 = new NoteGroup("আয় আরো বেঁধে বেঁধে থাকি", children);
        children = ChapterGroups.addGroup(groups, newGroup3);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng4_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng4_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng4_vsaq.pdf", children);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng4_saq.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng4_laq.pdf", children);

        NoteGroup newGroup4 = new NoteGroup("আফ্রিকা", children);
        children = ChapterGroups.addGroup(groups, newGroup4);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng5_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng5_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng5_vsaq.pdf", children);
        // This chapter gets four items instead of five, so child counts are not the same for every
        // group.
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng5_laq.pdf", children);

        NoteGroup newGroup5 = new NoteGroup("হারিয়ে যাওয়া কালি কলম", children);
        children = ChapterGroups.addGroup(groups, newGroup5);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng6_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng6_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng6_vsaq.pdf", children);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng6_saq.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng6_laq.pdf", children);

        NoteGroup newGroup6 = new NoteGroup("বহুরূপী", children);
        children = ChapterGroups.addGroup(groups, newGroup6);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng7_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng7_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng7_vsaq.pdf", children);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng7_saq.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng7_laq.pdf", children);

        NoteGroup newGroup7 = new NoteGroup("অভিষেক", children);
        children = ChapterGroups.addGroup(groups, newGroup7);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng8_0.pdf", children);
        // Only two items here, so this group's child count is 2.
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng8_laq.pdf", children);

        NoteGroup newGroup8 = new NoteGroup("সিরাজদ্দৌলা", children);
        children = ChapterGroups.addGroup(groups, newGroup8);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng9_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng9_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng9_vsaq.pdf", children);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng9_saq.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng9_laq.pdf", children);

        NoteGroup newGroup9 = new NoteGroup("প্রলয়োল্লাস", children);
        children = ChapterGroups.addGroup(groups, newGroup9);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng10_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng10_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng10_vsaq.pdf", children);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng10_saq.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng10_laq.pdf", children);

        NoteGroup newGroup10 = new NoteGroup("পথের দাবী", children);
        children = ChapterGroups.addGroup(groups, newGroup10);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng11_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng11_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng11_vsaq.pdf", children);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng11_saq.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng11_laq.pdf", children);

        NoteGroup newGroup11 = new NoteGroup("সিন্ধুতীরে", children);
        children = ChapterGroups.addGroup(groups, newGroup11);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng12_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng12_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng12_vsaq.pdf", children);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng12_saq.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng12_laq.pdf", children);

        NoteGroup newGroup12 = new NoteGroup("অদল বদল", children);
        children = ChapterGroups.addGroup(groups, newGroup12);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng13_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng13_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng13_vsaq.pdf", children);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng13_saq.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng13_laq.pdf", children);

        NoteGroup newGroup13 = new NoteGroup("অস্ত্রের বিরুদ্ধে গান", children);
        children = ChapterGroups.addGroup(groups, newGroup13);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng14_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng14_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng14_vsaq.pdf", children);
        // Four items again, one fewer than the chapters on either side.
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng14_laq.pdf", children);

        NoteGroup newGroup14 = new NoteGroup("বাংলা ভাষায় বিজ্ঞান", children);
        children = ChapterGroups.addGroup(groups, newGroup14);

        NoteListHelper.addItem("উৎস, শব্দার্থ ও টীকা", "https://notes.example/madhyamikmcq/beng/bng15_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng15_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng15_vsaq.pdf", children);
        NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng15_saq.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng15_laq.pdf", children);

        NoteGroup newGroup15 = new NoteGroup("নদীর বিদ্রোহ", children);
        children = ChapterGroups.addGroup(groups, newGroup15);

        // Three items whose titles differ only in the bracketed part, each pointing to its own
        // file.
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন ( প্রথম অংশ )", "https://notes.example/madhyamikmcq/beng/bng16_laq.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন ( দ্বিতীয় অংশ )", "https://notes.example/madhyamikmcq/beng/bng16_laq2.pdf", children);
        NoteListHelper.addItem("রচনাধর্মী প্রশ্ন ( তৃতীয় অংশ )", "https://notes.example/madhyamikmcq/beng/bng16_laq3.pdf", children);

        NoteGroup newGroup16 = new NoteGroup("কোনি", children);
        children = ChapterGroups.addGroup(groups, newGroup16);

        // Three items in this group.
        NoteListHelper.addItem("কারক", "https://notes.example/madhyamikmcq/beng/bng17_0.pdf", children);
        NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng17_mcq.pdf", children);
        NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন", "https://notes.example/madhyamikmcq/beng/bng17_vsaq.pdf", children);

        NoteGroup newGroup17 = new NoteGroup("কারক ও অকারক সম্পর্ক", children);
        children = ChapterGroups.addGroup(groups, newGroup17);

        // A single-item group; the child title repeats the group title.
        NoteListHelper.addItem("সমাস", "https://notes.example/madhyamikmcq/beng/bng18_0.pdf", children);

        NoteGroup newGroup18 = new NoteGroup("সমাস", children);
        children = ChapterGroups.addGroup(groups, newGroup18);

        // Two items in the final group.
        NoteListHelper.addItem("মাধ্যামিক-2023", "https://notes.example/madhyamikmcq/beng/bng_mp_23.pdf", children);
        NoteListHelper.addItem("মাধ্যামিক-2022", "https://notes.example/madhyamikmcq/beng/bng_mp_22.pdf", children);

        NoteGroup newGroup19 = new NoteGroup("মাধ্যামিক প্রশ্নপত্র", children);
        // The last group is added with groups.add directly instead of ChapterGroups.addGroup, so
        // no list is fetched for a following chapter. children keeps referring to this group's
        // list afterwards.
        groups.add(newGroup19);

        // Create the adapter and set the group list
        NoteGroupAdapter adapter = new NoteGroupAdapter(this, groups);
        // Set only after all 19 groups are in place, so the adapter receives the finished list.
        notesList.setAdapter(adapter);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the up arrow enabled in onCreate. It leads to the same
        // SubjectNotesActivity launch and finish as onBackPressed.
        if (id == android.R.id.home) {
            startActivity(new Intent(BengaliActivity.this, SubjectNotesActivity.class));
            finish();
        }

        // Reached for every item, including home after finish has been called, so for the up arrow
        // the method returns the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }
}
