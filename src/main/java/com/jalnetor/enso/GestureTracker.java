/*
 * Records libgdx gesture callbacks into fields that a polling caller reads each frame. pan adds up
 * drag distance per axis, restarting an axis when the drag reverses, and flags a direction change
 * whenever the sign of totalDy/totalDx flips. panStop saves the vertical total and clears the
 * totals. fling sorts the release velocity into one of four directions and uses that saved
 * vertical total to set upflung, so it depends on panStop having run first for the same drag. tap,
 * touchDown and panStop raise one-shot flags that the consume methods read and clear.
 */
package com.jalnetor.enso;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;

public class GestureTracker implements GestureListener{

	public enum FlingDirection{ 
		nofling,
		leftfling,
		rightfling,
		upfling,
		downfling
	}
	//2 finger input	
	public void pinchStop() {
	}
	
	private int pointer;
	
	/**
	 * Both fling thresholds go through their setters so they are scaled by screen width, which
	 * means Gdx.graphics must already exist when this object is built.
	 */
	public GestureTracker() {
		setMinFlingSpeed(20f);
		setFlingDistance(80f);
	}
	
	/**
	 * @param minFlingSpeed the minFlingSpeed to set
	 */
	public void setMinFlingSpeed(float minFlingSpeed) {
		// Scaled by Gdx.graphics.getWidth() / 1280. With 640, a speed of 20 becomes 10.
		this.minFlingSpeed = (float) Gdx.graphics.getWidth()/1280f * minFlingSpeed;
	}

	
	/**
	 * @param flung the flung to set
	 */
	public void setFlung(boolean flung) {
		this.flung = flung;
	}

	float minFlingSpeed = 20f;
	float flingDistance = 80f;
	boolean upflung = false;
	float dyAtTouchDown = 0;
	float lastDx = 0f;
	private boolean touchUpPending = false;
	private boolean flung = false;
	private FlingDirection flingDirection = FlingDirection.nofling;
	@Override
	public boolean longPress(float initialDistance, float distance) {
		return false;
	}

	float totalDx = 0f;
	float totalDy = 0f;
	float slope = 0f;
	
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		Vector2 temp = new Vector2(0f, 0f);
		float oldSlope = slope;
		// An axis total restarts at zero when the new delta points against it, and that delta is
		// dropped: with totalDx 30 and deltaX -5, totalDx becomes 0, not 25.
		if (totalDx > 0f && deltaX < 0f) {
			totalDx = 0f;
		} else if (totalDx < 0f && deltaX > 0f) {
			totalDx = 0f;
		} else {
			totalDx += deltaX;
			// slope is recomputed only while totalDx is nonzero, so a purely vertical drag keeps
			// the previous slope.
			if (totalDx != 0f) {
				slope = totalDy / totalDx;
			}
		}
		if (totalDy > 0f && deltaY < 0f) {
			totalDy = 0f;
		} else if (totalDy < 0f && deltaY > 0f) {
			totalDy = 0f;
		} else {
			totalDy += deltaY;
			if (totalDx != 0f) {
				slope = totalDy / totalDx;
			}
		}
		// A sign flip of slope, including to or from zero, sets directionFrames to 2, so
		// isDirectionChanged reports true for this call and the next pan call as well.
		if (Math.signum(slope)  != Math.signum(oldSlope)) {
			directionChanged = true;
			directionFrames = 2;
		} else {
			directionChanged = false;
			if (directionFrames > 0) {
				directionFrames--;
			}
		}
		
