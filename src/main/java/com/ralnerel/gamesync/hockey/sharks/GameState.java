/*
 * Turns a JSON status report into flat fields for the next game and the current scoreboard, which
 * package classes read and change through getters and setters. Both constructors start from blank
 * strings, zero times and false flags. updateGameState clears the four flags before each reparse,
 * so the flags describe only the latest report, while the score strings carry over from the
 * previous report for comparison. A section that is present sets its flag and copies its keys,
 * with missing keys becoming "" or 0; a section that is absent blanks its group of fields. A JSON
 * parse error is only printed and keeps whatever fields were already written.
 */
package com.ralnerel.gamesync.hockey.sharks;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GameState {

	/**
	 * Next game time taken from the report's utc value, or 0 when it is absent.
	 */
	private long nextGameTime;
	private String nextHomeTeam;
	private String nextVisitorTeam;
	private String nextMessage;
	
	private String currentHomeTeam;
	private String currentVisitorTeam;
	private String currentHomeScore;
	private String currentVisitorScore;
	private String currentGameState;
	private String currentPeriod;
	private String currentTimeLeft;
	private long currentGameTime;

	/**
	 * current and next record whether the last report held a score_board or a next_game section;
	 * homeScore and visitorScore record a score rise between the previous report and this one.
	 */
	private boolean current;
	private boolean next;
	private boolean homeScore;
	private boolean visitorScore;
	
	public GameState() {
		super();
		
		nextGameTime = 0l;
		nextHomeTeam = "";
		nextVisitorTeam = "";
		nextMessage = "";
		
		currentHomeTeam = "";
		currentVisitorTeam = "";
		currentHomeScore = "";
		currentVisitorScore = "";
		currentGameState = "";
		currentPeriod = "";
		currentTimeLeft = "";
		currentGameTime = 0l;

		current = false;
		next = false;
		homeScore = false;
		visitorScore = false;
	}
	
	/**
	 * Parses the first report over the blank defaults, so no score change can be flagged yet.
	 */
	public GameState(String report) {
		this();
		
		parseJSON(report);
	}
	
	public void updateGameState(String report) {
		
		// The flags are cleared first because parseJSON only ever sets them to true; without this,
		// a goal flag from an earlier report would stay set.
		current = false;
		next = false;
		homeScore = false;
		visitorScore = false;
		
		parseJSON(report);
	}
	
	private void parseJSON(String json) {	

		try {
			// The report as a whole must be a JSON object; each of its top-level keys is optional.
			JSONObject jsonData = (JSONObject) new JSONTokener(json).nextValue();

			JSONObject subObject;
	
			if (jsonData.has("next_game")) {
				subObject = jsonData.getJSONObject("next_game");
				nextGameTime = (subObject.has("utc")) ? subObject.getLong("utc") : 0l;
				nextHomeTeam = (subObject.has("home")) ? subObject.getString("home") : "";
				nextVisitorTeam = (subObject.has("visitor")) ? subObject.getString("visitor") : ""; 
				nextMessage = (subObject.has("message")) ? subObject.getString("message") : ""; 
				next = true;
			} else {
				// With no next_game section these fields are blanked and next stays false.
				nextGameTime = 0l;
				nextHomeTeam = "";
				nextVisitorTeam = "";
				nextMessage = "";
			}
			
			if (jsonData.has("score_board")) {
				current = true;
				subObject = jsonData.getJSONObject("score_board");
				
				currentHomeTeam = (subObject.has("home")) ? subObject.getString("home") : "";
				currentVisitorTeam = (subObject.has("visitor")) ? subObject.getString("visitor") : "";
				// A goal is flagged only when a previous score exists and the new score string
				// sorts after it, for example "2" then "3". The first report has an empty previous
				// score and flags nothing. The check must run before the assignment below, which
				// overwrites the value it compares against.
				if (!("".equals(currentHomeScore)) && subObject.has("home_score") && (currentHomeScore.compareTo(subObject.getString("home_score")) < 0)) {
					homeScore = true;
				}
				currentHomeScore = (subObject.has("home_score")) ? subObject.getString("home_score") : "";
				// Same rule for the visitor, checked before the stored score is replaced.
				if (!("".equals(currentVisitorScore)) && subObject.has("visitor_score") && (currentVisitorScore.compareTo(subObject.getString("visitor_score")) < 0)) {
					visitorScore = true;
				}
				currentVisitorScore = (subObject.has("visitor_score")) ? subObject.getString("visitor_score") : "";
				currentPeriod = (subObject.has("period")) ? subObject.getString("period") : "";
				currentTimeLeft = (subObject.has("period_time")) ? subObject.getString("period_time") : "";
				currentGameState = (subObject.has("game_state")) ? subObject.getString("game_state") : "";
				currentGameTime = (subObject.has("utc")) ? subObject.getLong("utc") : 0l;
			} else {
				// With no score_board section the current game is blanked and current stays false.
				currentHomeTeam = "";
				currentVisitorTeam = "";
				currentHomeScore = "";
				currentVisitorScore = "";
				currentPeriod = "";
				currentTimeLeft = "";
				currentGameState = "";
				currentGameTime = 0l;
			}
			
		} catch (JSONException e) {
			// The error is only printed, so callers get no sign that the report was rejected.
			e.printStackTrace();
		}

		
	}
	
	/**
	 * The accessors are package-private, so only classes in this package can read or change the
	 * state.
	 */
	long getNextGameTime() {
		return nextGameTime;
	}

	void setNextGameTime(long nextGameTime) {
		this.nextGameTime = nextGameTime;
	}

	String getNextHomeTeam() {
		return nextHomeTeam;
	}

	void setNextHomeTeam(String nextHomeTeam) {
		this.nextHomeTeam = nextHomeTeam;
	}

	String getNextVisitorTeam() {
		return nextVisitorTeam;
	}

	void setNextVisitorTeam(String nextVisitorTeam) {
		this.nextVisitorTeam = nextVisitorTeam;
	}

	String getNextMessage() {
		return nextMessage;
	}

	void setNextMessage(String nextMessage) {
		this.nextMessage = nextMessage;
	}

	String getCurrentHomeTeam() {
		return currentHomeTeam;
	}

	void setCurrentHomeTeam(String currentHomeTeam) {
		this.currentHomeTeam = currentHomeTeam;
	}

	String getCurrentVisitorTeam() {
		return currentVisitorTeam;
	}

	void setCurrentVisitorTeam(String currentVisitorTeam) {
		this.currentVisitorTeam = currentVisitorTeam;
	}

	String getCurrentHomeScore() {
		return currentHomeScore;
	}

	void setCurrentHomeScore(String currentHomeScore) {
		this.currentHomeScore = currentHomeScore;
	}

	String getCurrentVisitorScore() {
		return currentVisitorScore;
	}

	void setCurrentVisitorScore(String currentVisitorScore) {
		this.currentVisitorScore = currentVisitorScore;
	}

	String getCurrentGameState() {
		return currentGameState;
	}

	void setCurrentGameState(String currentGameState) {
		this.currentGameState = currentGameState;
	}

	String getCurrentPeriod() {
		return currentPeriod;
	}

	void setCurrentPeriod(String currentPeriod) {
		this.currentPeriod = currentPeriod;
	}

	String getCurrentTimeLeft() {
		return currentTimeLeft;
	}

	void setCurrentTimeLeft(String currentTimeLeft) {
		this.currentTimeLeft = currentTimeLeft;
	}

	long getCurrentGameTime() {
		return currentGameTime;
	}

	void setCurrentGameTime(long currentGameTime) {
		this.currentGameTime = currentGameTime;
	}

	boolean isCurrent() {
		return current;
	}

	void setCurrent(boolean current) {
		this.current = current;
	}

	boolean isNext() {
		return next;
	}

	void setNext(boolean next) {
		this.next = next;
	}

	boolean isHomeScore() {
		return homeScore;
	}

	void setHomeScore(boolean homeScore) {
		this.homeScore = homeScore;
	}

	boolean isVisitorScore() {
		return visitorScore;
	}

	void setVisitorScore(boolean visitorScore) {
		this.visitorScore = visitorScore;
	}

}
