/*
 * Plain mutable holder for a score, message, label and position; only the score and message can be
 * read back.
 */
package com.caltetor.client.android.banner;

public final class RatingInfo {
	
	/**
	 * Defaults to 0.0; RatingBanner casts it to int for display.
	 */
	private double score;
	private String message;
	private String label;
	
	public RatingInfo() {}

	public final double getScore() { return score; }
	public final void setScore(double score) { this.score = score; }
	private int position;
	public final void setPosition(int position) { this.position = position; }
	public final void setMessage(String message) { this.message = message; }
	public final String getMessage() { return message; }
	public final void setLabel(String label) { this.label = label; }
}
