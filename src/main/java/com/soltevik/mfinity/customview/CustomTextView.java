/*
 * An AppCompatTextView used in layouts; it has only the two-argument constructor that layout
 * inflation calls.
 */
package com.soltevik.mfinity.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's text view, used in its layouts and looked up by the screens.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
