/*
 * Declares only four of AndEngine's IEntity methods.
 */
package org.andengine.entity;

/** Stand-in for AndEngine's IEntity. */
public interface IEntity {
	void setPosition(float pX, float pY);

	void setScale(float pScale);

	float getRotation();

	void setRotation(float pRotation);
}
