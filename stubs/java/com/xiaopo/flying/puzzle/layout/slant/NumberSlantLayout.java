// Stand-in for the Puzzle library (com.xiaopo.flying.puzzle): slanted layouts for 2 to 4 pieces, chosen by theme.
package com.xiaopo.flying.puzzle.layout.slant;

import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;

public class NumberSlantLayout extends SlantPuzzleLayout {
    private static final float[][][] EXTRA = {
            {{0, 0, 1, 0, 1, .55f, 0, .45f}, {0, .45f, .55f, .505f, .45f, 1, 0, 1}, {.55f, .505f, 1, .55f, 1, 1, .45f, 1}},
            {{0, 0, .55f, 0, .45f, 1, 0, 1}, {.55f, 0, 1, 0, 1, .45f, .495f, .55f}, {.495f, .55f, 1, .45f, 1, 1, .45f, 1}},
            {{0, 0, .55f, 0, .5f, .5f, 0, .45f}, {.55f, 0, 1, 0, 1, .55f, .5f, .5f},
                    {0, .45f, .5f, .5f, .45f, 1, 0, 1}, {.5f, .5f, 1, .55f, 1, 1, .45f, 1}}};
    private final int theme;

    // pieceCount must be 2, 3 or 4 (see themeCount); theme is clamped to the themes of that count.
    public NumberSlantLayout(int pieceCount, int theme) {
        super(areas(pieceCount, Math.max(0, Math.min(themeCount(pieceCount) - 1, theme))));
        this.theme = Math.max(0, Math.min(themeCount(pieceCount) - 1, theme));
    }

    public int getTheme() {
        return theme;
    }

    public static int themeCount(int pieceCount) {
        return pieceCount == 2 ? 2 : pieceCount == 3 ? 4 : pieceCount == 4 ? 3 : 0;
    }

    private static float[][] areas(int n, int theme) {
        if (n < 2 || n > 4) throw new IllegalArgumentException("slant layouts have 2 to 4 pieces: " + n);
        return theme < 2 ? bands(n, theme == 0) : EXTRA[n == 3 ? theme - 2 : 2];
    }

    private static float[][] bands(int n, boolean columns) {
        float[][] r = new float[n][];
        for (int i = 0; i < n; i++) {
            float[] q = {cut(i, n, 1), 0, cut(i + 1, n, 1), 0, cut(i + 1, n, -1), 1, cut(i, n, -1), 1};
            for (int k = 0; !columns && k < 8; k += 2) {
                float x = q[k];
                q[k] = q[k + 1];
                q[k + 1] = x;
            }
            r[i] = q;
        }
        return r;
    }

    private static float cut(int k, int n, int side) {
        return k == 0 || k == n ? (float) k / n : (float) k / n + side * .08f;
    }
}
