package com.cytalin.face.prestartdetectorsdk.prestartdetector.datatype;

/**
 * Stand-in for the prestart SDK's image process parameter: a plain holder of the rotation.
 */
public class ImageProcessParameter {
	private int preRotationDegree;

	public ImageProcessParameter(boolean shouldFlip, float cropWidthPercent, float verticalOffsetPercent,
			int preRotationDegree) {
		this.preRotationDegree = preRotationDegree;
	}

	public void setPreRotationDegree(int preRotationDegree) {
		this.preRotationDegree = preRotationDegree;
	}
}
