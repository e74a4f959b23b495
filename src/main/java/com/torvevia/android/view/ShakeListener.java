/*
 * Turns each accelerometer reading into a multiple of gravity and fires the callback above the
 * threshold. Readings too soon after the last shake are ignored. Registration happens in the
 * constructor, so stop() must be called to end it.
 */
package com.torvevia.android.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from construction until stop() and calls OnShakeListener.onShake
 * when the device is shaken hard: the acceleration reaches SHAKE_G times gravity. The readings of
 * one shake that follow within SHAKE_GAP_NS count as the same shake.
 */
public class ShakeListener implements SensorEventListener {
	private static final float SHAKE_G = 2.5f;
	private static final long SHAKE_GAP_NS = 1000000000L;
	private OnShakeListener mOnShakeListener;
	/**
	 * Starting one full gap before zero lets the first strong reading fire at any timestamp.
	 */
	private long mLastShake = -SHAKE_GAP_NS;
	private SensorManager mSensorManager;

	public interface OnShakeListener {
		void onShake();
	}

	public ShakeListener(Context context) {
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Without a sensor service or accelerometer nothing registers, and mSensorManager stays
		// null, so stop() does nothing.
		Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
			mSensorManager = sensorManager;
		}
	}

	public void stop() {
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);
		}
	}

	public void setOnShakeListener(OnShakeListener listener) {
		mOnShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// A device at rest reads about 1. The 2.5 threshold needs about 24.5 m/s² in total.
		double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		// Timestamps are in nanoseconds, so a shake at 5.0 s blocks any new one until 6.0 s.
		if (g < SHAKE_G || event.timestamp - mLastShake < SHAKE_GAP_NS) {
			return;
		}
		mLastShake = event.timestamp;
		if (mOnShakeListener != null) {
			mOnShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
