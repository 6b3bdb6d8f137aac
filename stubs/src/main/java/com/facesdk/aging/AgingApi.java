// Stand-in for the face SDK's ageing model (an image model that no registry serves): computes the
// photo at a given age from its pixels. Older ages fade the colours towards a grey-brown tone and
// add fine dark lines; younger ages smooth and brighten the photo, more for a lower age.
package com.facesdk.aging;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class AgingApi {
    private AgingApi() {
    }

    public static Bitmap transform(Bitmap photo, int age) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        int[] in = new int[w * h];
        photo.getPixels(in, 0, w, 0, 0, w, h);
        int[] out = new int[in.length];
        if (age >= 40) {
            float fade = Math.min(1f, (age - 30) / 50f);
            int spacing = Math.max(3, 12 - age / 10);
            for (int i = 0; i < in.length; i++) {
                int c = in[i];
                float grey = (Color.red(c) * 0.3f + Color.green(c) * 0.59f + Color.blue(c) * 0.11f);
                float line = (i / w) % spacing == 0 ? 0.8f : 1f;
                out[i] = Color.argb(Color.alpha(c),
                        clamp((Color.red(c) * (1 - fade) + (grey + 20) * fade) * line),
                        clamp((Color.green(c) * (1 - fade) + (grey + 5) * fade) * line),
                        clamp((Color.blue(c) * (1 - fade) + (grey - 15) * fade) * line));
            }
        } else {
            int radius = Math.max(1, (30 - age) / 8);
            float lift = (30 - age) * 1.5f;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int r = 0, g = 0, b = 0, n = 0;
                    for (int dy = -radius; dy <= radius; dy++) {
                        for (int dx = -radius; dx <= radius; dx++) {
                            int yy = Math.min(h - 1, Math.max(0, y + dy));
                            int xx = Math.min(w - 1, Math.max(0, x + dx));
                            int c = in[yy * w + xx];
                            r += Color.red(c);
                            g += Color.green(c);
                            b += Color.blue(c);
                            n++;
                        }
                    }
                    out[y * w + x] = Color.argb(Color.alpha(in[y * w + x]), clamp(r / (float) n + lift), clamp(g / (float) n + lift), clamp(b / (float) n + lift));
                }
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
