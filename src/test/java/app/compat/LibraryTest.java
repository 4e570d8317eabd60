/*
 * Robolectric tests of the compatibility helpers: click actions that dismiss a dialog, collapse a
 * toolbar item or switch a date selector, back callbacks on a fake dispatcher, locale copying,
 * font results posted from a worker thread, carousel bounds, debug keylines, relayout on a bounds
 * change, and ClassReference equality. Each test builds its own objects, so they don't depend on
 * their order. Where work is posted, a test idles the main looper before its checks.
 */
package app.compat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.LocaleList;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarMenuHost;
import androidx.recyclerview.widget.RecyclerView;

import carousel.CarouselBounds;
import carousel.CarouselDebugDecoration;
import carousel.CarouselLayoutListener;
import carousel.KeylineItem;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.datepicker.DatePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localization.LocaleListHolder;
import localization.PlatformLocales;
import menu.ExpandableMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reflect.ClassReference;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * The Robolectric application context, for views that need no activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // ActionClickListener

    @Test
    public void pickerDialogTypeDismissesTheDialog() {
        // The dialog belongs to a set-up activity so it can really be shown.
        Dialog dialog = new Dialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        // The test expects the dialog to close only once the main looper is idled, in line with
        // PickerDialog's handler, which dismisses on message 1.
        new ActionClickListener(0, new PickerDialog(dialog)).onClick(null);
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void toolbarTypeCollapsesTheItemAndSkipsWhatIsMissing() {
        Toolbar toolbar = new Toolbar(context);
        // The first click has no menu host and the second has no expanded item; both must return
        // without throwing before the third collapses the item.
        new ActionClickListener(1, toolbar).onClick(null);
        toolbar.menuHost = new ToolbarMenuHost();
        new ActionClickListener(1, toolbar).onClick(null);
        toolbar.menuHost.expandedItem = new ExpandableMenuItem();
        toolbar.menuHost.expandedItem.expanded = true;
        new ActionClickListener(1, toolbar).onClick(null);
        assertFalse(toolbar.menuHost.expandedItem.expanded);
    }

    @Test
    public void otherTypesSwitchTheDateSelector() {
        DatePicker picker = new DatePicker();
        // Each pair is the selector before one click and the value expected after it: 2 becomes 1,
        // 1 becomes 2, and 3 stays 3.
        int[][] switches = {{2, 1}, {1, 2}, {3, 3}};
        for (int[] selector : switches) {
            picker.selector = selector[0];
            // Any type besides 0 and 1 is expected to switch the selector; 7 is used here.
            new ActionClickListener(7, picker).onClick(null);
            assertEquals(selector[1], picker.selector);
        }
    }

    // BackDispatcherCompat

    static final class Dispatcher implements OnBackInvokedDispatcher {
        /**
         * Records registrations in order so the test can invoke or inspect them; the priority is
         * ignored.
         */
        final List<OnBackInvokedCallback> callbacks = new ArrayList<>();

        @Override
        public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) {
            callbacks.add(callback);
        }

        @Override
        public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {
            callbacks.remove(callback);
        }
    }

    @Test
    public void backHandlersAreRegisteredInvokedAndRemoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The helper must return the very dispatcher the activity owns.
        assertSame(activity.getOnBackInvokedDispatcher(), BackDispatcherCompat.getBackDispatcher(activity));
        Dispatcher dispatcher = new Dispatcher();
        int[] backs = {0};
        // An int array lets the lambda count its calls while the variable stays effectively final.
        OnBackInvokedCallback callback = BackDispatcherCompat.registerCallback(dispatcher, () -> backs[0]++);
        dispatcher.callbacks.get(0).onBackInvoked();
        assertEquals(1, backs[0]);
        // Unregistering the callback that registration returned must remove what registration
        // added.
        BackDispatcherCompat.unregisterCallback(dispatcher, callback);
        assertTrue(dispatcher.callbacks.isEmpty());
        try {
            // A null handler must throw NullPointerException and leave nothing registered.
            BackDispatcherCompat.registerCallback(dispatcher, null);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(dispatcher.callbacks.isEmpty());
        }
    }

    // ConfigCompat

    @Test
    public void localesAreReadCopiedOnlyWhenChangedAndApplied() {
        // Two locales check that the whole list is carried over, not just the first entry.
        Configuration french = new Configuration();
        french.setLocales(LocaleList.forLanguageTags("fr-FR,en-US"));
        LocaleListHolder holder = ConfigCompat.fromConfiguration(french);
        assertEquals("fr-FR,en-US", ((PlatformLocales) holder.impl).localeList.toLanguageTags());
        Configuration dest = new Configuration();
        dest.setLocales(LocaleList.forLanguageTags("de-DE"));
        // The locale is copied into the third argument only when the first two differ; here they
        // are the same, so dest keeps de-DE.
        ConfigCompat.copyLocaleIfChanged(french, french, dest);
        assertEquals("de-DE", dest.getLocales().toLanguageTags());
        // Now the first two differ, so the French list is copied, and the single locale field
        // follows the list's first entry, fr-FR.
        ConfigCompat.copyLocaleIfChanged(dest, french, dest);
        assertEquals("fr-FR,en-US", dest.getLocales().toLanguageTags());
        assertEquals("fr-FR", dest.locale.toLanguageTag());
        Configuration applied = new Configuration();
        ConfigCompat.applyLocales(applied, LocaleListHolder.forLanguageTags("it-IT"));
        assertEquals("it-IT", applied.getLocales().toLanguageTags());
        // This sets the process-wide default list, which is read back through
        // LocaleList.getDefault.
        ConfigCompat.setDefaultLocales(LocaleListHolder.forLanguageTags("es-ES"));
        assertEquals("es-ES", LocaleList.getDefault().toLanguageTags());
    }

    // FontResultCallback

    @Test
    public void fontResultsArriveOnTheMainThreadAfterTheCall() throws Exception {
        // Collects typefaces and failure codes in the order they arrive.
        List<Object> results = new ArrayList<>();
        FontResultCallback callback = new FontResultCallback() {
            @Override public void onFailureCode(int reason) { results.add(reason); }
            @Override public void onBegin() { }
            @Override public void onComplete() { }
            @Override public void onTypefaceReady(Typeface typeface) { results.add(typeface); }
        };
        // Both deliveries are made off the main thread.
        Thread worker = new Thread(() -> {
            callback.deliverTypeface(Typeface.MONOSPACE);
            callback.deliverResult(-3);
        });
        worker.start();
        worker.join();
        // Nothing may arrive while the worker runs; both results must land on the main looper, in
        // call order, once it is idled.
        assertTrue(results.isEmpty());
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(Typeface.MONOSPACE, -3), results);
    }

    // Carousel

    @Test
    public void boundsFollowTheMode() {
        // false builds a horizontal manager; padding.set takes left, top, right and bottom, here
        // 5, 7, 11 and 13.
        CarouselLayoutManager manager = new CarouselLayoutManager(false);
        manager.padding.set(5, 7, 11, 13);
        // The expected list holds horizontal start and end, then vertical start and end: 5, 0, 0,
        // 7. The manager's width and height are never set here.
        CarouselBounds horizontal = new CarouselBounds(0, manager, 0);
        CarouselBounds vertical = new CarouselBounds(1, manager, 1);
        assertEquals(Arrays.asList(5, 0, 0, 7), Arrays.asList(horizontal.getStart(), horizontal.getEnd(),
                vertical.getStart(), vertical.getEnd()));
    }

    /**
     * A Canvas that records each line's end points and the last paint's stroke width instead of
     * drawing.
     */
    static final class LineCanvas extends Canvas {
        final List<List<Float>> lines = new ArrayList<>();
        float width;

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lines.add(Arrays.asList(startX, startY, stopX, stopY));
            width = paint.getStrokeWidth();
        }
    }

    /**
     * Draws the debug decoration for two keylines over a 300 by 200 manager with paddings 5, 7, 11
     * and 13. It checks the stroke width against the keyline dimension resource and returns the
     * recorded lines.
     */
    List<List<Float>> keylines(boolean vertical) {
        CarouselLayoutManager manager = new CarouselLayoutManager(vertical);
        manager.width = 300;
        manager.height = 200;
        manager.padding.set(5, 7, 11, 13);
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        decoration.keylines = Arrays.asList(new KeylineItem(), new KeylineItem());
        LineCanvas canvas = new LineCanvas();
        decoration.onDraw(canvas, new RecyclerView(context, manager));
        assertEquals(context.getResources().getDimension(com.valrolio.obnobex.R.dimen.m3_carousel_debug_keyline_width), canvas.width, 0f);
        return canvas.lines;
    }

    @Test
    public void theDebugDecorationDrawsALinePerKeyline() {
        // Vertically, lines run from the top padding 7 down to 200 - 13 = 187. Horizontally, they
        // run from the left padding 5 to 300 - 11 = 289. Both keylines give the same line, as
        // KeylineItem holds no position.
        List<Float> vertical = Arrays.asList(0f, 7f, 0f, 187f);
        assertEquals(Arrays.asList(vertical, vertical), keylines(true));
        List<Float> horizontal = Arrays.asList(5f, 0f, 289f, 0f);
        assertEquals(Arrays.asList(horizontal, horizontal), keylines(false));
    }

    @Test
    public void aLayoutIsPostedOnlyWhenTheBoundsChange() {
        // Counts requestLayout calls on the list.
        int[] layouts = {0};
        CarouselLayoutManager manager = new CarouselLayoutManager(false);
        RecyclerView list = new RecyclerView(context, manager) {
            @Override
            public void requestLayout() {
                layouts[0]++;
                super.requestLayout();
            }
        };
        // Attaching the list and idling first lets the initial layout passes finish, so only the
        // listener's effect is counted after before.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        shadowOf(getMainLooper()).idle();
        int before = layouts[0];
        CarouselLayoutListener listener = new CarouselLayoutListener(manager, 0);
        // The arguments are the new left, top, right and bottom, then the old ones; unchanged
        // bounds must post no layout.
        listener.onLayoutChange(list, 0, 0, 10, 10, 0, 0, 10, 10);
        shadowOf(getMainLooper()).idle();
        assertEquals(before, layouts[0]);
        // The right edge grows from 10 to 20, so a layout must be posted and must run once the
        // looper is idled.
        listener.onLayoutChange(list, 0, 0, 20, 10, 0, 0, 10, 10);
        shadowOf(getMainLooper()).idle();
        assertTrue(layouts[0] > before);
    }

    // reflect

    @Test
    public void classReferencesCompareByClassAndRejectNull() {
        // Equality and hash follow the wrapped class: the same class is equal, while another class
        // or a bare Class object is not, and the hash equals the Class's own hash.
        ClassReference reference = new ClassReference(String.class);
        assertEquals(reference, new ClassReference(String.class));
        assertEquals(String.class.hashCode(), reference.hashCode());
        assertNotEquals(reference, new ClassReference(Integer.class));
        assertNotEquals(reference, String.class);
        assertEquals("class java.lang.String (Kotlin reflection is not available)", reference.toString());
        try {
            // A null class must throw NullPointerException whose message names the jClass
            // parameter.
            new ClassReference(null);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("jClass"));
        }
    }
}
