/*
 * Detects a shake from accelerometer readings. start registers this listener at the fastest rate,
 * and each reading becomes a flag saying whether its magnitude exceeds the threshold. The flag and
 * the reading's timestamp are appended to a sliding window. When about three quarters of the
 * window's samples are flagged across at least a quarter second, the window is emptied and the
 * listener is told. Sample nodes are reused through a free list, so steady readings allocate
 * little.
 */
package app.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    private final Listener listener;

    /**
     * Compared with the acceleration vector's magnitude and squared in isAboveThreshold to 169, so
     * a reading of (10, 8, 3), squared magnitude 173, counts as shaking.
     */
    private int threshold = 13;

    private Sensor sensor;
    private SensorManager sensorManager;
    private final SampleWindow window = new SampleWindow();


    public ShakeDetector(Listener listener) {
        this.listener = listener;
    }

    /**
     * A node sits either in the window's queue or in the pool's free list, never both, and next
     * links it within whichever list holds it.
     */
    static class Sample {
        long timestamp;
        boolean shaking;
        Sample next;
    }

    /**
     * Free list of Sample nodes: obtain pops the head or allocates when the list is empty, and
     * recycle pushes a node back.
     */
    static class Pool {

        private Sample head = null;

        Sample obtain() {
            Sample sample = head;
            if (sample == null) {
                sample = new Sample();
            } else {
                head = sample.next;
            }
            return sample;
        }

        void recycle(Sample sample) {
            sample.next = head;
            head = sample;
        }

    }

    /**
     * Queue ordered oldest to newest, with running totals kept in step on every add and evict, so
     * isShaking never walks the list.
     */
    static class SampleWindow {
        private final Pool pool;

        private Sample oldest;
        private Sample newest;
        private int count;
        private int shakeCount;

        public SampleWindow() {
            this.pool = new Pool();
        }

        void add(long timestamp, boolean shaking) {
            // Event timestamps are nanoseconds, so this drops samples more than half a second
            // older than the incoming one before it is counted.
            evictOlderThan(timestamp - 500000000);

            Sample added = pool.obtain();
            added.timestamp = timestamp;
            added.shaking = shaking;
            added.next = null;
            if (newest != null) {
                newest.next = added;
            }
            newest = added;
            if (oldest == null) {
                oldest = added;
            }

            count++;
            if (shaking) {
                shakeCount++;
            }
        }

        void clear() {
            while (oldest != null) {
                Sample removed = oldest;
                oldest = removed.next;
                pool.recycle(removed);
            }
            newest = null;
            oldest = null;
            count = 0;
            shakeCount = 0;
        }

        /**
         * The window must span at least 250 ms, and the flagged count must reach roughly three
         * quarters of the total: for count 10 the bound is 5 + 2 = 7.
         */
        boolean isShaking() {
            return newest != null //
                    && oldest != null //
                    && newest.timestamp - oldest.timestamp >= 250000000 //
                    && (shakeCount >= (count >> 1) + (count >> 2));
        }

        void evictOlderThan(long oldestKeptTimestamp) {
            // At least four samples always stay, so a slow sensor keeps some history; comparing by
            // subtraction stays correct even if the timestamps wrap.
            while ((count >= 4) //
                    && (oldest != null) //
                    && (oldestKeptTimestamp - oldest.timestamp > 0)) {

                Sample removed = oldest;
                if (removed.shaking) {
                    shakeCount--;
                }
                count--;
                oldest = removed.next;
                if (oldest == null) {
                    newest = null;
                }
                pool.recycle(removed);
            }
        }

    }

    private boolean isAboveThreshold(SensorEvent event) {

        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        double miu = x * x + y * y + z * z;
        return miu > (threshold * threshold);

    }

    /**
     * Returns true at once when already started; otherwise returns false and registers nothing if
     * the device has no accelerometer.
     */
    public boolean start(SensorManager manager) {
        if (sensor != null) {
            return true;
        }

        sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        if (sensor != null) {
            sensorManager = manager;
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
        return sensor != null;
    }

    public void stop() {
        if (sensor != null) {
            sensorManager.unregisterListener(this, sensor);
            sensorManager = null;
            sensor = null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        boolean above = isAboveThreshold(event);
        long timestamp = event.timestamp;

        window.add(timestamp, above);

        // Clearing before notifying stops the samples that caused this shake from firing it again
        // on the next reading.
        if (window.isShaking()) {
            // Clear any windows immediately.
            window.clear();
            listener.onShake();
        }
    }

    public interface Listener {
        void onShake();
    }

}
