package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's text field: each change of its text runs the listener. */
public class class_342 extends class_339 {

    private String           text      = "";
    private int              maxLength = 32;
    private Consumer<String> listener;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        changed();
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    // A backspace takes the last character; another key is added while there is room.
    void type(String keys) {
        for (char c : keys.toCharArray()) {
            if (c == '\b' && !text.isEmpty()) text = text.substring(0, text.length() - 1);
            else if (c != '\b' && text.length() < maxLength) text += c;
            else continue;
            changed();
        }
    }

    private void changed() {
        if (listener != null) listener.accept(text);
    }

    @Override
    String shownText() {
        return text;
    }

    @Override
    void onClick(double mx) {
    }
}
