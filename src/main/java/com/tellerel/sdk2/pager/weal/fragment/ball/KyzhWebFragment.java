/*
 * Shows a menu entry's web page: the Nav's URL is kept in the fragment's arguments, and
 * onCreateView builds a WebView that loads it and is the whole view.
 */
package com.tellerel.sdk2.pager.weal.fragment.ball;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tellerel.sdk2.beans.Nav;

public class KyzhWebFragment extends Fragment {
    public static KyzhWebFragment newInstance(Nav nav) {
        KyzhWebFragment fragment = new KyzhWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", nav.getUrl());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // Setting a WebViewClient keeps followed links inside this WebView rather than handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
