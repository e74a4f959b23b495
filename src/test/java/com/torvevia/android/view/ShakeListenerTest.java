package com.torvevia.android.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakeListenerTest {
	private static final long MS = 1000000L;

	@Test
	public void aStrongShakeCallsOnShakeOnceAndALightOneNever() {
		Context context = RuntimeEnvironment.getApplication();
		ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		final int[] shakes = { 0 };
		// As WaveActivity does: nothing but the constructor starts the listening.
		new ShakeListener(context).setOnShakeListener(new ShakeListener.OnShakeListener() {
			@Override
			public void onShake() {
				shakes[0]++;
			}
		});

		// The device tilted and jiggled by hand: about 1 g.
		send(sensors, accelerometer, 0, 3f, 1f, 9.5f);
		send(sensors, accelerometer, 50, -4f, 2f, 9f);
		assertEquals(0, shakes[0]);

		// One hard shake gives several strong readings in a row.
		send(sensors, accelerometer, 1000, 28f, 4f, 9f);
		send(sensors, accelerometer, 1050, -30f, -3f, 10f);
		send(sensors, accelerometer, 1100, 26f, 2f, 9f);
		assertEquals(1, shakes[0]);
	}

	private static void send(ShadowSensorManager sensors, Sensor sensor, long ms, float x, float y, float z) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
				.setValues(new float[] { x, y, z }).setTimestamp(ms * MS).build());
	}
}
