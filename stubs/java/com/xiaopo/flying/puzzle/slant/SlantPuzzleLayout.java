// Stand-in for the Puzzle library (com.xiaopo.flying.puzzle): base of layouts whose areas are quadrilaterals with slanted edges.
package com.xiaopo.flying.puzzle.slant;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class SlantPuzzleLayout extends PuzzleLayout {
    protected SlantPuzzleLayout(float[][] quads) {
        super(quads);
    }
}
