/*
 * The float ball's view: a FrameLayout that inflates the kyzh_round_view layout into itself, with
 * the layout looked up by name through CPResourceUtil.
 */
package com.tellerel.sdk2.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tellerel.sdk2.utils.CPResourceUtil;

public class FloatView extends FrameLayout {
    public FloatView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(CPResourceUtil.getLayoutId("kyzh_round_view"), this);
    }
}
