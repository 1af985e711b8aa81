/*
 * Shows the English subject's notes as an expandable list of chapter groups, each holding titled
 * PDF links, followed by a final group of past exam papers. onCreate sets up the toolbar and the
 * list. It then chains addItem and addGroup so that children always points at the list being
 * filled, and finally hands groups to a NoteGroupAdapter. The back button and the toolbar's up
 * arrow both start SubjectNotesActivity and finish this one.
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

public class EnglishActivity extends AppCompatActivity {
    /**
     * Kept as a field so the expand listener below can collapse the group that was open before.
     */
    public ExpandableListView expandableList;
    /**
     * Filled only in onCreate and then given to the adapter, which shows the groups in this list's
     * order.
     */
    public ArrayList groups;
    /**
     * Reassigned on every chapter line, so it always refers to the list the next entry goes into;
     * after onCreate it is the exam-paper list.
     */
    public ArrayList children;

    @Override
    public final void onBackPressed(){
        // The super call runs first, then SubjectNotesActivity is started and this activity
        // finished, so back lands on the subject list even when that was not the previous screen.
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
        setContentView(R.layout.activity_note_group);
        WindowInsetsHelper.apply((LinearLayout) findViewById(R.id.adContainer), this);

        Toolbar tb2=(Toolbar)findViewById(R.id.toolbar2);
        setSupportActionBar(tb2);
        // getSupportActionBar only returns this toolbar after setSupportActionBar, so these calls
        // must follow it; the up arrow enabled here is what later arrives as android.R.id.home.
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle("English");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        expandableList=(ExpandableListView)findViewById(R.id.noteExpandableListView);
        // Keep only one group expanded at a time
        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener(){
            // -1 means no group has been expanded yet. For example, expanding group 2 and then
            // group 5 collapses 2 and leaves last at 5, while expanding 5 again collapses nothing.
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
        NoteListHelper.addItem("Father's Help","https://notes.example/madhyamikmcq/eng/fathers_help.pdf",children);
        // Java evaluates arguments left to right. The previous title's group is built from its
        // entries before children is reassigned, and this entry then goes into the list that
        // addGroup returns. So each chapter's group is created one line after its entry.
        NoteListHelper.addItem("Fable","https://notes.example/madhyamikmcq/eng/fable.pdf",children=ChapterGroups.addGroup(groups,new NoteGroup("Father's Help",children)));
        NoteListHelper.addItem("The Passing Away of Bapu","https://notes.example/madhyamikmcq/eng/the_passing_away_of_basu.pdf",children=ChapterGroups.addGroup(groups,new NoteGroup("Fable",children)));
        NoteListHelper.addItem("My Own True Family","https://notes.example/madhyamikmcq/eng/my_own_true_family.pdf",children=ChapterGroups.addGroup(groups,new NoteGroup("The Passing Away of Bapu",children)));
        NoteListHelper.addItem("Our Runaway Kite","https://notes.example/madhyamikmcq/eng/our_runaway_kite.pdf",children=ChapterGroups.addGroup(groups,new NoteGroup("My Own True Family",children)));
        NoteListHelper.addItem("Sea Fever","https://notes.example/madhyamikmcq/eng/sea_fever.pdf",children=ChapterGroups.addGroup(groups,new NoteGroup("Our Runaway Kite",children)));
        NoteListHelper.addItem("The Cat","https://notes.example/madhyamikmcq/eng/the_cat.pdf",children=ChapterGroups.addGroup(groups,new NoteGroup("Sea Fever",children)));
        NoteListHelper.addItem("The Snail","https://notes.example/madhyamikmcq/eng/the_snail.pdf",children=ChapterGroups.addGroup(groups,new NoteGroup("The Cat",children)));
        // The Snail group is built from the single entry added just above, and the 2023 paper
        // opens the new list that the next line extends with 2022.
        NoteListHelper.addItem("Madhyamik-2023","https://notes.example/madhyamikmcq/eng/eng_mp_23.pdf",children=ChapterGroups.addGroup(groups,new NoteGroup("The Snail",children)));
        NoteListHelper.addItem("Madhyamik-2022","https://notes.example/madhyamikmcq/eng/eng_mp_22.pdf",children);

        // The last list has no following chapter line to wrap it, so it is grouped here as the
        // exam-paper group holding the 2023 and 2022 papers.
        groups.add(new NoteGroup("Madhyamik Question Papers",children));
        NoteGroupAdapter adapter=new NoteGroupAdapter(this,groups);
        expandableList.setAdapter(adapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the home id is handled here; every item, home included, still reaches the
        // superclass, whose result is returned.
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
