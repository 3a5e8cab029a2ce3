// A small replacement for com.google.android.gms.vision.text.TextRecognizer (play-services-vision
// needs Google Play services on a device): it hands the frame's bitmap on to the `tesseract` command
// (Debian packages tesseract-ocr, tesseract-ocr-eng) and returns its text split into blocks at blank
// lines. Not operational when tesseract is not on the PATH.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {

    private TextRecognizer() {
    }

    public boolean isOperational() {
        String path = System.getenv("PATH");
        if (path == null) return false;
        for (String dir : path.split(File.pathSeparator)) {
            if (new File(dir, "tesseract").canExecute()) return true;
        }
        return false;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File png = null;
        try {
            png = File.createTempFile("frame", ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            String text;
            try (InputStream in = tesseract.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            tesseract.waitFor();
            for (String block : text.split("\\n\\s*\\n")) {
                if (!block.trim().isEmpty()) blocks.append(blocks.size(), new TextBlock(block.trim()));
            }
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            if (png != null) png.delete();
        }
        return blocks;
    }

    /** Nothing to release: each detect runs its own tesseract process to the end. */
    public void release() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
