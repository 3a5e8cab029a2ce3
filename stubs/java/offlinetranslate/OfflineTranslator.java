/*
 * A stand-in for an on-device (offline) translation library: its language models are files this
 * class writes into the app's files folder (download), removes (delete) and lists again from that
 * folder after a restart; a translation needs both models and is worked out word by word with the
 * glossary the translation service stand-in uses (localservers.Glossary).
 */
package offlinetranslate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OfflineTranslator {
    /** Told on the main thread after a model was written or removed. */
    public interface Listener {
        void onModelsChanged();
    }

    private static final Set<String> fetching = new HashSet<>();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private OfflineTranslator() {
    }

    private static File model(Context context, String code) {
        return new File(new File(context.getFilesDir(), "translate_models"), code + ".model");
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private static void changed() {
        for (Listener listener : listeners) {
            listener.onModelsChanged();
        }
    }

    /** Codes whose model file is present. */
    public static List<String> downloadedModels(Context context) {
        List<String> codes = new ArrayList<>();
        File[] files = new File(context.getFilesDir(), "translate_models").listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".model")) {
                    codes.add(file.getName().substring(0, file.getName().length() - 6));
                }
            }
        }
        return codes;
    }

    public static boolean isDownloading(String code) {
        return fetching.contains(code);
    }

    /** Writes the model on a background thread; a second call while it runs does nothing. */
    public static void download(Context context, String code) {
        if (!fetching.add(code)) {
            return;
        }
        File file = model(context, code);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("offline translation model " + code + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                file.delete();
            }
            main.post(() -> {
                fetching.remove(code);
                changed();
            });
        }).start();
    }

    public static void delete(Context context, String code) {
        model(context, code).delete();
        changed();
    }

    /** Translates with both models present; throws IllegalStateException when one is missing. */
    public static String translate(Context context, String from, String to, String text) {
        if (!model(context, from).exists() || !model(context, to).exists()) {
            throw new IllegalStateException("Model not downloaded: " + from + " or " + to);
        }
        return localservers.Glossary.translate(from, to, text);
    }
}
