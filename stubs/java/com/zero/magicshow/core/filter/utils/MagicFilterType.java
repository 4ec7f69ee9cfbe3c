// Stand-in for the MagicShow library (com.zero.magicshow): the filters offered.
package com.zero.magicshow.core.filter.utils;

public enum MagicFilterType { NONE, BLACKWHITE, SEPIA, WARM, COOL, ROMANCE, BRIGHT, VIVID }
