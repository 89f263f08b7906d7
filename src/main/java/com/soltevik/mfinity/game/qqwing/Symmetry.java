/*
 * Symmetry options for puzzle generation, with lenient parsing from text and a display name.
 */
package com.soltevik.mfinity.game.qqwing;

import java.util.Locale;

/**
 * The symmetry used when generating puzzles.
 */
public enum Symmetry {
	NONE, ROTATE90, ROTATE180, MIRROR, FLIP, RANDOM;

	/**
	 * Case-insensitive; returns null instead of throwing for null or unknown text.
	 */
	public static Symmetry get(String text) {
		if (text == null) {
			return null;
		}
		try {
			return Symmetry.valueOf(text.toUpperCase(Locale.ENGLISH));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * Example: ROTATE180 becomes Rotate180.
	 */
	public String getName() {
		String first = toString().substring(0, 1);
		String rest = toString().substring(1).toLowerCase(Locale.ENGLISH);
		return first + rest;
	}
}
