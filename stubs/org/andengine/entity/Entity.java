/*
 * Unlike AndEngine's Entity, reset leaves modifiers and children alone here, whereas AndEngine
 * resets them too.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/** Stand-in for AndEngine's Entity: a tree of children placed by their centre. Nothing is drawn. */
public class Entity implements IEntity {
	protected float m_fX;
	protected float m_fY;
	protected float m_fWidth;
	protected float m_fHeight;
	private float m_fScale = 1;
	private float m_fRotation;
	private boolean m_bVisible = true;
	private boolean m_bIgnoreUpdate;
	private int m_nZIndex;
	private Entity m_Parent;
	private final ArrayList<Entity> m_Children = new ArrayList<>();
	private final ArrayList<IEntityModifier> m_EntityModifiers = new ArrayList<>();
	private final ArrayList<IUpdateHandler> m_UpdateHandlers = new ArrayList<>();

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		m_fX = pX;
		m_fY = pY;
		m_fWidth = pWidth;
		m_fHeight = pHeight;
	}

	public void onUpdate(float pSecondsElapsed) {
		if(!m_bIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	// Lists are walked by index, so what is attached meanwhile is safe.
	protected void onManagedUpdate(float pSecondsElapsed) {
		for(int i = 0; i < m_EntityModifiers.size(); i++) {
			IEntityModifier modifier = m_EntityModifiers.get(i);
			modifier.onUpdate(pSecondsElapsed, this);
			// A modifier that cleared the list has removed itself already.
			if(modifier.isFinished() && m_EntityModifiers.remove(modifier)) {
				i--;
			}
		}
		for(int i = 0; i < m_UpdateHandlers.size(); i++) {
			m_UpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		for(int i = 0; i < m_Children.size(); i++) {
			m_Children.get(i).onUpdate(pSecondsElapsed);
		}
	}

	public void reset() {
		m_fScale = 1;
		m_fRotation = 0;
		m_bVisible = true;
		m_bIgnoreUpdate = false;
	}

	public void dispose() {
		// No GL buffers to free
	}

	public float getX() {
		return m_fX;
	}

	public float getY() {
		return m_fY;
	}

	@Override
	public void setPosition(float pX, float pY) {
		m_fX = pX;
		m_fY = pY;
	}

	public float getWidth() {
		return m_fWidth;
	}

	public float getHeight() {
		return m_fHeight;
	}

	@Override
	public void setScale(float pScale) {
		m_fScale = pScale;
	}

	@Override
	public float getRotation() {
		return m_fRotation;
	}

	@Override
	public void setRotation(float pRotation) {
		m_fRotation = pRotation;
	}

	public boolean isVisible() {
		return m_bVisible;
	}

	public void setVisible(boolean pVisible) {
		m_bVisible = pVisible;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		m_bIgnoreUpdate = pIgnoreUpdate;
	}

	public void setZIndex(int pZIndex) {
		m_nZIndex = pZIndex;
	}

	/**
	 * A child that still has a parent is taken over silently, staying in its old parent's list;
	 * AndEngine throws an IllegalStateException instead.
	 */
	public void attachChild(Entity pEntity) {
		pEntity.m_Parent = this;
		m_Children.add(pEntity);
	}

	public void detachSelf() {
		if(m_Parent != null) {
			m_Parent.m_Children.remove(this);
			m_Parent = null;
		}
	}

	// A stable sort, so children of one z index keep their order.
	public void sortChildren() {
		Collections.sort(m_Children, (pA, pB) -> Integer.compare(pA.m_nZIndex, pB.m_nZIndex));
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		m_EntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		m_EntityModifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		m_UpdateHandlers.add(pUpdateHandler);
	}
}
