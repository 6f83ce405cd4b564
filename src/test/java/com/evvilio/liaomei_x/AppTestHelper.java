package com.evvilio.liaomei_x;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.evvilio.liaomei_x.main.model.local.BaseDatabase;
import com.evvilio.liaomei_x.main.model.local.LiaomeiContentDao;
import com.evvilio.liaomei_x.main.model.local.LiaomeiDatabase;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * The app runs its queries on RxJava's io threads and answers on the main looper: tests wait for
 * that, and undo the static state of each test, as a new process would.
 */
public final class AppTestHelper {

    private AppTestHelper() {
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The clock moves too, for work that the app's libraries schedule with a delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    public static LiaomeiContentDao sayings() {
        return LiaomeiDatabase.getInstance(RuntimeEnvironment.getApplication()).getLiaomeiContentDao();
    }

    /** The texts of the sayings with these ids, in that order. */
    public static List<String> sayingsById(int... ids) throws Exception {
        List<String> texts = new ArrayList<>();
        for (final int id : ids) {
            texts.add(offMain(() -> sayings().getContentById(id).blockingGet().getContent()));
        }
        return texts;
    }

    /** Runs a query off the main thread, where Room allows it. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Lets pending answers arrive when there is nothing to wait for. */
    public static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a view that a user can see, then idles so that ButterKnife's click debouncing lets the
     * next click through.
     */
    public static void click(View view) {
        assertTrue("clicked view is shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Undoes what one test leaves behind in static state: a click that threw leaves ButterKnife's
     * debouncer off until the looper runs, FileProvider caches this test's storage root, and the
     * database singletons keep this test's files open.
     */
    public static void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        for (Class<?> database : new Class<?>[]{LiaomeiDatabase.class, BaseDatabase.class}) {
            Field field = database.getDeclaredField("instance");
            field.setAccessible(true);
            Object instance = field.get(null);
            if (instance != null) {
                ((android.arch.persistence.room.RoomDatabase) instance).close();
                field.set(null, null);
            }
        }
    }
}
