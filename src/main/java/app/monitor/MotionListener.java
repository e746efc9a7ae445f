package app.monitor;

/** Receives the motion monitor's notices (buffer filled, no sensors). */
public interface MotionListener {
}
