/*
 * The game-facing surface of the SDK: init, login and logout, role upload, notice, pay, the float
 * ball, and the Android lifecycle and permission hooks that the game forwards from its Application
 * and Activity. Results come back through this package's listener types, not return values. The
 * one exception is onKyzhAttach, which returns a Context.
 */
package com.tellerel.sdk2.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.tellerel.sdk2.beans.PayBean;
import com.tellerel.sdk2.beans.RoleBean;

public interface IKyzhApi {
    void setChangeSmallListener(AccountListener accountListener);

    void onKyzhUpRole(RoleBean roleBean, GuestLoginListener guestListener);

    void setAppListenable(boolean pageEnabled);

    void setAndroidIDenable(boolean windowEnabled);

    void setChangeAmountListener(LogoutListener logoutListener);

    void onKyzhnoticeID(NoticeListener noticeListener);

    void onKyzhPay(PayBean payBean, PayListener payListener);

    void onKyzhPermission(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onKyzhLogin(AccountListener accountListener);

    void onKyzhLogout(LogoutListener logoutListener);

    void onCleanData();

    void onKyzhShowPact(InitListener initListener);

    void onKyzhInit(Activity context, String pid, String key, InitListener listener);

    void onKyzhExit();

    void onKyzhAppCreate(Application application);

    Context onKyzhAttach(Context context);

    void onKyzhConfiguration(Configuration configuration);

    void onKyzhActivityResult(Activity context, int requestCode, int resultCode, Intent data);

    void onKyzhRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults);

    void openFloatingView();

    void closeFloatingView();
}
