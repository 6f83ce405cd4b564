package com.evvilio.liaomei_x;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evvilio.liaomei_x.main.model.local.BaseDatabase;
import com.evvilio.liaomei_x.main.model.local.LiaomeiDatabase;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * The app runs its queries on RxJava's io threads and answers on the main looper: tests wait for
 * that, and drop the database singletons after each test, as a new process would.
 */
public final class AppTestHelper {

    private AppTestHelper() {
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Lets pending answers arrive when there is nothing to wait for. */
    public static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then idles so that ButterKnife's click debouncing lets the next click through. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void closeDatabases() throws Exception {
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
