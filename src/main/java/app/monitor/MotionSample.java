package app.monitor;

/** One reading of the motion monitor: acceleration, rotation rate and gravity, with its time. */
final class MotionSample {
    final long timestamp;
    final float accelX, accelY, accelZ;
    final float gyroX, gyroY, gyroZ;
    final float gravityX, gravityY, gravityZ;
    /** True when customGap (from the sensor's own clock) replaces the gap between uptimes. */
    final boolean hasCustomGap;
    final long customGap;

    MotionSample(long timestamp, float[] accel, float[] gyro, float[] gravity, boolean hasCustomGap, long customGap) {
        this.timestamp = timestamp;
        accelX = accel[0];
        accelY = accel[1];
        accelZ = accel[2];
        gyroX = gyro[0];
        gyroY = gyro[1];
        gyroZ = gyro[2];
        gravityX = gravity[0];
        gravityY = gravity[1];
        gravityZ = gravity[2];
        this.hasCustomGap = hasCustomGap;
        this.customGap = customGap;
    }
}
