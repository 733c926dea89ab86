// Stand-in for the maker's game framework: listens to the device's accelerometer.
package com.make.framework.input;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Registers at game rate when built or resumed and keeps the latest x and y; both stay zero
 * without an accelerometer.
 */
public class AccelerometerHandler implements SensorEventListener {
    private final SensorManager manager;
    private float x, y;

    public AccelerometerHandler(Context context) {
        manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        resume();
    }

    public void onSensorChanged(SensorEvent event) {
        x = event.values[0];
        y = event.values[1];
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public void resume() {
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void disposal() {
        manager.unregisterListener(this);
    }
}
