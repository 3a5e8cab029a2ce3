// A small replacement for the GlideToVectorYou library: fetches an SVG image with OkHttp, renders
// it with AndroidSVG and shows it in the ImageView.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GlideToVectorYou {

    private static final OkHttpClient client = new OkHttpClient();

    public static void justLoadImage(Activity activity, Uri uri, ImageView imageView) {
        // A recycled row may be bound again before its last image arrives: only the latest uri is shown.
        imageView.setTag(uri);
        client.newCall(new Request.Builder().url(uri.toString()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                final PictureDrawable drawable;
                try {
                    drawable = new PictureDrawable(
                            SVG.getFromInputStream(response.body().byteStream()).renderToPicture());
                } catch (Exception e) {
                    return;
                } finally {
                    response.close();
                }
                activity.runOnUiThread(() -> {
                    if (uri.equals(imageView.getTag())) {
                        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        imageView.setImageDrawable(drawable);
                    }
                });
            }
        });
    }
}
