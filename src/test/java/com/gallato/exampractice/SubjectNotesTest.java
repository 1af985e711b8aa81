/*
 * Walks the subject-notes screens: the hub's seven cards, each subject's expandable list of notes,
 * the suggestion list, and the WebView screens that show a PDF. Subject screens are built from the
 * intent the hub started, and a note is opened through openFirstNote. The resulting intent is then
 * used to build FullViewActivity, whose page becomes visible only after the page-finished callback
 * and a delay.
 */
package com.gallato.exampractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.gallato.exampractice.subjectnotes.*;

@RunWith(RobolectricTestRunner.class)
public class SubjectNotesTest {

    /**
     * Depth-first search that returns the first ExpandableListView in the tree, or null when there
     * is none.
     */
    private static ExpandableListView list(View view) {
        if (view instanceof ExpandableListView) return (ExpandableListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ExpandableListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Class name of the next started activity; each call consumes that intent, and it throws if
     * none was started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // Opens groups 0 and 1 (one stays open) and taps the first note of group 0.
    private static Intent openFirstNote(Activity screen) {
        ExpandableListView list = list(screen.getWindow().getDecorView());
        int groups = list.getExpandableListAdapter().getGroupCount();
        if (groups > 1) {
            list.expandGroup(1);
            list.expandGroup(0);
            // Expanding group 0 after group 1 must collapse group 1.
            assertFalse(list.isGroupExpanded(1));
        }
        // Opens group 0 on screens with a single group; on the others it is already open.
        list.expandGroup(0);
        TestData.idle();
        // Row 0 is group 0's header, so row 1 is its first note.
        list.getChildAt(1).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void hubOpensEachSubjectAndItsNotes() {
        // cards and screens are parallel arrays: the card at index i must open the screen at index
        // i.
        int[] cards = {R.id.bengaliCard, R.id.englishCard, R.id.mathsCard, R.id.physicalScCard,
                R.id.lifeScCard, R.id.historyCard, R.id.geographyCard};
        Class<?>[] screens = {BengaliActivity.class, EnglishActivity.class, MathsActivity.class,
                PhysicalScActivity.class, LifeScActivity.class, HistoryActivity.class, GeographyActivity.class};
        for (int i = 0; i < cards.length; i++) {
            // A new hub is built each round because tapping a card finishes it.
            Activity hub = Robolectric.buildActivity(SubjectNotesActivity.class).setup().get();
            hub.findViewById(cards[i]).performClick();
            assertTrue(hub.isFinishing());
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], shadowOf(hub).getNextStartedActivity()).setup().get();
            Intent note = openFirstNote(screen);
            assertEquals(FullViewActivity.class.getName(), note.getComponent().getClassName());
            assertTrue(note.getStringExtra("url").endsWith(".pdf"));
            // The home button and back must both lead to the hub, each one checked against its own
            // started intent.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertEquals(SubjectNotesActivity.class.getName(), next(screen));
            screen.onBackPressed();
            assertEquals(SubjectNotesActivity.class.getName(), next(screen));
        }
    }

    @Test
    public void pdfShownOnceLoadedAndSuggestionsOpenNotes() {
        Activity suggestions = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        // The suggestion list has seven groups, so openFirstNote also checks that only one group
        // stays open.
        assertEquals(7, list(suggestions.getWindow().getDecorView()).getExpandableListAdapter().getGroupCount());
        Intent note = openFirstNote(suggestions);
        shadowOf(suggestions).clickMenuItem(android.R.id.home);
        assertTrue(suggestions.isFinishing());
        // The PDF screen is built from the note intent, whose url extra decides what it loads.
        FullViewActivity pdf = Robolectric.buildActivity(FullViewActivity.class, note).setup().get();
        RoutineActivity routine = Robolectric.buildActivity(RoutineActivity.class).setup().get();
        assertEquals("https://papers.example/madhyamikmcq/sug/bng_1.pdf",
                shadowOf(pdf.contentView).getLastLoadedUrl());
        assertTrue(shadowOf(routine.contentView).getLastLoadedUrl().endsWith("routine.pdf"));
        for (WebView page : new WebView[] {pdf.contentView, routine.contentView}) {
            // Pages start INVISIBLE; onPageFinished is called by hand because no page really
            // loads.
            assertEquals(View.INVISIBLE, page.getVisibility());
            shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        }
        // 1500 ms of simulated time runs the delayed switch that shows the page and hides the
        // loading view.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, pdf.contentView.getVisibility());
        assertEquals(View.GONE, pdf.loadingView.getVisibility());
        assertEquals(View.VISIBLE, routine.contentView.getVisibility());
        assertEquals(View.GONE, routine.loadingView.getVisibility());
        shadowOf(pdf).clickMenuItem(android.R.id.home);
        assertTrue(pdf.isFinishing());
    }
}
