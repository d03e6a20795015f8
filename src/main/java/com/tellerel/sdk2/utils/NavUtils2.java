/*
 * Routes a Nav entry to a screen. Entries with a URL open a browser activity, an external viewer
 * or a web fragment. Entries without a URL but with an android_app value launch an activity inside
 * the game package. All other entries map their type code to a fragment, which is swapped into
 * frame_content through the calling fragment's child fragment manager. The back flag usually comes
 * from the Nav and decides whether the swap can be undone with Back. An unknown type only shows a
 * toast.
 */
package com.tellerel.sdk2.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tellerel.sdk2.SdkState;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.pager.browser.BrowserActivity;
import com.tellerel.sdk2.pager.login.fragment.login.FastLoginFragment;
import com.tellerel.sdk2.pager.login.fragment.login.PhoneLoginFragment;
import com.tellerel.sdk2.pager.login.fragment.login.UserLoginFragment;
import com.tellerel.sdk2.pager.login.fragment.register.RegisterFragment;
import com.tellerel.sdk2.pager.login.fragment.result.LoginResultFragment;
import com.tellerel.sdk2.pager.login.fragment.small.AddSmallFragment;
import com.tellerel.sdk2.pager.login.fragment.small.SmallFragment;
import com.tellerel.sdk2.pager.login.fragment.verify.VerifyFragment;
import com.tellerel.sdk2.pager.weal.fragment.ball.BallFragment;
import com.tellerel.sdk2.pager.weal.fragment.ball.KyzhWebFragment;
import com.tellerel.sdk2.pager.weal.fragment.bindphone.PhoneFragment;
import com.tellerel.sdk2.pager.weal.fragment.changepwd.ChangePswFragment;
import com.tellerel.sdk2.pager.weal.fragment.notice.NoticeDetailFragment;
import com.tellerel.sdk2.pager.weal.fragment.notice.NoticeFragment;
import com.tellerel.sdk2.pager.weal.fragment.pay.BuyCoinFragment;
import com.tellerel.sdk2.pager.weal.fragment.pay.PayRecordFragment;
import com.tellerel.sdk2.pager.weal.fragment.small.AddNumFragment;
import com.tellerel.sdk2.pager.weal.fragment.small.ChangeNumFragment;
import com.google.gson.Gson;

/**
 * The string constants are type codes compared with nav.getType() in String switches, which match
 * by equals. Codes starting with "SDK" and plain numeric codes are matched the same way.
 */
public class NavUtils2 {
    public static final String phoneLogin="SDK1000";//手机登录
    public static final String userLogin="SDK1001";//账号登录
    public static final String fastLogin="SDK1002";//快速登录
    public static final String register="SDK1003";//注册账号
    public static final String addNumLogin="SDK1004";//新增小号登录
    public static final String smallList="SDK1006";//小号列表
    public static final String loginResult="SDK1007";//新增小号登录成功

    public static final String KyzhBall="SDK2000";//球
    public static final String addNum="SDK2001";//新增小号
    public static final String switchNum="SDK2002";//切换小号
    public static final String noticeDetail="SDK2003";//公告详情
    public static final String buy="SDK2004";//购买
    public static final String h5="SDK2006";
    public static final String smallManager = "4";//小号管理
    public static final String firstLogin="SDK0000";//首登页

    public static final String verify="3";//实名认证
    public static final String account="account";
    public static final String coin="coin";
    public static final String notice="7";//游戏公告
    public static final String payRecord="8";//充值记录
    public static final String phoneBind="11";//绑定手机
    public static final String webPage="998";//打开H5
    public static final String H5page="999";//H5页面
    public static final String changePsw="12";//修改密码

