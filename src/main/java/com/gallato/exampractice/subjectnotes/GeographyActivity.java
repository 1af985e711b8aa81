/*
 * Shows the Geography notes as an expandable list with one chapter group of five question-type
 * PDFs and a closing group of exam papers. onCreate sets up its own layout, toolbar and list. It
 * then fills children, wraps that list through addGroup, and adds the remaining list as the paper
 * group before attaching a NoteGroupAdapter. The back button and the up arrow both start
 * SubjectNotesActivity and finish this one.
 */
package com.gallato.exampractice.subjectnotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.util.ChapterGroups;
import com.gallato.exampractice.R;
import androidx.appcompat.app.AppCompatActivity;
import app.insets.WindowInsetsHelper;
import helper.NoteListHelper;
import notes.NoteGroup;
import notes.NoteGroupAdapter;

import java.util.ArrayList;

public class GeographyActivity extends AppCompatActivity {
    public ExpandableListView expandableList;
    public ArrayList groups;
    /**
     * Starts as the chapter's list, is replaced by the list addGroup returns, and ends up as the
     * paper group's list.
     */
    public ArrayList children;

    @Override
    public final void onBackPressed(){
        // After the default back handling, the subject list activity is started anew and this one
        // finished, rather than relying on the back stack alone.
        super.onBackPressed();
        Intent intent =new Intent(this, SubjectNotesActivity.class);
        startActivity(intent);
        finish();
        return;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Uses activity_geography, so the toolbar and list ids differ from those in the shared
        // note-group layout used elsewhere.
        setContentView(R.layout.activity_geography);
        WindowInsetsHelper.apply((LinearLayout) findViewById(R.id.adContainer), this);

        Toolbar tb2=(Toolbar)findViewById(R.id.geographyToolbar);
        setSupportActionBar(tb2);
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle("Geography");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        expandableList=(ExpandableListView)findViewById(R.id.geographyExpandableListView);
        // Keep only one group expanded at a time
        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener(){
            // -1 means nothing has been expanded yet; expanding a group other than the recorded
            // one collapses the recorded one, then this field moves to the new position.
            public int last=-1;
            @Override
            public final void onGroupExpand(int groupPosition){
                if(last!=-1&&groupPosition!=last)
                    expandableList.collapseGroup(last);
                last=groupPosition;
            }
        });



        groups=new ArrayList();
        children=new ArrayList();


            // These five entries are the whole content of the single chapter group built below,
            // kept in the order they are added.
            NoteListHelper.addItem("বহু বিকল্পধর্মী প্রশ্ন","https://notes.example/madhyamikmcq/geo/geo1_mcq.pdf", children);

            NoteListHelper.addItem("অতিসংক্ষিপ্ত উত্তরধর্মী প্রশ্ন","https://notes.example/madhyamikmcq/geo/geo1_vsaq.pdf", children);

            NoteListHelper.addItem("সংক্ষিপ্ত উত্তরধর্মী প্রশ্ন","https://notes.example/madhyamikmcq/geo/geo1_saq.pdf", children);

            NoteListHelper.addItem("ব্যাখ্যাভিত্তিক উত্তরধর্মী প্রশ্ন","https://notes.example/madhyamikmcq/geo/geo1_aaq.pdf", children);

            NoteListHelper.addItem("রচনাধর্মী প্রশ্ন","https://notes.example/madhyamikmcq/geo/geo1_laq.pdf", children);

            // Arguments run left to right: the five entries above are wrapped in a group with the
            // escaped title before children is reassigned. The 2023 paper then goes into the list
            // that addGroup returns.
            NoteListHelper.addItem("মাধ্যামিক-2023","https://notes.example/madhyamikmcq/geo/geo_mp_23.pdf", children=ChapterGroups.addGroup(groups,new NoteGroup("\u09ac\u09b9\u09bf\u09b0\u09cd\u099c\u09be\u09a4 \u09aa\u09cd\u09b0\u0995\u09cd\u09b0\u09bf\u09df\u09be \u0993 \u09a4\u09be\u09a6\u09c7\u09b0 \u09a6\u09cd\u09ac\u09be\u09b0\u09be \u09b8\u09c3\u09b7\u09cd\u099f \u09ad\u09c2\u09ae\u09bf\u09b0\u09c2\u09aa",children)));

        // The paper group holds one entry, the 2023 paper, because nothing else is added to the
        // returned list before this line.
        groups.add(new NoteGroup("মাধ্যামিক প্রশ্নপত্র",children));
        NoteGroupAdapter adapter=new NoteGroupAdapter(this,groups);
        expandableList.setAdapter(adapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Home is the up arrow enabled in onCreate; every item, home included, still goes on to
        // the superclass.
        switch(item.getItemId())
        {
            case android.R.id.home:
                startActivity(new Intent(this, SubjectNotesActivity.class));
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
