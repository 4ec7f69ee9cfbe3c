// Stand-in for the MagicShow library (com.zero.magicshow): the application context it is given.
package com.zero.magicshow.common.utils;

import android.content.Context;

public class MagicParams {
    public static Context context;
}
