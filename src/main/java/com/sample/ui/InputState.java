/*
 * Holds an edit field's starting text, its latest edited text and whether the text differs.
 */
package com.sample.ui;

public class InputState {
	public boolean modified = false;
	public String initialText;
	public String editedText;

	public InputState() {
	}
}
