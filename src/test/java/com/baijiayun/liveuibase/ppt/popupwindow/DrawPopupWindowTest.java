/*
 * Each test builds a drawing popup with a fresh RouterViewModel, clicks option views found by
 * their tags and reads the matching router values. findViewWithTag matches tags with equals, so
 * the model classes' equality decides which view is clicked, and the asserts compare by value.
 */
package com.baijiayun.liveuibase.ppt.popupwindow;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.baijiayun.liveuibase.viewmodel.RouterViewModel;
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow.OnShapeChangeModel;
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow.Shape;
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData;
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DrawPopupWindowTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Made directly, with no activity; the popups write their picks into its live data.
     */
    private final RouterViewModel router = new RouterViewModel();

    private static void pick(PopupWindow window, Object choice) {
        // If no view holds an equal tag, findViewWithTag returns null and the click throws,
        // failing the test.
        window.getContentView().findViewWithTag(choice).performClick();
    }

    @Test
    public void graphPicksReachTheRouter() {
        // Shape, colour and width each reach their own router value from one graph popup.
        DrawGraphPopupWindow window = new DrawGraphPopupWindow(context, router);
        pick(window, new OnShapeChangeModel(Shape.Oval));
        pick(window, new ColorSelectData(Color.RED));
        pick(window, new WidthSelectData(4, false));
        assertEquals(new OnShapeChangeModel(Shape.Oval), router.getDrawGraphChange().getValue());
        assertEquals(new ColorSelectData(Color.RED), router.getDrawColorChange().getValue());
        assertEquals(new WidthSelectData(4, false), router.getDrawWidthChange().getValue());
    }

    @Test
    public void penPicksReachTheRouter() {
        // The pen popup handles colour and width picks.
        DrawWidthPopupWindow window = new DrawWidthPopupWindow(true, context, router);
        pick(window, new ColorSelectData(Color.BLACK));
        pick(window, new WidthSelectData(20, true));
        assertEquals(new ColorSelectData(Color.BLACK), router.getDrawColorChange().getValue());
        assertEquals(new WidthSelectData(20, true), router.getDrawWidthChange().getValue());
    }

    @Test
    public void textPicksReachTheRouter() {
        DrawWordPopupWindow window = new DrawWordPopupWindow(context, router);
        pick(window, new ColorSelectData(Color.WHITE));
        // The text size option is tagged with an Integer, so the boxed 16 matches it and the
        // router gets Integer 16.
        pick(window, 16);
        assertEquals(new ColorSelectData(Color.WHITE), router.getDrawColorChange().getValue());
        assertEquals(Integer.valueOf(16), router.getDrawTextSizeChange().getValue());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void menusStandVerticalOnPads() {
        for (PopupWindow window : Arrays.asList(new DrawGraphPopupWindow(context, router),
                new DrawWidthPopupWindow(false, context, router), new DrawWordPopupWindow(context, router))) {
            LinearLayout root = (LinearLayout) window.getContentView();
            // On a pad each popup root is horizontal, with its first child stacked vertically.
            assertEquals(LinearLayout.HORIZONTAL, root.getOrientation());
            assertEquals(LinearLayout.VERTICAL, ((LinearLayout) root.getChildAt(0)).getOrientation());
        }
    }
}
