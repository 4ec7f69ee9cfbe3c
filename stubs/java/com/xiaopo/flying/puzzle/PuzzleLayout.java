// Stand-in for the Puzzle library (com.xiaopo.flying.puzzle): a layout of areas, each a convex polygon in unit coordinates.
package com.xiaopo.flying.puzzle;

public abstract class PuzzleLayout {
    private final float[][] areas;

    protected PuzzleLayout(float[][] areas) {
        this.areas = areas;
    }

    public int getAreaCount() {
        return areas.length;
    }

    float[] getArea(int index) {
        return areas[index];
    }
}
