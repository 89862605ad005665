/*
 * Checks GameState parsing directly, without Robolectric. Each test builds a state from BOTH,
 * which has both sections, and then feeds it a second report to see which fields and flags
 * survive.
 */
package com.ralnerel.gamesync.hockey.sharks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameStateTest {

	/**
	 * Here sharks are the visitors: the home score is 1, the visitor score is 2, and the game is
	 * Final.
	 */
	private static final String BOTH = "{\"next_game\": {\"utc\": 5, \"home\": \"sharks\", \"visitor\": \"kings\"},"
			+ " \"score_board\": {\"home\": \"ducks\", \"visitor\": \"sharks\", \"home_score\": \"1\", \"visitor_score\": \"2\", \"game_state\": \"Final\"}}";

	@Test
	public void missingSectionResetsItsFields() {
		GameState state = new GameState(BOTH);
		// The report has no score_board section and no visitor in next_game, so those fields fall
		// back to empty strings and 0.
		state.updateGameState("{\"next_game\": {\"utc\": 7, \"home\": \"blues\"}}");

		assertTrue(state.isNext());
		assertFalse(state.isCurrent());
		assertEquals(7, state.getNextGameTime());
		assertEquals("", state.getNextVisitorTeam());
		assertEquals("", state.getCurrentHomeTeam());
		assertEquals("", state.getCurrentVisitorScore());
		assertEquals(0, state.getCurrentGameTime());
	}

	@Test
	public void reportThatIsNotJsonKeepsTheFields() {
		GameState state = new GameState(BOTH);
		// Truncated JSON: neither section flag is set, yet the earlier values remain readable.
		state.updateGameState("{\"next_game\": {\"utc\": 9, ");

		assertFalse(state.isNext() || state.isCurrent());
		assertEquals("kings", state.getNextVisitorTeam());
		assertEquals("2", state.getCurrentVisitorScore());
		assertEquals("Final", state.getCurrentGameState());
	}

	@Test
	public void scoreFlagsDescribeOnlyTheLastReport() {
		GameState state = new GameState(BOTH);
		// Only the visitor score changes (2 to 3), so only isVisitorScore turns true.
		state.updateGameState(BOTH.replace("\"visitor_score\": \"2\"", "\"visitor_score\": \"3\""));
		assertTrue(state.isVisitorScore());
		assertFalse(state.isHomeScore());

		// Repeating the report changes no score, so the flag is cleared again.
		state.updateGameState(BOTH);
		assertFalse(state.isVisitorScore());
	}
}
