// Stand-in for the Puzzle library (com.xiaopo.flying.puzzle): the catalogue of straight and slant layouts.
package com.xiaopo.flying.puzzle;

import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout;
import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {
    public static List<PuzzleLayout> getAllPuzzleLayouts() {
        List<PuzzleLayout> list = new ArrayList<>();
        for (int n = 1; n <= 9; n++) {
            for (int t = 0; t < NumberStraightLayout.themeCount(n); t++) list.add(new NumberStraightLayout(n, t));
            for (int t = 0; t < NumberSlantLayout.themeCount(n); t++) list.add(new NumberSlantLayout(n, t));
        }
        return list;
    }

    // type 0 is slant (falls back to straight for counts without slant layouts), anything else straight.
    public static PuzzleLayout getPuzzleLayout(int type, int pieceSize, int themeId) {
        if (type == 0 && NumberSlantLayout.themeCount(pieceSize) > 0) return new NumberSlantLayout(pieceSize, themeId);
        return new NumberStraightLayout(pieceSize, themeId);
    }
}
