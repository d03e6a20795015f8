/*
 * Implements the SDK's public API as one lazily created shared instance that keeps the caller's
 * listeners and reads and writes the global SdkState. The host app must call onKyzhAppCreate and
 * then onKyzhInit, because hasPermission checks both flags before login, role upload and payment
 * go ahead. Init prepares the bootstrap, fetches the remote config and sets initDone only just
 * before it reports success. Login and pay open their own activities over the top activity and
 * store the caller's listener first, so those screens can read it back. Logout and onCleanData
 * reset the user state and hide the floating view.
 */
package com.tellerel.sdk2.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.tellerel.sdk2.ApiService;
import com.tellerel.sdk2.FloatViewController;
import com.tellerel.sdk2.SdkBootstrap;
import com.tellerel.sdk2.SdkState;
import com.tellerel.sdk2.beans.Config;
import com.tellerel.sdk2.beans.PayBean;
import com.tellerel.sdk2.beans.RoleBean;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.listener.BooleanListener;
import com.tellerel.sdk2.listener.EmptyListener;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.IKyzhApi;
import com.tellerel.sdk2.listener.InitListener;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.listener.PayListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.pager.login.KyzhLoginActivity;
import com.tellerel.sdk2.pager.pay.KyzhPayActivity;
import com.tellerel.sdk2.utils.ActivityUitls;
import com.tellerel.sdk2.utils.AppUtils;
import com.tellerel.sdk2.utils.SPUtils;
import com.tellerel.sdk2.utils.ThreadManager;
import com.tellerel.sdk2.utils.ThredSdk;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.utils.dialog.GongGaoDialog;
import com.tellerel.sdk2.utils.dialog.LoadDialog;
import com.tellerel.sdk2.utils.dialog.PactDialog;
import com.tellerel.sdk2.utils.log.LogU;

public class KyzhManager implements IKyzhApi {
    /**
     * Declared volatile so that the double-checked locking in getInstance never hands out a
     * reference to a half-built instance.
     */
    private static volatile KyzhManager instance;
    /**
     * Set only by setChangeAmountListener. It is separate from the listener passed to
     * onKyzhLogout, which is called directly and not kept.
     */
    public LogoutListener logoutListener;
    public AccountListener switchSmallListener;
    /**
     * Replaced on every onKyzhLogin that passes hasPermission, before the login activity starts.
     */
    public AccountListener accountListener;
    /**
     * Static and overwritten by each onKyzhPay that reaches the pay screen. A pay call rejected
     * for having no sub-account leaves the earlier listener here.
     */
    private static PayListener payListener;

