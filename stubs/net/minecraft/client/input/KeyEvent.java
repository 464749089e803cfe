package net.minecraft.client.input;

/** Stand-in for Minecraft's KeyEvent (the host game is not served here): a key press with its modifier bits. */
public record KeyEvent(int key, int scancode, int modifiers) {

    /** GLFW's shift modifier bit. */
    private static final int SHIFT = 1;

    public boolean hasShiftDown() {
        return (modifiers & SHIFT) != 0;
    }
}