		temp.set(totalDx, totalDy);	 
		temp.limit(1f);	
		float touchSlope = temp.y / temp.x;
		return false;
	}
	@Override 
	public boolean fling(float velocityX, float velocityY, int button) {
		flung = true;
		// Ties between the two speeds go to the vertical branch. Positive velocityY counts as
		// down, so vx 100 with vy -100 gives upfling.
		if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (velocityX > 0) {
                flingDirection = FlingDirection.rightfling;
            } else {
                flingDirection = FlingDirection.leftfling;
            }
        } else if (velocityY > 0) {
            
        	flingDirection = FlingDirection.downfling;
        	
        } else {
        	flingDirection = FlingDirection.upfling;
           
        }
		// upflung needs an upward fling and a dyAtTouchDown below -flingDistance. dyAtTouchDown is
		// the totalDy that panStop() saves just before clearing the totals.
		if (flingDirection == FlingDirection.upfling &&
				dyAtTouchDown < (-1f * getFlingDistance())) {
			upflung = true;
		} else {
			upflung = false;
		}
		return false;
		
	}
	boolean touchDownPending = false;
	float touchStartX = 0f;
	float touchStartY = 0f;
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		this.pointer = pointer;
		
		// touchDown raises touchDragged, so consumeTouchDragged reports true after a plain press,
		// even before any pan call.
		touchDragged = true;
		this.touchX = x;
		this.touchY = y;
		return false;
	}
	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	/**
	 * @return the minFlingSpeed
	 */
	public float getMinFlingSpeed() {
		return minFlingSpeed;
	}

	/**
	 * @param flingDistance the flingDistance to set
	 */
	public void setFlingDistance(float flingDistance) {
		// Uses the same width scaling as the speed: on a 1920-pixel-wide screen, 80 becomes 120.
		this.flingDistance = (float) Gdx.graphics.getWidth()/1280f * flingDistance;
	}
	@Override
	public boolean zoom(float x, float y) {
		return false;
	}
	
	@Override
	public boolean tap(float x, float y, int count, int button) {
		// tap marks a pending touch-up and clears the fling direction, but leaves flung and
		// upflung as they were.
		touchUpPending = true;
		flingDirection = FlingDirection.nofling;
		return false;
	}

	/**
	 * @return the flingDistance
	 */
	public float getFlingDistance() {
		return flingDistance;
	}

	/**
	 * @param totalDx the totalDx to set
	 */
	public void setTotalDx(float totalDx) {
		this.totalDx = totalDx;
	}
	
	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		dyAtTouchDown = totalDy;
		totalDx = 0f;
		totalDy = 0f;
		// Clearing slope to 0 means that the next drag's first pan giving a nonzero slope counts
		// as a direction change.
		slope = 0f;
		touchStartX = x;
		touchStartY = y;
		// The end of a drag is reported through consumeTouchDown, and its end point is kept in
		// touchStartX and touchStartY.
		touchDownPending = true;
		return false;
	}

	/**
	 * @param totalDy the totalDy to set
	 */
	public void setTotalDy(float totalDy) {
		this.totalDy = totalDy;
	}

	/**
	 * @return the upflung
	 */
	public boolean isUpflung() {
		return upflung;
	}
	public boolean hasFlung() {
		return flung;
	}
	/**
	 * Each consume method returns its flag and clears it, so every event is reported to one poll
	 * only.
	 */
	public boolean consumeTouchUp() {
		boolean result = touchUpPending;
		touchUpPending = false;
		return result;
	}
	public int getPointer() {
		return pointer;
	}
	public FlingDirection getFlingDirection() {
		return flingDirection;
	}
	
	boolean touchDragged = false;
	float touchX = 0f;
	float touchY = 0f;
	boolean directionChanged = false;
	int directionFrames = 0;
	public boolean isDirectionChanged() {
		// While directionFrames is still counting down after a flip, this returns true whatever
		// directionChanged holds.
		if (directionFrames == 0) {
			return directionChanged; 
		}
		return true;
	}
	public boolean consumeTouchDragged() {
		boolean dragged = touchDragged;
		touchDragged = false;
		return dragged;
	}
	public boolean isTouchDragged() {
		return touchDragged;
	}
	public boolean consumeTouchDown() {
		boolean dragged = touchDownPending;
		touchDownPending = false;
		return dragged;
	}

	public float getTotalDx() {
		return totalDx;
	}
	public float getSlope() {
		return slope;
	}
	public float getTotalDy() {
		return totalDy;
	}

}
