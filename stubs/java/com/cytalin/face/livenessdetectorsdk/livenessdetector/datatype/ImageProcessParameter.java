/*
 * Holds flip, crop width, vertical offset and rotation; only the rotation can change after
 * construction.
 */
package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

/**
 * Stand-in for the liveness SDK's image process parameter: a plain holder.
 */
public class ImageProcessParameter {
	private boolean shouldFlip;
	private float cropWidthPercent;
	private float verticalOffsetPercent;
	private int preRotationDegree;

	public ImageProcessParameter(boolean shouldFlip, float cropWidthPercent, float verticalOffsetPercent,
			int preRotationDegree) {
		this.shouldFlip = shouldFlip;
		this.cropWidthPercent = cropWidthPercent;
		this.verticalOffsetPercent = verticalOffsetPercent;
		this.preRotationDegree = preRotationDegree;
	}

	public boolean isShouldFlip() {
		return shouldFlip;
	}

	public float getCropWidthPercent() {
		return cropWidthPercent;
	}

	public float getVerticalOffsetPercent() {
		return verticalOffsetPercent;
	}

	public int getPreRotationDegree() {
		return preRotationDegree;
	}

	public void setPreRotationDegree(int preRotationDegree) {
		this.preRotationDegree = preRotationDegree;
	}
}
