// Stand-in for QMUI arch QMUIFragmentActivity (com.qmuiteam.qmui.arch): a QMUIActivity that hosts fragments.
package com.qmuiteam.qmui.arch;

public class QMUIFragmentActivity extends QMUIActivity {
}
