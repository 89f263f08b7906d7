package com.soltevik.mfinity.game.qqwing;

/**
 * What we should do with this QQWing instance.
 */
public enum Action {

	/**
	 * Each instance runs one mode; NONE means neither generate nor solve.
	 */
	NONE, GENERATE, SOLVE
}
