package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Text: holds at most as many characters as its first text. */
public class Text extends Entity {
	private final int m_nCharactersMaximum;
	private CharSequence m_Text;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		m_nCharactersMaximum = pText.length();
		m_Text = pText;
	}

	public CharSequence getText() {
		return m_Text;
	}

	public void setText(CharSequence pText) {
		if(pText.length() > m_nCharactersMaximum) {
			// AndEngine's throws OutOfCharactersException here instead.
			throw new IllegalArgumentException("Text holds at most " + m_nCharactersMaximum + " characters: " + pText);
		}
		m_Text = pText;
	}
}
