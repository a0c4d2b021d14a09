/*
 * Checks how the shared HTTP helper passes each reply to a FormUploader callback, by pointing the
 * blackcard.server property at a throwaway local server that answers by path. Requests go out one
 * at a time, and each waits until results grows by one, so the list order matches the call order.
 */
package com.dradezo.blackcard;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.activity.LoginActivity;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.dradezo.blackcard.functions.utils.RequestParams;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class SessionLayerTest extends AppTestCase {

    /** Results as the callback receives them: "ok:<body>" or "error:<text>". */
    private final List<String> results = new ArrayList<String>();

    /**
     * Records each outcome so the whole sequence can be compared at once.
     */
    private final FormUploader.ResponseCallback callback = new FormUploader.ResponseCallback() {
        public void onSuccess(String response) {
            results.add("ok:" + response);
        }

        public void onError(String msg) {
            results.add("error:" + msg);
        }
    };

    /** Sends through the session layer to a host the code names; blackcard.server redirects it. */
    private void request(LoginActivity screen, String path, Callable<Boolean> done) {
        AppComponents.getInstance().getHttpHelper().request(screen,
                "http://api.example" + path, new RequestParams(screen), callback);
        await(done);
    }

    private Callable<Boolean> results(final int count) {
        // A poll condition that turns true once exactly count results exist.
        return () -> results.size() == count;
    }

    @Test
    public void eachReplyStatusReachesTheCallbackItsOwnWay() throws Exception {
        // Port 0 lets the system choose a free port, read back later through getAddress.
        HttpServer replies = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        replies.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /ok gets a success envelope, /empty an empty status, and any other path a body that
            // is not JSON.
            String body = path.equals("/ok") ? "{\"re_st\":\"success\",\"re_info\":\"x\"}"
                    : path.equals("/empty") ? "{\"re_st\":\"empty\"}"
                    : "not json";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        replies.start();
        // Keeps the old value so the finally block can put it back.
        String appServer = System.getProperty("blackcard.server");
        System.setProperty("blackcard.server", "http://127.0.0.1:" + replies.getAddress().getPort());
        try {
            LoginActivity screen = launch(LoginActivity.class);
            AppUtils.userToken = "token";
            request(screen, "/ok", results(1));
            request(screen, "/empty", results(2));
            request(screen, "/broken", results(3));
            // Success passes the raw body on, an empty status becomes a success with an empty
            // string, and an unparseable body becomes the generic connection-error text.
            assertEquals(java.util.Arrays.asList("ok:{\"re_st\":\"success\",\"re_info\":\"x\"}", "ok:",
                    "error:连接异常,请稍后重试"), results);
        } finally {
            // Restored even when an assertion fails, so later tests reach the app server again.
            System.setProperty("blackcard.server", appServer);
            replies.stop(0);
        }
    }
}