    private KyzhManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static KyzhManager getInstance() {
        if (instance == null) {
            synchronized (KyzhManager.class) {
                if (instance == null) {
                    instance = new KyzhManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void setChangeSmallListener(AccountListener accountListener) {
        this.switchSmallListener = accountListener;
    }

    @Override
    public void onKyzhUpRole(final RoleBean roleBean, final GuestLoginListener guestListener) {
        if (!hasPermission()) return;
        if (TextUtils.isEmpty(roleBean.getPower())) {
            roleBean.setPower("0");
        }
        if (TextUtils.isEmpty(roleBean.getLevel())) {
            roleBean.setLevel("0");
        }
        LogU.getInstance("Kyzh角色").i("start up role !!");
        LogU.getInstance("Kyzh角色").i(roleBean.toString());
        // A null currentSmall means no sub-account was chosen. The call stops with a toast and
        // guestListener is not told.
        if (SdkState.currentSmall == null) {
            ToastUtils.showL(ActivityUitls.getTopActivity(), "没有选择小号");
            return;
        }
        ApiService.upRole(roleBean, new RequestListener<String>() {
            @Override
            public void error(String s) {
                guestListener.error(s);
            }

            @Override
            public void onSuccess(String s) {
                guestListener.success();
            }
        });
    }

    @Override
    public void setAppListenable(boolean pageEnabled) {
        // Only forwards the flag to SdkState's page-enabled setting and stores nothing here.
        SdkState.setPageEnabled(pageEnabled);
    }

    @Override
    public void setAndroidIDenable(boolean windowEnabled) {
        // Only forwards the flag to SdkState's window-enabled setting.
        SdkState.setWindowEnabled(windowEnabled);
    }

    @Override
    public void setChangeAmountListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    @Override
    public void onKyzhnoticeID(NoticeListener noticeListener) {
        ApiService.getNotice(noticeListener);
    }

    @Override
    public void onKyzhPay(PayBean payBean, PayListener payListener) {
        if (!hasPermission()) {
            LogU.getInstance("KYZH支付").i("getUserInfo1");
            return;
        }
        LogU.getInstance("KYZH支付").i("startPay");
        if (SdkState.currentSmall == null) {
            payListener.error("您暂未登录,请先登录");
        } else {
            LogU.getInstance("KYZH支付").i(payBean.toString());
            KyzhManager.payListener = payListener;
            KyzhPayActivity.start(ActivityUitls.getTopActivity(), payBean);
        }
    }

    @Override
    public void onKyzhPermission(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onKyzhLogin(AccountListener accountListener) {
        if (!hasPermission()) return;
        // The isEmpty check runs first so that startsWith is never called on a null app id.
        if (!TextUtils.isEmpty(SdkState.config.getJuliang_appid()) && SdkState.config.getJuliang_appid().startsWith("cskyzh&")) {
            ThredSdk.test();
        }
        // Stored before the activity starts so the login screen can report back through this
        // field.
        this.accountListener = accountListener;
        LogU.getInstance("").d("开启登录");
        KyzhLoginActivity.start(ActivityUitls.getTopActivity());
    }

    @Override
    public void onKyzhLogout(LogoutListener logoutListener) {
        onCleanData();
        LogU.getInstance("").i("account logout");
        logoutListener.success();
    }

    @Override
    public void onCleanData() {
        // Resets the in-memory identity fields to empty strings, resets the auto-login and
        // float-show preferences, clears stored preferences, hides the floating view and turns
        // loading off.
        LogU.getInstance("Kyzh").i("clean data");
        SdkState.idCard = "";
        // onKyzhUpRole and onKyzhPay treat a null currentSmall as not logged in.
        SdkState.currentSmall = null;
        SdkState.userId = "";
        SPUtils.setSPAutoLogin(true);
        SPUtils.setFloatShow(true);
        SPUtils.clean();
        FloatViewController.hide(0);
        SdkState.loadingEnabled = false;
    }

    @Override
    public void onKyzhShowPact(InitListener initListener) {
        try {
            AppUtils.getMETADATA();
            AppUtils.getAppChannel(ActivityUitls.getTopActivity());
            SdkBootstrap.prepare(new BooleanListener() {
                @Override
                public void result(Boolean result) {
                    StringBuilder buffer = AppUtils.readAssetsFile(ActivityUitls.getTopActivity(), "kyzhPact.json");
                    PactDialog.showPact(ActivityUitls.getTopActivity(), buffer.toString(), initListener);
                }
            });
        } catch (Exception e) {
            LogU.getInstance("").e(e.getMessage());
            initListener.error();
        }
    }

    @Override
    public void onKyzhInit(final Activity context, String pid, String key, final InitListener listener) {
        // Once initDone is set, repeat calls return at once and never call the listener.
        if (SdkState.initDone) {
            return;
        } else {
            AppUtils.getAppChannel(context);
            LogU.getInstance("init").i("__appid:" + pid + "__loginKey" + key);
            SdkState.appId = pid;
            SdkState.appKey = key;
            ThreadManager.getInstance().runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    LoadDialog.loadingStart(context, "正在初始化...");//加载初始化dialog
                }
            });
            SdkBootstrap.prepare(new BooleanListener() {
                @Override
                public void result(Boolean r) {
                    if (r) {
                        SdkBootstrap.getConfig(new RequestListener<Config.Data>() {
                            @Override
                            public void error(String s) {
                                if (SdkState.debugMode) {
                                    SdkBootstrap.reportLog("getUrl:   " + s, null);
                                }

                                LoadDialog.dismissLoadingDialog(); //关闭加载动画dialog
                                LogU.getInstance("net").e(s);
                                // Keeping initDone false keeps hasPermission failing and lets a
                                // later onKyzhInit run again.
                                SdkState.initDone = false;
                                listener.error();

                            }

                            @Override
                            public void onSuccess(Config.Data data) {
                                // Collects step markers that are sent out only when debugMode is
                                // on.
                                StringBuilder logs = new StringBuilder();
                                logs.append("\n dismissLoadingDialog1");
                                LoadDialog.dismissLoadingDialog();
                                logs.append("\n  dismissLoadingDialog2");
                                // On the first start of the day, success waits until the notice
                                // dialog calls back. Otherwise it is reported at once. Both paths
                                // call JuLianginit first and set initDone just before success.
                                if (GongGaoDialog.isTodayFirstStartApp(context, false)) {
                                    logs.append("\n  isTodayFirstStartApp1");
                                    ThredSdk.JuLianginit(context);
                                    logs.append("\n JuLianginit");
                                    ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            logs.append("\n  JuLianginit  runOnUIThread");
                                            GongGaoDialog.loadingStart(context, SdkState.config.getGonggao(), new EmptyListener() {
                                                @Override
                                                public void notice() {
                                                    logs.append("\n  JuLianginit  loadingStart");
                                                    SdkState.initDone = true;
                                                    listener.success();
                                                }
                                            });
                                        }
                                    });

                                } else {
                                    logs.append("\n isTodayFirstStartApp2");
                                    ThredSdk.JuLianginit(context);
                                    logs.append("\n JuLianginit2");
                                    SdkState.initDone = true;
                                    listener.success();
                                }
                                if (SdkState.debugMode) {
                                    SdkBootstrap.reportLog("GetConfig:logs:     " + logs, null);
                                }
                            }
                        });
                    } else {
                        // The dialog is closed on the UI thread because this callback may arrive
                        // on another thread.
                        ThreadManager.getInstance().runOnUIThread(LoadDialog::dismissLoadingDialog);
                        listener.error();
                    }
                }
            });
        }
    }

    @Override
    public void onKyzhExit() {
    }

    @Override
    public void onKyzhAppCreate(Application application) {
        // Prefers the application returned by AppUtils.invokeApp() and falls back to the one
        // passed in. SPUtils and ActivityUitls are then set up with that same context.
        KyzhSdk.Kyzhcontext = AppUtils.invokeApp() != null ? AppUtils.invokeApp() : application;
        SPUtils.init(KyzhSdk.Kyzhcontext);
        ActivityUitls.init(KyzhSdk.Kyzhcontext);
        // Only this method sets appCreated, the first gate in hasPermission.
        SdkState.appCreated = true;
    }

    /**
     * Checks appCreated before initDone, so the toast names the first missing step. For example,
     * calling this before onKyzhAppCreate shows "APP initialization failed" even when init has not
     * run either.
     */
    public static Boolean hasPermission() {
        if (!SdkState.appCreated) {
            ToastUtils.showL(KyzhSdk.Kyzhcontext, "APP initialization failed");
            return false;
        } else if (!SdkState.initDone) {
            ToastUtils.showL(KyzhSdk.Kyzhcontext, "INIT Initialization failed");
            return false;
        }
        return true;
    }

    @Override
    public Context onKyzhAttach(Context context) {
        // Returns the given context unchanged.
        return context;
    }

    @Override
    public void onKyzhConfiguration(Configuration configuration) {
    }
    @Override
    public void onKyzhActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onKyzhRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * An instance method that returns the static listener last stored by onKyzhPay. It is null if
     * no payment has been started.
     */
    public PayListener getPayListener() {
        return payListener;
    }

    @Override
    public void openFloatingView() {
        LogU.getInstance("KyzhFloat").d("unAuto open float!");
        // Shown over whatever activity ActivityUitls reports as the top one at call time.
        FloatViewController.show(ActivityUitls.getTopActivity());
    }

    @Override
    public void closeFloatingView() {
        LogU.getInstance("KyzhFloat").d("unAuto close float!");
        FloatViewController.hide(0);
    }
}
