/*
 * Fragment base class that inflates a subclass's layout, binds its views and keeps one
 * request-parameter set for building server requests. onCreateView inflates getLayoutResId(),
 * stores the host activity in both activity and context, binds views, creates the parameters, and
 * then calls initView before initData. Subclasses build requests through clearParams, putParam and
 * getParams, which all share the same params object, so these calls work only after onCreateView
 * has run.
 */
package com.dradezo.blackcard.functions.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.RequestParams;

public abstract class BaseFragment extends Fragment {

    protected Activity activity;

    protected Activity context;

    private View rootView;

    private RequestParams params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false for attachToRoot leaves it to the fragment manager to add the view to the
        // container.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        activity = getActivity();
        context = activity;
        ButterKnife.bind(this, rootView);

        // A new parameter set is made each time the view is created, so values put before this
        // point are not carried over.
        params = new RequestParams(activity);

        initView();
        initData();

        // Calling this with true runs any subclass override during view creation, after initView
        // and initData, so a subclass can start loading from it once its views are ready.
        setUserVisibleHint(true);

        return rootView;
    }

    protected void putParam(String key, Object value) {
        params.put(key, value);
    }

    protected void showLoading() {
        AppUtils.showProgress(activity);
    }

    protected RequestParams getParams() {
        return params;
    }

    protected void clearParams() {
        params.initParams();
    }

    /**
     * Called while the fragment's view is created, right after
     * {@link #initView()}.
     */
    protected abstract void initData();

    /*
     *  Get layout res id
     */
    protected abstract int getLayoutResId();

    /*
     *  Init views and events of the layout file in the fragment
     */
    protected abstract void initView();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
