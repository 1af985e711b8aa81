/*
 * Hub screen that routes to one notes activity per subject. onCreate applies insets, installs the
 * toolbar with an up arrow and looks up seven cards. Each card gets a click listener that starts
 * the matching subject activity and then finishes this one. Because the hub removes itself from
 * the stack, the subject screens start it again when the user goes back. The up arrow only
 * finishes, which returns to whatever screen lies below in the task.
 */
package com.gallato.exampractice.subjectnotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.gallato.exampractice.R;

import androidx.appcompat.app.AppCompatActivity;
import app.insets.WindowInsetsHelper;

public class SubjectNotesActivity extends AppCompatActivity {
    /**
     * Each card is filled by findViewById in onCreate before its listener is attached. The ids
     * must exist in activity_subnotes, or the setOnClickListener calls below throw a
     * NullPointerException.
     */
    public CardView bengaliCard, englishCard, mathsCard, physicalScCard, lifeScCard, historyCard, geographyCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subnotes);
        final LinearLayout container = (LinearLayout) findViewById(R.id.container);
        WindowInsetsHelper.apply(container, this);
        final Toolbar toolbar = findViewById(R.id.subNotesToolbar);
        setSupportActionBar(toolbar);
        // These calls are valid only after setSupportActionBar above has installed the toolbar as
        // the action bar.
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle("Subject Notes");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These lookups must follow setContentView, which inflates the layout they come from.
        bengaliCard = (CardView) findViewById(R.id.bengaliCard);
        englishCard = (CardView) findViewById(R.id.englishCard);
        mathsCard = (CardView) findViewById(R.id.mathsCard);
        physicalScCard = (CardView) findViewById(R.id.physicalScCard);
        lifeScCard = (CardView) findViewById(R.id.lifeScCard);
        historyCard = (CardView) findViewById(R.id.historyCard);
        geographyCard = (CardView) findViewById(R.id.geographyCard);

        // Every listener follows the same pattern: it starts the subject screen and then finishes,
        // so the hub is not kept underneath it.
        bengaliCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubjectNotesActivity.this, BengaliActivity.class));
                finish();
            }
        });
        englishCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubjectNotesActivity.this, EnglishActivity.class));
                finish();
            }
        });
        mathsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubjectNotesActivity.this, MathsActivity.class));
                finish();
            }
        });
        physicalScCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubjectNotesActivity.this, PhysicalScActivity.class));
                finish();
            }
        });
        lifeScCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubjectNotesActivity.this, LifeScActivity.class));
                finish();
            }
        });
        historyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubjectNotesActivity.this, HistoryActivity.class));
                finish();
            }
        });
        geographyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubjectNotesActivity.this, GeographyActivity.class));
                finish();
            }
        });


    }

    /**
     * Unlike the subject screens, up here only finishes and does not start another activity.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }
}
