/*
 * Main screen with four bottom tabs over a non-swipeable pager, plus ad slots. init fills the
 * pager with four fragments in a fixed order and then shows the ads. Each tab click resets all
 * four labels to the dimmed style, highlights the clicked one and moves the pager to the matching
 * index. When an ad closes, the inherited close handling runs first and then CameraActivity is
 * launched.
 */
package com.brivevik.aksdjfl.camera;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevik.aksdjfl.camera.activity.CameraActivity;
import com.brivevik.aksdjfl.camera.ad.AdActivity;
import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.ad.AdManager;
import com.brivevik.aksdjfl.camera.base.BaseFragment;
import com.brivevik.aksdjfl.camera.fragment.HomeFrament;
import com.brivevik.aksdjfl.camera.fragment.MineFragment;
import com.brivevik.aksdjfl.camera.fragment.Tab3Fragment;
import com.brivevik.aksdjfl.camera.fragment.Tab4Fragment;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    /**
     * bannerView and qib1 use IDs from the R class of package com.agunii.apfoug.xxnia; the other
     * views use this package's R.
     */
    @BindView(com.agunii.apfoug.xxnia.R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.qtv1)
    QMUIAlphaTextView qtv1;
    @BindView(R.id.qtv2)
    QMUIAlphaTextView qtv2;
    @BindView(R.id.qtv3)
    QMUIAlphaTextView qtv3;
    @BindView(R.id.qtv4)
    QMUIAlphaTextView qtv4;

    /**
     * Page fragments in pager order: index 0 is HomeFrament, and index i is the page shown for tab
     * i+1.
     */
    private ArrayList<BaseFragment> mPages;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initPages();

        showDialogAd();
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // post queues the launch on the UI thread, so it runs after the current callback returns
        // rather than inside it.
        qtv1.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mActivity, CameraActivity.class);
                startActivity(intent);
            }
        });
    }

    private void showDialogAd() {
        // When ads are disabled, nothing is loaded, not even the banner.
        if (AdConfig.adDisable) {
            return;
        }
        // The full-screen video ad loads only when AdConfig.vacation equals 2. The banner below is
        // shown for any value.
        if (AdConfig.vacation == 2) {
            AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        }
        showSecondPage_OneBanner(bannerView);
    }

    private void setTabsNormal() {
        // #99ffffff is white with alpha 0x99 = 153/255, about 60% opacity, which is the unselected
        // look. setTabSelected uses opaque #ffffff instead.
        qtv1.setTextColor(Color.parseColor("#99ffffff"));
        qtv2.setTextColor(Color.parseColor("#99ffffff"));
        qtv3.setTextColor(Color.parseColor("#99ffffff"));
        qtv4.setTextColor(Color.parseColor("#99ffffff"));

        // Each icon goes in the top slot (the second argument); the _nor drawables are the
        // unselected icons.
        Drawable drawable1 = getResources().getDrawable(R.mipmap.tab1_nor);
        qtv1.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
        Drawable drawable2 = getResources().getDrawable(R.mipmap.tab2_nor);
        qtv2.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
        Drawable drawable3 = getResources().getDrawable(R.mipmap.tab3_nor);
        qtv3.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
        Drawable drawable4 = getResources().getDrawable(R.mipmap.tab4_nor);
        qtv4.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null);
    }

    private View mView1;

    @OnClick({R.id.qtv1, R.id.qtv2, R.id.qtv3, R.id.qtv4, com.agunii.apfoug.xxnia.R.id.qib1})
    public void viewClick(View view) {
        // Tabs map to mPages indices: qtv1→0 HomeFrament, qtv2→1 Tab3Fragment, qtv3→2
        // Tab4Fragment, qtv4→3 MineFragment. setTabsNormal runs first; otherwise the previously
        // selected tab would keep its highlight.
        switch (view.getId()) {
            case R.id.qtv1:
                setTabsNormal();
                setTabSelected(qtv1, R.mipmap.tab1_sel);
                viewPager.setCurrentItem(0);
                break;
            case R.id.qtv2:
                setTabsNormal();
                setTabSelected(qtv2, R.mipmap.tab2_sel);
                viewPager.setCurrentItem(1);
                break;
            case R.id.qtv3:
                setTabsNormal();
                setTabSelected(qtv3, R.mipmap.tab3_sel);
                viewPager.setCurrentItem(2);
                break;
            case R.id.qtv4:
                setTabsNormal();
                setTabSelected(qtv4, R.mipmap.tab4_sel);
                viewPager.setCurrentItem(3);
                break;
            // qib1 only calls showVideoAd; the tab highlight and the pager page stay unchanged.
            case com.agunii.apfoug.xxnia.R.id.qib1:
                showVideoAd();
                break;
        }
    }

    /**
     * Counterpart to setTabsNormal: sets opaque white text and puts the given selected icon on
     * top.
     */
    private void setTabSelected(QMUIAlphaTextView view, int drawableId) {
        view.setTextColor(Color.parseColor("#ffffff"));
        Drawable drawable = getResources().getDrawable(drawableId);
        view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    private void initPages() {
        // Insertion order fixes the indices that viewClick passes to setCurrentItem, so adding or
        // reordering pages means updating those cases too.
        mPages = new ArrayList<>();
        mPages.add(new HomeFrament());
        mPages.add(new Tab3Fragment());
        mPages.add(new Tab4Fragment());
        mPages.add(new MineFragment());

        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mPages));
        // With swiping off, pages change only through tab clicks, so the highlighted tab and the
        // shown page stay in step.
        viewPager.setSwipeable(false);
    }

    /**
     * Serves the prebuilt fragment instances from the list instead of creating one per position;
     * getCount is the list size, four here.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }


        @Override
        public Fragment getItem(int position) {
            // position must be in 0..size-1; otherwise List.get throws IndexOutOfBoundsException.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

}
