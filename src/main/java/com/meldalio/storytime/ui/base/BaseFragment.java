package com.meldalio.storytime.ui.base;

import android.support.v4.app.Fragment;

/**
 * Base of the home screen's fragments; each names the tag it is added under.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Must return the same value on every call, since the tag is fixed when the fragment is added.
     */
    public abstract String getFragmentTag();
}
