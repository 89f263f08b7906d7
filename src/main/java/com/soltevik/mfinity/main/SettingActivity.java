/*
 * Shows the game options as switches, along with language, rating and back controls. onCreate sets
 * each of the seven switches from its stored boolean, defaulting to true when nothing is saved,
 * and init later attaches listeners that write each flip back under the same key. Choosing a
 * different language stores its code, updates the locale of the app resources and restarts
 * MainActivity as a fresh task, so screens are rebuilt in the new language.
 */
package com.soltevik.mfinity.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.soltevik.mfinity.customview.LanguageDialog;
import com.soltevik.mfinity.sudoku.R;
import com.soltevik.mfinity.sudoku.databinding.ActivitySettingBinding;
import com.soltevik.mfinity.utils.Constants;
import com.soltevik.mfinity.utils.Settings;
import com.soltevik.mfinity.utils.SoundPlayer;
import com.suke.widget.SwitchButton;

import java.util.Locale;

public class SettingActivity extends BaseActivity {

    ActivitySettingBinding binding;
    /**
     * Held for use inside the anonymous listeners.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        activity = this;

        binding.switchInputError.setChecked(Settings.getBooleanValue(this, Constants.pref_highlightInputError,true));
        binding.switchTimerDeletion.setChecked(Settings.getBooleanValue(this, Constants.pref_timer_reset,true));
        binding.switchSameValues.setChecked(Settings.getBooleanValue(this, Constants.pref_highlight_vals,true));
        binding.switchNoteDeletion.setChecked(Settings.getBooleanValue(this, Constants.pref_automatic_note_deletion,true));
        binding.switchKeepScreenOn.setChecked(Settings.getBooleanValue(this, Constants.pref_keep_screen_on,true));
        binding.switchConnectField.setChecked(Settings.getBooleanValue(this, Constants.pref_highlight_connected,true));
        // Each key read here is the key its listener in init writes, so each switch and its stored
        // value stay paired.
        binding.switchGameSound.setChecked(Settings.getBooleanValue(this,Constants.GAME_SOUND,true));
        binding.layoutRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.playSound(SettingActivity.this, R.raw.click);
                // The store link is the gplayurl string with this app's package name appended.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.gplayurl)+ getPackageName()));
                startActivity(browserIntent);
            }
        });
        binding.layoutLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.playSound(SettingActivity.this, R.raw.click);
                openLangDialog();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Shows the current language's name from the resources in effect now; setLanguageCode sets
        // it again after a change.
        binding.tvlanguage.setText(R.string.language_name);
        // Listeners are attached only in init(), posted to run once this screen is set up, before
        // a switch can be flipped. The setChecked calls above therefore cannot write back to Settings.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        },0);
    }
    @Override
    public void onBackPressed() {
        // super finishes the screen first; the click sound still plays after that call.
        super.onBackPressed();
        SoundPlayer.playSound(this, R.raw.click);
    }

    @Override
    protected void onResume() {
        super.onResume();
		// Runs again from the language dialog's cancel listener, not only when the system resumes
		// the screen.
		adViewToLayout(binding.adLayout);
    }

	private void openLangDialog() {
        // The dialog receives the resources field, which setLanguageCode replaces after a change.
        final LanguageDialog ld = new LanguageDialog(this, resources);
        ld.setLangugeSelectionListener(new LanguageDialog.LanguageSelectionListener() {
            @Override
            public void selected(String lang) {
                // Compares case-insensitively with the stored code, which defaults to
                // Constants.DEFAULT_LANGUAGE, so picking the current language only closes the
                // dialog.
                String old_lang = Settings.getStringValue(activity, getString(R.string.pref_key_language), Constants.DEFAULT_LANGUAGE);
                // cancel() also fires the cancel listener set below, so onResume runs again on
                // every selection.
                ld.cancel();
                if (!old_lang.equalsIgnoreCase(lang)) {
                    Settings.saveStringValue(activity,
                            activity.getResources().getString(R.string.pref_key_language), lang);
                    setLanguageCode();
                    Intent i = new Intent(activity, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops every activity in the task, this one
                    // included, and starts MainActivity alone, so no screen keeps text from the
                    // old locale.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
            }
        });
        ld.show();
        // Set after show, yet it still fires for later cancels, including the one made in the
        // selection callback.
        ld.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onResume();
            }
        });
    }

    /**
     * Builds a Locale from the stored code, makes it the JVM default and pushes it into the
     * resources' configuration. The configuration is copied first so the existing object is not
     * edited in place.
     */
    private void setLanguageCode() {
        resources = getResources();
        Locale myLocale = new Locale(Settings.getStringValue(this, getString(R.string.pref_key_language), Constants.DEFAULT_LANGUAGE));
        Locale.setDefault(myLocale);
        Configuration conf = new Configuration(resources.getConfiguration());
        conf.locale = myLocale;
        resources.updateConfiguration(conf, resources.getDisplayMetrics());
        // Read again after the update, so the label already shows the new language's name before
        // the restart.
        binding.tvlanguage.setText(R.string.language_name);
    }


    /**
     * Attaches one listener per switch, seven in all. Each listener saves the new checked state at
     * once under its switch's key, so nothing is batched or saved on exit.
     */
    void init()
    {
        binding.switchGameSound.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Settings.saveBooleanValue(activity, Constants.GAME_SOUND, isChecked);
            }
        });

        binding.switchConnectField.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Settings.saveBooleanValue(activity, Constants.pref_highlight_connected, isChecked);
            }
        });

        binding.switchInputError.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Settings.saveBooleanValue(activity, Constants.pref_highlightInputError, isChecked);
            }
        });

        binding.switchKeepScreenOn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Settings.saveBooleanValue(activity, Constants.pref_keep_screen_on, isChecked);
            }
        });

        binding.switchNoteDeletion.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Settings.saveBooleanValue(activity, Constants.pref_automatic_note_deletion, isChecked);
            }
        });

        binding.switchSameValues.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Settings.saveBooleanValue(activity, Constants.pref_highlight_vals, isChecked);
            }
        });

        binding.switchTimerDeletion.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Settings.saveBooleanValue(activity, Constants.pref_timer_reset, isChecked);
            }
        });
    }
}
