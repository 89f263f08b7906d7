/*
 * Exposes the settings screen's views: seven switches, the rate and language rows, the back
 * button, the language label and the ad container, each looked up once by id.
 */
package com.soltevik.mfinity.sudoku.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import com.soltevik.mfinity.customview.CustomTextView;
import com.soltevik.mfinity.sudoku.R;
import com.suke.widget.SwitchButton;

public class ActivitySettingBinding extends LayoutBinding {

    public final SwitchButton switchInputError;
    public final SwitchButton switchTimerDeletion;
    public final SwitchButton switchSameValues;
    public final SwitchButton switchNoteDeletion;
    public final SwitchButton switchKeepScreenOn;
    public final SwitchButton switchConnectField;
    public final SwitchButton switchGameSound;
    public final LinearLayout layoutRateUs;
    public final LinearLayout layoutLanguage;
    public final CustomTextView ivBack;
    public final CustomTextView tvlanguage;
    public final LinearLayout adLayout;

    public ActivitySettingBinding(DataBindingComponent component, View root) {
        // The twelve ids map in order to views[0] through views[11], and each cast below reads the
        // slot of the id at the same position. Adding or moving an id means renumbering every cast
        // after it. Otherwise a cast meets a view of the wrong class and throws when the binding
        // is built.
        super(component, root, R.id.switchInputError, R.id.switchTimerDeletion, R.id.switchSameValues,
                R.id.switchNoteDeletion, R.id.switchKeepScreenOn, R.id.switchConnectField,
                R.id.switchGameSound, R.id.layoutRateUs, R.id.layoutLanguage, R.id.ivBack,
                R.id.tvlanguage, R.id.adLayout);
        switchInputError = (SwitchButton) views[0];
        switchTimerDeletion = (SwitchButton) views[1];
        switchSameValues = (SwitchButton) views[2];
        switchNoteDeletion = (SwitchButton) views[3];
        switchKeepScreenOn = (SwitchButton) views[4];
        switchConnectField = (SwitchButton) views[5];
        switchGameSound = (SwitchButton) views[6];
        layoutRateUs = (LinearLayout) views[7];
        layoutLanguage = (LinearLayout) views[8];
        ivBack = (CustomTextView) views[9];
        tvlanguage = (CustomTextView) views[10];
        adLayout = (LinearLayout) views[11];
    }
}
