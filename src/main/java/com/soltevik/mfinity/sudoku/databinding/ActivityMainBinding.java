/*
 * Holds the home screen's two pagers, their four arrows and the ad container, and wires the arrows
 * and six buttons to one click handler. The buttons have no fields and are reached only through
 * their slots in views.
 */
package com.soltevik.mfinity.sudoku.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.soltevik.mfinity.customview.CustomTextView;
import com.soltevik.mfinity.main.MainActivity;
import com.soltevik.mfinity.sudoku.R;

public class ActivityMainBinding extends LayoutBinding {

    public final ViewPager viewPagerMatrix;
    public final ViewPager viewPagerMode;
    public final CustomTextView ivMatrixLeft;
    public final CustomTextView ivMatrixRight;
    public final CustomTextView ivModeLeft;
    public final CustomTextView ivModeRight;
    public final LinearLayout adLayout;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        // Slots 0 to 2 are the pagers and the ad layout, and every slot from 3 on (the arrows,
        // then the buttons) gets the handler in setHandler. A new clickable id therefore belongs
        // at the end, and a non-clickable one must go before slot 3, which shifts the casts after
        // it.
        super(component, root, R.id.viewPagerMatrix, R.id.viewPagerMode, R.id.adLayout,
                R.id.ivMatrixLeft, R.id.ivMatrixRight, R.id.ivModeLeft, R.id.ivModeRight,
                R.id.btnNewGame, R.id.btnContinue, R.id.btnHighScore, R.id.btnSetting, R.id.btnPlay,
                R.id.btnAchievement);
        viewPagerMatrix = (ViewPager) views[0];
        viewPagerMode = (ViewPager) views[1];
        adLayout = (LinearLayout) views[2];
        ivMatrixLeft = (CustomTextView) views[3];
        ivMatrixRight = (CustomTextView) views[4];
        ivModeLeft = (CustomTextView) views[5];
        ivModeRight = (CustomTextView) views[6];
    }

    /**
     * The layout's click bindings: the four arrows and the six buttons call handler.onClick.
     */
    public void setHandler(final MainActivity.OnClickLisnter handler) {
        for (int i = 3; i < views.length; i++) {
            ((View) views[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.onClick(view);
                }
            });
        }
    }
}
