// Stand-in for the PhotoEdit library (cn.jarlen.photoedit): the pen kinds of the scrawl board.
package cn.jarlen.photoedit.scrawl;

public class DrawAttribute {
    public enum DrawStatus { PEN_WATER, PEN_CRAYON, PEN_ERASER, PEN_STAMP }
}
