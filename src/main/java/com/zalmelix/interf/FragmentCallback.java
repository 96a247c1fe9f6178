/*
 * Callback contract that passes one int position on each selection and returns nothing.
 */
package com.zalmelix.interf;

public interface FragmentCallback {
    void onSelectFragment(int position);
}
