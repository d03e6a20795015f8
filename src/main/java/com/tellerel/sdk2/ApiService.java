/*
 * Sends every SDK call to the server and brings the answer back to a listener. request builds a
 * URL-encoded form from SdkState's app id, key and user token plus the caller's name/value pairs.
 * It POSTs the form to SdkBootstrap.baseUrl + action and parses the JSON reply with Gson into the
 * type the caller asks for. The network work goes through ThreadManager's background runner and
 * the listener is called through its UI-thread runner, so SdkBootstrap.prepare has to set baseUrl
 * before any call. upRole and getNotice are thin wrappers over request.
 */
package com.tellerel.sdk2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellerel.sdk2.beans.RoleBean;
import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.ThreadManager;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Requests to the SDK server: a form POST to SdkBootstrap.baseUrl + action with the app id, key and
 * user token, answered as {"code":200,"msg":...,"data":...}. Runs on a background thread and
 * answers on the UI thread.
 */
public class ApiService {

    public static void upRole(RoleBean roleBean, RequestListener<String> listener) {
        // The role goes as one JSON string field next to the current sub-account's id, which is
        // read at call time, so SdkState.currentSmall has to be set first, as enterGame does.
        request("role", String.class, listener, "small_id", SdkState.currentSmall.getId(), "role", new Gson().toJson(roleBean));
    }

    public static void getNotice(final NoticeListener noticeListener) {
        // Adapts the generic String listener to NoticeListener, so the notice arrives as the raw
        // data string.
        request("notice", String.class, new RequestListener<String>() {
            @Override
            public void error(String s) {
                noticeListener.error(s);
            }

            @Override
            public void onSuccess(String s) {
                noticeListener.success(s);
            }
        });
    }

    /** params are name, value pairs. A null listener drops the answer. */
    public static <T> void request(final String action, final Type type, final RequestListener<T> listener, String... params) {
        ThreadManager.getInstance().runOnBackground(() -> {
            String error;
            T data = null;
            try {
                // The credentials always lead the body, and encode sends a null value as an empty
                // string rather than as the text null.
                StringBuilder body = new StringBuilder("appid=" + encode(SdkState.appId) + "&key=" + encode(SdkState.appKey) + "&token=" + encode(SdkState.userToken));
                // Walks params two at a time, so an odd trailing name with no value is skipped:
                // three params send only the first pair. Names are appended as they are and only
                // values are encoded.
                for (int i = 0; i + 1 < params.length; i += 2) {
                    body.append('&').append(params[i]).append('=').append(encode(params[i + 1]));
                }
                // action is joined to baseUrl with no separator, so baseUrl has to carry any
                // trailing slash the server paths need.
                HttpURLConnection connection = (HttpURLConnection) new URL(SdkBootstrap.baseUrl + action).openConnection();
                // Timeouts are in milliseconds: 5 s to connect and 10 s to read. Either one
                // failing lands in the catch below as a network error.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                // With output enabled, HttpURLConnection sends the body written next as a POST.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                JsonObject answer;
                // getInputStream throws for an HTTP status of 400 or above, and that also ends in
                // the catch, so msg is read only from a successful HTTP reply.
                try (InputStream in = connection.getInputStream()) {
                    answer = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                }
                // Only code 200 counts as success. Any other code makes msg the error and data is
                // not read. A reply that lacks code or msg throws and is reported as a network
                // error.
                error = answer.get("code").getAsInt() == 200 ? null : answer.get("msg").getAsString();
                if (error == null) {
                    // Gson turns data into the caller's type, which can be String.class, a bean
                    // class, or a TypeToken type for lists.
                    data = new Gson().fromJson(answer.get("data"), type);
                }
            } catch (Exception e) {
                // Every failure, including bad JSON or an unexpected shape, goes through this one
                // error path with the exception's message appended.
                error = "网络异常: " + e.getMessage();
            }
            // Copied into final locals so the UI-thread lambda can capture them.
            final String s = error;
            final T t = data;
            ThreadManager.getInstance().runOnUIThread(() -> {
                if (listener == null) {
                    return;
                }
                // Exactly one callback runs. error runs when s is set; otherwise onSuccess runs,
                // and its value is null when data was absent.
                if (s != null) {
                    listener.error(s);
                } else {
                    listener.onSuccess(t);
                }
            });
        });
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        // A null value becomes empty. Anything else is form-encoded as UTF-8, so a space becomes
        // +.
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
