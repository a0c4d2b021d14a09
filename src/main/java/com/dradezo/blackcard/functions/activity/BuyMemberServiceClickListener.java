/*
 * Butterknife click binding that forwards each click on the bound view to
 * BuyMemberServiceActivity.onClick; the base class filters quick repeat clicks before calling
 * doClick.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyMemberServiceClickListener extends DebouncingOnClickListener {
    final BuyMemberServiceActivity$$ViewBinder binder;
    final BuyMemberServiceActivity target;

    BuyMemberServiceClickListener(BuyMemberServiceActivity$$ViewBinder binder, BuyMemberServiceActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        // onClick takes no arguments, so the clicked view is dropped here.
        this.target.onClick();
    }
}