    /**
     * The URL check runs first, so an entry with both a URL and android_app takes the URL branch.
     * With a URL, only H5page and webPage leave the fragment. Every other type, known or not,
     * opens KyzhWebFragment.
     */
    public static void jumpTo(Fragment fragment, Nav nav) {
        Log.e("TAG", "jumpTo: " + nav.toString());
        //根据type跳转到指定页面
        if (!TextUtils.isEmpty(nav.getUrl())) {
            // nav.getType() must not be null here, because a switch on a null String throws
            // NullPointerException.
            switch (nav.getType()) {
                case H5page:
                    // fragment.getActivity() on android.app.Fragment has the static type Activity,
                    // so this call binds to the public Activity overload and not the
                    // FragmentActivity one.
                    NavUtils2.navH5Utils(fragment.getActivity(),nav);
                    return;
                case webPage:
                    BrowserActivity.start(fragment.getActivity(),nav.getName(),nav.getUrl());
                    return;
            }
            switchFragment(fragment, KyzhWebFragment.newInstance(nav), nav.getBack());
        } else {
            // Without a URL, a non-empty android_app value wins over the type code, and no
            // fragment is swapped.
            if (!TextUtils.isEmpty(nav.getAndroid_app())){
                navAppUtils(ActivityUitls.getTopActivity(),nav);
                return;
            }
            switch (nav.getType()) {
                case firstLogin:
                    // Picks the first login screen from the config. 1 gives phone login, 2 gives
                    // account login, and any other value, for example 0 or 3, gives fast login.
                    // None of them go on the back stack.
                    switch (SdkState.config.getFirst_login()){
                        case 1:
                            switchFragment(fragment,PhoneLoginFragment.newInstance(),false);
                            return;
                        case 2:
                            switchFragment(fragment,UserLoginFragment.newInstance(),false);
                            return;
                        default:
                            switchFragment(fragment,FastLoginFragment.newInstance(),false);
                            return;
                    }
                case phoneLogin://手机登录
                    switchFragment(fragment, PhoneLoginFragment.newInstance(), false);
                    return;
                case userLogin://账号登录
                    switchFragment(fragment, UserLoginFragment.newInstance(), false);
                    return;
                case fastLogin://快速登录
                    switchFragment(fragment, FastLoginFragment.newInstance(), false);
                    return;
                case register://注册账号
                    // Register and the login-result screen are always added to the back stack, and
                    // the three login screens never are. The remaining types follow nav.getBack().
                    switchFragment(fragment, RegisterFragment.newInstance(), true);
                    return;
                case addNumLogin://新增小号登录
                    switchFragment(fragment, AddSmallFragment.newInstance(), nav.getBack());
                    return;
                case smallList:
                    switchFragment(fragment, SmallFragment.newInstance(), false);
                    return;
                case loginResult://新增小号登录成功
                    switchFragment(fragment, LoginResultFragment.newInstance(), true);
                    return;
                case KyzhBall:
                    try {
                        // Serializing nav.getO() to JSON and parsing it back turns whatever object
                        // it holds into a UserBallBean by matching field names. Any exception from
                        // this or from the swap ends in the generic toast.
                        switchFragment(fragment, BallFragment.newInstance(new Gson().fromJson(new Gson().toJson(nav.getO()), UserBallBean.class)), nav.getBack());
                    } catch (Exception e) {
                        ToastUtils.showL(ActivityUitls.getTopActivity(), "出现异常");
                    }
                    return;
                case addNum://新增小号
                    switchFragment(fragment, AddNumFragment.newInstance(), nav.getBack());
                    return;
                case switchNum://切换小号
                    switchFragment(fragment, ChangeNumFragment.newInstance(nav), nav.getBack());
                    return;
                case noticeDetail://公告详情
                    switchFragment(fragment, NoticeDetailFragment.newInstance(nav), nav.getBack());
                    return;
                case buy://购买
                    switchFragment(fragment, BuyCoinFragment.newInstance(nav), nav.getBack());
                    return;
                case verify://实名认证
                    try {
                        // Exceptions from building or showing the verify screen are caught and
                        // turned into a toast, as for the ball screen.
                        switchFragment(fragment, VerifyFragment.newInstance(nav), nav.getBack());
                    } catch (Exception e) {
                        ToastUtils.showL(ActivityUitls.getTopActivity(), "出现异常");
                    }
                    return;
                case notice://游戏公告
                    switchFragment(fragment, NoticeFragment.newInstance(nav), nav.getBack());
                    return;
                case payRecord://充值记录
                    switchFragment(fragment, PayRecordFragment.newInstance(nav), nav.getBack());
                    return;
                case phoneBind://绑定手机
                    switchFragment(fragment, PhoneFragment.newInstance(nav), nav.getBack());
                    return;
                case changePsw://修改密码
                    switchFragment(fragment, ChangePswFragment.newInstance(nav), nav.getBack());
                    return;
                default:
                    ToastUtils.showL(ActivityUitls.getTopActivity(), "功能升级中");
                    return;
            }
        }

    }

