/*
 * Stand-in for ParallaxImageView (com.nvanbenschoten.motion:library), which is not served: an
 * ImageView that, while its sensor listener is registered, shifts its image with the device's tilt
 * (rotation-vector sensor), measured from the first reading. It is drawn slightly enlarged so the
 * shift never uncovers its edges.
 */
package com.nvanbenschoten.motion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ParallaxImageView extends ImageView implements SensorEventListener {

    private static final float SCALE = 1.1f;
    private static final float MAX_TILT_RADIANS = (float) Math.toRadians(30);

    private SensorManager sensorManager;
    private float[] baseline;
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];

    public ParallaxImageView(Context context) {
        super(context);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts following the device's tilt; does nothing on a device without a rotation-vector sensor.
     */
    public void registerSensorManager() {
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor == null) {
            return;
        }
        sensorManager = manager;
        baseline = null;
        setScaleX(SCALE);
        setScaleY(SCALE);
        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Stops following the tilt and puts the image back in place.
     */
    public void unregisterSensorManager() {
        if (sensorManager == null) {
            return;
        }
        sensorManager.unregisterListener(this);
        sensorManager = null;
        setTranslationX(0);
        setTranslationY(0);
        setScaleX(1);
        setScaleY(1);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, orientation);
        float pitch = orientation[1];
        float roll = orientation[2];
        if (baseline == null) {
            baseline = new float[]{pitch, roll};
        }
        float rangeX = getWidth() * (SCALE - 1) / 2;
        float rangeY = getHeight() * (SCALE - 1) / 2;
        setTranslationX(clamp((roll - baseline[1]) / MAX_TILT_RADIANS) * rangeX);
        setTranslationY(clamp((pitch - baseline[0]) / MAX_TILT_RADIANS) * rangeY);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }
}
