package com.example.dpsmeter;

/**
 * Where the HUD sits on screen. The constants run row by row, top to bottom, each row left, centre
 * and right; the position screen cycles them in this order, and Gson stores the constant's name.
 */
public enum Anchor {
    TOP_LEFT      ("Top Left"),
    TOP_CENTER    ("Top Center"),
    TOP_RIGHT     ("Top Right"),
    CENTER_LEFT   ("Center Left"),
    CENTER        ("Center"),
    CENTER_RIGHT  ("Center Right"),
    BOTTOM_LEFT   ("Bottom Left"),
    BOTTOM_CENTER ("Bottom Center"),
    BOTTOM_RIGHT  ("Bottom Right");

    private final String displayName;

    Anchor(String displayName) {
        this.displayName = displayName;
    }

    // Column and row follow from the declaration order: three anchors a row.
    public boolean isCenterH() { return ordinal() % 3 == 1; }
    public boolean isRight()   { return ordinal() % 3 == 2; }
    public boolean isCenterV() { return ordinal() / 3 == 1; }
    public boolean isBottom()  { return ordinal() / 3 == 2; }

    public String getDisplayName() {
        return displayName;
    }
}
