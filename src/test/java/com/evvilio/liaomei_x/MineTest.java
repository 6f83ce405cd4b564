/*
 * Exercises the Mine tab of MainActivity and what its items open: the favourites list, the list of
 * own writings, the about screen and the upgrade item. fromMineTab clicks the tab and an item and
 * returns the started Intent, which tests replay into the target activity. Tests change rows
 * through the DAOs off the main thread, then call pause().resume() so the open screen queries
 * again. shownRows and row read only the children the RecyclerView has attached, matching them by
 * their tv_content text.
 */
package com.evvilio.liaomei_x;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvilio.liaomei_x.main.enums.ActionEnum;
import com.evvilio.liaomei_x.main.model.local.BaseDatabase;
import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.model.local.FavoriteDao;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.model.local.WriteDao;
import com.evvilio.liaomei_x.main.view.activity.AboutActivity;
import com.evvilio.liaomei_x.main.view.activity.ContentDetailActivity;
import com.evvilio.liaomei_x.main.view.activity.FavoriteActivity;
import com.evvilio.liaomei_x.main.view.activity.MainActivity;
import com.evvilio.liaomei_x.main.view.activity.WriteListActivity;

import io.reactivex.Maybe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @After
    public void tearDown() throws Exception {
        AppTestHelper.tearDown();
    }

    private static BaseDatabase db() {
        return BaseDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Opens the Mine tab of the main screen, clicks one of its items and returns the Intent it started. */
    private static Intent fromMineTab(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestHelper.click(main.findViewById(R.id.id_mine_radiobutton));
        AppTestHelper.click(main.findViewById(item));
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Collects the tv_content text of each attached child in child order. Rows not yet laid out
     * are missing, so callers first wait for the expected child count.
     */
    private static List<String> shownRows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return texts;
    }

    /**
     * Returns the first child whose tv_content equals the text, or fails the test naming that text
     * when none does.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (text.equals(((TextView) child.findViewById(R.id.tv_content)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void favouritesListNothingThenRemovesOneByContent() throws Exception {
        Intent open = fromMineTab(R.id.mine_favor);
        assertEquals(FavoriteActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class, open).setup();
        Activity screen = controller.get();
        // With no favourites, the screen shows the reload message holding the "nothing" string
        // instead of a list.
        TextView message = screen.findViewById(R.id.textview_reload);
        AppTestHelper.waitUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.linearlayout_notthing), message.getText().toString());

        FavoriteDao dao = db().getFavoriteDao();
        // Ids are strings here. These rows only reach the screen after pause().resume() makes it
        // query again.
        AppTestHelper.offMain(() -> dao.insertConent(new Favorite("3", "Saying three")));
        AppTestHelper.offMain(() -> dao.insertConent(new Favorite("12", "Saying twelve")));
        controller.pause().resume();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        AppTestHelper.waitUntil(() -> list.getChildCount() == 2);
        // Once rows arrive, the load indicator must be hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.load).getVisibility());

        // The row leaves both the database and the list asynchronously, so the test waits for each
        // separately.
        AppTestHelper.click(row(list, "Saying three").findViewById(R.id.tv_delete));
        AppTestHelper.waitUntil(() -> AppTestHelper.offMain(() -> dao.getContents().blockingGet()).size() == 1);
        AppTestHelper.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("[Saying twelve]", shownRows(list).toString());
        List<Favorite> left = AppTestHelper.offMain(() -> dao.getContents().blockingGet());
        // The row left keeps its string id "12" and its text.
        assertEquals("12", left.get(0).getId());
        assertEquals("Saying twelve", left.get(0).getContent());

        // The last one is removed elsewhere (as the detail screen does): back here, no row stays.
        AppTestHelper.offMain(() -> dao.deleteContentById("Saying twelve"));
        // deleteContentById is given the text, not the id, just as the random tab test shows the
        // DAO expects.
        controller.pause().resume();
        // After resuming with no rows, the list is hidden and the message shows again.
        AppTestHelper.waitUntil(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, message.getVisibility());
    }

    @Test
    public void myWritingsOpenOneAndDeleteAnother() throws Exception {
        WriteDao dao = db().getWriteDao();
        // insertConent returns the new row id as a long; it is narrowed to int later for
        // getContentById and for comparing ids.
        long first = AppTestHelper.offMain(() -> dao.insertConent(new Write("First text", 17, 20f, "#212121", 2)));
        long second = AppTestHelper.offMain(() -> dao.insertConent(new Write("Second text", 17, 22f, "#B71C1C", 4)));

        Intent open = fromMineTab(R.id.mine_write);
        assertEquals(WriteListActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<WriteListActivity> controller = Robolectric.buildActivity(WriteListActivity.class, open).setup();
        WriteListActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        AppTestHelper.waitUntil(() -> list.getChildCount() == 2);
        // Both writings show, in the order they were inserted.
        assertEquals("[First text, Second text]", shownRows(list).toString());

        // Clicking a row opens the detail screen in WRITEVIEW, which loads the text by id.
        AppTestHelper.click(row(list, "Second text"));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ActionEnum.WRITEVIEW.getValue(), detail.getStringExtra("action"));
        ContentDetailActivity shown = Robolectric.buildActivity(ContentDetailActivity.class, detail).setup().get();
        TextView text = shown.findViewById(R.id.tv_content);
        AppTestHelper.waitUntil(() -> "Second text".equals(text.getText().toString()));

        // Deleting First text leaves Second text. The database check waits until a lookup by
        // first's id gives null.
        AppTestHelper.click(row(list, "First text").findViewById(R.id.tv_delete));
        AppTestHelper.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("[Second text]", shownRows(list).toString());
        AppTestHelper.waitUntil(() -> AppTestHelper.offMain(() -> dao.getContentById((int) first)) == null);
        List<Write> left = AppTestHelper.offMain(() -> dao.getContents().blockingGet());
        assertEquals(1, left.size());
        assertEquals((int) second, left.get(0).getId());

        // Reloading after a resume must not bring the deleted row back.
        controller.pause().resume();
        AppTestHelper.settle();
        assertEquals("[Second text]", shownRows(list).toString());
    }

    @Test
    public void writingsQueryCanRunAgainAfterAnotherQuery() throws Exception {
        AppTestHelper.offMain(() -> db().getWriteDao().insertConent(new Write("Kept text", 17, 20f, "#212121", 2)));
        Maybe<List<Write>> writings = db().getWriteDao().getContents();
        assertEquals(1, AppTestHelper.offMain(writings::blockingGet).size());
        AppTestHelper.offMain(() -> db().getFavoriteDao().getContents().blockingGet());
        assertEquals("Kept text", AppTestHelper.offMain(writings::blockingGet).get(0).getContent());
    }

    @Test
    public void aboutShowsManifestVersionAndUpgradeToasts() throws Exception {
        // The about screen must show "1.0" as its version.
        Intent open = fromMineTab(R.id.mine_about);
        assertEquals(AboutActivity.class.getName(), open.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());

        // The upgrade item only shows a fixed toast message and starts no activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestHelper.click(main.findViewById(R.id.id_mine_radiobutton));
        AppTestHelper.click(main.findViewById(R.id.mine_upgrade));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
