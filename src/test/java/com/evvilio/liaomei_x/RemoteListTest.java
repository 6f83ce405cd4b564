/*
 * Checks the remote title and saying lists against a local HttpServer that answers each request
 * path with the file of that path under stubs/server. The server's port reaches the app through
 * the liaomei.api.url system property. serveStubHost starts the server before each test, and
 * tearDown stops it and clears the property. The first test walks from the title list to the
 * saying list to the detail screen, replaying started Intents and running presenters directly. The
 * second calls the models with a callback that records their answer.
 */
package com.evvilio.liaomei_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvilio.liaomei_x.main.model.ContentListModel;
import com.evvilio.liaomei_x.main.model.HomeModel;
import com.evvilio.liaomei_x.main.model.bean.ContentListBean;
import com.evvilio.liaomei_x.main.model.bean.TitleListBean;
import com.evvilio.liaomei_x.main.presenter.ContentListPresenter;
import com.evvilio.liaomei_x.main.presenter.HomePresenter;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;
import com.evvilio.liaomei_x.main.view.activity.ContentDetailActivity;
import com.evvilio.liaomei_x.main.view.activity.ContentListActivity;
import com.evvilio.liaomei_x.main.view.activity.MainActivity;
import com.evvilio.liaomei_x.main.view.adapter.ContentListAdapter;
import com.evvilio.liaomei_x.main.view.adapter.HomeAdapter;
import com.evvilio.liaomei_x.main.view.fragment.HomeFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * The remote title and saying lists, fetched from the stand-in JSON host (stubs/server) served on
 * 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteListTest {

    /**
     * Started per test in serveStubHost and stopped in tearDown.
     */
    private HttpServer server;

    @Before
    public void serveStubHost() throws Exception {
        final File root = new File("stubs/server");
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request path maps straight onto a file under root; with no such file the reply
            // is 404.
            File file = new File(root, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A length of -1 tells HttpServer the reply has no body, as for the 404 case.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("liaomei.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() throws Exception {
        // Stop delay 0 ends the server at once, and clearing the property keeps this test's port
        // out of later tests.
        server.stop(0);
        System.clearProperty("liaomei.api.url");
        AppTestHelper.tearDown();
    }

    @Test
    public void remoteTitlesAndSayingsShowAndOpen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestHelper.click(main.findViewById(R.id.id_search_radiobutton));
        HomeFragment home = null;
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        final RecyclerView titles = home.getView().findViewById(R.id.rv_content);
        // The fragment sets some adapter first. Loading afterwards swaps in a HomeAdapter, and the
        // test waits for that swap.
        AppTestHelper.waitUntil(() -> titles.getAdapter() != null);

        new HomePresenter(home).load();
        AppTestHelper.waitUntil(() -> titles.getAdapter() instanceof HomeAdapter);
        // Measuring and laying out by hand gives the list child views to read and click.
        titles.measure(0, 0);
        titles.layout(0, 0, 480, 2000);
        // Three items are expected, and the "Remote Sea" title is read from child 1.
        assertEquals(3, titles.getAdapter().getItemCount());
        TextView first = titles.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("Remote Sea", first.getText().toString());
        titles.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentListActivity.class.getName(), open.getComponent().getClassName());

        final ContentListActivity list = Robolectric.buildActivity(ContentListActivity.class, open).setup().get();
        final RecyclerView sayings = list.findViewById(R.id.rv_content);
        AppTestHelper.waitUntil(() -> sayings.getAdapter() != null);
        // Before loading, the saying list's adapter is empty.
        assertEquals(0, sayings.getAdapter().getItemCount());
        // The "id" extra from the title click chooses which saying file is fetched; 0 is used if
        // the extra is absent.
        new ContentListPresenter(list, list).load(open.getIntExtra("id", 0));
        AppTestHelper.waitUntil(() -> sayings.getAdapter() instanceof ContentListAdapter);
        sayings.measure(0, 0);
        sayings.layout(0, 0, 480, 2000);
        assertEquals(3, sayings.getAdapter().getItemCount());
        sayings.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Calm seas make patient sailors.",
                ((com.evvilio.liaomei_x.main.model.local.Write) detail.getSerializableExtra("write")).getContent());

        // An id with no file on the host is a failed request: the list stays as it was.
        RecyclerView.Adapter shown = sayings.getAdapter();
        new ContentListPresenter(list, list).load(103);
        AppTestHelper.settle();
        // assertSame shows that the failed load set no new adapter.
        assertSame(shown, sayings.getAdapter());
    }

    /** Keeps what a model answers: its failure message, or "answered". */
    private static <T> PresenterCallBack<T> keep(final String[] answer) {
        // Writes into slot 0 of the caller's array, which the test polls for a non-null value.
        return new PresenterCallBack<T>() {
            @Override
            public void onFailure(String msg) {
                answer[0] = msg;
            }

            @Override
            public void onResponse(T t) {
                answer[0] = "answered";
            }
        };
    }

    @Test
    public void remoteListsReportFailureWhenTheHostFails() throws Exception {
        final String[] missing = new String[1];
        // Id 103 has no file, so the server answers 404 and the model reports its fixed failure
        // message.
        new ContentListModel().getDate(103, RemoteListTest.<ContentListBean>keep(missing));
        AppTestHelper.waitUntil(() -> missing[0] != null);
        assertEquals("获取数据失败", missing[0]);

        // With the server stopped, the request cannot connect, and the model must report the same
        // message.
        server.stop(0);
        final String[] failure = new String[1];
        new HomeModel().getDate(RemoteListTest.<TitleListBean>keep(failure));
        AppTestHelper.waitUntil(() -> failure[0] != null);
        assertEquals("获取数据失败", failure[0]);
    }
}
