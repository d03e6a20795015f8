/*
 * A host activity for the login flow with no views of its own. All pages live in
 * FloatDialogFragment, and enterGame finishes this activity once a sub-account is chosen.
 */
package com.tellerel.sdk2.pager.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.utils.NavUtils2;
import com.tellerel.sdk2.utils.dialog.FloatDialogFragment;

/** Hosts the login pages: FloatDialogFragment opened on the first-login page. */
public class KyzhLoginActivity extends Activity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KyzhLoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start. After a recreate, the fragment manager restores the dialog
        // itself, and showing it again would stack a second one.
        if (savedInstanceState == null) {
            FloatDialogFragment.show(getFragmentManager(), new Nav.NavBuilder("登录", NavUtils2.firstLogin).setBack(false).build());
        }
    }
}
