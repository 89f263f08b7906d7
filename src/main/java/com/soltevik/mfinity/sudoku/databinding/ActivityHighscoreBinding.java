/*
 * Binds the high-score screen's back button, tab strip, pager and ad container, each looked up by
 * id once through LayoutBinding.
 */
package com.soltevik.mfinity.sudoku.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.soltevik.mfinity.customview.CustomTextView;
import com.soltevik.mfinity.sudoku.R;

public class ActivityHighscoreBinding extends LayoutBinding {

    public final CustomTextView ivBack;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LinearLayout adLayout;

    public ActivityHighscoreBinding(DataBindingComponent component, View root) {
        // The order of these ids fixes each view's slot in views, so the casts below must use the
        // same indexes.
        super(component, root, R.id.ivBack, R.id.tabLayout, R.id.viewPager, R.id.adLayout);
        ivBack = (CustomTextView) views[0];
        tabLayout = (TabLayout) views[1];
        viewPager = (ViewPager) views[2];
        adLayout = (LinearLayout) views[3];
    }
}
