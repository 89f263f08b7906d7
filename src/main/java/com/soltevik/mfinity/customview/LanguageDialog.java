/*
 * Builds a ListView in code from the language codes in a string array resource and sets it as the
 * dialog's content. A tapped row passes the matching code to the listener.
 */
package com.soltevik.mfinity.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.soltevik.mfinity.sudoku.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the languages that the app has strings for, each in its own language, and tells the
 * listener the code of the one picked.
 */
public class LanguageDialog extends Dialog {

    /**
     * Set after construction through setLangugeSelectionListener and read on every click, so it
     * can be set or replaced at any time before a tap.
     */
    LanguageSelectionListener listener;

    public LanguageDialog(Context context, Resources resources) {
        super(context);
        final String[] codes = resources.getStringArray(R.array.languages);
        List<String> names = new ArrayList<>();
        for (String code : codes)
            names.add(new Locale(code).getDisplayLanguage(new Locale(code)));
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes codes directly. With no listener set, a click does nothing,
                // and this handler does not dismiss the dialog.
                if (listener != null)
                    listener.selected(codes[position]);
            }
        });
        setContentView(list);
    }

    public void setLangugeSelectionListener(LanguageSelectionListener listener) {
        this.listener = listener;
    }

    public interface LanguageSelectionListener {
        void selected(String lang);
    }
}
