/*
 * Drives the app under Robolectric against the seeded titles and sayings. Covered in order are the
 * main screen's title list, a pull-to-refresh that picks up a newly inserted title, a title's
 * sayings screen and a saying's detail screen; the DAO queries are then checked directly. Views
 * are read only after AppTestHelper.waitUntil sees the asynchronous answer arrive, and the @After
 * step resets static state so the next test gets new database instances.
 */
package com.evvilio.liaomei_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evvilio.liaomei_x.main.model.local.LiaomeiDatabase;
import com.evvilio.liaomei_x.main.model.local.LiaomeiTitleDao;
import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;
import com.evvilio.liaomei_x.main.model.local.Liaomeititle;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.view.activity.ContentDetailActivity;
import com.evvilio.liaomei_x.main.view.activity.ContentListActivity;
import com.evvilio.liaomei_x.main.view.activity.MainActivity;
import com.evvilio.liaomei_x.main.view.fragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Categories: the titles of liaomei.db, a title's sayings and a saying's detail (a tall screen shows every row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CategoriesTest {

    /**
     * Runs after each test, pass or fail, so an open database or a stuck click debouncer does not
     * carry into the next test.
     */
    @After
    public void tearDown() throws Exception {
        AppTestHelper.tearDown();
    }

    /**
     * Uses the same singleton the app reads, so titles inserted here are what the screens load.
     */
    private static LiaomeiTitleDao titles() {
        return LiaomeiDatabase.getInstance(RuntimeEnvironment.getApplication()).getLiaomeiTitleDao();
    }

    /** The texts of the rows the list shows. */
    private static List<String> rows(RecyclerView list) {
        // Only attached children are read, so rows scrolled out of view would be missing; the
        // h1600dp qualifier keeps every row here on screen. Each child is cast to TextView, so
        // each item layout's root must be one.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * Clicks the first shown row with exactly this text, through AppTestHelper.click, which fails
     * if the row is not shown.
     */
    private static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(text)) {
                AppTestHelper.click(list.getChildAt(i));
                return;
            }
        }
        // Lists the rows shown, so a failure reports what the list held instead.
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /**
     * A click only records the start intent under Robolectric. The test builds ContentListActivity
     * from that intent itself and waits for its rows before returning the list.
     */
    private static RecyclerView openTitle(Activity main, RecyclerView titleList, String title) throws Exception {
        clickRow(titleList, title);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentListActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ContentListActivity.class, intent).setup().get();
        // The screen title must be the title text passed by the adapter.
        assertEquals(title, screen.getTitle().toString());
        final RecyclerView list = screen.findViewById(R.id.rv_content);
        AppTestHelper.waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /** Pulls the list down as a finger does. */
    private static void pull(SwipeRefreshLayout layout) {
        // All events share the down time t. There is a press at y 20, thirty moves from y 40 to
        // 1200 in steps of 40 with event times t+4 to t+120 ms, and a release at y 1200 at t+130
        // ms: a drag of 1180 pixels.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 40; y <= 1200; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y / 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 130, MotionEvent.ACTION_UP, x, 1200, 0));
    }

    @Test
    public void categoriesListTitlesRefreshAndOpenSayings() throws Exception {
        // setup runs create, start and resume, so the fragments are attached when the loop below
        // looks for them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The categories page is reached through the search radio button, which shows
        // HomeFragment.
        AppTestHelper.click(main.findViewById(R.id.id_search_radiobutton));
        HomeFragment home = null;
        // If several HomeFragments were attached, the last one listed wins. With none, home stays
        // null and getView below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        final View page = home.getView();
        final RecyclerView titleList = page.findViewById(R.id.rv_content);
        AppTestHelper.waitUntil(() -> titleList.getChildCount() > 0);
        // The load view is hidden once titles have arrived.
        assertEquals(View.GONE, page.findViewById(R.id.load).getVisibility());
        // The six seed titles, in the order the list shows them.
        assertEquals(Arrays.asList("Morning", "Friendship", "Rain", "Work", "Travel", "Night"), rows(titleList));

        // A title added to the database (its id is not its row number) shows after a pull.
        AppTestHelper.offMain(() -> {
            // Title 40 with one saying of pid 40, while the list already holds six rows. Opening
            // by row position instead of by id would therefore show the wrong sayings.
            Liaomeititle sea = new Liaomeititle("Sea", null);
            sea.setId(40);
            titles().insertTitle(sea);
            Liaomeicontent waves = new Liaomeicontent("Waves always come back.");
            waves.setId(400);
            waves.setPid(40);
            return AppTestHelper.sayings().insertConent(waves);
        });
        // Kept to tell when a refresh has set a new adapter, rather than only leaving the old rows
        // in place.
        RecyclerView.Adapter before = titleList.getAdapter();
        SwipeRefreshLayout refresh = page.findViewById(R.id.refresh);
        pull(refresh);
        // The drag alone starts the spinner, before any listener call.
        assertTrue(refresh.isRefreshing());
        // The spinner's slide-in animation calls the listener when a frame ends it; Robolectric
        // draws no such frame, so the listener the fragment set is called as that frame would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Still refreshing right after the listener returns, so the reload completes
        // asynchronously.
        assertTrue(refresh.isRefreshing());
        // Advances 600 ms of main-looper time so delayed animation and reload work can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Seven rows: the six seed titles plus Sea, shown last.
        AppTestHelper.waitUntil(() -> titleList.getAdapter() != before && titleList.getChildCount() == 7);
        assertEquals("Sea", rows(titleList).get(6));
        // The spinner stops once the new titles are shown.
        assertFalse(refresh.isRefreshing());

        // Rain's rows must equal the sayings with ids 10 to 13, read straight from the database in
        // that order.
        RecyclerView rain = openTitle(main, titleList, "Rain");
        assertEquals(AppTestHelper.sayingsById(10, 11, 12, 13), rows(rain));
        // Sea opens by its id 40 and shows its single saying.
        RecyclerView sea = openTitle(main, titleList, "Sea");
        assertEquals(Arrays.asList("Waves always come back."), rows(sea));

        // Row 1 of Rain is saying id 11, per the order checked above.
        String saying = rows(rain).get(1);
        AppTestHelper.click(rain.getChildAt(1));
        // The detail intent is recorded on the ContentListActivity that holds the list.
        Intent intent = shadowOf((Activity) rain.getContext()).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The view action travels as the string extra action. The Write travels as the
        // serializable extra write and carries the saying's text and id 11.
        assertEquals("view", intent.getStringExtra("action"));
        Write write = (Write) intent.getSerializableExtra("write");
        assertEquals(saying, write.getContent());
        assertEquals(11, write.getId());
        Activity detail = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
        // In view mode the detail screen is titled Saying and shows the saying's text.
        assertEquals("Saying", detail.getTitle().toString());
        assertEquals(saying, ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void sayingsByPidTitlesAndRandomSayingSkipHiddenIds() throws Exception {
        // findContentList: exactly the sayings whose pid is the title's id.
        List<Integer> ids = new ArrayList<>();
        // Each saying returned for title 2 is checked to have pid 2, and the ids come back as 6 to
        // 9.
        for (Liaomeicontent c : AppTestHelper.offMain(() -> AppTestHelper.sayings().findContentList(2).blockingGet())) {
            ids.add(c.getId());
            assertEquals(2, c.getPid());
        }
        assertEquals(Arrays.asList(6, 7, 8, 9), ids);
        // Pid 554 still lists its sayings, first id 100, although getTitles leaves that title out.
        assertEquals(100, AppTestHelper.offMain(() -> AppTestHelper.sayings().findContentList(554).blockingGet()).get(0).getId());
        // A pid with no sayings gives an empty list.
        assertEquals(0, AppTestHelper.offMain(() -> AppTestHelper.sayings().findContentList(99).blockingGet()).size());

        // getTitles leaves out ids 554, 659, 1404 and 1524, and nothing else.
        for (int id : new int[]{659, 1404, 1524, 8}) {
            final Liaomeititle t = new Liaomeititle("T" + id, null);
            t.setId(id);
            AppTestHelper.offMain(() -> titles().insertTitle(t));
        }
        ids.clear();
        // Of the four titles inserted above, only 8 comes back. With the six seed titles this
        // gives ids 1 to 6 and 8, in that order.
        for (Liaomeititle t : AppTestHelper.offMain(() -> titles().getTitles().blockingGet())) {
            ids.add(t.getId());
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 8), ids);

        // getRandContentOne never picks a saying of those titles.
        AppTestHelper.offMain(() -> {
            // Deleting every saying leaves only the four hidden ones inserted below, ids 200 to
            // 203.
            AppTestHelper.sayings().deleteContents();
            int id = 200;
            for (int pid : new int[]{554, 659, 1404, 1524}) {
                Liaomeicontent c = new Liaomeicontent("hidden " + pid);
                c.setId(id++);
                c.setPid(pid);
                AppTestHelper.sayings().insertConent(c);
            }
            return null;
        });
        // With only hidden sayings left, the random pick yields null.
        assertNull(AppTestHelper.offMain(() -> AppTestHelper.sayings().getRandContentOne().blockingGet()));
        // One saying under title 5, which getTitles shows, becomes the only saying that can be
        // picked.
        AppTestHelper.offMain(() -> {
            Liaomeicontent c = new Liaomeicontent("shown");
            c.setId(300);
            c.setPid(5);
            return AppTestHelper.sayings().insertConent(c);
        });
        // Five draws all return id 300, since no other saying qualifies.
        for (int i = 0; i < 5; i++) {
            assertEquals(300, AppTestHelper.offMain(() -> AppTestHelper.sayings().getRandContentOne().blockingGet()).getId());
        }
    }
}
