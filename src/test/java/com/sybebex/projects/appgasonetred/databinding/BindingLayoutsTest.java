/*
 * Checks under Robolectric that each generated view binding inflates, that the custom text views
 * carry their own typefaces and the font assets load, and that the login screen's fields fit a
 * phone-sized window. setUp builds a resumed AppCompatActivity before every test. Its inflater and
 * a detached FrameLayout are what the reflective inflate helper passes to each binding's static
 * inflate. The window test instead builds UpdateActivity and follows the intent it starts to reach
 * LoginActivity.
 */
package com.sybebex.projects.appgasonetred.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.activity.LoginActivity;
import com.sybebex.projects.appgasonetred.app.ui.update.UpdateActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every binding inflates its layout with the app's theme and finds each view it requires, with the
 * type it expects; the custom text views get the app's fonts from the assets.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Each class listed must declare a static inflate(LayoutInflater, ViewGroup, boolean).
     * Otherwise getMethod throws NoSuchMethodException, which the loop does not catch, so the
     * whole test fails instead of that class being listed as one failure.
     */
    private static final Class<?>[] BINDINGS = {
            ActivityMainBinding.class, ActivityMenuBinding.class,
            ActivityPreferenceGasolineBinding.class, ActivityPreferenceTypeStationBinding.class,
            ActivityRateBinding.class, ActivityUpdateBinding.class, CustomDialogJebusBinding.class,
            CustomToastBinding.class, DialogDetailFuelStationBinding.class, DialogHelpBinding.class,
            DialogSelectNavigationAppBinding.class, DialogUpdateAppBinding.class,
            EndlessProgressItemBinding.class, FragmentFavoriteBinding.class,
            FragmentFuelStationListBinding.class, FragmentFuelStationMapBinding.class,
            FragmentProfileBinding.class, FragmentRouteBinding.class,
            FragmentRouteFuelStationBinding.class, FragmentSaldoBinding.class,
            FragmentSearchAddressBinding.class, IncludeDataUserBinding.class,
            IncludePreferencesBinding.class, IncludeRouteListBinding.class,
            IncludeRouteMapBinding.class, IncludeSaldoBinding.class, LayoutLoadingBinding.class,
            RowAddressEndSearchBinding.class, RowAddressGoSearchBinding.class,
            RowFavoriteDestinationBinding.class, RowFuelStationBinding.class,
            RowFuelStationRouteBinding.class, RowGasolineBinding.class, RowReasonBinding.class,
            RowSaldoBinding.class, ToolbarBackBinding.class, ToolbarBinding.class,
            ToolbarFavoriteBinding.class, ToolbarFuelStationListBinding.class,
            ToolbarFuelStationMapBinding.class, ToolbarLoginBinding.class,
            ToolbarMapRouteBinding.class, ToolbarPreferenceGasolineBinding.class,
            ToolbarPreferenceTypeStationBinding.class, ToolbarProfileBinding.class,
            ToolbarRouteBinding.class, ToolbarSearchAddressBinding.class,
    };

    private AppCompatActivity activity;
    private LayoutInflater inflater;
    private ViewGroup parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = activity.getLayoutInflater();
        // The parent only supplies layout parameters for each root's layout attributes. Because
        // inflate is called with attachToParent false, no root is ever added to it, so one parent
        // serves every binding.
        parent = new FrameLayout(activity);
    }

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        List<String> failures = new ArrayList<>();
        for (Class<?> binding : BINDINGS) {
            try {
                assertNotNull(inflate(binding).getRoot());
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever the binding's inflate threw, such as a layout that
                // fails to inflate or a required view it cannot find. Only that cause is kept, and
                // the loop goes on so one run names every broken layout.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // Comparing against the string "[]" puts the whole list of names and causes into the
        // failure message when it is not empty.
        assertEquals("[]", failures.toString());
    }

    @Test
    public void customViewsGetTheAppFonts() throws Exception {
        ActivityMainBinding main = (ActivityMainBinding) inflate(ActivityMainBinding.class);
        ActivityUpdateBinding update = (ActivityUpdateBinding) inflate(ActivityUpdateBinding.class);
        // assertNotSame compares identity, so a view passes as long as its typeface is any object
        // other than Typeface.DEFAULT. It does not check which font file was applied.
        for (TextView view : new TextView[]{main.tviEnter, main.eteCard, update.tviButton}) {
            assertNotNull(view.getTypeface());
            assertNotSame(Typeface.DEFAULT, view.getTypeface());
        }
        // the tags 1 to 9 of the custom views name these files
        for (String font : new String[]{"HelveticaNeueLTStd-BdCn", "HelveticaNeueLTStd-Cn",
                "HelveticaNeueLTStd-Lt", "HelveticaNeueLTStd-Md", "HelveticaNeueLTStd-Roman",
                "HelveticaNeueLTStd-LtCn", "HelveticaNeueLTStd-MdCn", "HelveticaNeueLTStd-HvCn",
                "bree_regular"}) {
            assertNotNull(Typeface.createFromAsset(activity.getAssets(), "fonts/" + font + ".otf"));
        }
    }

    /** A phone of 1080 x 2340 pixels: the login screen's card field and enter button lie in its window. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-420dpi")
    public void loginContentLiesInsideThePhoneWindow() {
        // LoginActivity is built from the intent that UpdateActivity starts, so it gets whatever
        // extras UpdateActivity put into that intent.
        Activity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(update).getNextStartedActivity()).setup().get();
        // At 420dpi a dp is 2.625 pixels, so 891dp gives about 891 x 2.625 = 2339 pixels of screen
        // height, which bounds the decor view's height.
        View window = login.getWindow().getDecorView();
        for (int id : new int[]{R.id.eteCard, R.id.tviEnter}) {
            Rect shown = new Rect();
            // getGlobalVisibleRect is false when no part of the view shows. The other two
            // conditions then require the visible part to start below the top edge and end within
            // the decor view's height. The resource entry name, such as eteCard, labels a failure.
            assertTrue(login.getResources().getResourceEntryName(id),
                    login.findViewById(id).getGlobalVisibleRect(shown) && shown.top > 0
                            && shown.bottom <= window.getHeight());
        }
    }

    /**
     * Calls the static method with a null receiver and attachToParent false, so the root comes
     * back detached. The cast holds for every class that implements ViewBinding.
     */
    private ViewBinding inflate(Class<?> binding) throws Exception {
        return (ViewBinding) binding
                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                .invoke(null, inflater, parent, false);
    }
}
