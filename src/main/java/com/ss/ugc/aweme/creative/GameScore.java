/*
 * Holds a game flag, a score and a mini-game flag as a small Gson-mapped, Serializable bean. The
 * no-argument constructor passes mask 7 (all three bits), so an instance starts as false, 0 and
 * false.
 */
package com.ss.ugc.aweme.creative;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class GameScore implements Serializable {

	@SerializedName("is_game")
	
	public boolean game;

	@SerializedName("score")
	
	public int score;

	@SerializedName("is_mini_game")
	
	public boolean miniGame;

	public GameScore(boolean game, int score, boolean miniGame) {
		this.game = game;
		this.score = score;
		this.miniGame = miniGame;
	}

	// Every argument whose bit is set in mask is replaced by its default value.
	public GameScore(boolean game, int score, boolean miniGame, int mask, DefaultConstructorMarker marker) {
		// Bits 1, 2 and 4 reset game, score and miniGame to false, 0 and false. Mask 2, for
		// example, keeps both flags and zeroes the score.
		this((mask & 1) != 0 ? false : game,
				(mask & 2) != 0 ? 0 : score,
				(mask & 4) != 0 ? false : miniGame);
	}

	public GameScore() {
		this(false, 0, false, 7, null);
	}

	public final int getScore() {
		return score;
	}

	public final boolean isGame() {
		return game;
	}

	public final boolean isMiniGame() {
		return miniGame;
	}

	public final void setGame(boolean isGame) {
		game = isGame;
	}

	public final void setMiniGame(boolean isMiniGame) {
		miniGame = isMiniGame;
	}

	public final void setScore(int i) {
		score = i;
	}
}
