/*
 * Holds shared string keys and two integer hint counts as static fields, grouped by the existing
 * comments into intent extras, preference names, account fields and achievement identifiers.
 */
package com.soltevik.mfinity.utils;

public class Constants {

	public static final String gameController = "gameController";
	public static final String savesChanged = "savesChanged";

	// Intent extras
	public static final String loadLevel = "loadLevel";
	public static final String loadLevelID = "loadLevelID";

	public static final String gameSolved = "gameSolved";
	/**
	 * An integer count of 5, unlike the string keys around it.
	 */
	public static final int ADDITIONALHINTS=5;
	public static final String lastGameID = "lastGameID";
	public static final String gameType = "gameType";
	public static final String gameDifficulty = "gameDifficulty";

	// Preference names
	public static final String lastChosenDifficulty = "lastChosenDifficulty";
	public static final String lastChosenGameType = "lastChosenGameType";

	/**
	 * Each value here spells the same as its field name, so renaming a field leaves the key
	 * unchanged, while editing the string changes the key that is read and written.
	 */
	public static final String pref_automatic_note_deletion = "pref_automatic_note_deletion";
	public static final String pref_highlightInputError = "pref_highlightInputError";
	public static final String pref_keep_screen_on = "pref_keep_screen_on";
	public static final String pref_symbols = "pref_symbols";
	public static final String pref_highlight_vals = "pref_highlight_vals";
	public static final String pref_highlight_notes = "pref_highlight_notes";
    public static final String pref_highlight_connected = "pref_highlight_connected";
    public static final String pref_timer_reset = "pref_timer_reset";

	/**
	 * Account
	 */
	public static String previousGame="previous_game";
	/**
	 * These fields, like previousGame above, are not final, so any code may reassign them at
	 * runtime and every later read sees the new value.
	 */
	public static String completegameinrow="complete_game_in_row";
	public static String noteused="note_used";
	public static String beatownscore="beat_your_own_score";
	public static final String best_time="best_time";

	/**
	 * Achivements strings
	 */
	public static final String GoodStart="good_start";
	public static final String HelpingHand="helping_hand";
	public static final String OkayMakeMeThink="okay_make_me_think";
	public static final String Perfection="perfection";
	public static final String PfffPencils="pfff_pencils";
	public static final String DontMakeMeThink="dont_make_me_think";
	public static final String CallMeMaster="call_me_master";
	public static final String NearToSpeedMaster="near_to_speed_master";
	public static final String SpeedDemon="speed_demon";
	public static final String MasterOfMaster="master_of_master";
	/**
	 * An integer count of 10, separate from ADDITIONALHINTS.
	 */
	public static final int DefaultHints=10;
	/**
	 * "en" is the ISO 639-1 code for English.
	 */
	public static final String DEFAULT_LANGUAGE="en";
	public static final String HINTCOUNT="hint_count";
	public static final String GAME_SOUND="game_sound";

}
