/*
 * Binding for the splash layout, which exposes no views: passing no ids leaves views empty, and
 * the constructor only tags the root.
 */
package com.soltevik.mfinity.sudoku.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivitySplashBinding extends LayoutBinding {

    public ActivitySplashBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
