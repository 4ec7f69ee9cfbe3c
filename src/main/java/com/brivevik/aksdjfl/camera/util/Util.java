/*
 * Reads a text asset through the application context as UTF-8 and returns it as one string.
 */
package com.brivevik.aksdjfl.camera.util;

import com.brivevik.aksdjfl.camera.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Util {
    public static String getJson(String assetName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(App.getContext().getAssets().open(assetName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, so lines are joined with nothing between them.
                // On an IOException, the text read so far, possibly empty, is returned.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
