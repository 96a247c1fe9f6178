/*
 * Subclasses inherit a ready Query, the host as callBack after attach, and views bound in
 * onViewCreated and released in onDestroyView.
 */
package com.zalmelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalmelix.data.Query;
import com.zalmelix.interf.FragmentCallback;

/**
 * A screen of the app: it reads chants through query, switches screens through callBack (the
 * host activity) and has its @BindView fields bound once its view is created.
 */
public abstract class FragmentBase extends Fragment {

    /**
     * Built with the fragment, before onAttach, so Realm must already be initialised.
     */
    protected Query query = new Query();
    protected FragmentCallback callBack;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // callBack stays null if the host is not a FragmentCallback.
        if (context instanceof FragmentCallback) {
            callBack = (FragmentCallback) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses must call super.onViewCreated before using bound views, which are null until
        // then.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
