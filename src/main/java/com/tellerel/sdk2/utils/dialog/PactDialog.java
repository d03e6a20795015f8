/*
 * Parses the agreement JSON and shows it in a dialog that cannot be cancelled, so the only way out
 * is a button, which calls the listener's success or error.
 */
package com.tellerel.sdk2.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellerel.sdk2.listener.InitListener;

/** The user agreement, from kyzhPact.json ({"title":...,"content":...}): agree or refuse. */
public class PactDialog {
    public static void showPact(Activity activity, String json, final InitListener listener) {
        // Malformed JSON throws here, and a missing title or content throws when read, before any
        // dialog appears.
        JsonObject pact = JsonParser.parseString(json).getAsJsonObject();
        new AlertDialog.Builder(activity).setTitle(pact.get("title").getAsString()).setMessage(pact.get("content").getAsString())
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.success())
                .setNegativeButton("拒绝", (dialog, which) -> listener.error()).show();
    }
}
