// A small replacement for com.google.android.gms.vision.text.TextBlock: one block (paragraph) of
// recognised text, as TextRecognizer finds it.
package com.google.android.gms.vision.text;

public class TextBlock {
    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