    //跳转到APP
    private static void navAppUtils(Activity activity, Nav nav) {
        Intent intent = new Intent();
        // Splits on the literal "||", escaped because split takes a regex. For example,
        // "a.b.MainActivity||2" gives class a.b.MainActivity with the int extra type=2. A value
        // with no second part throws ArrayIndexOutOfBoundsException, and a non-numeric second part
        // throws NumberFormatException. Neither is caught here.
        String[] splits = nav.getAndroid_app().split("\\|\\|");
        // The class is looked up inside SdkState.gamePackage, not inside the package of the
        // calling activity.
        intent.setClassName(SdkState.gamePackage, splits[0]);
        intent.putExtra("type", Integer.parseInt(splits[1]));
        // When the target activity is not installed, the configured download URL is opened in a
        // viewer instead. If nothing can view it, a toast appears.
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            // The fallback URL always comes from the config's appdown field, never from the Nav
            // itself.
            final Uri uri = Uri.parse(SdkState.config.getAppdown());
            final Intent intentApp = new Intent(Intent.ACTION_VIEW, uri);
            if (intentApp.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intentApp);
            } else {
                Toast.makeText(activity, "网址输入错误，请重新输入！", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Started for a result with a fixed request code, so the result returns to this
            // activity's onActivityResult.
            activity.startActivityForResult(intent, 0x3e8);
        }

    }
    //跳转H5页面
    public static void navH5Utils(Activity activity, Nav nav) {
        // The Intent is built with no component, action or data and is checked with
        // resolveActivity. When it does not resolve, the Nav URL is opened with ACTION_VIEW, and a
        // toast is shown if no app can view it.
        Intent intent = new Intent();
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            final Uri uri = Uri.parse(nav.getUrl());
            final Intent intentApp = new Intent(Intent.ACTION_VIEW, uri);
            if (intentApp.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intentApp);
            } else {
                Toast.makeText(activity, "网址输入错误，请重新输入！", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.startActivityForResult(intent, 0x3e8);
        }
    }
    //跳转到H5页面
    private static void navH5Utils(FragmentActivity activity, Nav nav) {
        // Repeats the public overload step for step for a FragmentActivity argument.
        Intent intent = new Intent();
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            final Uri uri = Uri.parse(nav.getUrl());
            final Intent intentApp = new Intent(Intent.ACTION_VIEW, uri);
            if (intentApp.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intentApp);
            } else {
                Toast.makeText(activity, "网址输入错误，请重新输入！", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.startActivityForResult(intent, 0x3e8);
        }
    }

    /**
     * 切换Fragment
     */
    private static void switchFragment(Fragment fragment, Fragment toFragment, Boolean addBack) {
        // Uses the child fragment manager of the given fragment, so the frame_content container
        // must exist inside that fragment's own view. The id is looked up by name at runtime
        // through CPResourceUtil.
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        transaction.replace(CPResourceUtil.getId("frame_content"),toFragment);
        // A null flag, which nav.getBack() can supply through the Boolean parameter, is treated
        // the same as false.
        if (addBack != null) {
            if (addBack) {
                transaction.addToBackStack(null);
            }
        }
        // commit() is applied asynchronously, and like any commit it throws IllegalStateException
        // if the host's state has already been saved.
        transaction.commit();
    }
}
