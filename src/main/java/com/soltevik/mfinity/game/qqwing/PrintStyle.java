package com.soltevik.mfinity.game.qqwing;

/**
 * The style of how to print out the current puzzle.
 */
public enum PrintStyle {
	/**
	 * Exactly one layout applies per printout, from one line to comma-separated values.
	 */
	ONE_LINE,
	COMPACT,
	READABLE,
	CSV
}
