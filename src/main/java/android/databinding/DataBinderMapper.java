/*
 * Maps a layout resource id to the generated binding class that wraps an already inflated view,
 * for the four activity layouts that use data binding. DataBindingUtil asks this mapper when it
 * binds a layout. Only the single-view lookup does any work.
 */
package android.databinding;

import android.view.View;

import com.soltevik.mfinity.sudoku.R;
import com.soltevik.mfinity.sudoku.databinding.ActivityHighscoreBinding;
import com.soltevik.mfinity.sudoku.databinding.ActivityMainBinding;
import com.soltevik.mfinity.sudoku.databinding.ActivitySettingBinding;
import com.soltevik.mfinity.sudoku.databinding.ActivitySplashBinding;

/**
 * What the data-binding compiler generates for DataBindingUtil: each bound layout mapped to its
 * binding class. The layouts are plain, so no tag or variable is mapped.
 */
class DataBinderMapper {

    /**
     * The lowest Android API level that the generated binding code targets.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * Builds the binding for a layout with one root view. Any layout id that is not in the switch
     * returns null, so a caller cannot tell an unknown layout from a failed lookup.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return new ActivityMainBinding(component, view);
            case R.layout.activity_highscore:
                return new ActivityHighscoreBinding(component, view);
            case R.layout.activity_setting:
                return new ActivitySettingBinding(component, view);
            case R.layout.activity_splash:
                return new ActivitySplashBinding(component, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
