/*
 * An abstract builder over an array type with a movable position; advance$default moves it forward
 * by one using the abstract getter and setter.
 */
package app.serial;

public abstract class ArrayBuilder<Array> {
    public abstract int getPosition();

    public abstract void setPosition(int i);

    public abstract Array getBuffer();

    public static void advance$default(ArrayBuilder arrayBuilder) {
        arrayBuilder.setPosition(arrayBuilder.getPosition() + 1);
    }
}
