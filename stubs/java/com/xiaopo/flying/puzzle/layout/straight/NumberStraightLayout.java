// Stand-in for the Puzzle library (com.xiaopo.flying.puzzle): straight layouts for 1 to 9 pieces, chosen by theme.
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

public class NumberStraightLayout extends StraightPuzzleLayout {
    private static final String[][] SPECS = {
            {"1"}, {"2", "11"}, {"3", "111", "12", "21", "c12", "c21"}, {"22", "4", "13", "31", "c13", "c31"},
            {"23", "32", "c23", "c32"}, {"33", "222", "123", "321"}, {"232", "322", "c232"},
            {"332", "44", "2222"}, {"333", "c234"}};
    private final int theme;

    public NumberStraightLayout(int pieceCount, int theme) {
        super(themes(pieceCount)[clamp(pieceCount, theme)]);
        this.theme = clamp(pieceCount, theme);
    }

    public int getTheme() {
        return theme;
    }

    public static int themeCount(int pieceCount) {
        return themes(pieceCount).length;
    }

    private static String[] themes(int pieceCount) {
        return SPECS[Math.max(1, Math.min(SPECS.length, pieceCount)) - 1];
    }

    private static int clamp(int pieceCount, int theme) {
        return Math.max(0, Math.min(themeCount(pieceCount) - 1, theme));
    }
}
