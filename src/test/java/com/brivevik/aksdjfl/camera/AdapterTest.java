/*
 * Robolectric test hosting both pager adapters in one FragmentActivity: FragmentAdapter on a
 * ViewPager, and FragmentAdapter2 on a ViewPager2 tied to a TabLayout. Each adapter is built from
 * two BlankFragments and a title list. The test moves each pager to page 1 and waits for that
 * fragment to resume before checking counts, titles and attachment.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.brivevik.aksdjfl.camera.adapter.FragmentAdapter;
import com.brivevik.aksdjfl.camera.adapter.FragmentAdapter2;
import com.brivevik.aksdjfl.camera.base.BaseFragment;
import com.brivevik.aksdjfl.camera.fragment.BlankFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    private static ArrayList<BaseFragment> pages() {
        // New fragments on each call, so the two adapters never share an instance.
        return new ArrayList<>(Arrays.asList(new BlankFragment(), new BlankFragment()));
    }

    private static ArrayList<String> titles(String... t) {
        return new ArrayList<>(Arrays.asList(t));
    }

    // ViewPager pages with titles (only when the counts match); ViewPager2 tabs get the titles
    @Test
    public void pagersWithTitles() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(a);
        ViewPager pager = new ViewPager(a);
        // Fragment pages are attached to their container by id, so the ViewPager needs one.
        pager.setId(View.generateViewId());
        TabLayout tabs = new TabLayout(a);
        ViewPager2 pager2 = new ViewPager2(a);
        // Fixed 400 by 400 sizes give both pagers room to lay out a page.
        root.addView(pager, 400, 400);
        root.addView(tabs);
        root.addView(pager2, 400, 400);
        a.setContentView(root);

        ArrayList<BaseFragment> list = pages();
        FragmentAdapter adapter = new FragmentAdapter(a.getSupportFragmentManager(), list, titles("a", "b"));
        pager.setAdapter(adapter);
        pager.setCurrentItem(1);
        Waits.until(() -> list.get(1).isResumed());
        assertEquals(2, adapter.getCount());
        assertEquals("b", adapter.getPageTitle(1));
        // One title for two pages: titles apply only when the counts match, so page 0 has none.
        assertNull(new FragmentAdapter(a.getSupportFragmentManager(), pages(), titles("a")).getPageTitle(0));

        ArrayList<BaseFragment> list2 = pages();
        FragmentAdapter2 adapter2 = new FragmentAdapter2(a, list2, titles("x", "y"));
        pager2.setAdapter(adapter2);
        // Tab texts come from the title list, and selecting a tab moves pager2 to it.
        adapter2.setupWithViewPager(tabs, pager2);
        assertEquals(2, tabs.getTabCount());
        assertEquals("y", tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        Waits.until(() -> list2.get(1).isResumed());
        assertEquals(1, pager2.getCurrentItem());
        assertTrue(list2.get(1).getView().isAttachedToWindow());
    }
}
