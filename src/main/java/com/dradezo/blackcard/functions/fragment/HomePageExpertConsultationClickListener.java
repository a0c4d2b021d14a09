/*
 * Hands each click to HomePageFragment.onClick along with the clicked view, after
 * DebouncingOnClickListener has filtered out rapid repeats; the stored binder plays no part in the
 * click.
 */
package com.dradezo.blackcard.functions.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomePageExpertConsultationClickListener extends DebouncingOnClickListener {
  final HomePageFragment$$ViewBinder binder;
  final HomePageFragment fragment;

  HomePageExpertConsultationClickListener(HomePageFragment$$ViewBinder binder, HomePageFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
