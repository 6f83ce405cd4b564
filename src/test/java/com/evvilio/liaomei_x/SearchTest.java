/*
 * Drives the search screen under Robolectric. The test seeds search history through the DAO and
 * builds SearchActivity. It finds the title and saying pages by fragment type, then types queries
 * into the floating bar with search(). Results and history changes come in after the call returns,
 * so each check polls with AppTestHelper.waitUntil, reading lists through rows() and stored
 * history through historyTexts(). History is seeded before the activity is built.
 */
package com.evvilio.liaomei_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.evvilio.liaomei_x.main.model.local.BaseDatabase;
import com.evvilio.liaomei_x.main.model.local.SearchHistory;
import com.evvilio.liaomei_x.main.model.local.SearchHistoryDao;
import com.evvilio.liaomei_x.main.view.activity.SearchActivity;
import com.evvilio.liaomei_x.main.view.fragment.SearchContentFragment;
import com.evvilio.liaomei_x.main.view.fragment.SearchTitleFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Search: both tabs, the history and its suggestions (a tall screen shows every row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchTest {

    /**
     * JUnit runs this after every test method, including one that fails, so the helper's clean-up
     * is not skipped by a failed assertion.
     */
    @After
    public void tearDown() throws Exception {
        AppTestHelper.tearDown();
    }

    private static SearchHistoryDao history() {
        return BaseDatabase.getInstance(RuntimeEnvironment.getApplication()).getSearchHistoryDao();
    }

    /**
     * Collects only the content strings, in the order getContents emits them; the assertions below
     * expect newest first, e.g. "b", inserted first, ends up last.
     */
    private static List<String> historyTexts() throws Exception {
        List<String> texts = new ArrayList<>();
        for (SearchHistory h : AppTestHelper.offMain(() -> history().getContents().blockingGet())) {
            texts.add(h.getContent());
        }
        return texts;
    }

    /** The texts of the list's rows (their view with that id, or the row itself), top to bottom. */
    private static List<String> rows(RecyclerView list, int textId) {
        // Child index order is not used; sorting by getTop gives on-screen order, top to bottom,
        // and the subtraction cannot overflow for the pixel offsets of visible rows.
        List<View> children = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            children.add(list.getChildAt(i));
        }
        Collections.sort(children, (a, b) -> a.getTop() - b.getTop());
        List<String> texts = new ArrayList<>();
        for (View child : children) {
            // A textId of 0 means each row is itself a TextView, as in the result lists; the
            // suggestion rows pass R.id.body to read a child instead.
            TextView text = textId == 0 ? (TextView) child : (TextView) child.findViewById(textId);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Taps the bar, types the query and presses the keyboard's search key. */
    private static void search(FloatingSearchView bar, String query) {
        bar.setSearchFocused(true);
        // Idling the main looper runs what the focus change posted before the text is set; the
        // idle after the action runs what the search posted.
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = bar.findViewById(R.id.search_bar_text);
        input.setText(query);
        // Calling onEditorAction stands in for the IME's search key, so no keyboard has to be
        // shown.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean notFound(View page) {
        View load = page.findViewById(R.id.load);
        return load.getVisibility() == View.VISIBLE && ((TextView) load.findViewById(R.id.textview_reload))
                .getText().toString().equals("Nothing found");
    }

    @Test
    public void searchFillsBothTabsKeepsHistoryAndSuggestsIt() throws Exception {
        // The five older entries go in oldest first, "b" to "umbrella", so later history lists
        // read newest to oldest.
        AppTestHelper.offMain(() -> {
            for (String old : new String[]{"b", "c", "d", "e", "umbrella"}) {
                history().insertConent(new SearchHistory(old));
            }
            return null;
        });
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FloatingSearchView bar = activity.findViewById(R.id.floating_search_view);
        View titlePage = null;
        View sayingPage = null;
        // Both pages use R.id.rv_content for their list, so each list is looked up inside its own
        // page, picked by fragment type rather than by position.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchTitleFragment) {
                titlePage = f.getView();
            } else if (f instanceof SearchContentFragment) {
                sayingPage = f.getView();
            }
        }
        final RecyclerView titles = titlePage.findViewById(R.id.rv_content);
        final RecyclerView found = sayingPage.findViewById(R.id.rv_content);
        final View titleView = titlePage;
        final View sayingView = sayingPage;

        search(bar, "rain");
        // "rain" matches one title and six sayings; the counts are polled because the results fill
        // in after search() returns.
        AppTestHelper.waitUntil(() -> titles.getChildCount() == 1 && found.getChildCount() == 6);
        assertEquals(Arrays.asList("Rain"), rows(titles, 0));
        assertEquals(AppTestHelper.sayingsById(5, 9, 10, 12, 20, 24), rows(found, 0));
        assertEquals(View.GONE, titlePage.findViewById(R.id.load).getVisibility());

        search(bar, "zzzz");
        // A query with no match shows the not-found state on both pages and is still stored as the
        // newest history entry.
        AppTestHelper.waitUntil(() -> notFound(titleView) && notFound(sayingView)
                && historyTexts().get(0).equals("zzzz"));

        // A blank query only shows the hint: nothing is saved.
        search(bar, "   ");
        assertEquals("Type a word to search", ShadowToast.getTextOfLatestToast());
        AppTestHelper.settle();
        // Seven entries: the two searched words ahead of the five seeded ones, and no blank entry.
        assertEquals(Arrays.asList("zzzz", "rain", "umbrella", "e", "d", "c", "b"), historyTexts());

        // The same word again is kept once, as the newest entry.
        search(bar, "rain");
        AppTestHelper.waitUntil(() -> historyTexts().get(0).equals("rain"));
        // The earlier "rain" row is gone, so the count stays at seven.
        assertEquals(Arrays.asList("rain", "zzzz", "umbrella", "e", "d", "c", "b"), historyTexts());

        bar.setSearchFocused(true);
        RecyclerView suggestions = bar.findViewById(R.id.suggestions_list);
        // Newest first, five at most ("c" and "b" are left out); a reply of an earlier focus may
        // still be shown until this focus's reply arrives.
        List<String> newestFive = Arrays.asList("rain", "zzzz", "umbrella", "e", "d");
        AppTestHelper.waitUntil(() -> rows(suggestions, R.id.body).equals(newestFive));

        // Finds the suggestion row reading "umbrella" and clicks it, which should run a search for
        // that word.
        for (int i = 0; i < suggestions.getChildCount(); i++) {
            View row = suggestions.getChildAt(i);
            if (((TextView) row.findViewById(R.id.body)).getText().toString().equals("umbrella")) {
                AppTestHelper.click(row);
            }
        }
        // "umbrella" matches no title and exactly one saying, id 11, and moves to the top of the
        // history.
        AppTestHelper.waitUntil(() -> notFound(titleView) && found.getChildCount() == 1
                && historyTexts().get(0).equals("umbrella"));
        assertEquals(AppTestHelper.sayingsById(11), rows(found, 0));

        // The bar keeps its focus after a suggestion: the left action first leaves it, then is home.
        View home = bar.findViewById(R.id.left_action);
        AppTestHelper.click(home);
        assertFalse(bar.isSearchBarFocused());
        assertFalse(activity.isFinishing());
        AppTestHelper.click(home);
        assertTrue(activity.isFinishing());
    }
}
