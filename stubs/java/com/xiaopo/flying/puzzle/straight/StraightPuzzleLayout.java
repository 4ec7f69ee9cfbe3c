// Stand-in for the Puzzle library (com.xiaopo.flying.puzzle): base of layouts made of rectangles.
package com.xiaopo.flying.puzzle.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class StraightPuzzleLayout extends PuzzleLayout {
    // spec: one digit per row (cells in that row, equal widths); a leading 'c' makes the rows columns.
    protected StraightPuzzleLayout(String spec) {
        super(parse(spec));
    }

    private static float[][] parse(String spec) {
        boolean columns = spec.charAt(0) == 'c';
        String rows = columns ? spec.substring(1) : spec;
        int n = rows.length();
        List<float[]> areas = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            int cells = rows.charAt(i) - '0';
            float t = (float) i / n, b = (float) (i + 1) / n;
            for (int j = 0; j < cells; j++) {
                float l = (float) j / cells, r = (float) (j + 1) / cells;
                areas.add(columns ? new float[]{t, l, b, l, b, r, t, r} : new float[]{l, t, r, t, r, b, l, b});
            }
        }
        return areas.toArray(new float[0][]);
    }
}
